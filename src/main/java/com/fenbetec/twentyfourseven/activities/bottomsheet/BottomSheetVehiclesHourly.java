/*
 * Collects the inputs for an hourly ride booking in a bottom sheet: driver gender from a popup
 * menu, ride hours from a horizontal list (six presets plus custom counts from a dialog), a
 * vehicle from a vertical list, and pickup and drop points from Places autocomplete or two
 * map-picker screens. Vehicle fare, vehicle type and hours arrive through the static methods of
 * IMethodCaller, which write static fields shared by every instance of the sheet. Autocomplete and
 * picker results come back through onActivityResult, and onPlaceClick fetches place details
 * asynchronously and fills whichever field isFromPickup points at. The book button checks every
 * input, saves the fare to preferences and starts BookingConfirmation with all values as extras.
 */
package com.fenbetec.twentyfourseven.activities.bottomsheet;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.BookingConfirmation;
import com.fenbetec.twentyfourseven.adapters.HourlyAdapter;
import com.fenbetec.twentyfourseven.adapters.newfun.AdapterHourlyVehicals;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.DropLocation;
import com.fenbetec.twentyfourseven.dialogs.PickUpLocation;
import com.fenbetec.twentyfourseven.model.VehiclasHourlyModel;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds the booking inputs: view state lives in instance fields, while vehicle, fare, driver and
 * hour choices sit in static fields that outlive any single sheet.
 */
public class BottomSheetVehiclesHourly extends BottomSheetDialogFragment {
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public String TAG = "BottomSheetVehiclesHourly";
    public View rootview;
    public Context context;
    public RecyclerView rv_vehicles;
    public ImageView openMapPick;
    public ImageView clear_textPickup;
    public ImageView openMapDrop;
    public ImageView clear_textDrop;
    public ProgressBar progress;
    public CardView addNewHours;
    /**
     * Null until SelectedVehiclasItems runs; the book button refuses to continue while it is null.
     */
    private static Double fareValueOfCar;
    /**
     * Zero means no hour count has been reported, which blocks booking.
     */
    private static int selectedHrs;
    /**
     * Starts as "Any" and is replaced by the type id passed to SelectedVehiclasItems.
     */
    private static String car_type = "Any";
    /**
     * Stores the English value chosen in the popup, whatever localized text is shown.
     */
    private static String driverType = "Any";
    private BottomSheetDialog dialog;
    /**
     * Backs hourlyAdapter; starts with the six presets 1 to 6, and each count confirmed in the
     * hours dialog is appended.
     */
    private ArrayList<VehiclasHourlyModel> vehiclasHourlyModelArrayList;
    private RecyclerView rv_hours;
    private HourlyAdapter hourlyAdapter;
    public AdapterHourlyVehicals adapterHourlyVehicals;
    /**
     * Counter behind the plus and minus buttons of the hours dialog.
     */
    private int quantity = 0;
    private EditText display;
    private TextView txtReservationPlaces;
    private TextView txtDropOff;
    /**
     * These three request codes let onActivityResult tell autocomplete, pickup-map and drop-map
     * results apart.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1;
    private static final int REQUEST_CODE_PICK = 23;
    private static final int REQUEST_CODE_DROP = 12;
    private MediaPlayer mediaPlayer;
    /**
     * The four coordinates stay 0.0 until a picker or autocomplete result sets them.
     */
    private double sourceLatitude;
    private double sourceLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    /**
     * Set true when the pickup field opens autocomplete; onPlaceClick reads it to route the
     * result, and it is cleared after a pickup result or a cancel.
     */
    private boolean isFromPickup = false;
    private String sourceAddress, destinationAddress;
    private PlacesClient placesClient;
    public List<ModelVehicles> vehicles;

    /**
     * Keeps the caller's list as given; the vehicle adapter is later built on this same reference.
     */
    public BottomSheetVehiclesHourly(List<ModelVehicles> vehicles, Context context) {

        this.vehicles = vehicles;
        this.context = context;

    }

    /**
     * Used by the system to recreate the sheet (rotation, process restore). The vehicle list is
     * not kept, so the recreated sheet has none, and onAttach gives it its host as context.
     */
    public BottomSheetVehiclesHourly() {
        this(new ArrayList<>(), null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces any context passed to the constructor with the host the fragment is attached
        // to.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept so onViewCreated can look up the sheet's inner layout.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }


    @Nullable
    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables"})
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.bottom_sheet_hourly_booking, container, false);
        // The preferences are read here because the book button writes the chosen fare into them.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        // Client used later by onPlaceClick to fetch the full details of an autocomplete pick.
        placesClient = Places.createClient(context);


        vehiclasHourlyModelArrayList = new ArrayList<>();
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(1, "hr"));
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(2, "hr"));
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(3, "hr"));
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(4, "hr"));
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(5, "hr"));
        vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(6, "hr"));


        rv_hours = rootview.findViewById(R.id.rv_hours);
        RelativeLayout showPopups = rootview.findViewById(R.id.showPopups);
        TextView txtDriverType = rootview.findViewById(R.id.txtDriverType);
        rv_vehicles = rootview.findViewById(R.id.rv_vehicals);
        openMapPick = rootview.findViewById(R.id.openmap);
        openMapDrop = rootview.findViewById(R.id.openMapdrop);
        clear_textPickup = rootview.findViewById(R.id.clear_textpickup);
        clear_textDrop = rootview.findViewById(R.id.clear_textDropp);
        txtReservationPlaces = rootview.findViewById(R.id.txtReservationPlaces);
        txtDropOff = rootview.findViewById(R.id.txtDropoff);
        progress = rootview.findViewById(R.id.progressID);
        addNewHours = rootview.findViewById(R.id.addNewHours);
        CardView btnBookRide = rootview.findViewById(R.id.btnBookRide);

        // Menu item ids 0, 1 and 2 are what the click listener below maps to Any, Male and Female.
        PopupMenu popupMenu = new PopupMenu(context, showPopups);
        popupMenu.getMenu().add(Menu.NONE, 0, 0, R.string.any);
        popupMenu.getMenu().add(Menu.NONE, 1, 1, R.string.male);
        popupMenu.getMenu().add(Menu.NONE, 2, 2, R.string.female);

        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            playAudio(R.raw.button);
            if (id == 0) {
                txtDriverType.setText(getString(R.string.any));
                driverType = "Any";
            } else if (id == 1) {
                txtDriverType.setText(getString(R.string.male));
                driverType = "Male";
            } else if (id == 2) {
                txtDriverType.setText(getString(R.string.female));
                driverType = "Female";
            }

            return false;
        });


        showPopups.setOnClickListener(v -> {

            playAudio(R.raw.button);

            popupMenu.show();

        });

        rv_hours.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The third argument here is 1, while the hours dialog passes the index of the entry it
        // appends.
        hourlyAdapter = new HourlyAdapter(context, vehiclasHourlyModelArrayList, 1);
        rv_hours.setAdapter(hourlyAdapter);
        rv_vehicles.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same list held in vehicles, so its size also decides whether
        // booking can proceed.
        adapterHourlyVehicals = new AdapterHourlyVehicals(context, vehicles);
        rv_vehicles.setAdapter(adapterHourlyVehicals);

        addNewHours.setOnClickListener(v -> {

            openHourlyDialogue();

        });

        btnBookRide.setOnClickListener(v ->

        {

            playAudio(R.raw.button);

            try {
                // Booking only proceeds when the sheet was shown from ActivityDashBoard; otherwise
                // the click only plays the sound.
                if (context instanceof ActivityDashBoard) {


                    // Checks run in a fixed order: vehicle, then driver, then hours, then pickup,
                    // then drop. The user sees only the first failing message. The fare stays null
                    // until a vehicle (or the "Any" row) has been reported.
                    if (car_type.isEmpty() || fareValueOfCar == null) {
                        Toast.makeText(context, getString(R.string.select_vehicle_type), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (driverType.isEmpty()) {
                        Toast.makeText(context, getString(R.string.select_driver_type), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (selectedHrs == 0) {
                        Toast.makeText(context, getString(R.string.select_ride_hrs), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (txtReservationPlaces.getText().toString().isEmpty()) {
                        Toast.makeText(context, getString(R.string.enter_pickup_location), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (txtDropOff.getText().toString().isEmpty()) {
                        Toast.makeText(context, getString(R.string.enter_drop_location), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (vehicles.size() > 0) {
                        // The fare is also stored as text, so 250.0 is saved as "250.0", beside
                        // the double passed as an extra.
                        loginPreferences.edit().putString("farevalueofcar", String.valueOf(fareValueOfCar)).apply();

                        // NEW_TASK lets the start work from whatever context was stored;
                        // is_reserved 0 and callFrom "1" are fixed values for this hourly flow.
                        startActivity(new Intent(context, BookingConfirmation.class)
                                .putExtra("carselect", car_type)
                                .putExtra("selectdriver", driverType)
                                .putExtra("fareprices", fareValueOfCar)
                                .putExtra("selctedhrs", selectedHrs)
                                .putExtra("pickadrs", sourceAddress)
                                .putExtra("dropadrs", destinationAddress)
                                .putExtra("sourceLat", sourceLatitude)
                                .putExtra("sourceLng", sourceLongitude)
                                .putExtra("destinationLat", destinationLatitude)
                                .putExtra("destinationLng", destinationLongitude)
                                .putExtra("is_reserved", 0)
                                .putExtra("callFrom", "1"

                                )

                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                    } else {
                        Toast.makeText(context, getString(R.string.no_vehicle_available), Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {

                // Any exception thrown while checking or starting the next screen closes the
                // sheet.
                e.printStackTrace();

                dismiss();

            }
        });

        clear_textPickup.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            // Only the text is cleared; sourceAddress and the source coordinates keep their last
            // values.
            txtReservationPlaces.setText("");
        });
        clear_textDrop.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            txtDropOff.setText("");
        });

        txtReservationPlaces.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            openPlacePicker();
            // The flag is set after the autocomplete screen is launched, but the result arrives
            // later, so it is in place before onActivityResult runs.
            isFromPickup = true;
        });

        txtDropOff.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            // The drop field does not touch isFromPickup, so its result goes to the drop side only
            // while the flag is false.
            openPlacePicker();


        });


        openMapPick.setOnClickListener(v ->

        {

            playAudio(R.raw.button);

            // The picker screen is expected to return pickupAddress, sourceLatitude and
            // sourceLongitude, which onActivityResult reads.
            startActivityForResult(new Intent(context, PickUpLocation.class), REQUEST_CODE_PICK);

        });
        openMapDrop.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            startActivityForResult(new Intent(context, DropLocation.class), REQUEST_CODE_DROP);

        });


        return rootview;
    }

    /**
     * Opens the full-screen Places autocomplete; only the place id is used from its result, since
     * onPlaceClick fetches the details again.
     */
    private void openPlacePicker() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(ApplicationHelper.application());
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    private SessionSecuredPreferences loginPreferences;


    /**
     * Shows a full-screen, non-cancelable dialog for a custom hour count; it closes only through
     * Done or Cancel.
     */
    private void openHourlyDialogue() {

        final Dialog hours_dailog = new Dialog(context, android.R.style.Theme_Material_Dialog_Alert);
        hours_dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hours_dailog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Objects.requireNonNull(hours_dailog.getWindow()).getAttributes().windowAnimations = R.style.ScaleFromCenter;
        hours_dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hours_dailog.setContentView(R.layout.layout_hours);
        hours_dailog.setCancelable(false);


        RelativeLayout btnDone = hours_dailog.findViewById(R.id.btnDone);
        RelativeLayout btnCancel = hours_dailog.findViewById(R.id.cancel_button);
        Button btnDecrement = hours_dailog.findViewById(R.id.decrement);
        Button btnIncrement = hours_dailog.findViewById(R.id.increment);
        display = hours_dailog.findViewById(R.id.display);
        // The counter starts from the text the layout puts in the field; text that is not a number
        // throws here before the dialog is shown.
        quantity = Integer.parseInt(display.getText().toString().trim());

        btnIncrement.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            quantity++;
            display(quantity);
        });
        btnDecrement.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // The count cannot go below zero through the minus button; the plus button has no
            // upper limit.
            if (quantity > 0) {
                quantity--;
                display(quantity);
            }
        });


        btnDone.setOnClickListener(v ->

        {
            playAudio(R.raw.button);
            // The count is re-read from the field, so an edited value wins over the button count.
            // Empty or non-numeric text throws inside the try block, and no hour is added.
            try {
                quantity = Integer.parseInt(display.getText().toString().trim());
                // Any parsed value is appended, including zero or a value already listed; entering
                // 3 gives 1, 2, 3, 4, 5, 6, 3.
                vehiclasHourlyModelArrayList.add(new VehiclasHourlyModel(quantity, "hr"));
                rv_hours.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new adapter is built with the new entry's index selected; the seventh entry
                // has index 6, which is also where the list scrolls.
                hourlyAdapter = new HourlyAdapter(context, vehiclasHourlyModelArrayList, vehiclasHourlyModelArrayList.size() - 1);
                rv_hours.setAdapter(hourlyAdapter);
                rv_hours.scrollToPosition(vehiclasHourlyModelArrayList.size() - 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            hours_dailog.dismiss();
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(R.raw.button);
                hours_dailog.dismiss();
            }
        });


        hours_dailog.show();
    }

    private void display(int number) {
        // Locale.US keeps ASCII digits, so Integer.parseInt in the Done handler can read the text
        // back.
        display.setText(String.format(Locale.US, "%d", number));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content view's parent is the sheet container that BottomSheetBehavior drives;
        // expanding it shows the whole sheet at once.
        View parentView = (View) view.getParent();
        bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        LinearLayout bottomSheetW = dialog.findViewById(R.id.bottomsheet_id);
        bottomSheetW.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomSheetW.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bgcards2));
        // The top margin is given in pixels, so it covers a different physical height on screens
        // of different density.
        lp.setMargins(0, 141, 0, 0);
        bottomSheetW.setLayoutParams(lp);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Autocomplete results are handled by outcome; the two map-picker results are only handled
        // on RESULT_OK.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.e(TAG, "place.getId: " + place.getId());
                if (place.getId() == null) {
                    return;
                }
                onPlaceClick(place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled search clears the flag, so a later drop search is not routed to the
                // pickup field.
                if (isFromPickup) {
                    isFromPickup = false;

                }


                // When pickup is still empty, the field is dimmed to half opacity and given focus.
                if (ObjectUtil.isEmpty(txtReservationPlaces.getText().toString())) {
                    txtReservationPlaces.setAlpha(1f);
                    txtReservationPlaces.setAlpha(0.5f);

                    txtReservationPlaces.requestFocus();
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            // Missing extras fall back to null for the address and 0.0 for each coordinate.
            sourceAddress = data.getStringExtra("pickupAddress");
            sourceLatitude = data.getDoubleExtra("sourceLatitude", 0.0);
            sourceLongitude = data.getDoubleExtra("sourceLongitude", 0.0);
            txtReservationPlaces.setText(sourceAddress);

        } else if (requestCode == REQUEST_CODE_DROP && resultCode == RESULT_OK) {
            destinationAddress = data.getStringExtra("dropAddress");
            destinationLatitude = data.getDoubleExtra("destinationLatitude", 0.0);
            destinationLongitude = data.getDoubleExtra("destinationLongitude", 0.0);
            txtDropOff.setText(destinationAddress);

        }


    }

    /**
     * Returns the first address line of the first geocoder match, or an empty string when there is
     * no match or an IOException occurs.
     */
    @SuppressLint("SetTextI18n")
    @SuppressWarnings({"deprecation", "ConstantConditions"})
    private String getAddressFromLatLong(double lat, double lng) {
        StringBuilder result = new StringBuilder();
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            for (int i = 0; i < addresses.size(); i++) {
                Log.e(TAG, "getAddressFromLatLong: " + addresses.get(i));
            }

            if (addresses.size() > 0) {
                result.append(addresses.get(0).getAddressLine(0));

                Address address = addresses.get(0);
                // This fuller address is only logged; the loop stops before
                // getMaxAddressLineIndex, so the last line is skipped, and locality, postal code
                // and country are appended after it.
                StringBuilder strReturnedAddress = new StringBuilder();
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(address.getAddressLine(i)).append("\n");
                }
                strReturnedAddress.append(address.getLocality()).append("\n");
                strReturnedAddress.append(address.getPostalCode()).append("\n");
                strReturnedAddress.append(address.getCountryName());
                String resuls = strReturnedAddress.toString();
                Log.e(TAG, "getAddressFromLatLongresult: " + resuls);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();


    }

    /**
     * Static methods on the interface write the enclosing class's static fields, so a caller needs
     * no reference to a sheet instance.
     */
    public interface IMethodCaller {


        static void SelectedVehiclasItems(String value, String type_id) {

            Log.e("TAG", "selectcars23232323: " + value + " " + type_id);
            // Double.valueOf throws NumberFormatException for text that is not a number, which
            // leaves fare and type unchanged; "350" becomes 350.0.
            fareValueOfCar = Double.valueOf(value);

            car_type = type_id;


        }

        static void SelectedRideHours(int hours) {

            Log.e("TAG", "selectcars23232323: " + hours);
            // Any value is taken as is; only zero is treated as no choice by the book button.
            selectedHrs = hours;

        }


    }

    /**
     * Each call builds a new player for the given sound and starts it, stopping and releasing the
     * previous one first.
     */
    private void playAudio(int res) {
        // requireActivity throws if the fragment is no longer attached; a finishing activity just
        // skips the sound.
        if (requireActivity().isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(getActivity(), res);
            } else {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                // The old player is reset and released before a new one is created, so only one
                // player is alive at a time.
                mediaPlayer.reset();
                mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(getActivity(), res);

            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playAudio creates a new player on the next click, so this one can be released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fetches the place by id; the listeners run later, so the field that gets filled depends on
     * isFromPickup at that time, not when the search was opened.
     */
    private void onPlaceClick(String placeId) {


        // Initialize the FetchPlaceRequest with the place ID
        FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.newInstance(placeId,
                Arrays.asList(Place.Field.ID
                        , Place.Field.NAME, Place.Field.LAT_LNG,
                        Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS));

        // Fetch the place data

        placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener((response) -> {
            // Nothing is changed when the place comes back without coordinates.
            Place place = response.getPlace();

            // Get place details


            LatLng placeLatLng = place.getLatLng();

            if (placeLatLng != null) {
                // This is the lat/lng of the selected place
                double latitude = placeLatLng.latitude;
                double longitude = placeLatLng.longitude;

                Log.e("TAG", "onPlaceClick3232:" + "latitude: " + latitude + "  longitude: " + longitude);
                Log.e("TAG", "onPlaceClick3232:" + "getAddress: " + place.getAddress());
                Log.e("TAG", "onPlaceClick3232:" + "getName: " + place.getName());
                Log.e("TAG", "onPlaceClick3232:" + "getAddressComponents: " + place.getAddressComponents());

                // A true flag routes the result to the pickup field and source values; otherwise
                // it fills the drop side.
                if (isFromPickup) {
                    sourceAddress = place.getAddress();
                    sourceLatitude = place.getLatLng().latitude;
                    sourceLongitude = place.getLatLng().longitude;
                    txtReservationPlaces.setText(sourceAddress);
                    txtReservationPlaces.requestFocus();


                    // Cleared so the next autocomplete result goes to the drop side unless pickup
                    // is tapped again.
                    isFromPickup = false;

                } else {
                    destinationAddress = place.getAddress();
                    destinationLatitude = place.getLatLng().latitude;
                    destinationLongitude = place.getLatLng().longitude;
                    txtDropOff.setText(destinationAddress);


                    isFromPickup = false;
                    txtDropOff.requestFocus();

                }


            }

        }).addOnFailureListener((exception) -> {
            // Handle errors


            Log.e("TAG", "onPlaceClick3232: " + "Place not found: " + exception.getMessage());

        });

    }

}
