/*
 * Drives a parcel screen with two tabs. The send tab collects pickup and drop-off places, a time
 * window, a date, an item type and a weight, prices the trip through a fare request and books it.
 * The track tab lists the passenger's packages and looks one up by tracking number. Places come
 * from two map-picker activities, from the Places autocomplete screen followed by a fetchPlace
 * call, or, for pickup only, from the first location update after onResume. Every route that sets
 * a place or the weight unit calls priceAgain, and each weight edit restarts the same 500 ms
 * runnable, which turns distance and kilograms into the stored fare; bookPackage refuses to send
 * while that fare is still "0.00". Package lists are parsed into the shared PackageDetailsList
 * singleton, which both recycler views display.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.ArrayLists.PackageDetailsList;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.OnGoingPackageAdapter;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.ModelItemList;
import com.fenbetec.twentyfourseven.model.ModelItemTypeResponse;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.requests.MItemTypeRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPackageTackByIDRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageBookingRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageCalculationRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageDetailsRequest;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.ParsingUtils;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageDetailsActivity extends AppCompatActivity implements RxUtils, DatePickerDialog.OnDateSetListener {

    /**
     * Taken from the runtime class name and used as the tag in most of the Log calls here.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Created in initView. The tracking lookup uses its show/dismiss pair, and the booking uses
     * showProgressBar/hideProgressBar.
     */
    private GlobalProgressDialog progress;

    private LottieAnimationView lottieAnimationView;
    private TextView txtNoHistory;
    /**
     * Obtained from APIClient.getClient() in initView. All four server calls go through it, each
     * passing its full endpoint address with the request object.
     */
    private APIClient.APIInterface apiInterface;
    /**
     * Holds the disposables of the two Rx requests (history and tracking lookup), so onStop can
     * cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    private SessionSecuredPreferences loginPreferences;
    /**
     * Passenger id read from the login preferences in initView. getPackageDetails and bookPackage
     * parse it with Integer.valueOf, so an empty or non-numeric value throws and ends those
     * methods in their catch blocks.
     */
    private String pID;
    /**
     * Tab cards and labels, recolored by changeOption to mark the active tab.
     */
    private TextView tv_send;
    private TextView tv_track;
    private CardView crd_send;
    private CardView crdGo;
    private CardView crd_track;
    private CardView crd_start_time;
    private CardView crd_end_time;
    /**
     * Unit cards, recolored by changeWeightOption to mark the active unit.
     */
    private CardView crd_kg;
    private CardView crd_lbs;
    private CardView crd_submit;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_Fare;
    /**
     * True while the send tab is shown and false on the track tab. Only changeOption sets it.
     */
    public Boolean is_send = true;
    /**
     * True for kilograms and false for pounds. Set by changeWeightOption and read by the pricing
     * runnable and bookPackage, which both divide pounds by 2.20462.
     */
    private Boolean is_kg = true;
    private TextView tv_kg;
    private TextView tv_lbs;
    private TextView tv_date;
    /**
     * Pickup window bounds as "hh:mm a" text. Each stays empty until its time picker is confirmed,
     * and bookPackage rejects the booking while either is empty.
     */
    private String time_start = "";
    private String time_end = "";
    private TextView tv_change_date;
    /**
     * The two tab bodies; exactly one is visible after changeOption. getPackageDetails reads
     * ly_package_track's visibility to decide whether to update the empty state.
     */
    private LinearLayout ly_package_details;
    private LinearLayout ly_package_track;
    private ImageView openMapPick;
    private ImageView openMapDrop;
    private TextView txtReservationPlaces;
    private ImageView clear_textPickup;
    private ImageView clear_textDrop;
    /**
     * Raw text of the weight field. bookPackage copies it just before validating and parsing it.
     */
    public String weight = "0.00";
    /**
     * Last price from PackageCalculation, formatted with two decimals. "0.00" means nothing has
     * been priced yet, and bookPackage parses this text back into the request.
     */
    private String fare = "0.00";
    /**
     * Name of the item type chosen in the spinner, taken from data at the selected position. An
     * empty value blocks booking.
     */
    private String itemType = "";
    private ImageView btnBack;
    /**
     * Both lists bind adapters over the PackageDetailsList singleton: rv_onGoingPackage from the
     * history request, and rv_TrackPackage from tracking lookups. The send card and the Go card
     * swap which one is visible.
     */
    private RecyclerView rv_onGoingPackage;
    private RecyclerView rv_TrackPackage;

    /**
     * Created in onCreate and used by onPlaceClick to fetch place details by id.
     */
    private PlacesClient placesClient;

    /**
     * These request codes keep results apart in onActivityResult: 44 and 33 for the two map-picker
     * activities, and 1 for Places autocomplete.
     */
    private static final int REQUEST_CODE_DROP = 33;
    private static final int REQUEST_CODE_PICK = 44;
    private final int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Chosen coordinates. A value of 0.0 in any of the four means that end is unset, so both the
     * pricing runnable and submit skip or refuse.
     */
    private double sourceLatitude = 0.0, sourceLongitude = 0.0, destinationLongitude = 0.0, destinationLatitude = 0.0;
    /**
     * Addresses sent in the booking. The submit check reads these rather than the text views, so
     * every route that picks a place sets them together with the coordinates.
     */
    private String sourceAddress = "", destinationAddress = "";
    public RelativeLayout selectType;
    private EditText ed_weight;

    private TextView txtDropOff;
    private Spinner typeList;
    private Button btnSelectItem;
    /**
     * Item types from the last successful item type response. data holds their names in the same
     * order.
     */
    private List<ModelItemList> itemLists;
    private OnGoingPackageAdapter onGoingPackageAdapter;
    /**
     * Spinner entries: index i is spinner position i, which onItemSelected uses to pick itemType.
     * It stays null until the item types arrive.
     */
    private String[] data;
    private EditText edTrackingId;
    /**
     * Player reused by playAudio for button sounds. It is replaced on each play and released in
     * onStop.
     */
    private MediaPlayer mediaPlayer;

    /**
     * previousLocation records the first location update. isFirstTime turns false at that update
     * and stays false for this activity instance, so later updates, even after onStop and
     * onResume, never overwrite the pickup.
     */
    private Location previousLocation = null;
    private boolean isFirstTime = true;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Most recent location delivered to mLocationCallback.
     */
    public Location currLocation;
    /**
     * Tells onPlaceClick which field an autocomplete result fills. The text view clicks set it
     * right after launching autocomplete, which is still before the result returns. It is reset to
     * false once a place is applied.
     */
    private boolean isFromPickup = false;
    /**
     * Starts empty and is not assigned in this class. The first location update fills the pickup
     * only while it is empty.
     */
    private String isFrom = "";

    /**
     * Created in initView on the thread running onCreate, the main thread. postToServerRunnable
     * therefore runs there and can read and update views directly.
     */
    private Handler handler;
    /**
     * Runs 500 ms after the last weight keystroke (see the TextWatcher), or after the places or the
     * unit change while a weight is typed (priceAgain). It only requests a fare
     * when both place fields have text and all four coordinates are non-zero. A coordinate of
     * exactly 0.0 is treated as "not chosen yet".
     */
    private Runnable postToServerRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("ed_weightChangedLis: ", "methodcalls ");
            Log.e("ed_weightChangedLisdr: ", txtDropOff.getText().toString());
            try {

                // These checks read the text views, so the current-location label set by the first
                // location update counts as a filled pickup.
                if (txtReservationPlaces.getText().toString().isEmpty()) {
                    Toast.makeText(PackageDetailsActivity.this, getString(R.string.enter_pickup_location), Toast.LENGTH_SHORT).show();

                } else if (txtDropOff.getText().toString().isEmpty()) {
                    Toast.makeText(PackageDetailsActivity.this, getString(R.string.enter_drop_location), Toast.LENGTH_SHORT).show();

                } else {
                    if (sourceLatitude != 0.0 && sourceLongitude != 0.0
                            && destinationLatitude != 0.0 && destinationLongitude != 0.0) {
                        double distance = getDistance(sourceLatitude, sourceLongitude, destinationLatitude, destinationLongitude);
                        // Rounds through text, for example 3.14159 km becomes "3.14" and then
                        // 3.14.
                        Double roundedValue = Double.valueOf(String.format(Locale.US, "%.2f", distance));
                        Log.e(TAG, "onResume231314141: " + roundedValue);
                        Double weights;
                        // For example, 10 in pounds becomes about 4.536 kilograms before pricing.
                        if (is_kg) {
                            // Empty weight text, left after deleting every character, makes
                            // Double.valueOf throw NumberFormatException. The catch below swallows
                            // it, so no fare request is sent.
                            weights = Double.valueOf(ed_weight.getText().toString());
                        } else {
                            // pounds to kilograms
                            weights = Double.parseDouble(ed_weight.getText().toString()) / 2.20462;
                        }

                        // The request is asynchronous; its callback, not this runnable, updates
                        // fare and tv_Fare.
                        PackageCalculation(roundedValue, weights);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only onTextChanged does work. Typing "12.5" quickly fires it four times, but each call
     * cancels the pending runnable, so a single request goes out 500 ms after the last key.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Log.e("ed_weightChangedLis: ", "beforeTextChanged: ");

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // restart the delay so the fare is calculated only after typing pauses
            handler.removeCallbacks(postToServerRunnable);
            handler.postDelayed(postToServerRunnable, 500);
            Log.e("ed_weightChangedLis: ", "onTextChanged: ");

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.e("ed_weightChangedLis: ", "afterTextChanged: ");
        }
    };

    /**
     * The window flags are set first. setContentView and initView must then run before any
     * listener setup, because every listener below uses fields that initView fills. The method
     * ends by starting the history and item type requests; location updates begin later, in
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set the status bar content color to dark
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Set the status bar background color to white
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details);

        initView();

        // initialize places sdk
        placesClient = Places.createClient(this);

        // Both map pickers are expected to return "address", "latitude" and "longitude" extras.
        // onActivityResult reads them under REQUEST_CODE_PICK or REQUEST_CODE_DROP.
        openMapPick.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Intent intent = new Intent(getApplicationContext(), ActivityPickUpLocation.class);
            intent.putExtra("activity_from", 1);
            startActivityForResult(intent, REQUEST_CODE_PICK);
        });

        openMapDrop.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Intent intent = new Intent(getApplicationContext(), Activity_Drop_OfLocation.class);
            intent.putExtra("activity_from", 1);
            startActivityForResult(intent, REQUEST_CODE_DROP);
        });

        clear_textPickup.setOnClickListener(view -> {
            playAudio(R.raw.button);
            // The text and the address are cleared, so the submit check, which reads the address,
            // asks for a place again.
            txtReservationPlaces.setText("");
            sourceAddress = "";
        });

        // Same as the pickup clear. The drop-off coordinates keep their values, so the emptied
        // address is what makes submit ask for a place again.
        clear_textDrop.setOnClickListener(view -> {
            playAudio(R.raw.button);
            txtDropOff.setText("");
            destinationAddress = "";
        });

        // The autocomplete launch is asynchronous, so setting isFromPickup after it still precedes
        // the result that onPlaceClick handles.
        txtReservationPlaces.setOnClickListener(view -> {
            playAudio(R.raw.button);
            openPlacePicker();
            isFromPickup = true;
        });

        txtDropOff.setOnClickListener(view -> {
            playAudio(R.raw.button);
            openPlacePicker();
            isFromPickup = false;
        });
        // Opens the dashboard explicitly and finishes this screen, exactly as onBackPressed does.
        btnBack.setOnClickListener(view -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
            finish();
        });

        // current date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String dateTime = formatter.format(currentTime);
        // The default date uses the "dd-MMM-yyyy" pattern in English, as onDateSet does, and the
        // text is sent unchanged as the booking date.
        tv_date.setText(dateTime);

        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(PackageDetailsActivity.this, PackageDetailsActivity.this, mYear, mMonth, mDay);
        // Dates before the moment this dialog was built cannot be picked. The chosen date is
        // delivered to onDateSet on this activity.
        picker.getDatePicker().setMinDate(c.getTimeInMillis());

        // The button is swapped for the spinner, whose dropdown is opened at once.
        btnSelectItem.setOnClickListener(view -> {
            playAudio(R.raw.button);
            btnSelectItem.setVisibility(View.GONE);
            typeList.performClick();
            typeList.setVisibility(View.VISIBLE);
        });

        tv_change_date.setOnClickListener(view -> {
            playAudio(R.raw.button);
            picker.show();
        });

        // The position indexes data, which getItemTypes builds in the same order as the adapter,
        // so the selected name becomes itemType.
        typeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String itemSelect = data[position];
                itemType = itemSelect;

            }

            // When nothing is selected, the button returns and the spinner hides.
            public void onNothingSelected(AdapterView<?> parent) {
                btnSelectItem.setVisibility(View.VISIBLE);
                typeList.setVisibility(View.GONE);
            }
        });

        // Starts on the send tab with kilograms. changeWeightOption also calls priceAgain, which
        // does nothing while the weight field is empty.
        changeOption("send");
        changeWeightOption("kg");

        // Returning to send shows the history list and hides the tracking list and the empty-state
        // views.
        crd_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(R.raw.button);
                changeOption("send");
                rv_onGoingPackage.setVisibility(View.VISIBLE);
                rv_TrackPackage.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.GONE);
                txtNoHistory.setVisibility(View.GONE);
                lottieAnimationView.cancelAnimation();
            }
        });

        // Shows the empty-state animation only when the shared package list is empty. The history
        // request or an earlier tracking lookup may have filled that list.
        crd_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(R.raw.button);
                changeOption("track");
                if (PackageDetailsList.getInstance().size() == 0) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    txtNoHistory.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();

                } else {
                    lottieAnimationView.setVisibility(View.GONE);
                    txtNoHistory.setVisibility(View.GONE);
                    lottieAnimationView.cancelAnimation();
                }

            }
        });

        crd_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(R.raw.button);
                changeWeightOption("kg");
            }
        });

        crd_lbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(R.raw.button);
                changeWeightOption("lbs");
            }
        });

        // Submit needs both addresses and all four coordinates to be non-zero, and both failures
        // show the same message. The remaining checks (times, date, item type, weight and fare)
        // happen inside bookPackage.
        crd_submit.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Log.e(TAG, "sourceAddress: " + sourceAddress + " :destinationAddress: " + destinationAddress);
            Log.e(TAG, "sourceLatitude: " + sourceLatitude + " :sourceLongitude: " + sourceLongitude);
            Log.e(TAG, "destinationLatitude: " + destinationLatitude + " :destinationLongitude: " + destinationLongitude);

            if (!sourceAddress.isEmpty() && !destinationAddress.isEmpty()) {
                if (sourceLatitude != 0.0 && sourceLongitude != 0.0
                        && destinationLatitude != 0.0 && destinationLongitude != 0.0) {
                    bookPackage();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.select_pickup_and_drop_off_address), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.select_pickup_and_drop_off_address), Toast.LENGTH_SHORT).show();

            }
        });

        // The dialog opens at the current time in 12-hour mode. The confirmed time is formatted
        // with "hh:mm a"; for example, 14:05 gives "02:05 PM" in an English locale. That text is
        // kept in time_start for the booking.
        crd_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    playAudio(R.raw.button);
                    final Calendar c = Calendar.getInstance();
                    int mHour = c.get(Calendar.HOUR_OF_DAY);
                    int mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(PackageDetailsActivity.this,
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    c.set(Calendar.MINUTE, minute);

                                    // parse the time to a string and set it to the text view
                                    android.icu.text.SimpleDateFormat timeFormat = new android.icu.text.SimpleDateFormat("hh:mm a");
                                    String time = timeFormat.format(c.getTime());
                                    tv_start_time.setText(time);
                                    time_start = time;

                                }
                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Works the same way as the start picker but writes tv_end_time and time_end.
        crd_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    playAudio(R.raw.button);
                    final Calendar c = Calendar.getInstance();
                    int mHour = c.get(Calendar.HOUR_OF_DAY);
                    int mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(PackageDetailsActivity.this,
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    c.set(Calendar.MINUTE, minute);

                                    // parse the time to a string and set it to the text view
                                    android.icu.text.SimpleDateFormat timeFormat = new android.icu.text.SimpleDateFormat("hh:mm a");
                                    String time = timeFormat.format(c.getTime());
                                    tv_end_time.setText(time);
                                    time_end = time;

                                }
                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Requires a tracking id. The list area switches to the tracking recycler view before the
        // lookup, so its results appear there.
        crdGo.setOnClickListener(view -> {
            playAudio(R.raw.button);
            if (edTrackingId.getText().toString().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.enter_tracking_id), Toast.LENGTH_SHORT).show();
            } else {
                rv_onGoingPackage.setVisibility(View.GONE);
                rv_TrackPackage.setVisibility(View.VISIBLE);
                getPackageByTrackingID();
            }
        });


        // add text changed listener to EditText to detect when the user stops typing
        ed_weight.addTextChangedListener(textWatcher);


        // Both requests run each time onCreate runs, and neither depends on the other's result.
        getPackageDetails();
        getItemTypes();
    }

    /**
     * System back opens the dashboard and finishes this activity, the same as btnBack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
        finish();
    }

    /**
     * Loads the item type names for the spinner. On a successful status the names are copied into
     * data in list order and shown through an ArrayAdapter. An unsuccessful status leaves the
     * spinner unchanged, and a network failure shows the error text in a toast. Retrofit delivers
     * enqueue callbacks on the main thread on Android, so the views are touched directly.
     */
    private void getItemTypes() {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }

            MItemTypeRequest modelRequestRegister = new MItemTypeRequest();
            modelRequestRegister.setDomainid(159);

            Call<ModelItemTypeResponse> itemTypesCall = this.apiInterface.Get_ItemTypeList("https://api.parcel-service.example/GetItemTypesList", modelRequestRegister);

            itemTypesCall.enqueue(new Callback<ModelItemTypeResponse>() {
                @Override
                public void onResponse(Call<ModelItemTypeResponse> call, Response<ModelItemTypeResponse> response) {
                    if (response.isSuccessful()) {
                        ModelItemTypeResponse modelItemTypeResponse = response.body();

                        itemLists = modelItemTypeResponse.getData();
                        Log.d("11111111111dw", "onSuccess: " + modelItemTypeResponse.getMessage());
                        Log.d("11111111111dw", "onSuccess: " + itemLists.size());
                        // data is rebuilt on every response so its indexes stay aligned with the
                        // new adapter.
                        data = new String[itemLists.size()];

                        for (int i = 0; i < itemLists.size(); i++) {
                            data[i] = itemLists.get(i).getItemType();
                        }
                        Log.e(TAG, "onResponse224242: " + data.length);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(PackageDetailsActivity.this, R.layout.my_spinner_style, data);
                        adapter.setDropDownViewResource(R.layout.my_spinner_style);
                        typeList.setAdapter(adapter);

                    }
                }

                @Override
                public void onFailure(Call<ModelItemTypeResponse> call, Throwable t) {
                    Toast.makeText(PackageDetailsActivity.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up packages by the typed tracking number. The text must parse as an int: non-numeric
     * or out-of-range input makes Integer.parseInt throw, and the outer catch dismisses the
     * progress dialog shown just before. The response is parsed into PackageDetailsList and bound
     * to rv_TrackPackage.
     */
    private void getPackageByTrackingID() {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d(TAG, "PassengerID: " + pID);
            progress.show();
            MPackageTackByIDRequest modelRequestRegister = new MPackageTackByIDRequest();
            modelRequestRegister.setDomainid(159);
            int trackID = Integer.parseInt(edTrackingId.getText().toString());
            modelRequestRegister.setTrackid(trackID);

            apiInterface.PackageTrackByID("https://api.parcel-service.example/GetPackagesByTrackingId",
                            modelRequestRegister)
                    .compose(this.applySchedulers()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Collected so onStop cancels this subscription along with the
                            // others.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull JsonObject response) {
                            Log.e(TAG, "onNext1232456: " + response.toString());
                            try {
                                JSONObject rootObject = new JSONObject(response.toString());
                                // You can now access the properties and values within the root object
                                if (rootObject.has("data")) {
                                    // Only a response with a "data" key is parsed. Without it the
                                    // dialog is dismissed and the list area is left as it was.
                                    progress.dismiss();
                                    ParsingUtils.parsePackageDetails(response.toString(), getApplicationContext());

                                    if (PackageDetailsList.getInstance().size() == 0) {
                                        lottieAnimationView.setVisibility(View.VISIBLE);
                                        txtNoHistory.setVisibility(View.VISIBLE);
                                        lottieAnimationView.playAnimation();
                                    } else {
                                        lottieAnimationView.setVisibility(View.GONE);
                                        txtNoHistory.setVisibility(View.GONE);
                                        lottieAnimationView.cancelAnimation();
                                    }

                                    // A new layout manager and adapter are set on every successful
                                    // lookup, so the list reflects the singleton after this parse.
                                    rv_TrackPackage.setLayoutManager(new LinearLayoutManager(PackageDetailsActivity.this));
                                    onGoingPackageAdapter = new OnGoingPackageAdapter(PackageDetailsActivity.this,
                                            PackageDetailsList.getInstance());

                                    rv_TrackPackage.setAdapter(onGoingPackageAdapter);

                                } else {
                                    progress.dismiss();
                                }
                            } catch (JSONException e) {
                                progress.dismiss();
                                // handle the exception

                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors only close the dialog and log the message; nothing is shown
                            // to the user.
                            progress.dismiss();
                            Log.e(TAG, "onError: " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            progress.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field and creates the helpers the rest of the class uses: the progress
     * dialog, the API interface, the disposable set, the login preferences, the handler and pID.
     * It must run before any listener or request in onCreate.
     */
    private void initView() {
        lottieAnimationView = findViewById(R.id.nohistoryavailable);
        txtNoHistory = findViewById(R.id.txtNoHistory);
        btnSelectItem = findViewById(R.id.btnSelectItem);
        rv_onGoingPackage = findViewById(R.id.rv_onGoingPackage);
        rv_TrackPackage = findViewById(R.id.rv_TrackPackage);
        ly_package_details = findViewById(R.id.ly_package_details);
        ly_package_track = findViewById(R.id.ly_package_track);
        progress = new GlobalProgressDialog(PackageDetailsActivity.this);

        tv_send = findViewById(R.id.tv_send);
        tv_track = findViewById(R.id.tv_track);
        crd_send = findViewById(R.id.crd_send);
        crdGo = findViewById(R.id.crdGo);
        crd_track = findViewById(R.id.crd_track);
        crd_start_time = findViewById(R.id.crd_start_time);
        crd_end_time = findViewById(R.id.crd_end_time);
        crd_kg = findViewById(R.id.crd_kg);
        tv_Fare = findViewById(R.id.tv_Fare);
        crd_lbs = findViewById(R.id.crd_lbs);
        crd_submit = findViewById(R.id.crd_submit);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);

        tv_kg = findViewById(R.id.tv_kg);
        tv_lbs = findViewById(R.id.tv_lbs);
        tv_change_date = findViewById(R.id.tv_change_date);
        tv_date = findViewById(R.id.tv_date);
        selectType = findViewById(R.id.selectType);
        ed_weight = findViewById(R.id.ed_weight);
        edTrackingId = findViewById(R.id.edTrackingId);
        typeList = findViewById(R.id.typelist);
        openMapPick = findViewById(R.id.openmap);
        openMapDrop = findViewById(R.id.openMapdrop);
        clear_textPickup = findViewById(R.id.clear_textpickup);
        clear_textDrop = findViewById(R.id.clear_textDropp);
        txtReservationPlaces = findViewById(R.id.txtReservationPlaces);
        txtDropOff = findViewById(R.id.txtDropoff);
        btnBack = findViewById(R.id.btnBack);

        apiInterface = APIClient.getClient();
        compositeDisposable = new CompositeDisposable();
        // The same preference store logoutFromApp clears; passengerInfoId read from it becomes
        // pID.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        // initialize handler object
        handler = new Handler();

        pID = loginPreferences.getString("passengerInfoId", "");
        Log.e(TAG, "onCreate123456PID: " + pID);


    }

    /**
     * Sends the distance in kilometres and the weight in kilograms for pricing. The body is turned
     * into text and reparsed with org.json. A body with a "message" key must also carry a numeric
     * "fare", which is stored with two decimals and shown with a dollar sign; for example, 12.5
     * gives "12.50" and "$12.50". A null body becomes the text "null", which JSONObject rejects,
     * so the fare stays as it was.
     */
    private void PackageCalculation(Double distance, Double weights) {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            PackageCalculationRequest packageCalculationRequest = new PackageCalculationRequest();
            packageCalculationRequest.setDistanceInKm(distance);
            packageCalculationRequest.setWeightInKg(weights);
            packageCalculationRequest.setDomainid(159);

            Call<JsonObject> fareCall = this.apiInterface.PackageFareCalculation("https://api.parcel-service.example/PackageCalculation", packageCalculationRequest);

            fareCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e(TAG, "onNext1232456: " + response.toString());
                    String responseBody = String.valueOf(response.body());
                    try {
                        JSONObject rootObject = new JSONObject(responseBody);
                        // You can now access the properties and values within the root object
                        if (rootObject.has("message")) {
                            Log.e(TAG, "onResponse131313: " + rootObject.getDouble("fare"));
                            Double fare_total = rootObject.getDouble("fare");
                            fare = String.format(Locale.US, "%.2f", fare_total);
                            tv_Fare.setText(String.format(Locale.US, "$%.2f", fare_total));

                        }
                    } catch (JSONException e) {
                        // handle the exception
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(PackageDetailsActivity.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates in order: both times, the date, the item type, then the weight together with a
     * priced fare. The first failing check shows its message and returns. Otherwise it shows the
     * progress bar and sends one booking with both addresses, the time window, the date text, the
     * weight in kilograms, the chosen unit name, the fare and the item type.
     */
    private void bookPackage() {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            Double weights;

            String weight_type;
            if (is_kg) {
                weight_type = "kg";
            } else {
                weight_type = "lbs";

            }
            weight = ed_weight.getText().toString();
            // Both the start and the end time must be set.
            if (time_start.isEmpty() || time_end.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.select_start_and_end_time), Toast.LENGTH_SHORT).show();
                return;
            }
            if (tv_date.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.please_select_date), Toast.LENGTH_SHORT).show();
                return;
            }

            if (itemType.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.select_item_type), Toast.LENGTH_SHORT).show();
                return;
            }

            // An empty weight and an unpriced fare share one message. A weight that is typed but
            // not yet priced, for example while the 500 ms delay is pending, also stops here.
            if (weight.isEmpty() || fare.equalsIgnoreCase("0.00")) {
                Toast.makeText(this, getResources().getString(R.string.enter_item_weight), Toast.LENGTH_SHORT).show();
                return;
            } else if (is_kg) {
                weights = Double.parseDouble(weight);

            } else {
                // pounds to kilograms, the weight the fare was priced for
                weights = Double.parseDouble(weight) / 2.20462;

            }
            progress.showProgressBar();
            PackageBookingRequest packageBookingRequest = new PackageBookingRequest();
            // pID must be numeric here; otherwise Integer.valueOf throws and the outer catch
            // prints the trace.
            packageBookingRequest.setCustid(Integer.valueOf(pID));
            packageBookingRequest.setDomainid(159);
            packageBookingRequest.setPickupAddress(sourceAddress);
            packageBookingRequest.setDropoffAddress(destinationAddress);
            packageBookingRequest.setPickupTimeStart(time_start);
            packageBookingRequest.setPickupTimeEnd(time_end);
            packageBookingRequest.setDate(tv_date.getText().toString());
            // The weight is always in kilograms, while weightunit names the unit the user chose.
            // For example, 10 typed in pounds is sent as about 4.536 with weightunit "lbs".
            packageBookingRequest.setWeight(weights);
            packageBookingRequest.setWeightunit(weight_type);
            // Parsed from the stored text, for example "12.50" becomes 12.5.
            packageBookingRequest.setFare(Double.valueOf(fare));
            packageBookingRequest.setItemtype(itemType);

            Call<JsonObject> bookingCall = this.apiInterface.Package_Booking("https://api.parcel-service.example/PackageBooking", packageBookingRequest);

            bookingCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e(TAG, "onNext1232456: " + response.toString());
                    // The progress bar is hidden before parsing, so every response ends the wait,
                    // including those that open no confirmation.
                    progress.hideProgressBar();
                    String responseBody = String.valueOf(response.body());
                    try {
                        JSONObject rootObject = new JSONObject(responseBody);
                        // You can now access the properties and values within the root object
                        if (rootObject.has("message")) {
                            // Only a body with a "message" key confirms the booking; other bodies
                            // leave the form open and filled.
                            openBookingConfirm();
                        }
                    } catch (JSONException e) {
                        // handle the exception
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress.hideProgressBar();
                    Toast.makeText(PackageDetailsActivity.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable confirmation. Both buttons play a sound, close the dialog, open the
     * dashboard and finish this activity, so the filled form cannot be returned to; only the done
     * button adds FLAG_ACTIVITY_NEW_TASK.
     */
    private void openBookingConfirm() {
        try {
            Dialog dialog = new Dialog(PackageDetailsActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            // A transparent window background, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_booking_confirm);
            dialog.setCancelable(false);
            TextView tv_done = dialog.findViewById(R.id.tv_done);
            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            // This player belongs to the dialog, separate from playAudio's, and the completion
            // listener releases it after its first playback.
            MediaPlayer mp = MediaPlayer.create(PackageDetailsActivity.this, R.raw.button);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mp.start();
                    dialog.dismiss();
                    startActivity(new Intent(PackageDetailsActivity.this, ActivityDashBoard.class));
                    finish();

                }
            });

            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mp.start();
                    dialog.dismiss();
                    startActivity(new Intent(PackageDetailsActivity.this, ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            });

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the passenger's package history through Rx, parses it into the shared
     * PackageDetailsList and binds rv_onGoingPackage to that list. The empty-state views are
     * updated only while the track tab is visible; on the send tab they stay hidden. No progress
     * dialog is shown for this request, and errors are only logged.
     */
    private void getPackageDetails() {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d(TAG, "PassengerID: " + pID);

            PackageDetailsRequest packageDetailsRequest = new PackageDetailsRequest();
            packageDetailsRequest.setDomainid(159);
            packageDetailsRequest.setPassengerID(Integer.valueOf(pID));

            apiInterface.Get_PackageHistory("https://api.parcel-service.example/GetPackagesByPassangerId",
                            packageDetailsRequest)
                    .compose(this.applySchedulers()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull JsonObject response) {
                            Log.e(TAG, "onNext1232456: " + response.toString());

                            try {
                                JSONObject rootObject = new JSONObject(response.toString());
                                // You can now access the properties and values within the root object
                                if (rootObject.has("data")) {
                                    ParsingUtils.parsePackageDetails(response.toString(), getApplicationContext());
                                    Log.e(TAG, "onNext3231314241414: " + PackageDetailsList.getInstance().size());

                                    if (ly_package_track.getVisibility() == View.VISIBLE) {
                                        if (PackageDetailsList.getInstance().size() == 0) {
                                            lottieAnimationView.setVisibility(View.VISIBLE);
                                            txtNoHistory.setVisibility(View.VISIBLE);
                                            lottieAnimationView.playAnimation();
                                        } else {
                                            lottieAnimationView.setVisibility(View.GONE);
                                            txtNoHistory.setVisibility(View.GONE);
                                            lottieAnimationView.cancelAnimation();
                                        }
                                    }

                                    rv_onGoingPackage.setLayoutManager(new LinearLayoutManager(PackageDetailsActivity.this));
                                    onGoingPackageAdapter = new OnGoingPackageAdapter(PackageDetailsActivity.this,
                                            PackageDetailsList.getInstance());

                                    rv_onGoingPackage.setAdapter(onGoingPackageAdapter);
                                }
                            } catch (JSONException e) {
                                // handle the exception
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e(TAG, "onError: " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh MediaPlayer for each sound. Any existing one is stopped if playing, then
     * reset and released, so at most one player is held at a time. Nothing plays once the activity
     * is finishing, and an IllegalStateException from the player is printed and ignored.
     */
    private void playAudio(int songID) {
        if (isFinishing()) {
            return;
        }

        try {
            // Initialize the MediaPlayer if it has not been initialized already
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, songID);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, songID);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any mode other than "send" selects the track tab. The active card gets the green background
     * and white text, is_send follows the tab, and only the matching layout stays visible. Callers
     * handle the recycler views and the empty state themselves.
     */
    private void changeOption(String mode) {
        if (mode.equalsIgnoreCase("send")) {
            crd_send.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.green2));
            crd_track.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.tab_gray));
            tv_send.setTextColor(PackageDetailsActivity.this.getColor(R.color.white));
            tv_track.setTextColor(PackageDetailsActivity.this.getColor(R.color.black));
            is_send = true;
            ly_package_details.setVisibility(View.VISIBLE);
            ly_package_track.setVisibility(View.GONE);
        } else {
            crd_send.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.tab_gray));
            crd_track.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.green2));
            tv_send.setTextColor(PackageDetailsActivity.this.getColor(R.color.black));
            tv_track.setTextColor(PackageDetailsActivity.this.getColor(R.color.white));
            is_send = false;
            ly_package_details.setVisibility(View.GONE);
            ly_package_track.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prices the typed weight again, as a weight keystroke does, once the places or the unit have
     * changed. Without a weight there is nothing to price yet.
     */
    private void priceAgain() {
        if (!ed_weight.getText().toString().isEmpty()) {
            handler.removeCallbacks(postToServerRunnable);
            handler.postDelayed(postToServerRunnable, 500);
        }
    }

    /**
     * "kg" selects kilograms, and any other value selects pounds. is_kg decides how the fare and
     * booking code convert the weight; a typed weight is priced again in the new unit.
     */
    private void changeWeightOption(String type) {
        if (type.equalsIgnoreCase("kg")) {
            crd_kg.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.green2));
            crd_lbs.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.tab_gray));
            tv_kg.setTextColor(PackageDetailsActivity.this.getColor(R.color.white));
            tv_lbs.setTextColor(PackageDetailsActivity.this.getColor(R.color.black));
            is_kg = true;
        } else {
            crd_kg.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.tab_gray));
            crd_lbs.setCardBackgroundColor(PackageDetailsActivity.this.getColor(R.color.green2));
            tv_kg.setTextColor(PackageDetailsActivity.this.getColor(R.color.black));
            tv_lbs.setTextColor(PackageDetailsActivity.this.getColor(R.color.white));
            is_kg = false;
        }
        priceAgain();
    }

    /**
     * Formats the picked date as dd-MMM-yyyy with English month abbreviations, matching the
     * default set in onCreate. monthOfYear is zero-based, so day 5 with index 2 gives "05-Mar-"
     * followed by the four-digit year. bookPackage sends this text.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
        String month = symbols.getShortMonths()[monthOfYear];
        String date = String.format(Locale.US, "%02d-%s-%04d", dayOfMonth, month, year);
        tv_date.setText(date);
    }


    /**
     * Requests high-accuracy updates every 2000 ms on the calling thread's looper, the main thread
     * when called from onResume. If neither fine nor coarse permission is granted it returns
     * silently; no permission is requested here, so the pickup is then never filled automatically.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(2000);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Every update replaces currLocation and is checked for mocking. Only the first update since
     * the activity was created fills the pickup: it sets the geocoded address, the coordinates and
     * the current-location label, then prices again.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() == null) return;
            currLocation = locationResult.getLastLocation();

            if (currLocation != null) {
                Log.e("currLOC-->", "" + currLocation.getLatitude() + "," + currLocation.getLongitude());
                checkMockLoc(currLocation);
                try {
                    // isFirstTime is cleared before geocoding, so an exception later in this block
                    // still prevents another attempt.
                    if (isFirstTime) {
                        isFirstTime = false;
                        previousLocation = currLocation;
                        Log.e(TAG, "onLocationResult: " + isFrom);
                        if (isFrom.isEmpty()) {
                            sourceAddress = getAddressFromLatLong(currLocation.getLatitude(), currLocation.getLongitude());
                            sourceLatitude = currLocation.getLatitude();
                            sourceLongitude = currLocation.getLongitude();
                            // The label, not the address, is shown. Submit reads sourceAddress,
                            // which is empty when geocoding found nothing, so submit then still
                            // asks for a pickup.
                            txtReservationPlaces.setText(R.string.my_current_location);
                            priceAgain();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The location client is fetched and updates restarted on every resume, paired with their
     * removal in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(PackageDetailsActivity.this);
            startCurrentLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Straight-line distance via Location.distanceTo, which returns metres as a float. Dividing by
     * 1000 gives kilometres; for example, 2345 m gives 2.345. Road distance plays no part.
     */
    private double getDistance(Double currLat, Double currLng, Double nearbyLat, Double nearbyLng) {
        Location locationA = new Location("locationA");
        locationA.setLatitude(currLat);
        locationA.setLongitude(currLng);
        Location locationB = new Location("locationA");
        locationB.setLatitude(nearbyLat);
        locationB.setLongitude(nearbyLng);
        float distance = locationA.distanceTo(locationB) / 1000; // in km
        return distance;
    }

    /**
     * Stops what only the foreground needs: location updates, pending Rx requests and the button
     * player. stop can throw when the player is not in a playable state, and catching that lets
     * reset and release still run.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        // Pending history and tracking subscriptions are cancelled; clear, not dispose, keeps the
        // set usable for requests made after a return. Retrofit enqueue calls are not part of it.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }

        // Release the MediaPlayer resources when the activity is stopped
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Limits the mock-location dialog to one showing per activity instance, although the check
     * runs on every location update.
     */
    private boolean dialogShown;

    /**
     * isMockLocation is not defined in this class. When it reports the location as mock, only the
     * first occurrence opens the logout dialog.
     */
    private void checkMockLoc(Location location) {
        if (isMockLocation(this, location)) {
            Log.e(TAG, "onNext: " + location.getLatitude() + " , " + location.getLongitude());
            if (!dialogShown) {
                dialogShown = true;
                logoutFromApp();
            }
        }
    }

    /**
     * Shows a non-cancelable alert with the mock-location message. Its OK button plays a sound and
     * closes the dialog. Only when the preferences contain "isLoggedIn" does it also clear the
     * whole login store, open LoginActivity and finish this activity; otherwise the user stays on
     * this screen.
     */
    private void logoutFromApp() {
        try {
            final Dialog dialog = new Dialog(this,
                    android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_dialog_alert);
            dialog.setCancelable(false);

            final RelativeLayout btnokay = (RelativeLayout) dialog
                    .findViewById(R.id.btnokay_id);

            TextView txtDialogMessage = (TextView) dialog
                    .findViewById(R.id.tvalert);
            txtDialogMessage.setText(this.getString(R.string.allow_mock_location));
            MediaPlayer mp = MediaPlayer.create(this, R.raw.select);
            btnokay.setOnClickListener(view -> {
                mp.start();
                dialog.dismiss();
                if (loginPreferences.contains("isLoggedIn")) {
                    loginPreferences.edit().clear().apply();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            });

            dialog.show();

            mp.setOnCompletionListener(MediaPlayer::release);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when both locations exist and lie more than 3 metres apart; a null on either side
     * yields false.
     */
    private boolean isMoreThanSpecificDistance(Location location, Location newLocation) {
        if (location != null && newLocation != null) {
            // Check if the distance between the current and new location is more than 3 meters
            return location.distanceTo(newLocation) > 3;
        } else {
            // Handle the case where either the current or new location is null
            return false;
        }
    }

    /**
     * Reverse-geocodes synchronously on the caller's thread, using the application context and the
     * default locale, and asks for at most one result. Only the first address line is returned;
     * the locality, postal code and country are assembled solely for the log. No result or an
     * IOException yields an empty string.
     */
    private String getAddressFromLatLong(double latitude, double longitude) {
        StringBuilder builder = new StringBuilder();
        Geocoder geo;
        geo = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> address = geo.getFromLocation(latitude, longitude, 1);
            for (int i = 0; i < address.size(); i++) {
                Log.e(TAG, "getAddressFromLatLong: " + address.get(i));
            }
            if (address.size() > 0) {
                builder.append(address.get(0).getAddressLine(0));
                Address returnedAddress = address.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();

                for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strReturnedAddress.append(returnedAddress.getLocality()).append("\n");
                strReturnedAddress.append(returnedAddress.getPostalCode()).append("\n");
                strReturnedAddress.append(returnedAddress.getCountryName());
                Log.e(TAG, "getAddressFromLatLongresult: " + strReturnedAddress.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Launches full-screen Places autocomplete. The result returns under
     * AUTOCOMPLETE_REQUEST_CODE, and only its id is used, to fetch details in onPlaceClick.
     */
    private void openPlacePicker() {
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(ApplicationHelper.application());
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Handles three sources. An autocomplete result forwards its place id to onPlaceClick. A
     * map-picker result sets the pickup or drop-off directly from its extras and prices again. A
     * cancelled autocomplete, while the pickup text is empty, leaves that field at half opacity
     * and focused.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.e(TAG, "onActivityResult: " + place.getId());
                if (place.getId() == null) {
                    return;
                }
                onPlaceClick(place.getId());

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // The returned status is not used, so an error leaves every field as it was.
                Autocomplete.getStatusFromIntent(data);

            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
                if (ObjectUtil.isEmpty(txtReservationPlaces.getText().toString())) {
                    txtReservationPlaces.setAlpha(1f);
                    txtReservationPlaces.setAlpha(.5f);
                    txtReservationPlaces.requestFocus();
                }
            }
        }

        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            sourceAddress = data.getStringExtra("address");
            // A missing latitude or longitude extra defaults to 0.0, which keeps the pricing
            // runnable and submit from running.
            sourceLatitude = data.getDoubleExtra("latitude", 0.00);
            sourceLongitude = data.getDoubleExtra("longitude", 0.00);
            txtReservationPlaces.setText(sourceAddress);
            txtReservationPlaces.requestFocus();
            priceAgain();
        }


        if (requestCode == REQUEST_CODE_DROP && resultCode == RESULT_OK) {
            destinationAddress = data.getStringExtra("address");
            destinationLatitude = data.getDoubleExtra("latitude", 0.00);
            destinationLongitude = data.getDoubleExtra("longitude", 0.00);
            txtDropOff.setText(destinationAddress);
            txtDropOff.requestFocus();
            priceAgain();
        }

    }

    /**
     * Fetches the place's details by id. When coordinates are present, it writes the address and
     * coordinates to the pickup or drop-off according to isFromPickup, resets the flag and prices
     * again. A place without coordinates, or a failed fetch, changes nothing; the failure is only
     * logged.
     */
    private void onPlaceClick(String placeId) {

        // Define a list of place fields to retrieve for this place
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

        // Create a request object with the place ID and the place fields to retrieve
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

        // Fetch the place details asynchronously using the PlacesClient object
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            // Get the Place object from the response
            Place place = response.getPlace();

            // Get the latitude and longitude of the place
            LatLng latLng = place.getLatLng();

            if (latLng != null) {
                Log.e("TAG", "onPlaceClick3232:latitude: " + latLng.latitude + "  longitude: " + latLng.longitude);
                Log.e("TAG", "onPlaceClick3232:getAddress: " + place.getAddress());
                Log.e("TAG", "onPlaceClick3232:getName: " + place.getName());
                Log.e("TAG", "onPlaceClick3232:getAddressComponents: " + place.getAddressComponents());

                if (isFromPickup) {
                    sourceAddress = place.getAddress();
                    sourceLatitude = place.getLatLng().latitude;
                    sourceLongitude = place.getLatLng().longitude;
                    txtReservationPlaces.setText(sourceAddress);
                    txtReservationPlaces.requestFocus();
                    isFromPickup = false;
                } else {
                    destinationAddress = place.getAddress();
                    destinationLatitude = place.getLatLng().latitude;
                    destinationLongitude = place.getLatLng().longitude;
                    txtDropOff.setText(destinationAddress);
                    isFromPickup = false;
                    txtDropOff.requestFocus();

                }
                priceAgain();
            }
        }).addOnFailureListener((exception) -> {
            // Handle the error
            Log.e("TAG", "onPlaceClick3232: Place not found: " + exception.getMessage());
        });
    }
}
