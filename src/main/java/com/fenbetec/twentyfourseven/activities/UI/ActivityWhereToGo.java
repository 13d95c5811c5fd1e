/*
 * Lets the rider choose a pickup and a drop-off point, then hands both to the Book_a_Ride screen
 * together with the reservation time and the seven weekday flags. Points come from several
 * sources: the first location fix, the map picker screens through onActivityResult, a Places
 * autocomplete bottom sheet, the saved home and office spots, and other saved favourites fetched
 * from the server. Each source writes a latitude, a longitude and an address into the shared
 * source or destination fields and sets the matching label, and gotoNext checks all of them before
 * leaving. Several fields are static, so the static Places callback and the saved-location entry
 * points can reach the visible instance through obj, which is set in onCreate and onResume and
 * cleared in onStop and onDestroy.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.ArrayLists.OtherSaveList;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.OtherLocAdapterWheretoGo;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.eventbus.DriverLocationEvent;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocationResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MDeleteFavLocRequest;
import com.fenbetec.twentyfourseven.networking.requests.MFavLocationRequest;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GpsEnabled, isMockLocation and saveCurrentLatLong are called without a receiver, so they are
 * inherited members, from RxUtils or the activity superclasses.
 */
public class ActivityWhereToGo extends AppCompatActivity implements RxUtils {
    private static final String TAG = "ActivityWhereToGo";
    /**
     * Holds the current autocomplete results. PlacesAdapter is given this same list object, so
     * clearing or refilling it and then calling notifyDataSetChanged is how the sheet's rows
     * change. A new list is made each time the sheet opens.
     */
    private List<AutocompletePrediction> predictionsList;

    public ImageView clear_text;
    public RecyclerView placeRecyclerView;
    private PlacesAdapter placesAdapter;
    public RelativeLayout lyOpenMap;
    private BottomSheetDialog bottomSheetDialogLoc;
    private EditText searchEditText;
    /**
     * Static so that onPlaceClick, itself a static interface method, can fetch place details. It
     * is replaced with a new client every time the search sheet opens.
     */
    private static PlacesClient placesClient;
    /**
     * Static so that the static DeleteOtherFavLocation can use it. It is assigned in initView, so
     * it is null until some instance has run onCreate.
     */
    private static APIClient.APIInterface apiInterface;
    /**
     * Kept apart from REQUEST_CODE_PICK (22) and REQUEST_CODE_DROP (11) because onActivityResult
     * routes on the request code alone.
     */
    public int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * False until the first location fix has been handled. The location callback then sets it to
     * true so later fixes stop touching the pickup, and onDestroy puts it back to false.
     */
    boolean isFirstTime = false;
    private ImageView openMapPick, openMapDrop, clear_textPickup, clear_textDrop;
    private TextView txtDropOff;
    public TextView txtReservationPlaces;
    private ImageView btnBack;
    private RelativeLayout lyOfficeAddrs, lyHomeAdrs, lyAddMore;
    private TextView tv_officeLoc, tv_homeLoc;
    public Location currLocation;
    public ApiClientProxy apiService;
    private MediaPlayer mediaPlayer;
    /**
     * Latches after the first mock-location alert, so fixes arriving every 2 seconds do not stack
     * up logout dialogs. It is never reset within an instance.
     */
    private boolean dialogShown;
    private static final int REQUEST_CODE_PICK = 22;
    private static final int REQUEST_CODE_DROP = 11;
    private SessionSecuredPreferences loginPreferences;

    /**
     * Both addresses are static, so a chosen address outlives this instance and is still set when
     * a new ActivityWhereToGo is created in the same process. It stays until an onCreate branch, a
     * pick, the location callback or a clear button overwrites it.
     */
    private static String sourceAddress;
    private static String destinationAddress;
    /**
     * The four coordinates are instance fields, and 0.0 means unset; gotoNext depends on that.
     */
    private double sourceLatitude;
    private double sourceLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    private CardView btnBookRide;

    private GlobalProgressDialog progress;
    /**
     * Names the caller that opened the screen: "saved_location", "dropbackpress", "Book_a_Ride" or
     * empty. While it is non-empty, the first location fix leaves the pickup alone.
     */
    private String isFrom = "";
    /**
     * is_reserved and reserveTime are only read from incoming intents or picker results and
     * forwarded to the picker screens and Book_a_Ride; nothing here acts on them.
     */
    private int is_reserved = 0;
    private String reserveTime;
    /**
     * The instance currently in front, read by setOtherLoc, onPlaceClick and the row click in
     * PlacesAdapter. It is null between onStop and the next onResume, and after onDestroy.
     */
    private static ActivityWhereToGo obj;
    /**
     * Static flag that tells onPlaceClick and the autocomplete result which side to fill. The
     * pickup label sets it to true and the drop-off label sets it to false, and it is reset to
     * false after each fill.
     */
    private static boolean isFromPickup = false;
    /**
     * Weekday flags copied from incoming extras or picker results and passed on unchanged under
     * the keys isMonday through isSunday. Every read defaults to 0.
     */
    private int sunday = 0, monday = 0, tuesday = 0, wednesday = 0, thursday = 0, friday = 0, saturday = 0;

    /**
     * Boxed Doubles, which the click handlers unbox when comparing with 0. A value of 0.0 means no
     * saved spot and leads to a not-found toast. Home is tested by its latitude, office by its
     * longitude.
     */
    private Double homeLatitude = 0.0, homeLongitude = 0.0, officeLatitude = 0.0, officeLongitude = 0.0;
    /**
     * The saved favourites whose nickname is neither home nor office, rebuilt on each successful
     * fetch. The saved-locations adapter shows this list, and its contents are copied into the
     * OtherSaveList singleton.
     */
    private ArrayList<ModelFavLocations> listSaveOtherLoc;
    private OtherLocAdapterWheretoGo otherLocAdapter;
    private RecyclerView rvSavedLoc;
    private TextView txtNoLocSaved;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * posts to that thread's looper, the main thread. gotoNext uses it for a 1500 ms delay.
     */
    Handler handler = new Handler();

    /**
     * Passes the base context through LocalizationHelper.onAttach before any resource is loaded,
     * so every getString and layout in this screen resolves against the context that helper
     * returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    /**
     * initView must run before the intent branches, the click handlers and fetchFavLocations,
     * because all of them use views and loginPreferences that initView assigns. Location updates
     * are requested before the extras are read, but the callback is delivered on the main looper
     * and cannot run until onCreate returns, so isFrom is already set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and shows dark status-bar icons on a white status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        setContentView(R.layout.activity_where_to_go);
        obj = this;
        initView();

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ActivityWhereToGo.this);
        startCurrentLocationUpdates();

        // First pass over the extras, reading the reservation data and the weekday flags. An
        // absent key gives 0 or null. The "dropbackpress" and "Book_a_Ride" branches below read
        // the same keys again.
        try {
            if (getIntent() != null) {
                is_reserved = getIntent().getIntExtra("is_reserved", 0);
                reserveTime = getIntent().getStringExtra("reserveTime");
                Log.e(TAG, "is_reservedA: " + is_reserved);
                Log.e(TAG, "reserveTimeA: " + reserveTime);
                monday = getIntent().getIntExtra("isMonday", 0);
                tuesday = getIntent().getIntExtra("isTuesday", 0);
                wednesday = getIntent().getIntExtra("isWednesday", 0);
                thursday = getIntent().getIntExtra("isThursday", 0);
                friday = getIntent().getIntExtra("isFriday", 0);
                saturday = getIntent().getIntExtra("isSaturday", 0);
                sunday = getIntent().getIntExtra("isSunday", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the pickup map picker with the current reservation data. Its reply comes back in
        // onActivityResult under REQUEST_CODE_PICK (22). The search sheet's open-map row builds
        // the same intent.
        openMapPick.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Intent intent = new Intent(getApplicationContext(), ActivityPickUpLocation.class);
            intent.putExtra("activity_from", 0);
            intent.putExtra("is_reserved", is_reserved);
            intent.putExtra("reserveTime", reserveTime);
            intent.putExtra("isMonday", monday);
            intent.putExtra("isTuesday", tuesday);
            intent.putExtra("isWednesday", wednesday);
            intent.putExtra("isThursday", thursday);
            intent.putExtra("isFriday", friday);
            intent.putExtra("isSaturday", saturday);
            intent.putExtra("isSunday", sunday);
            startActivityForResult(intent, REQUEST_CODE_PICK);
        });

        openMapDrop.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Intent intent = new Intent(getApplicationContext(), Activity_Drop_OfLocation.class);
            intent.putExtra("activity_from", 0);
            intent.putExtra("is_reserved", is_reserved);
            intent.putExtra("reserveTime", reserveTime);
            intent.putExtra("isMonday", monday);
            intent.putExtra("isTuesday", tuesday);
            intent.putExtra("isWednesday", wednesday);
            intent.putExtra("isThursday", thursday);
            intent.putExtra("isFriday", friday);
            intent.putExtra("isSaturday", saturday);
            intent.putExtra("isSunday", sunday);
            startActivityForResult(intent, REQUEST_CODE_DROP);
        });

        // Clearing empties the label and the static address but leaves sourceLatitude and
        // sourceLongitude unchanged. The empty label alone makes the book button and gotoNext
        // refuse to continue.
        clear_textPickup.setOnClickListener(v -> {
            playAudio(R.raw.button);
            txtReservationPlaces.setText("");
            sourceAddress = "";
        });

        clear_textDrop.setOnClickListener(v -> {
            playAudio(R.raw.button);
            txtDropOff.setText("");
            destinationAddress = "";
        });

        // The sheet is shown and the flag is set within the same click, before any row can be
        // tapped, so onPlaceClick still reads true.
        txtReservationPlaces.setOnClickListener(view -> {
            playAudio(R.raw.button);
            showBottomSheetPickLoc("pick");
            isFromPickup = true;
        });

        txtDropOff.setOnClickListener(view -> {
            isFromPickup = false;
            playAudio(R.raw.button);
            showBottomSheetPickLoc("drop");
        });

        // Back opens the dashboard as a new activity instead of returning to the screen that
        // opened this one. onBackPressed does the same.
        btnBack.setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
            finish();
        });

        try {
            if (getIntent() != null) {
                // getStringExtra returns null when "goToWhereActivity" is absent, so
                // equalsIgnoreCase throws. The catch at the end of the try then also skips the
                // home and office reading below, and both labels keep their layout text.
                if (getIntent().getStringExtra("goToWhereActivity").equalsIgnoreCase("true")) {
                    isFrom = getIntent().getStringExtra("isFrom");
                    Log.e(TAG, "isFrom: " + isFrom);
                    if (isFrom.equalsIgnoreCase("saved_location")) {
                        // A saved spot becomes the drop-off. isFrom is reset to "" so that the
                        // first location fix still fills the pickup.
                        destinationAddress = getIntent().getStringExtra("address");
                        destinationLatitude = getIntent().getDoubleExtra("latitude", 0.0);
                        destinationLongitude = getIntent().getDoubleExtra("longitude", 0.0);
                        txtDropOff.setText(destinationAddress);
                        isFrom = "";
                    } else if (isFrom.equalsIgnoreCase("dropbackpress")) {
                        is_reserved = getIntent().getIntExtra("is_reserved", 0);
                        reserveTime = getIntent().getStringExtra("reserveTime");
                        Log.e(TAG, "is_reservedB: " + is_reserved);
                        Log.e(TAG, "reserveTimeB: " + reserveTime);
                        monday = getIntent().getIntExtra("isMonday", 0);
                        tuesday = getIntent().getIntExtra("isTuesday", 0);
                        wednesday = getIntent().getIntExtra("isWednesday", 0);
                        thursday = getIntent().getIntExtra("isThursday", 0);
                        friday = getIntent().getIntExtra("isFriday", 0);
                        saturday = getIntent().getIntExtra("isSaturday", 0);
                        sunday = getIntent().getIntExtra("isSunday", 0);
                        isFirstTime = false;
                        txtReservationPlaces.setText(R.string.my_current_location);
                    } else if (isFrom.equalsIgnoreCase("Book_a_Ride")) {
                        destinationAddress = getIntent().getStringExtra("destinationAddress");
                        destinationLatitude = Double.parseDouble(getIntent().getStringExtra("destinationLatitude"));
                        destinationLongitude = Double.parseDouble(getIntent().getStringExtra("destinationLongitude"));
                        is_reserved = getIntent().getIntExtra("is_reserved", 0);
                        reserveTime = getIntent().getStringExtra("reserveTime");
                        monday = getIntent().getIntExtra("isMonday", 0);
                        tuesday = getIntent().getIntExtra("isTuesday", 0);
                        wednesday = getIntent().getIntExtra("isWednesday", 0);
                        thursday = getIntent().getIntExtra("isThursday", 0);
                        friday = getIntent().getIntExtra("isFriday", 0);
                        saturday = getIntent().getIntExtra("isSaturday", 0);
                        sunday = getIntent().getIntExtra("isSunday", 0);
                        txtDropOff.setText(destinationAddress);
                        // The pickup comes from the coordinates stored under PASS_CURRENT_LAT and
                        // PASS_CURRENT_LONG. If either one is empty, the pickup stays unset, and
                        // because isFrom is non-empty the location callback does not fill it
                        // either.
                        String lat = loginPreferences.getString("PASS_CURRENT_LAT", "");
                        String longString = loginPreferences.getString("PASS_CURRENT_LONG", "");
                        Log.e(TAG, "onCreate23131: " + lat + " : " + longString);
                        if (!lat.isEmpty() && !longString.isEmpty()) {
                            sourceLatitude = Double.parseDouble(lat);
                            sourceLongitude = Double.parseDouble(longString);
                            sourceAddress = getAddressFromLatLong(sourceLatitude, sourceLongitude);
                            isFirstTime = false;
                            txtReservationPlaces.setText(R.string.my_current_location);
                        }
                    }
                } else {
                    // Reached for any goToWhereActivity value other than "true". The stored
                    // coordinates give a first pickup, and since isFrom is still "", the first
                    // location fix later replaces it with the live position.
                    String lat = loginPreferences.getString("PASS_CURRENT_LAT", "");
                    String longString = loginPreferences.getString("PASS_CURRENT_LONG", "");
                    if (!lat.isEmpty() && !longString.isEmpty()) {
                        sourceLatitude = Double.parseDouble(lat);
                        sourceLongitude = Double.parseDouble(longString);
                        txtReservationPlaces.setText(R.string.my_current_location);
                        sourceAddress = getAddressFromLatLong(sourceLatitude, sourceLongitude);
                    }
                }
            }

            // The longitude keys are lower-case ("homelongitude", "officelongitude"), and the
            // sender has to use the same spelling. fetchFavLocations may later replace these
            // values and labels with the server's.
            homeLatitude = getIntent().getDoubleExtra("homeLatitude", 0.0);
            homeLongitude = getIntent().getDoubleExtra("homelongitude", 0.0);
            officeLatitude = getIntent().getDoubleExtra("officeLatitude", 0.0);
            officeLongitude = getIntent().getDoubleExtra("officelongitude", 0.0);

            // A latitude of exactly 0.0 counts as no home saved, and the label shows "N/A".
            // Otherwise the label is reverse-geocoded on the calling thread.
            if (getIntent().getDoubleExtra("homeLatitude", 0.0) == 0.0) {
                tv_homeLoc.setText("N/A");
            } else {
                tv_homeLoc.setText(getAddressFromLatLong(getIntent().getDoubleExtra("homeLatitude", 0.0),
                        getIntent().getDoubleExtra("homelongitude", 0.0)));
            }
            if (getIntent().getDoubleExtra("officeLatitude", 0.0) == 0.0) {
                tv_officeLoc.setText("N/A");
            } else {
                tv_officeLoc.setText(getAddressFromLatLong(getIntent().getDoubleExtra("officeLatitude", 0.0),
                        getIntent().getDoubleExtra("officelongitude", 0.0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "OtherSaveListSize: " + OtherSaveList.getInstance().size());
        // The favourites fetch runs once per onCreate. A spot added through lyAddMore appears in
        // the list only after this activity is created again.
        fetchFavLocations(loginPreferences.getString("passengerInfoId", ""));

        lyHomeAdrs.setOnClickListener(view -> {
            playAudio(R.raw.button);
            // Home fills only the drop-off. The address is geocoded again from the coordinates
            // instead of being copied from tv_homeLoc.
            if (homeLatitude == 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
            } else {
                destinationAddress = getAddressFromLatLong(homeLatitude, homeLongitude);
                destinationLatitude = homeLatitude;
                destinationLongitude = homeLongitude;
                txtDropOff.setText(destinationAddress);
            }
        });

        lyOfficeAddrs.setOnClickListener(view -> {
            playAudio(R.raw.button);
            // Office is tested by its longitude, so a saved office whose longitude is exactly 0.0
            // shows the not-found toast.
            if (officeLongitude == 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
            } else {
                destinationAddress = getAddressFromLatLong(officeLatitude, officeLongitude);
                destinationLatitude = officeLatitude;
                destinationLongitude = officeLongitude;
                txtDropOff.setText(destinationAddress);
            }
        });

        // This handler checks only the two labels. gotoNext repeats that check and also requires
        // all four coordinates to be non-zero.
        btnBookRide.setOnClickListener(view -> {
            playAudio(R.raw.button);
            if (txtDropOff.getText().toString().isEmpty() || txtReservationPlaces.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.select_pickup_and_drop_off_address), Toast.LENGTH_SHORT).show();
            } else {
                gotoNext();
            }
        });

        // Returns early when GpsEnabled gives false or the network is down. The save screen is
        // started without waiting for a result, with FLAG_ACTIVITY_NEW_TASK set.
        lyAddMore.setOnClickListener(view -> {
            playAudio(R.raw.button);
            if (!GpsEnabled(ActivityWhereToGo.this, ActivityWhereToGo.this)) {
                return;
            }
            if (!Utils.isNetWorking(getApplicationContext())) {
                Utils.alertDialog(ActivityWhereToGo.this, getString(R.string.no_internet_connection));
                return;
            }

            try {
                Log.e(TAG, "onClick12322323: " + listSaveOtherLoc.size());
                startActivity(new Intent(getApplicationContext(), Activity_Save_Drop_OfLocation.class)
                        .putExtra("activity_from", 0).putExtra("locationFor", "Other").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the favourites for custId, which is the stored passengerInfoId or "" when that is
     * absent, and sorts them by nickname. "home" and "office", compared case-insensitively, update
     * the home and office coordinates and labels; every other entry goes into listSaveOtherLoc.
     * With no network it shows the no-internet dialog and changes nothing. A non-successful HTTP
     * status does nothing, and a transport failure shows a toast with the error text.
     */
    private void fetchFavLocations(String custId) {
        if (!GlobalUtil.isNetworkAvailable(ActivityWhereToGo.this)) {
            Utils.alertDialogNoInternet(ActivityWhereToGo.this);
            return;
        }
        // A new proxy is created on every call and kept in apiService. The request carries custId
        // and a fixed domain id.
        apiService = NewApiClient.getRetrofitInstance().create(ApiClientProxy.class);

        MFavLocationRequest mFavLocationRequest = new MFavLocationRequest();
        mFavLocationRequest.setId(custId);
        mFavLocationRequest.setDomainid(159);
        apiService.GetFavLocationByCustId(mFavLocationRequest).enqueue(new Callback<ModelFavLocationResponse>() {
            @Override
            public void onResponse(Call<ModelFavLocationResponse> call, Response<ModelFavLocationResponse> response) {
                if (response.isSuccessful()) {
                    ModelFavLocationResponse model = response.body();
                    List<ModelFavLocations> favLocations = model.getData();
                    Log.d(TAG, "onSuccess_getMessage: " + model.getMessage());
                    Log.d(TAG, "onSuccess_favLocations.size: " + favLocations.size());

                    // The list is cleared only after a successful reply, so a failed call keeps
                    // the rows already shown. For example, entries nicknamed "Home", "office" and
                    // "Gym" update both saved spots and leave one item, Gym, in the list. If two
                    // entries are named home, the later one wins.
                    listSaveOtherLoc.clear();
                    for (int i = 0; i < favLocations.size(); i++) {
                        ModelFavLocations modelFavLocations = favLocations.get(i);
                        if (modelFavLocations.getNickname().equalsIgnoreCase("home")) {
                            System.out.println("Nickname 'Home' found at position: " + i);
                            homeLatitude = Double.parseDouble(modelFavLocations.getLat());
                            homeLongitude = Double.parseDouble(modelFavLocations.getLng());
                            tv_homeLoc.setText(getAddressFromLatLong(homeLatitude, homeLongitude));
                        }
                        if (modelFavLocations.getNickname().equalsIgnoreCase("Office")) {
                            System.out.println("Nickname 'Office' found at position: " + i);
                            officeLatitude = Double.parseDouble(modelFavLocations.getLat());
                            officeLongitude = Double.parseDouble(modelFavLocations.getLng());
                            tv_officeLoc.setText(getAddressFromLatLong(officeLatitude, officeLongitude));
                        }
                        if (!modelFavLocations.getNickname().equalsIgnoreCase("home") && !modelFavLocations.getNickname().equalsIgnoreCase("Office")) {
                            System.out.println("Nickname 'Other' found at position: " + i);
                            listSaveOtherLoc.add(favLocations.get(i));
                        }
                    }
                    // The singleton is refilled from the same filtered list, so after each success
                    // it holds exactly the non-home, non-office entries.
                    OtherSaveList.getInstance().clear();
                    OtherSaveList.getInstance().addAll(listSaveOtherLoc);

                    try {
                        // Both branches attach a new adapter over listSaveOtherLoc. They differ
                        // only in which one is visible, the empty message or the list.
                        if (OtherSaveList.getInstance().size() == 0) {
                            txtNoLocSaved.setVisibility(View.VISIBLE);
                            rvSavedLoc.setVisibility(View.GONE);
                            rvSavedLoc.setLayoutManager(new LinearLayoutManager(ActivityWhereToGo.this, RecyclerView.VERTICAL, false));
                            otherLocAdapter = new OtherLocAdapterWheretoGo(ActivityWhereToGo.this, listSaveOtherLoc);
                            rvSavedLoc.setAdapter(otherLocAdapter);
                        } else {
                            txtNoLocSaved.setVisibility(View.GONE);
                            rvSavedLoc.setVisibility(View.VISIBLE);
                            rvSavedLoc.setLayoutManager(new LinearLayoutManager(ActivityWhereToGo.this, RecyclerView.VERTICAL, false));
                            otherLocAdapter = new OtherLocAdapterWheretoGo(ActivityWhereToGo.this, listSaveOtherLoc);
                            rvSavedLoc.setAdapter(otherLocAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "OtherSaveListSize: " + OtherSaveList.getInstance().size());
                }
            }

            @Override
            public void onFailure(Call<ModelFavLocationResponse> call, Throwable t) {
                Toast.makeText(ActivityWhereToGo.this, getString(R.string.something_is_wrong_try_again) + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run before anything reads loginPreferences, listSaveOtherLoc, progress or the views,
     * all of which are null until assigned here. It also sets the static apiInterface that
     * DeleteOtherFavLocation uses.
     */
    private void initView() {
        apiInterface = APIClient.getClient();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        listSaveOtherLoc = new ArrayList<>();
        progress = new GlobalProgressDialog(this);
        openMapPick = findViewById(R.id.openmap);
        btnBookRide = findViewById(R.id.btnBookRide);
        openMapDrop = findViewById(R.id.openMapdrop);
        clear_textPickup = findViewById(R.id.clear_textpickup);
        clear_textDrop = findViewById(R.id.clear_textDropp);
        txtReservationPlaces = findViewById(R.id.txtReservationPlaces);
        txtDropOff = findViewById(R.id.txtDropoff);
        btnBack = findViewById(R.id.btnBack);

        tv_officeLoc = findViewById(R.id.tv_officeloc);
        tv_homeLoc = findViewById(R.id.tv_homeloc);
        lyOfficeAddrs = findViewById(R.id.lyOfficeAdrs);
        lyHomeAdrs = findViewById(R.id.lyHomeAdrs);
        lyAddMore = findViewById(R.id.lyAddMore);

        txtNoLocSaved = findViewById(R.id.txtnoLocsaved);
        rvSavedLoc = findViewById(R.id.rvSavedLoc);
    }

    /**
     * Makes a saved favourite the drop-off on the instance in obj, geocoding its string
     * coordinates into an address. Non-numeric coordinates make parseDouble throw before anything
     * changes. With obj null, the static destinationAddress has already been replaced by the time
     * the NullPointerException is caught.
     */
    static void setOtherLoc(ModelFavLocations favLocations) {
        try {
            destinationAddress = getAddressFromLatLong(Double.parseDouble(favLocations.getLat()), Double.parseDouble(favLocations.getLng()));
            obj.destinationLatitude = Double.parseDouble(favLocations.getLat());
            obj.destinationLongitude = Double.parseDouble(favLocations.getLng());
            obj.txtDropOff.setText(destinationAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a fire-and-forget delete. The local list and OtherSaveList are not changed here. A
     * toast appears only when the reply's "message" field equals "success" exactly; any other
     * value shows nothing. The toasts use the application, as the reply may come after the screen
     * has stopped (obj null). A non-numeric id makes Integer.parseInt throw, and that is caught
     * below.
     */
    static void DeleteOtherFavLocation(String id) {
        try {
            MDeleteFavLocRequest mDeleteFavLocRequest = new MDeleteFavLocRequest();
            mDeleteFavLocRequest.setId(Integer.parseInt(id));
            mDeleteFavLocRequest.setDomainid(159);
            apiInterface.Delete_FavLocation("https://api.rides.example/DeleteFavLocationById", mDeleteFavLocRequest).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject jsonObject = response.body();
                    String query_result = String.valueOf(jsonObject);
                    JSONObject object;
                    try {
                        object = new JSONObject(query_result);
                        if (object.get("message").equals("success")) {
                            Toast.makeText(ApplicationHelper.application(), R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each sound gets a new MediaPlayer. Any earlier player is stopped if playing, then reset and
     * released, so at most one player is held at a time. It does nothing once the activity is
     * finishing, and onStop releases the last player.
     */
    private void playAudio(int audioRes) {
        if (isFinishing()) return;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(ActivityWhereToGo.this, audioRes);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(ActivityWhereToGo.this, audioRes);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void gotoNext() {
        try {
            Log.e(TAG, "sourceLatitude: " + sourceLatitude);
            Log.e(TAG, "sourceLongitude: " + sourceLongitude);
            Log.e(TAG, "destinationLatitude: " + destinationLatitude);
            Log.e(TAG, "destinationLongitude: " + destinationLongitude);
            Log.e(TAG, "sourceAddress: " + sourceAddress);
            Log.e(TAG, "destinationAddress: " + destinationAddress);
            // Zero counts as unset, so a picker reply without latitude or longitude extras, which
            // default to 0, stops here with a toast. Example: source (9.03, 38.74) with
            // destination (8.98, 0.0) fails on the last test.
            if (!txtDropOff.getText().toString().isEmpty() && !txtReservationPlaces.getText().toString().isEmpty() && sourceLatitude != 0.0 && sourceLongitude != 0.0 && destinationLatitude != 0.0 && destinationLongitude != 0.0) {
                // The progress bar stays up for a fixed 1500 ms before Book_a_Ride starts.
                // Coordinates are sent as strings through String.valueOf, and the "Book_a_Ride"
                // branch of onCreate parses them back.
                progress.showProgressBar();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        startActivity(new Intent(ActivityWhereToGo.this, Book_a_Ride.class)
                                .putExtra("sourceLatitude", String.valueOf(sourceLatitude))
                                .putExtra("sourceLongitude", String.valueOf(sourceLongitude))
                                .putExtra("sourceAddress", sourceAddress)
                                .putExtra("destinationLatitude", String.valueOf(destinationLatitude))
                                .putExtra("destinationLongitude", String.valueOf(destinationLongitude))
                                .putExtra("destinationAddress", destinationAddress)
                                .putExtra("is_reserved", is_reserved)
                                .putExtra("reserveTime", reserveTime)
                                .putExtra("isMonday", monday)
                                .putExtra("isTuesday", tuesday)
                                .putExtra("isWednesday", wednesday)
                                .putExtra("isThursday", thursday)
                                .putExtra("isFriday", friday)
                                .putExtra("isSaturday", saturday)
                                .putExtra("isSunday", sunday)
                        );
                        Log.e(TAG, "onCreate131313133: " + is_reserved);
                        Log.e(TAG, "onCreate131313133qeqe: " + reserveTime);
                        // This screen itself finishes, also when onStop has cleared the static
                        // obj during the 1500 ms.
                        finish();
                    }
                }, 1500);
            } else {
                Toast.makeText(this, getString(R.string.select_pickup_and_drop_off_address), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            progress.hideProgressBar();
        }
    }

    /**
     * Requests high-accuracy fixes every 2000 ms, with a fastest interval of 2000 ms too. Without
     * fine or coarse location permission it returns without requesting updates and without asking
     * for permission. The pickup then comes only from stored coordinates or a pick. Callbacks run
     * on Looper.myLooper(), the main looper when called from onCreate or onResume.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(2000);
        if (ActivityCompat.checkSelfPermission(ActivityWhereToGo.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ActivityWhereToGo.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Every fix, not only the first, is stored in loginPreferences through saveCurrentLatLong and
     * checked by checkMockLoc. Only the pickup filling is limited to the first fix.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() == null) {
                return;
            }
            currLocation = locationResult.getLastLocation();
            if (currLocation != null) {
                saveCurrentLatLong(loginPreferences, currLocation);
                Log.e("onLocationResult121: currLOC-->", currLocation.getLatitude() + "," + currLocation.getLongitude());
                checkMockLoc(currLocation);
                try {
                    // Only the first fix fills in the pickup point
                    if (!isFirstTime) {
                        isFirstTime = true;
                        // Fills the pickup only when isFrom is empty. The live position then
                        // replaces any pickup that onCreate set from stored coordinates, and the
                        // address is geocoded on the main thread.
                        if (isFrom.isEmpty()) {
                            sourceAddress = getAddressFromLatLong(currLocation.getLatitude(), currLocation.getLongitude());
                            sourceLatitude = currLocation.getLatitude();
                            sourceLongitude = currLocation.getLongitude();
                            txtReservationPlaces.setText(R.string.my_current_location);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Goes to the dashboard and finishes, the same as the back button in the layout.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Puts this instance back into obj after onStop cleared it, and restarts the location updates
     * that onStop removed. On first start this runs right after onCreate, which has already
     * requested updates with the same callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        obj = this;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ActivityWhereToGo.this);
        startCurrentLocationUpdates();
    }

    /**
     * Undoes onStart and onResume: it unregisters from EventBus, removes location updates and
     * clears obj, so static callbacks that arrive while the screen is hidden find no instance. The
     * player is stopped, reset, released and set to null, so playAudio will create a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        obj = null;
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
     * Removes location updates again and clears obj, the two labels and isFirstTime before the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        obj = null;
        txtDropOff = null;
        txtReservationPlaces = null;
        isFirstTime = false;
        super.onDestroy();
    }

    /**
     * Receives DriverLocationEvent on the main thread and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationEvent(DriverLocationEvent driverLocationEvent) {
    }

    // A mock location signs the user out, once per activity instance
    private void checkMockLoc(Location currentLocation) {
        if (isMockLocation(this, currentLocation)) {
            Log.e(TAG, "currentLocation: " + currentLocation.getLatitude() + " , " + currentLocation.getLongitude());
            if (!dialogShown) {
                dialogShown = true;
                logoutFromApp();
            }
        }
    }

    /**
     * Shows a non-cancellable alert from layout_dialog_alert with the mock-location message.
     * Tapping OK plays a sound and dismisses the dialog. Only when the stored preferences contain
     * "isLoggedIn" does it also clear every stored preference and open LoginActivity; otherwise
     * the user stays on this screen. An exception while building the dialog is printed, and no
     * dialog appears.
     */
    private void logoutFromApp() {
        try {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_dialog_alert);
            dialog.setCancelable(false);
            RelativeLayout btnokay = dialog.findViewById(R.id.btnokay_id);
            TextView tvalert = dialog.findViewById(R.id.tvalert);
            tvalert.setText(getString(R.string.allow_mock_location));
            final MediaPlayer mp_select = MediaPlayer.create(this, R.raw.select);
            btnokay.setOnClickListener(v -> {
                mp_select.start();
                dialog.dismiss();
                if (loginPreferences.contains("isLoggedIn")) {
                    loginPreferences.edit().clear().apply();
                    startActivity(new Intent(ActivityWhereToGo.this, LoginActivity.class));
                    finish();
                }
            });
            dialog.show();
            // The select sound's player releases itself once playback completes.
            mp_select.setOnCompletionListener(mp -> mp.release());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse-geocodes the point into at most one result, using the default locale, and returns
     * that result's first address line. It returns "" when nothing is found or the geocoder throws
     * IOException. The call is synchronous and runs on the main thread from onCreate, click
     * handlers and callbacks. It is static so that setOtherLoc can call it, and the Geocoder is
     * built on the application context.
     */
    private static String getAddressFromLatLong(double lat, double longi) {
        StringBuilder resultString = new StringBuilder();
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, longi, 1);
            for (int i = 0; i < addresses.size(); i++) {
                Log.e("TAG", "getAddressFromLatLong: " + addresses.get(i));
            }
            if (addresses.size() > 0) {
                resultString.append(addresses.get(0).getAddressLine(0));
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strReturnedAddress.append(returnedAddress.getLocality()).append("\n");
                strReturnedAddress.append(returnedAddress.getPostalCode()).append("\n");
                strReturnedAddress.append(returnedAddress.getCountryName());
                String result = strReturnedAddress.toString();
                Log.e("TAG", "getAddressFromLatLongresult: " + result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultString.toString();
    }

    /**
     * Routes on the request code. Code 1 fills the side chosen by isFromPickup. REQUEST_CODE_DROP
     * (11) and REQUEST_CODE_PICK (22) with RESULT_OK take the address, coordinates, reservation
     * data and weekday flags from the picker. Any other combination toasts unless the result is
     * RESULT_CANCELED. For example, code 22 with RESULT_CANCELED is silent, while code 22 with any
     * other non-OK result shows the error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (isFromPickup) {
                    // Here the address comes from reverse-geocoding the returned coordinates, not
                    // from the place's own address as in onPlaceClick.
                    sourceAddress = getAddressFromLatLong(Objects.requireNonNull(place.getLatLng()).latitude, place.getLatLng().longitude);
                    sourceLatitude = place.getLatLng().latitude;
                    sourceLongitude = place.getLatLng().longitude;
                    txtReservationPlaces.setText(sourceAddress);
                    txtReservationPlaces.requestFocus();
                    isFromPickup = false;
                } else {
                    destinationAddress = getAddressFromLatLong(Objects.requireNonNull(place.getLatLng()).latitude, place.getLatLng().longitude);
                    destinationLatitude = place.getLatLng().latitude;
                    destinationLongitude = place.getLatLng().longitude;
                    txtDropOff.setText(destinationAddress);
                    isFromPickup = false;
                    txtDropOff.requestFocus();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel with an empty pickup label, the label is dimmed to half opacity and
                // given focus.
                if (ObjectUtil.isEmpty(txtReservationPlaces.getText().toString())) {
                    txtReservationPlaces.setAlpha(1);
                    txtReservationPlaces.setAlpha(0.5f);
                    txtReservationPlaces.requestFocus();
                }
            }
        } else if (requestCode == REQUEST_CODE_DROP && resultCode == RESULT_OK) {
            try {
                // getDoubleExtra defaults to 0, which gotoNext treats as unset. The picker's
                // reservation and weekday values replace the ones held here, so a picker that
                // leaves them out resets them to 0 or null.
                destinationAddress = data.getStringExtra("address");
                destinationLatitude = data.getDoubleExtra("latitude", 0);
                destinationLongitude = data.getDoubleExtra("longitude", 0);
                txtDropOff.setText(destinationAddress);
                is_reserved = data.getIntExtra("is_reserved", 0);
                reserveTime = data.getStringExtra("reserveTime");
                Log.e(TAG, "is_reserved: " + is_reserved);
                Log.e(TAG, "reserveTime: " + reserveTime);
                monday = data.getIntExtra("isMonday", 0);
                tuesday = data.getIntExtra("isTuesday", 0);
                wednesday = data.getIntExtra("isWednesday", 0);
                thursday = data.getIntExtra("isThursday", 0);
                friday = data.getIntExtra("isFriday", 0);
                saturday = data.getIntExtra("isSaturday", 0);
                sunday = data.getIntExtra("isSunday", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            try {
                sourceAddress = data.getStringExtra("address");
                sourceLatitude = data.getDoubleExtra("latitude", 0);
                sourceLongitude = data.getDoubleExtra("longitude", 0);
                txtReservationPlaces.setText(sourceAddress);
                Log.e(TAG, "pickupppppp: " + sourceAddress);
                is_reserved = data.getIntExtra("is_reserved", 0);
                reserveTime = data.getStringExtra("reserveTime");
                Log.e(TAG, "is_reserved: " + is_reserved);
                Log.e(TAG, "reserveTime: " + reserveTime);
                monday = data.getIntExtra("isMonday", 0);
                tuesday = data.getIntExtra("isTuesday", 0);
                wednesday = data.getIntExtra("isWednesday", 0);
                thursday = data.getIntExtra("isThursday", 0);
                friday = data.getIntExtra("isFriday", 0);
                saturday = data.getIntExtra("isSaturday", 0);
                sunday = data.getIntExtra("isSunday", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode != RESULT_CANCELED)
            Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new full-height search sheet on each call. s is "pick" for the pickup and anything
     * else for the drop-off, and it sets the hint and chooses which map picker the open-map row
     * starts. Typing feeds performPlaceAutocomplete, and tapping a row goes through onPlaceClick,
     * which writes the place into obj and dismisses the sheet. A failure while building is
     * printed, and no sheet appears.
     */
    private void showBottomSheetPickLoc(String s) {
        try {
            bottomSheetDialogLoc = new BottomSheetDialog(this, R.style.SheetDialog2);
            bottomSheetDialogLoc.setContentView(R.layout.bottom_sheet_search);
            FrameLayout bottomSheet = bottomSheetDialogLoc.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Sets the peek height to the full screen height from the system display metrics
                // and the state to expanded, so the sheet opens at full height.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            LinearLayout bottomSheetContainer = bottomSheetDialogLoc.findViewById(R.id.bottomsheet);
            if (bottomSheetContainer != null) {
                bottomSheetContainer.setOrientation(LinearLayout.VERTICAL);
                bottomSheetContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bgcards2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                bottomSheetContainer.setLayoutParams(layoutParams);
                // Margins are raw pixels, so the 141-pixel top gap looks different on screens of
                // different density.
                layoutParams.setMargins(0, 141, 0, 0);
                bottomSheetContainer.setLayoutParams(layoutParams);
            }

            searchEditText = bottomSheetDialogLoc.findViewById(R.id.place_search);
            clear_text = bottomSheetDialogLoc.findViewById(R.id.clear_text);
            placeRecyclerView = bottomSheetDialogLoc.findViewById(R.id.places_recycler_view);
            lyOpenMap = bottomSheetDialogLoc.findViewById(R.id.lyOpenMap);
            ImageView backButton = bottomSheetDialogLoc.findViewById(R.id.btnCloseSheet);

            // Focus and the keyboard are requested in a post so that they run after the sheet's
            // views are attached. SHOW_IMPLICIT lets the system decline to show the keyboard.
            searchEditText.post(() -> {
                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            });

            backButton.setOnClickListener(v -> {
                playAudio(R.raw.button);
                bottomSheetDialogLoc.dismiss();
            });

            if (s.equalsIgnoreCase("pick")) {
                searchEditText.setHint(getString(R.string.enter_pickup_location));
            } else {
                searchEditText.setHint(getString(R.string.enter_drop_location));
            }

            // A fresh list and adapter for each sheet, so rows from an earlier sheet never show
            // up. The adapter's list is predictionsList itself.
            predictionsList = new ArrayList<>();
            placeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            placesAdapter = new PlacesAdapter(this, predictionsList);
            placeRecyclerView.setAdapter(placesAdapter);

            // Places is initialized once per process with the GoogleMapKey string; later sheets
            // only create a new client.
            if (!Places.isInitialized()) {
                Places.initialize(getApplicationContext(), getString(R.string.GoogleMapKey));
            }
            placesClient = Places.createClient(this);

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every non-empty change sends a prediction request, with no delay between
                    // keystrokes, and clearing the field empties the list at once. Each success
                    // replaces the whole list, so the rows show whichever reply finished last.
                    if (s.length() > 0) {
                        performPlaceAutocomplete(s.toString());
                        Log.e(TAG, "onTextChangedLength: " + s.length());
                    } else {
                        predictionsList.clear();
                        placesAdapter.notifyDataSetChanged();
                        Log.e(TAG, "onTextChangedLength22222: " + s.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            clear_text.setOnClickListener(v -> {
                searchEditText.setText("");
                playAudio(R.raw.button);
            });

            // Opens the same map picker as openMapPick or openMapDrop, chosen by s, and dismisses
            // the sheet. The result comes back through onActivityResult.
            lyOpenMap.setOnClickListener(v -> {
                playAudio(R.raw.button);
                if (s.equalsIgnoreCase("pick")) {
                    Intent intent = new Intent(getApplicationContext(), ActivityPickUpLocation.class);
                    intent.putExtra("activity_from", 0);
                    intent.putExtra("is_reserved", is_reserved);
                    intent.putExtra("reserveTime", reserveTime);
                    intent.putExtra("isMonday", monday);
                    intent.putExtra("isTuesday", tuesday);
                    intent.putExtra("isWednesday", wednesday);
                    intent.putExtra("isThursday", thursday);
                    intent.putExtra("isFriday", friday);
                    intent.putExtra("isSaturday", saturday);
                    intent.putExtra("isSunday", sunday);
                    startActivityForResult(intent, REQUEST_CODE_PICK);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Activity_Drop_OfLocation.class);
                    intent.putExtra("activity_from", 0);
                    intent.putExtra("is_reserved", is_reserved);
                    intent.putExtra("reserveTime", reserveTime);
                    intent.putExtra("isMonday", monday);
                    intent.putExtra("isTuesday", tuesday);
                    intent.putExtra("isWednesday", wednesday);
                    intent.putExtra("isThursday", thursday);
                    intent.putExtra("isFriday", friday);
                    intent.putExtra("isSaturday", saturday);
                    intent.putExtra("isSunday", sunday);
                    startActivityForResult(intent, REQUEST_CODE_DROP);
                }
                bottomSheetDialogLoc.dismiss();
            });

            bottomSheetDialogLoc.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the query with no other filters. On success, the shared list is replaced with the new
     * predictions and the adapter is refreshed. On failure only a log line is written, and the
     * earlier rows stay.
     */
    private void performPlaceAutocomplete(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setQuery(query).build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            predictionsList.clear();
            predictionsList.addAll(response.getAutocompletePredictions());
            placesAdapter.notifyDataSetChanged();
        }).addOnFailureListener(e -> Log.e("TAG", "Autocomplete prediction fetch failed.", e));
    }

    /**
     * An inner class, so it can reach the activity's predictionsList. placesList is that same
     * object, so changes made in performPlaceAutocomplete appear after notifyDataSetChanged.
     */
    public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder> {
        private Context context;
        private List<AutocompletePrediction> placesList;

        public PlacesAdapter(Context context, List<AutocompletePrediction> placesList) {
            this.context = context;
            this.placesList = placesList;
        }

        @Override
        public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false);
            return new PlaceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlacesAdapter.PlaceViewHolder holder, int position) {
            AutocompletePrediction prediction = placesList.get(position);
            // A null style returns the primary and secondary text without added styling spans.
            holder.nameTextView.setText(prediction.getPrimaryText(null));
            holder.txtplaceName2.setText(prediction.getSecondaryText(null));

            // The click uses the position captured at bind time and looks up the place id in
            // predictionsList, while the texts come from the prediction captured at bind time. The
            // sound goes through the static obj, so no sound plays while obj is null.
            holder.itemView.setOnClickListener(v -> {
                if (ActivityWhereToGo.obj != null) {
                    ActivityWhereToGo.obj.playAudio(R.raw.button);
                }
                if (position != RecyclerView.NO_POSITION) {
                    Log.e("TAG", "onBindViewHolder4334: " + prediction.getPrimaryText(null));
                    Log.e("TAG", "onBindViewHolder4334: " + prediction.getSecondaryText(null));

                    // The chosen row is handed to the static onPlaceClick, which finishes
                    // asynchronously and then fills the pickup or drop-off.
                    OnPlaceClickListener.onPlaceClick(predictionsList.get(position).getPlaceId(), prediction.getPrimaryText(null),
                            prediction.getSecondaryText(null));
                }
            });
        }

        @Override
        public int getItemCount() {
            return placesList.size();
        }

        /**
         * Caches the two text views of item_place so that binding does not look them up again.
         */
        public class PlaceViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameTextView;
            private final TextView txtplaceName2;

            public PlaceViewHolder(@NonNull View itemView) {
                super(itemView);
                nameTextView = itemView.findViewById(R.id.txtplace);
                txtplaceName2 = itemView.findViewById(R.id.txtplaceName2);
            }
        }
    }

    /**
     * Static entry points that need no reference to the activity. SetOtherLoc makes a favourite
     * the drop-off through obj, and SelectedOtherLoc deletes the favourite on the server by its
     * id.
     */
    public interface IMethodOtherFavLocCaller {
        static void SetOtherLoc(ModelFavLocations favLocations) {
            Log.e("TAG", "SelectedOtherLoc23232323: " + favLocations.getId());
            ActivityWhereToGo.setOtherLoc(favLocations);
        }

        static void SelectedOtherLoc(ModelFavLocations favLocations) {
            Log.e("TAG", "SelectedOtherLoc23232323: " + favLocations.getId());
            ActivityWhereToGo.DeleteOtherFavLocation(favLocations.getId());
        }
    }

    /**
     * Fetches the ID, name, coordinates, address and address components of the tapped prediction,
     * then writes the place's own address and coordinates into the pickup or drop-off of obj. On
     * failure only a log line is written, and the sheet stays open.
     */
    public interface OnPlaceClickListener {
        static void onPlaceClick(String placeId, SpannableString primaryText, SpannableString secondaryText) {
            FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS));
            placesClient.fetchPlace(request).addOnSuccessListener(response -> {
                Place place = response.getPlace();
                LatLng latLng = place.getLatLng();

                // With no coordinates in the fetched place, or no screen in front (obj, below),
                // nothing is written and the search sheet stays open.
                if (latLng != null && obj != null) {
                    double latitude = latLng.latitude;
                    double longitude = latLng.longitude;
                    Log.e(TAG, "latitude: " + latitude + "  longitude: " + longitude);
                    Log.e(TAG, "getAddress: " + place.getAddress());
                    Log.e(TAG, "getName: " + place.getName());
                    Log.e(TAG, "getAddressComponents: " + place.getAddressComponents());
                    // The Places fetch finishes asynchronously, so this reads the static
                    // isFromPickup and obj at completion time, not when the row was tapped. obj is
                    // set in onCreate and onResume and cleared in onStop and onDestroy. A reply
                    // that arrives after the activity stops therefore finds a null obj and is
                    // dropped. Whichever side is filled, isFromPickup ends as false and the sheet
                    // is dismissed.
                    if (isFromPickup) {
                        sourceAddress = place.getAddress();
                        obj.sourceLatitude = place.getLatLng().latitude;
                        obj.sourceLongitude = place.getLatLng().longitude;
                        obj.txtReservationPlaces.setText(sourceAddress);
                        obj.txtReservationPlaces.requestFocus();
                        isFromPickup = false;
                        obj.bottomSheetDialogLoc.dismiss();
                    } else {
                        destinationAddress = place.getAddress();
                        obj.destinationLatitude = place.getLatLng().latitude;
                        obj.destinationLongitude = place.getLatLng().longitude;
                        obj.txtDropOff.setText(destinationAddress);
                        obj.txtDropOff.requestFocus();
                        isFromPickup = false;
                        obj.bottomSheetDialogLoc.dismiss();
                    }
                }
            }).addOnFailureListener(exception -> Log.e("TAG", "onPlaceClick3232: Place not found: " + exception.getMessage()));
        }
    }
}
