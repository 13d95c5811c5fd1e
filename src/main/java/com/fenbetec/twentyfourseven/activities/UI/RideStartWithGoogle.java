/*
 * Runs the passenger's live-ride screen. It reads the trip, driver and fare from the launching
 * intent, draws the driver-to-target route on a Google map, and keeps the screen current from two
 * AWS IoT MQTT topics: one carries the driver's coordinates, the other carries trip status strings
 * that move statusTrip through assign, waiting, picked, cancelled and dropped. statusTrip decides
 * whether distances, ETA, markers and routes aim at the pickup or the drop-off point. For hourly
 * trips a two-minute timer chain polls the remaining booked time, and extra hours are paid by
 * cash, wallet charge or a Stripe PaymentSheet before the added minutes and the running fare in
 * updateFare are posted to the backend. A dropped status opens a tip and rating dialog that ends
 * on the dashboard, while lifecycle methods start and stop location updates, the media player and
 * the pending route requests.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.ActivityCustomerCare;
import com.fenbetec.twentyfourseven.adapters.TipAdapter;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.enums.TripStatus;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripData;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripRequest;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripResponse;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripRequest;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripResponse;
import com.fenbetec.twentyfourseven.model.direction.GoogleDirectionResponse;
import com.fenbetec.twentyfourseven.model.direction.Leg;
import com.fenbetec.twentyfourseven.model.direction.Route;
import com.fenbetec.twentyfourseven.model.direction.RouteDecode;
import com.fenbetec.twentyfourseven.model.direction.Step;
import com.fenbetec.twentyfourseven.model.newApis.ModelGenralResponse;
import com.fenbetec.twentyfourseven.model.rating.EORatingRequest;
import com.fenbetec.twentyfourseven.model.rating.EORatingResponse;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.fenbetec.twentyfourseven.mqtt.RideTrackingService;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MAddExtraTripHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetRemainHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletAmountRequest;
import com.fenbetec.twentyfourseven.networking.requests.MUpdateTripFareRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWalletChargedByIDRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWelletRechageRequest;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.MapUtils;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.internal.EverythingIsNonNull;

public class RideStartWithGoogle extends FragmentActivity implements RxUtils, MapUtils, OnMapReadyCallback {
    /**
     * Set to true in onResume; nothing in this class sets it back, so it reads true once this
     * screen has resumed at least once.
     */
    public static boolean ISHAS;
    /**
     * Request code sent with the fine-location permission request from both onCreate and
     * getLastKnownLocation.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 11;

    private final String TAG = getClass().getSimpleName();
    /**
     * Replaced in find_Id with the map key string resource; getDirectionsUrl appends it as the key
     * parameter of every directions request.
     */
    private String api_key = "not_set";
    /**
     * Cleared and refilled by addMarkers, so after each route draw it holds a single DriverObject
     * for the latest pickup or drop point.
     */
    public ArrayList<DriverObject> allCordinatesList = new ArrayList<DriverObject>();
    public CardView btnCancelTrip;
    public TextView txtReservationPlaces, txtDropOff, heading, estTime, estMiles;
    /**
     * Driver details arrive as strings from the intent. DriverCurrentLat and DriverCurrentLng are
     * later overwritten by MQTT driver-location messages and are parsed with Double.parseDouble
     * wherever distances or routes are computed, so they must always hold numeric text.
     */
    private String DriverID, DriverName, EstimatedFare, DriverRating, DriverCurrentLat, DriverCurrentLng, TaxiPlateNumber, VehicleType;
    public String driverNumber;
    /**
     * Boxed and null until find_Id parses the intent; building a LatLng or doing arithmetic with
     * them while null throws on unboxing.
     */
    private Double sourceLatitude, sourceLongitude;
    private Double destinationLatitude, destinationLongitude;
    private String sourceAddress, destinationAddress;
    public TextView txtCustomerDistance;
    public TextView tvDriverRating, tvDriverName, tvMiles, tvTime, tvFare;
    public Button btn_help;
    public ImageView img_chat_driver, btnCallDriver, driver_image;
    public ImageView imgCross;
    private GlobalProgressDialog progress;
    /**
     * Static, so the map reference outlives this instance; onResume requests a new map only while
     * this is still null.
     */
    private static GoogleMap map;
    /**
     * Static handle to the live instance, set in onCreate and onResume and cleared in onDestroy.
     */
    public static RideStartWithGoogle obj;
    public LatLng updateLatLng;
    /**
     * Starts as an empty object and is replaced by the first trip of the active-trip response when
     * that response reports success; the rating submit checks it before building its request.
     */
    private EOActiveTripData activeTrip = new EOActiveTripData();
    /**
     * Car marker created by addMarkers and moved by animateMarker; null until the first route has
     * been drawn, in which case animateMarker skips the movement.
     */
    private Marker currentLocationDriverMarker;
    public ImageView callBtn;
    private SessionSecuredPreferences loginPreferences;
    public TextView address;
    public ImageView msg;
    /**
     * After changePaymentOption runs, exactly one of the three payment flags is true; the Done
     * button of the payment sheet dialog reads them to choose the payment path.
     */
    private Boolean cardPayment = false, walletPayment = false;
    public Boolean cashPayment = false;
    private APIClient.APIInterface apiInterface;
    private ApiClientProxy apiService;
    private LinearLayout layout_pick, layout_drop;
    private TextView tv_card, tv_cash, tv_wallet, tv_wallet_cash;
    private TextView totalPayment;
    public TextView tv_tripFare, tv_PreviousFare, tv_plateNumber, tv_vehicle;
    public TextView tv_Timer;
    private CardView crd_cash, crd_card, crd_wallet, cardTimer;
    private CardView card_addNewHours;
    public TipAdapter tipAdapter;
    public String tripStatus;
    /**
     * Written by currentStatusOfMqtt next to statusTrip; within this class only statusTrip is used
     * to branch behaviour.
     */
    public TripStatus mCurrentTripStatus = TripStatus.RIDER_ENTERING_DETAILS_AND_NOT_PRESSED_DONE;
    /**
     * Static copies taken from MQTTServiceClass each time a subscription is attempted, so they
     * reflect the shared client at that moment.
     */
    public static AWSIotMqttManager mqttManager;
    public static AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus mqttClientStatus;
    public CompositeDisposable compositeDisposable;
    public String firstName, middleName, lastName, phoneNumber;
    private EditText display;
    /**
     * Hour count of the hourly dialog. The card path reads this field again in
     * onPaymentSheetResult, so it must still hold the purchased hours when the sheet returns.
     */
    private int quantity = 0;
    private BottomSheetDialog bottomSheetDialogPayment;
    private LatLngBounds.Builder builder;
    /**
     * Makes getActiveTripApi send its active-trip request only on its first call; later calls only
     * update the screen.
     */
    private Boolean isFirst = true;
    /**
     * Decides which target distances, ETA, markers and routes use: assign and waiting point at the
     * pickup, any other value at the drop-off. Set from the intent status in find_Id and from MQTT
     * status messages.
     */
    private String statusTrip = "assign";//assign/waiting/picked/dropped/cancelled
    public Boolean drawPath = true;
    /**
     * Origin and destination of the directions request; paslatlng is the pickup before the rider
     * is picked up and the drop-off afterwards.
     */
    private LatLng driverLoc, paslatlng;
    /**
     * twilio_number keeps the sentinel value notSet until getNumber stores a proxy number;
     * callDriver compares against that sentinel to decide whether a fetch is needed first.
     */
    private String twilio_number = "notSet", Vehicle_info;
    /**
     * getEstTime uses it only to know that one fix has already arrived, so the very first fix
     * never produces an ETA.
     */
    private Location previousLocation; // Variable to store the previous location
    /**
     * Payment_method decides the wording of the completion dialog; Driver_gender and Fare_amount
     * are only assigned in this class.
     */
    public String Payment_method, Driver_gender = "Any", Fare_amount = "0.00";
    /**
     * Hourly_rate is the per-hour price used to price extra hours; payableAmount is recomputed by
     * addTip.
     */
    public double Hourly_rate = 0.0, payableAmount = 0.0;
    /**
     * Created once in find_Id with onPaymentSheetResult as its result callback; payWithCard
     * presents it after fetchApi has supplied the intent client secret and customer configuration.
     */
    private PaymentSheet paymentSheet;
    private PaymentSheet.CustomerConfiguration configuration;
    private String paymentIntentClient;
    /**
     * Filled from the selectedhrs intent extra (default 0) and otherwise only logged in this
     * class.
     */
    private int selectedHrs = 0;
    /**
     * Makes the first successful remaining-time response start the two-minute polling chain; later
     * responses, including those fired by the chain itself, do not start another.
     */
    private Boolean timerStart = true;
    /**
     * Current link of the polling chain; each finished timer creates the next one here, and
     * onDestroy cancels whichever is current.
     */
    private CountDownTimer cTimer = null;
    /**
     * Calling mode read from preferences, -1 when absent; callDriver acts only on 0, 1 and 2.
     */
    private int allowCalling;
    /**
     * Set when the user chooses to add hours from the time-up dialog; the hourly dialog's cancel
     * button then leaves for the dashboard instead of only closing.
     */
    private Boolean addMoreHrs = false;
    private TextView tv_Arrived;
    /**
     * Gate for driver marker animation: an MQTT position starts an animation only while this is
     * true, and animateMarker reopens it 2200 ms later.
     */
    private boolean isTimerComplete = true;
    /**
     * Tip chosen in the completion dialog through addTip; sent with the rating request.
     */
    private Double tipAmount = 0.0;
    /**
     * Running trip fare: seeded from EstimatedFare in find_Id and raised by the price of each
     * extra-hours purchase before updateTripFare posts it.
     */
    private Double updateFare = 0.0;
    /**
     * Price of the hours picked in the last hourly dialog; added to updateFare when a card payment
     * completes.
     */
    private Double updateHourlyRate = 0.0;
    /**
     * Wallet balance: taken from the cached preference in onResume and replaced when the wallet
     * request answers; decides whether the wallet option is offered and whether a wallet charge is
     * attempted.
     */
    private double wallet_amount = 0.0;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Latest location from the fused provider, passed to saveCurrentLatLong with loginPreferences
     * on every update and on the cached last fix.
     */
    private Location currLocation;

    /**
     * Single player shared by all sound effects; playAudio replaces it on each sound and onStop
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * activeTripId and passengerId are parsed as ints for backend requests, so they must hold
     * digits whenever those requests are built.
     */
    private String activeTripId, passengerId, isFrom, domainId;
    /**
     * Makes getEstTime start RideTrackingService once, on the first ETA computed while the driver
     * is heading to the pickup.
     */
    boolean isFirstTimeMins = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocalizationHelper so resources and strings resolve in the
        // app's chosen locale.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen awake for the whole ride and styles the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.green3));

        setContentView(R.layout.activity_ride_start_with_google);
        // Publishes this instance through the static obj before any other setup runs.
        obj = this;
        try {
            // A failure here is only printed; the map request below still proceeds.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Must run in onCreate right after the map request: onMapReady calls drawRoutes, which
        // reads paslatlng and the driver coordinates that find_Id sets.
        find_Id();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Every location in a delivered batch is passed to saveCurrentLatLong and then to
        // showProxyMeter, which refreshes the distance and ETA labels; callbacks run on the main
        // looper given in startLocationUpdates, so views can be updated directly.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                for (Location location : locationResult.getLocations()) {
                    Log.d("Location Update", "Lat: " + location.getLatitude() + ", Lng: " + location.getLongitude());
                    currLocation = location;
                    saveCurrentLatLong(loginPreferences, currLocation);
                    showProxyMeter(location);
                }
            }
        };

        // Without fine location granted here, updates start only when onResume later finds the
        // permission granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }

        // Get the last known location immediately
        getLastKnownLocation();
    }

    /**
     * Builds clients and preferences, copies trip data from the intent, starts the MQTT
     * subscriptions, binds views and click handlers, then lays the screen out for the intent's
     * trip status. All of it sits in one try block, so an exception at any step silently skips
     * every step after it.
     */
    private void find_Id() {
        try {
            apiInterface = APIClient.getClient();
            builder = new LatLngBounds.Builder();
            apiService = NewApiClient.getRetrofitInstance().create(ApiClientProxy.class);
            progress = new GlobalProgressDialog(this);
            loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
            compositeDisposable = new CompositeDisposable();
            allowCalling = loginPreferences.getInt("allowCalling", -1);

            // PaymentSheet registers an activity-result callback, so it has to be constructed
            // during onCreate, before the activity is started.
            paymentSheet = new PaymentSheet(RideStartWithGoogle.this, this::onPaymentSheetResult);

            // Defaults to domain 1 when the preference is absent; domainId prefixes both MQTT
            // topic names.
            domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
            passengerId = loginPreferences.getString("passengerInfoId", "");
            phoneNumber = loginPreferences.getString("passengerMobile", "");
            // The preference value is overwritten below by the intent extra whenever the intent
            // carries source coordinates.
            activeTripId = loginPreferences.getString("activeTripId", "");
            firstName = loginPreferences.getString("passengerFirstName", "");
            lastName = loginPreferences.getString("passengerLastName", "");
            middleName = loginPreferences.getString("passengerMiddleName", "");
            api_key = getString(R.string.GoogleMapKey);
            Intent intent = getIntent();
            // Trip data is read only when both source coordinates are present; otherwise every
            // intent-derived field keeps its default and later parsing of them fails.
            if (!ObjectUtil.isEmpty(intent.getStringExtra("sourceLatitude")) && !ObjectUtil.isEmpty(intent.getStringExtra("sourceLongitude"))) {
                sourceLatitude = Double.parseDouble(intent.getStringExtra("sourceLatitude"));
                sourceLongitude = Double.parseDouble(intent.getStringExtra("sourceLongitude"));
                sourceAddress = intent.getStringExtra("sourceAddress");
                destinationLatitude = Double.parseDouble(intent.getStringExtra("destinationLatitude"));
                destinationLongitude = Double.parseDouble(intent.getStringExtra("destinationLongitude"));
                destinationAddress = intent.getStringExtra("destinationAddress");

                DriverID = intent.getStringExtra("Driverid");
                DriverCurrentLat = intent.getStringExtra("DriverCurrentLat");
                DriverCurrentLng = intent.getStringExtra("DriverCurrentLng");
                DriverName = intent.getStringExtra("DriverName");
                EstimatedFare = intent.getStringExtra("EstimatedFare");
                // Seeds the running fare; a missing or non-numeric EstimatedFare throws here and
                // skips the rest of setup.
                updateFare = Double.valueOf(EstimatedFare);
                DriverRating = intent.getStringExtra("DriverRating");
                driverNumber = intent.getStringExtra("DriverPhoneNumber");
                TaxiPlateNumber = intent.getStringExtra("TaxiPlateNumber");
                VehicleType = intent.getStringExtra("VehicleType");
                activeTripId = intent.getStringExtra("activeTripId");
                isFrom = getIntent().getStringExtra("isFrom");
                tripStatus = getIntent().getStringExtra("status");
                Payment_method = getIntent().getStringExtra("Payment_method");
                Driver_gender = getIntent().getStringExtra("Driver_gender");
                Fare_amount = getIntent().getStringExtra("Fare_amount");
                // Hourly_rate must also be numeric text; a missing extra makes parseDouble throw.
                Hourly_rate = Double.parseDouble(getIntent().getStringExtra("Hourly_rate"));
                selectedHrs = getIntent().getIntExtra("selectedhrs", 0);
                Vehicle_info = getIntent().getStringExtra("vehicleInfo");
            }
            Log.e(TAG, "find_Id1111sourceLatitude: " + sourceLatitude);
            Log.e(TAG, "find_Id1111sourceLongitude: " + sourceLongitude);
            Log.e(TAG, "find_Id1111activeTripId: " + activeTripId);
            Log.e(TAG, "find_Id1111Driverid: " + DriverID);
            Log.e(TAG, "find_Id1111DriverCurrentLat: " + DriverCurrentLat);
            Log.e(TAG, "find_Id1111DriverCurrentLng: " + DriverCurrentLng);
            Log.e(TAG, "find_Id1111passengerId: " + passengerId);
            Log.e(TAG, "find_Id1111driverNumber: " + driverNumber);
            Log.e(TAG, "find_Id1111isFrom: " + isFrom);
            Log.e(TAG, "find_Id1111selectedhrs: " + selectedHrs);
            Log.e(TAG, "find_Id1111tripStatus: " + tripStatus);
            Log.e(TAG, "find_Id1111tripVehicle_info: " + Vehicle_info);

            // The service is started before subscribing, but both subscribe calls act only if the
            // shared client already reports Connected; otherwise they just ask for the service to
            // start again.
            startMqttService();
            // subscribeToMQtt also writes activeTripId into preferences before checking the
            // client.
            subscribeToMQtt(activeTripId);
            subscribeMQTTForDriverLocation(DriverID);

            heading = findViewById(R.id.txtheading);
            estTime = findViewById(R.id.estTime);
            estMiles = findViewById(R.id.estMiles);
            btn_help = findViewById(R.id.btn_help);
            callBtn = findViewById(R.id.call);
            address = findViewById(R.id.address);
            msg = findViewById(R.id.chat);
            layout_drop = findViewById(R.id.layout_dropID);
            tv_Arrived = findViewById(R.id.tv_Arrived);

            driver_image = findViewById(R.id.driver_imgeID);
            img_chat_driver = findViewById(R.id.img_chat_driverID);

            btnCallDriver = findViewById(R.id.btncallID);
            tvDriverName = findViewById(R.id.tvDriverNameID);
            tvDriverRating = findViewById(R.id.tvDriverRatingID);
            txtCustomerDistance = findViewById(R.id.txtCustomerDistance);

            txtReservationPlaces = findViewById(R.id.txtReservationPlacesID);
            txtDropOff = findViewById(R.id.txtDropoffID);
            tvMiles = findViewById(R.id.tvMilesID);
            tvTime = findViewById(R.id.tvTimeID);
            tvFare = findViewById(R.id.tvFareID);
            btnCancelTrip = findViewById(R.id.btnCancelTripID);
            layout_pick = findViewById(R.id.layout_PickID);
            tv_vehicle = findViewById(R.id.tv_vehcle);
            tv_plateNumber = findViewById(R.id.tv_plateNumber);
            card_addNewHours = findViewById(R.id.card_addNewHours);
            cardTimer = findViewById(R.id.cardTimer);
            tv_Timer = findViewById(R.id.tv_Timer);

            txtReservationPlaces.setText(sourceAddress);
            txtDropOff.setText(destinationAddress);
            address.setText(destinationAddress);
            tvFare.setText(String.format(Locale.US, "$%s", EstimatedFare));
            tvDriverName.setText(DriverName);
            tvDriverRating.setText(DriverRating);
            tv_vehicle.setText(VehicleType);
            tv_plateNumber.setText(TaxiPlateNumber);

            // Both chat buttons only play the click sound and show the coming-soon toast.
            msg.setOnClickListener(view -> {
                playAudio(R.raw.button);
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show();
            });

            img_chat_driver.setOnClickListener(view -> {
                playAudio(R.raw.button);
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.this_feature_is_coming_soon), Toast.LENGTH_SHORT).show();
            });

            // Cancelling goes straight to the backend with no confirmation step.
            btnCancelTrip.setOnClickListener(view -> {
                playAudio(R.raw.button);
                cancelBooking();
            });

            callBtn.setOnClickListener(view -> {
                playAudio(R.raw.button);
                callDriver();
            });
            btnCallDriver.setOnClickListener(view -> {
                playAudio(R.raw.button);
                callDriver();
            });

            btn_help.setOnClickListener(view -> {
                playAudio(R.raw.button);
                startActivity(new Intent(getApplicationContext(), ActivityCustomerCare.class));
            });

            // The add-hours card is visible only for hourly trips once the rider is picked up; the
            // time-up dialog also triggers it with performClick.
            card_addNewHours.setOnClickListener(view -> {
                playAudio(R.raw.button);
                openHourlyDialogue();
            });

            // Status 8 is treated as the driver waiting at the pickup. tripStatus must be non-null
            // here, or the exception ends setup.
            if (tripStatus.equals("8")) {
                tv_Arrived.setVisibility(View.VISIBLE);
                statusTrip = "waiting";
            } else {
                tv_Arrived.setVisibility(View.GONE);
            }

            // The intent status assigned loads the trip details; getActiveTripApi may overwrite
            // statusTrip as well.
            if (tripStatus.equals("assigned")) {
                getActiveTripApi("assigned");
                statusTrip = "assign";
            }
            // Status 5 means the rider is on board: the drop-off layout shows, targets switch to
            // the destination, and hourly trips (isFrom equal to 1) show the remaining-time card
            // and start polling it.
            if (tripStatus.equals("5")) {
                layout_pick.setVisibility(View.GONE);
                layout_drop.setVisibility(View.VISIBLE);
                txtCustomerDistance.setVisibility(View.VISIBLE);
                statusTrip = "picked";
                getActiveTripApi("picked");

                paslatlng = new LatLng(destinationLatitude, destinationLongitude);
                updateLatLng = new LatLng(destinationLatitude, destinationLongitude);
                setDropProxyMeter();

                // isFrom must be non-null here, or the exception ends setup before the route
                // targets are used.
                if (isFrom.equalsIgnoreCase("1")) {
                    cardTimer.setVisibility(View.VISIBLE);
                    card_addNewHours.setVisibility(View.VISIBLE);
                    getRemainHrs(activeTripId);
                } else {
                    cardTimer.setVisibility(View.GONE);
                    card_addNewHours.setVisibility(View.GONE);
                }
            } else {
                // Any other status targets the pickup; this needs the source coordinates parsed
                // above.
                paslatlng = new LatLng(sourceLatitude, sourceLongitude);
                updateLatLng = new LatLng(sourceLatitude, sourceLongitude);
                layout_pick.setVisibility(View.VISIBLE);
                layout_drop.setVisibility(View.GONE);
                txtCustomerDistance.setVisibility(View.GONE);
            }
            Log.e(TAG, "statusTrip: " + statusTrip);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests high-accuracy fixes about once per second, delivered on the main looper to
     * locationCallback.
     */
    private void startLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000); // Update interval ~1 second

        // Check permissions again just to be safe
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns silently without either location permission; onResume calls this method
            // again once fine location is granted.
            return;
        }

        // onCreate and onResume both call this with the same callback; the fused client replaces
        // the earlier request for a callback instead of adding a second one.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Seeds currLocation from the provider's cached fix so the saved position does not wait for
     * the first update; a null result, meaning no cached fix, is ignored.
     */
    private void getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @SuppressLint("RestrictedApi")
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                Log.d("Last Known Location", "Lat: " + location.getLatitude() + ", Lng: " + location.getLongitude());
                                currLocation = location;
                                saveCurrentLatLong(loginPreferences, currLocation);
                            }
                        }
                    });
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Shows the distance from the driver's latest MQTT position to the current target, not from
     * loc; loc is only passed on to getEstTime. Before pickup (assign or waiting) the target is
     * the pickup point, afterwards the drop-off. Distances above 1000 ft switch to miles, for
     * example 3960 ft becomes 0.75 mi. Parse failures of the driver coordinates are caught and
     * leave the labels unchanged.
     */
    private void showProxyMeter(Location loc) {
        try {
            Log.d(TAG, "picProxyMeterLoc-->" + loc.getLatitude() + loc.getLongitude());
            double distance;
            if (statusTrip != null && statusTrip.equalsIgnoreCase("assign") || statusTrip.equalsIgnoreCase("waiting")) {
                distance = getDistanceInFeetNative(Double.parseDouble(DriverCurrentLat),
                        Double.parseDouble(DriverCurrentLng),
                        sourceLatitude,
                        sourceLongitude);
                Log.e(TAG, "onNextProxyDistanceA: " + distance);
                getEstTime(loc, Double.parseDouble(DriverCurrentLat), Double.parseDouble(DriverCurrentLng), sourceLatitude, sourceLongitude);
                // Example: 2640 ft is divided by 5280 feet per mile and shown as 0.50 mi in
                // tvMiles and 0.5 mi in estMiles; 800 ft stays in feet.
                if (distance > 1000) {
                    distance = distance / 5280;
                    Log.e(TAG, "onNextProxyDistanceA: " + (float) (distance / 5280));
                    tvMiles.setText(String.format(Locale.US, "%.2f mi", distance));
                    estMiles.setText(String.format(Locale.US, "%.1f mi", distance));
                } else {
                    tvMiles.setText(String.format(Locale.US, "%.0f ft", distance));
                    estMiles.setText(String.format(Locale.US, "%.1f ft", distance));
                }
            } else {
                // After pickup the same conversion runs toward the destination, with one decimal
                // place in both labels.
                distance = getDistanceInFeetNative(Double.parseDouble(DriverCurrentLat),
                        Double.parseDouble(DriverCurrentLng),
                        destinationLatitude,
                        destinationLongitude);
                Log.e(TAG, "onNextProxyDistanceB: " + distance);
                getEstTime(loc, Double.parseDouble(DriverCurrentLat), Double.parseDouble(DriverCurrentLng), destinationLatitude, destinationLongitude);
                if (distance > 1000) {
                    distance = distance / 5280;
                    Log.e(TAG, "onNextProxyDistanceB: " + (float) (distance / 5280));
                    tvMiles.setText(String.format(Locale.US, "%.1f mi", distance));
                    estMiles.setText(String.format(Locale.US, "%.1f mi", distance));
                } else {
                    tvMiles.setText(String.format(Locale.US, "%.1f ft", distance));
                    estMiles.setText(String.format(Locale.US, "%.1f ft", distance));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Estimates driving time from the driver to the target at a fixed 8 m/s and shows it in
     * minutes. The first call only records loc, so no estimate appears until a second fix arrives.
     * Example: 4800 m divided by 8 is 600 s, which is 10 mins.
     */
    private void getEstTime(Location loc, double latitude1, double longitude1, double latitude2, double longitude2) {
        if (previousLocation != null) {
            double estimatedTimeSec = estimateTravelTime(latitude1, longitude1, latitude2, longitude2, 8);
            double estimatedTimeHrs = estimatedTimeSec / 3600;
            double estimatedTimeMins = estimatedTimeHrs * 60;
            // Truncated to whole minutes while the labels round: 450 s is 7.5 minutes, stored as 7
            // but displayed as 8 mins because the formatter rounds half up.
            int getEstTimeMins = (int) estimatedTimeMins;
            Log.e(TAG, "getEstTimeMins: " + getEstTimeMins);
            // Converting hours back to seconds makes this the estimate in seconds, truncated to an
            // int.
            int getEstTimeSeconds = (int) (estimatedTimeHrs * 3600);
            Log.e(TAG, "getEstTimeSeconds: " + getEstTimeSeconds);
            tvTime.setText(String.format(Locale.US, "%.0f mins", estimatedTimeMins));
            estTime.setText(String.format(Locale.US, "%.0f mins", estimatedTimeMins));
            // While the driver heads to the pickup, the ETA is stored under SELECTED_Sec and
            // SELECTED_Mins and RideTrackingService is started once with the minutes, pickup
            // address and car details; in any other state the service is stopped.
            if (statusTrip.equals("assign")) {
                loginPreferences.edit().putInt("SELECTED_Sec", getEstTimeSeconds).apply();
                loginPreferences.edit().putInt("SELECTED_Mins", getEstTimeMins).apply();

                if (!isFirstTimeMins) {
                    isFirstTimeMins = true;
                    Intent serviceIntent = new Intent(this, RideTrackingService.class);
                    serviceIntent.putExtra("totalTime", getEstTimeMins);
                    serviceIntent.putExtra("location", sourceAddress);
                    serviceIntent.putExtra("carNumber", TaxiPlateNumber);
                    serviceIntent.putExtra("carDetails", Vehicle_info);
                    startService(serviceIntent);
                }
            } else {
                stopService(new Intent(this, RideTrackingService.class));
            }
        }
        previousLocation = loc;
    }

    /**
     * Returns seconds when averageSpeed is in metres per second, since the distance from
     * getDistanceInMetersNative is treated as metres throughout this class.
     */
    public double estimateTravelTime(double latitude1, double longitude1, double latitude2, double longitude2, double averageSpeed) {
        double distance = getDistanceInMetersNative(latitude1, longitude1, latitude2, longitude2);
        return distance / averageSpeed;
    }

    /**
     * Haversine great-circle distance: R is in kilometres, so R times c is kilometres, times 1000
     * gives metres and times 3.28084 gives feet. Example: one degree of latitude along a meridian
     * is about 111.19 km, roughly 364,800 ft.
     */
    private double getDistanceInFeetNative(double lat1, double lon1, double lat2, double lon2) {
        final int R = 6371; // Radius of the earth
        double latDistance = degreesToRadians(lat2 - lat1);
        double lonDistance = degreesToRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(degreesToRadians(lat1)) * Math.cos(degreesToRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c * 1000 * 3.28084; // convert to feet
        return distance;
    }

    /**
     * Fetches a proxy number for the trip with a Volley GET. When the JSON status is success it
     * stores proxyIdentifier in twilio_number and, if isFrom is true, dials it at once. Failures
     * are only logged, so twilio_number stays at its sentinel and the next call tap fetches again.
     */
    private void getNumber(String tripId, boolean isFrom) {
        String url = "https://api.taxi-backend.example/twilio/create-proxy-session?tripid=" + tripId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equalsIgnoreCase("success")) {
                                twilio_number = object.getString("proxyIdentifier");
                                Log.d(TAG, "twilio_number: " + twilio_number);
                                if (isFrom) {
                                    callToCustomer();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
            Log.d(TAG, "onErrorResponse: " + error);
            error.printStackTrace();
        });
        // A new request queue is created for each call.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        MyRequestQueue.add(stringRequest);
    }

    /**
     * Dials twilio_number through a chooser. Without CALL_PHONE it only requests the permission
     * with request code 1, so the user has to tap again after granting.
     */
    private void callToCustomer() {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
            requestPermissions(PERMISSIONS, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + twilio_number));
            startActivity(Intent.createChooser(intent, "Choose..."));
        }
    }

    /**
     * Shows the driver's distance to the drop-off and colours the label; DriverCurrentLat and
     * DriverCurrentLng must be numeric text. Under 304.8 m, which is 1000 ft, the value is shown
     * in feet, for example 200 m as 656.17 ft; otherwise in miles, for example 1609.344 m as 1.00
     * mi.
     */
    private void setDropProxyMeter() {
        if (destinationLatitude != null && destinationLongitude != null) {
            double distanceInMeters = getDistanceInMetersNative(
                    Double.parseDouble(DriverCurrentLat),
                    Double.parseDouble(DriverCurrentLng),
                    destinationLatitude,
                    destinationLongitude
            );
            if (distanceInMeters < 304.8) {
                txtCustomerDistance.setText(String.format(Locale.US, "%s %.2f %s",
                        getString(R.string.Drop_Off),
                        distanceInMeters * 3.28084,
                        getString(R.string.ft_away)));
            } else {
                txtCustomerDistance.setText(String.format(Locale.US, "%s %.2f %s",
                        getString(R.string.Drop_Off),
                        distanceInMeters * 0.00062137119,
                        getString(R.string.mi_away)));
            }
            // Under 0.40 times 1000, that is 400 metres, the label background is green.
            if (getDistanceInMetersNative(
                    Double.parseDouble(DriverCurrentLat),
                    Double.parseDouble(DriverCurrentLng),
                    destinationLatitude,
                    destinationLongitude
            ) < Float.parseFloat("0.40") * 1000) {
                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.green));
            } else if (Float.parseFloat("0.40") * 1000 < getDistanceInMetersNative(
                    Double.parseDouble(DriverCurrentLat),
                    Double.parseDouble(DriverCurrentLng),
                    destinationLatitude,
                    destinationLongitude) && 300 > getDistanceInMetersNative(
                    Double.parseDouble(DriverCurrentLat),
                    Double.parseDouble(DriverCurrentLng),
                    destinationLatitude,
                    destinationLongitude)
            ) {
                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.yellow2));
            } else {
                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.red2));
            }
        } else {
            // Without destination coordinates the distance label is hidden.
            txtCustomerDistance.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the backend for the minutes left on an hourly booking and shows them as hours and
     * minutes. Example: 135 minutes gives hr 2 and mins 15, shown as 2hr 15min. Zero minutes opens
     * the time-up dialog. The first successful answer also starts the two-minute polling chain.
     */
    private void getRemainHrs(String activeTripId) {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            } else {
                MGetRemainHrsRequest param = new MGetRemainHrsRequest();
                // The domain id is fixed at 159 in every backend request of this class, while the
                // MQTT topics use domainId from preferences.
                param.setDomainid(159);
                param.setReqid(Integer.parseInt(activeTripId));
                Call<JsonObject> call = apiInterface.Get_RemainTripHrs("https://api.taxi-backend.example/HourlyJobTimeRemaining", param);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        try {
                            // A null body becomes the text null, which JSONObject rejects with a
                            // JSONException, so that case ends in the Failed toast.
                            String json = String.valueOf(response.body());
                            JSONObject jsonObject = new JSONObject(json);

                            Object messages = jsonObject.get("message");
                            // message is compared as an Object, so only a JSON string equal to
                            // success passes.
                            if (messages.equals("success")) {
                                String jsonDat = String.valueOf(jsonObject.getJSONObject("data"));
                                JSONObject dataObject = new JSONObject(jsonDat);
                                Log.e(TAG, "onResponse13133: " + dataObject.getInt("timeleftinMinutes"));

                                long remainTime = Long.parseLong(dataObject.getString("timeleftinMinutes"));

                                String hr = "";
                                String mins = "" + remainTime % 60;
                                hr = "" + remainTime / 60;

                                // The dialog opens first and the label is still updated behind it,
                                // showing 0hr 0min.
                                if (dataObject.getInt("timeleftinMinutes") == 0) {
                                    openTimeExpireDialogue();

                                }
                                Log.e(TAG, "onCreate2345465543: " + hr + " : " + mins);
                                tv_Timer.setText(String.format("%shr %smin", hr, mins));

                                if (timerStart) {
                                    timerStart = false;
                                    startTimer();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(RideStartWithGoogle.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each timer runs 120000 ms, ticking every second only for logging; on finish it refreshes the
     * remaining time and starts the next timer, so polling repeats every two minutes until
     * onDestroy cancels the current one.
     */
    private void startTimer() {
        cTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "onTick13114: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                getRemainHrs(activeTripId);
                startTimer();
            }
        };
        cTimer.start();
    }

    /**
     * Full-screen time-up dialog with a beep. Done leaves for the dashboard and finishes this
     * screen; Add More sets addMoreHrs and reuses the add-hours card's click handler, so
     * cancelling the hourly dialog that follows also leaves the screen.
     */
    private void openTimeExpireDialogue() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_timeup);
        // Cancelable, so back or an outside touch just closes it; the next poll two minutes later
        // opens it again while the remaining time is still zero.
        dialog.setCancelable(true);
        RelativeLayout btnDone = dialog.findViewById(R.id.btnDone);
        RelativeLayout btnAddMore = dialog.findViewById(R.id.btnAddMore);

        playAudio(R.raw.beep);

        btnDone.setOnClickListener(view -> {
            playAudio(R.raw.button);
            dialog.dismiss();
            startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
            finish();
        });

        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(R.raw.button);
                dialog.dismiss();
                addMoreHrs = true;
                card_addNewHours.performClick();
            }
        });

        dialog.show();
    }

    /**
     * Lets the user pick a number of hours and turns it into a price. Example: Hourly_rate 25.5
     * and 2 hours give 51.0, formatted as 51.00 and stripped of its point to the integer 5100,
     * which the card path sends as the fare; the unformatted 51.0 goes to the cash and wallet
     * paths.
     */
    private void openHourlyDialogue() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_hours2);
            dialog.setCancelable(false);
            RelativeLayout btnDone = dialog.findViewById(R.id.btnDone);
            RelativeLayout cancel_button = dialog.findViewById(R.id.cancel_button);
            Button btnDecrement = dialog.findViewById(R.id.decrement);
            Button btnIncrement = dialog.findViewById(R.id.increment);

            display = dialog.findViewById(R.id.display);
            // Starts from whatever number the layout puts in the display; a non-numeric value
            // throws and the catch below leaves the dialog unshown.
            quantity = Integer.parseInt(display.getText().toString().trim());

            btnIncrement.setOnClickListener(view -> {
                playAudio(R.raw.button);
                quantity++;
                display(quantity);
            });

            btnDecrement.setOnClickListener(view -> {
                playAudio(R.raw.button);
                // Decrement stops at zero; increment has no upper bound.
                if (quantity > 0) {
                    quantity--;
                    display(quantity);
                }
            });

            btnDone.setOnClickListener(view -> {
                playAudio(R.raw.button);
                try {

                    // Read again because the field is editable and may have been typed into; a
                    // parse failure is caught and the dialog still closes.
                    quantity = Integer.parseInt(display.getText().toString().trim());

                    updateHourlyRate = (Hourly_rate * quantity);

                    // Locale.US guarantees a dot as decimal separator, which the next line removes
                    // to get hundredths as an integer.
                    String formattedRate = String.format(Locale.US, "%.2f", updateHourlyRate);
                    formattedRate = formattedRate.replace(".", "");
                    int rate = Integer.parseInt(formattedRate);

                    Log.e(TAG, "find_Id234242424: " + updateHourlyRate + " : " + firstName);

                    openPaymentDialogue(rate, activeTripId, quantity, updateHourlyRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            });

            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudio(R.raw.button);
                    if (addMoreHrs) {
                        dialog.dismiss();
                        startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers cash, card or wallet for the extra hours, defaulting to cash. On Done, wallet pays
     * only when the balance covers updateRate and otherwise offers a recharge; card fetches a
     * payment intent and continues in onPaymentSheetResult; cash adds the price to updateFare at
     * once and books the hours. The option views are stored in fields because changePaymentOption
     * recolours them.
     */
    private void openPaymentDialogue(int rate, String activeTripId, int quantity, Double updateRate) {
        try {
            bottomSheetDialogPayment = new BottomSheetDialog(this, R.style.SheetDialog2);
            bottomSheetDialogPayment.setContentView(R.layout.layout_payment_via);
            crd_card = bottomSheetDialogPayment.findViewById(R.id.crd_card);
            crd_cash = bottomSheetDialogPayment.findViewById(R.id.crd_cash);
            tv_card = bottomSheetDialogPayment.findViewById(R.id.tv_card);
            crd_wallet = bottomSheetDialogPayment.findViewById(R.id.crd_wallet);
            tv_wallet = bottomSheetDialogPayment.findViewById(R.id.tv_wallet);
            tv_wallet_cash = bottomSheetDialogPayment.findViewById(R.id.tv_wallet_cash);
            tv_cash = bottomSheetDialogPayment.findViewById(R.id.tv_cash);
            tv_tripFare = bottomSheetDialogPayment.findViewById(R.id.tv_tripfare);
            imgCross = bottomSheetDialogPayment.findViewById(R.id.imgcross);
            tv_PreviousFare = bottomSheetDialogPayment.findViewById(R.id.tv_Previousfare);
            CardView btnDone = bottomSheetDialogPayment.findViewById(R.id.btnDone);

            Log.e(TAG, "openPaymentDialogueupdateRate: "+updateFare);

            // Shows the running fare before this purchase next to the price of the new hours.
            tv_PreviousFare.setText(String.format("$%s", updateFare));
            tv_tripFare.setText(String.format(Locale.US, "$%.1f", updateRate));

            //default Payment
            if (wallet_amount > 0) {
                // The wallet option appears only with a positive balance.
                crd_wallet.setVisibility(View.VISIBLE);
            } else {
                crd_wallet.setVisibility(View.GONE);
            }
            tv_wallet_cash.setText(String.format("$%s", wallet_amount));
            // Selecting cash here sets the three flags, so Done always finds one option chosen.
            changePaymentOption("cash");

            crd_cash.setOnClickListener(view -> {
                playAudio(R.raw.button);
                changePaymentOption("cash");
            });
            crd_card.setOnClickListener(view -> {
                playAudio(R.raw.button);
                changePaymentOption("card");

            });
            crd_wallet.setOnClickListener(view -> {
                playAudio(R.raw.button);
                changePaymentOption("wallet");

            });

            imgCross.setOnClickListener(view -> {
                playAudio(R.raw.button);
                bottomSheetDialogPayment.dismiss();
            });

            btnDone.setOnClickListener(view -> {
                playAudio(R.raw.button);
                try {
                    if (walletPayment) {
                        // Example: a price of 51.0 against a balance of 40.0 opens the recharge
                        // prompt instead of charging the wallet.
                        if (updateRate > wallet_amount) {
                            alertDialogLowPayment(this);
                        } else {
                            detectPayment(updateRate, quantity);
                        }
                    } else if (cardPayment) {
                        fetchApi(rate, firstName, 159);
                    } else {
                        Log.e(TAG, "openPaymentDialogue21313: " + EstimatedFare + "newrate: "+updateRate+ "updateFare: "+updateFare);
                        // Cash adds the price before booking so updateTripFare, which runs after
                        // the booking succeeds, posts the new total; the amount is added even if
                        // booking later fails.
                        updateFare = updateFare +updateRate;
                        updateTripHrs(activeTripId, quantity);
                    }
                    // The sheet closes on every path, including the low-balance prompt and the
                    // card path while its payment intent is still loading.
                    bottomSheetDialogPayment.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            bottomSheetDialogPayment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks whether to recharge; OK opens ActivityWallet with isFrom set to this screen's name.
     * Back and outside touches cannot dismiss it.
     */
    private void alertDialogLowPayment(Context c) {
        try {
            final Dialog dialog = new Dialog(c, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.lagout_dialog_payment);
            dialog.setCancelable(false);
            RelativeLayout btnokay_id, btnCancel;
            btnokay_id = dialog.findViewById(R.id.btnOkay);
            btnCancel = dialog.findViewById(R.id.btnCancel);
            TextView tvAlert_id = dialog.findViewById(R.id.tvAlert_id);
            tvAlert_id.setText("Low wallet amount do you want to recharge?");
            btnokay_id.setOnClickListener(view -> {
                playAudio(R.raw.button);
                startActivity(new Intent(this, ActivityWallet.class).putExtra("isFrom", "RideStartWithGoogle"));
                dialog.dismiss();
            });
            btnCancel.setOnClickListener(view -> {
                playAudio(R.raw.button);
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Charges rate to the passenger's wallet. On a success message it adds rate to updateFare and
     * books the extra hours; any other message, a parse error or a network failure only shows a
     * toast and leaves the fare unchanged. remFareAmount is only logged.
     */
    private void detectPayment(Double rate, int qunatity) {
        double remFareAmount = wallet_amount - updateFare;
        Log.e(TAG, "remFareAmount: " + remFareAmount);
        progress.show();
        MWalletChargedByIDRequest paramObject = new MWalletChargedByIDRequest();
        paramObject.setAmount(rate);
        // passengerId must hold digits, or parseInt throws here.
        paramObject.setCustid(Integer.parseInt(passengerId));
        paramObject.setDomainid(159);
        paramObject.setReason("Add Extra Ride Hours");

        Call<JsonObject> call = apiInterface.WalletChargeById("https://api.taxi-backend.example/WalletChargeById", paramObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                String json = String.valueOf(response.body());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Object Messages = jsonObject.get("message");
                    if (Messages.equals("success")) {
                        progress.hideProgressBar();
                        updateFare = updateFare + rate;
                        updateTripHrs(activeTripId, qunatity);

                    } else {
                        Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        progress.hideProgressBar();
                    }
                } catch (JSONException e) {
                    progress.hideProgressBar();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress.hideProgressBar();
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_is_wrong_try_again) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the Stripe sheet outcome: cancellation and failure only show toasts, while
     * completion adds updateHourlyRate to updateFare and books the hours held in the quantity
     * field.
     */
    private void onPaymentSheetResult(final PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            Toast.makeText(this, getString(R.string.payment_is_cancelled), Toast.LENGTH_SHORT).show();
        }
        if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            Toast.makeText(this, getString(R.string.payment_is_failed) + ((PaymentSheetResult.Failed) paymentSheetResult).getError().getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            Toast.makeText(this, getString(R.string.payment_is_completed), Toast.LENGTH_SHORT).show();
            updateFare = updateFare + updateHourlyRate;
            updateTripHrs(activeTripId, quantity);
        }
    }

    /**
     * Presents the sheet only after fetchApi has stored the client secret; the customer
     * configuration comes from the same response.
     */
    private void payWithCard() {
        if (paymentIntentClient != null) {
            final PaymentSheet.Configuration configuration1;
            configuration1 = new PaymentSheet.Configuration("My Taxi Ride",
                    configuration
            );
            paymentSheet.presentWithPaymentIntent(paymentIntentClient, configuration1);

        }
    }

    /**
     * Locale.US keeps the digits in ASCII so the Done handler can parse them back with
     * Integer.parseInt.
     */
    private void display(int number) {
        display.setText(String.format(Locale.US, "%d", number));
    }

    /**
     * Highlights the chosen option, resets the other two, and sets the matching payment flag; any
     * value other than cash or card selects wallet.
     */
    private void changePaymentOption(String card) {
        if (card.equalsIgnoreCase("cash")) {
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_cash.setTextColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.black));
            tv_wallet.setTextColor(getResources().getColor(R.color.black));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.black));
            cashPayment = true;
            cardPayment = false;
            walletPayment = false;
        } else if (card.equalsIgnoreCase("card")) {
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.white));
            tv_cash.setTextColor(getResources().getColor(R.color.black));
            tv_wallet.setTextColor(getResources().getColor(R.color.black));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.black));
            cashPayment = false;
            cardPayment = true;
            walletPayment = false;
        } else {
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_wallet.setTextColor(getResources().getColor(R.color.white));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.black));
            tv_cash.setTextColor(getResources().getColor(R.color.black));
            walletPayment = true;
            cashPayment = false;
            cardPayment = false;
        }
    }

    /**
     * Adds quantity hours to the booking as minutes, so 3 hours become 180. On a success message
     * it refreshes the remaining time, posts the running fare from updateFare and refreshes the
     * wallet balance, so callers must raise updateFare before calling this.
     */
    private void updateTripHrs(String activeTripId, int quantity) {
        try {
            if (!GlobalUtil.isNetworkAvailable(this)) {
                Utils.alertDialogNoInternet(this);
                return;
            }

            MAddExtraTripHrsRequest param = new MAddExtraTripHrsRequest();
            param.setMinutesToAdd((quantity * 60));
            param.setReqid(Integer.parseInt(activeTripId));
            param.setDomainid(159);
            Call<JsonObject> call = apiInterface.Add_ExtraTripHrs("https://api.taxi-backend.example/HourlyJobBookedTimeAdd", param);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                    try {
                        String json = String.valueOf(response.body());
                        JSONObject jsonObject = new JSONObject(json);
                        Object messages = jsonObject.get("message");
                        if (messages.equals("success")) {
                            getRemainHrs(activeTripId);
                            updateTripFare();
                            getWalletAmount(passengerId);
                            Toast.makeText(RideStartWithGoogle.this, getResources().getString(R.string.extra_hours_successfully_added), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(RideStartWithGoogle.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts updateFare as the trip's new total for this passenger and trip; only failures are
     * reported to the user.
     */
    private void updateTripFare() {
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        MUpdateTripFareRequest param = new MUpdateTripFareRequest();
        param.setAmount(updateFare);
        param.setDomainid(159);
        param.setUserid(Integer.parseInt(passengerId));
        param.setTripid(Integer.parseInt(activeTripId));
        Call<JsonObject> call = apiInterface.UpdateTripFare("https://api.taxi-backend.example/TripFareUpdate", param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                try {
                    String json = String.valueOf(response.body());
                    JSONObject jsonObject = new JSONObject(json);
                    Object messages = jsonObject.get("message");
                    if (!messages.equals("success")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a card payment intent for fareamount, already in hundredths as built in
     * openHourlyDialogue, with the customer name URL-encoded. The JSON response supplies the
     * customer id, ephemeral key, intent client secret and publishable key; the publishable key
     * initialises PaymentConfiguration before payWithCard presents the sheet.
     */
    void fetchApi(int fareamount, String name, int Sysdomainid) {
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        progress.show();
        RequestQueue MyRequestQueue = Volley.newRequestQueue(RideStartWithGoogle.this);
        // Domain, fare and name travel as query parameters of the GET URL.
        final String URL = "https://api.taxi-backend.example/stripecustomerapp/payment-intents" +
                "?domainid=" + Sysdomainid +
                "&fare=" + fareamount +
                "&name=" + Uri.encode(name);

        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public void onResponse(String response) {
                        // The response carries payment secrets, so its body is not logged
                        Log.d("dddddddddd", "onResponse received");
                        progress.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            configuration = new PaymentSheet.CustomerConfiguration(
                                    object.getString("customer"),
                                    object.getString("ephemeralKey")
                            );
                            paymentIntentClient = object.getString("paymentIntent");
                            PaymentConfiguration.init(
                                    getApplicationContext(),
                                    object.getString("publishableKey")
                            );
                            payWithCard();
                        } catch (JSONException e) {
                            progress.dismiss();
                            Toast.makeText(RideStartWithGoogle.this, "" + e, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                Toast.makeText(RideStartWithGoogle.this, "error " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("authKey", "abc");
                return map;
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }


    /**
     * Starts a directions request from the driver's last known position to paslatlng; non-numeric
     * driver coordinates are caught here and no route is drawn.
     */
    private void drawRoutes() {
        Log.e(TAG, "drawRoutes1234567890876543: ");
        try {
            driverLoc = new LatLng(Double.parseDouble(DriverCurrentLat), Double.parseDouble(DriverCurrentLng));
            String url = getDirectionsUrl(driverLoc, paslatlng);
            drawPath(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the driver's car marker, kept in currentLocationDriverMarker for animation, and a
     * pickup or drop pin, then moves the camera to that pin at zoom 15.5. A type of pick uses the
     * current-location icon and drop uses the pin icon. allCordinatesList ends up holding just
     * that point with DriverID.
     */
    private void addMarkers(final Double passLatitude, final Double passLongitude, final String driverLatitude, final String driverLongitude, final String type) {
        Log.d(TAG, "animateCamera: 111");
        try {
            // --------For driver current loc-------------
            LatLng latLDriver = new LatLng(Double.parseDouble(driverLatitude), Double.parseDouble(driverLongitude));
            BitmapDescriptor driver_Icon = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLDriver).title("Driver Location");
            markerOptions.icon(driver_Icon);
            // A centred anchor makes the car turn about its middle when animateMarker rotates it.
            markerOptions.anchor(0.5f, 0.5f);
            currentLocationDriverMarker = map.addMarker(markerOptions);
            // --------For driver current loc-------------

            //--------for pick or for drop--------------
            MarkerOptions markerOptionsLoc = new MarkerOptions();
            LatLng lloc = new LatLng(passLatitude, passLongitude);
            if (type.equalsIgnoreCase("pick")) {
                BitmapDescriptor my_Icon = BitmapDescriptorFactory.fromResource(R.drawable.mycurrentlocimg);
                markerOptionsLoc.position(lloc);
                markerOptionsLoc.icon(my_Icon);
                markerOptionsLoc.anchor(0.5f, 0.5f);
            } else if (type.equalsIgnoreCase("drop")) {
                BitmapDescriptor my_Icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin2);
                markerOptionsLoc.position(lloc);
                markerOptionsLoc.icon(my_Icon);
                markerOptionsLoc.anchor(0.5f, 0.5f);
            }
            map.addMarker(markerOptionsLoc);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(lloc, 15.5f);
            //--------for pick or for drop--------------
            map.moveCamera(cameraUpdate);
            if (!ObjectUtil.isEmpty(allCordinatesList)) {
                allCordinatesList.clear();
            }
            allCordinatesList.add(new DriverObject(passLatitude, passLongitude, DriverID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the driver according to allowCalling: 0 says the number cannot be called, 1 dials
     * driverNumber directly, 2 dials the proxy number and fetches it first while it is still the
     * sentinel. Any other value, including the -1 default, does nothing. Without CALL_PHONE it
     * only requests the permission.
     */
    private void callDriver() {
        playAudio(R.raw.button);
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
            requestPermissions(PERMISSIONS, 1);
        } else {
            if (driverNumber != null) {
                // The number must pass Utils.stringContainsNumber before any calling mode is
                // considered.
                if (Utils.stringContainsNumber(driverNumber)) {
                    if (allowCalling == 0) {
                        Utils.alertDialog(this, getString(R.string.driver_number_not_available_to_call));
                    } else if (allowCalling == 1) {
                        Log.d(TAG, "allowcalling: 1 ");
                        if (driverNumber != null) {
                            if (Utils.stringContainsNumber(driverNumber)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + driverNumber));
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, getString(R.string.not_valid_phone_number), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.driver_number_not_available_to_call), Toast.LENGTH_SHORT).show();
                        }
                    } else if (allowCalling == 2) {
                        Log.d(TAG, "allowcalling: 2 ");
                        Log.d(TAG, "twilionum: " + twilio_number);
                        if (!twilio_number.equalsIgnoreCase("notSet")) {
                            callToCustomer();
                        } else {
                            // Passing true makes getNumber dial as soon as the number arrives.
                            getNumber(activeTripId, true);
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.not_valid_phone_number), Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, "Number Not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //subscribe to MQTT topic for Driver location
    @SuppressLint("DefaultLocale")
    private void subscribeMQTTForDriverLocation(String driverId) {
        // Subscribes with QoS 0 to domainId/driverslocation/driverId. Each message is JSON whose
        // JsonObject member holds current_latitude, current_longitude and driverid; the driver
        // coordinate fields are set from it, and for messages matching DriverID the marker is
        // animated, at most once per 2.2 s, and the drop-off label is refreshed on the UI thread.
        // Nothing is subscribed when the client is absent or not yet Connected.
        mqttManager = MQTTServiceClass.mqttManager;
        mqttClientStatus = MQTTServiceClass.mqttClientStatus;

        if (!ObjectUtil.isEmpty(mqttManager) && !ObjectUtil.isEmpty(mqttClientStatus)) {
            if (mqttClientStatus.equals(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected)) {
                mqttManager.subscribeToTopic(domainId + "/driverslocation/" + driverId, AWSIotMqttQos.QOS0,
                        new AWSIotMqttNewMessageCallback() {
                            @Override
                            public void onMessageArrived(String topic, byte[] payload) {
                                try {
                                    String message = new String(payload, "UTF-8");
                                    System.out.println("driver location MQTT22 : " + message);
                                    try {
                                        JSONObject jsonObject = new JSONObject(message);
                                        JSONObject object = jsonObject.getJSONObject("JsonObject");
                                        String latitude = object.getString("current_latitude");
                                        DriverCurrentLat = object.getString("current_latitude");
                                        String longitude = object.getString("current_longitude");
                                        DriverCurrentLng = object.getString("current_longitude");
                                        String driverId = object.getString("driverid");

                                        // DriverID must be non-null here; an empty id ignores
                                        // every message.
                                        if (!DriverID.isEmpty()) {
                                            if (DriverID.equals(driverId)) {
                                                // The message callback may run off the main thread,
                                                // so marker, camera and label work is posted to the
                                                // UI thread.
                                                RideStartWithGoogle.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                                        // Positions arriving while an animation window is
                                                        // open are skipped, so the marker moves straight
                                                        // from its current spot to the next accepted
                                                        // position.
                                                        if (isTimerComplete) {
                                                            Log.e(TAG, "onNext123456786543: animate Method called");
                                                            animateMarker(latLng, currentLocationDriverMarker);
                                                            isTimerComplete = false;
                                                        }
                                                        if (destinationLatitude != null && destinationLongitude != null) {
                                                            double distanceInMeters = getDistanceInMetersNative(Double.parseDouble(DriverCurrentLat),
                                                                    Double.parseDouble(DriverCurrentLng),
                                                                    destinationLatitude,
                                                                    destinationLongitude);
                                                            if (distanceInMeters < 304.8) {
                                                                txtCustomerDistance.setText(String.format(Locale.US, "%s %.2f %s",
                                                                        getString(R.string.Drop_Off),
                                                                        distanceInMeters * 3.28084,
                                                                        getString(R.string.ft_away)));
                                                            } else {
                                                                txtCustomerDistance.setText(String.format(Locale.US, "%s %.2f %s",
                                                                        getString(R.string.Drop_Off),
                                                                        distanceInMeters * 0.00062137119,
                                                                        getString(R.string.mi_away)));
                                                            }
                                                            // This colour check uses the message's coordinates,
                                                            // the same values just stored in the driver fields;
                                                            // under 400 metres the label is green.
                                                            if (getDistanceInMetersNative(
                                                                    Double.parseDouble(latitude),
                                                                    Double.parseDouble(longitude),
                                                                    destinationLatitude,
                                                                    destinationLongitude
                                                            ) < Float.parseFloat("0.40") * 1000) {
                                                                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.green));
                                                            } else if (Float.parseFloat("0.40") * 1000 < getDistanceInMetersNative(
                                                                    Double.parseDouble(latitude),
                                                                    Double.parseDouble(longitude),
                                                                    destinationLatitude,
                                                                    destinationLongitude) && 300 > getDistanceInMetersNative(
                                                                    Double.parseDouble(latitude),
                                                                    Double.parseDouble(longitude),
                                                                    destinationLatitude,
                                                                    destinationLongitude)
                                                            ) {
                                                                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.yellow2));
                                                            } else {
                                                                txtCustomerDistance.setBackgroundColor(ContextCompat.getColor(RideStartWithGoogle.this, R.color.red2));
                                                            }
                                                        } else {
                                                            txtCustomerDistance.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                Log.d("onNext_MayBeConnected", "start_service");
                startMqttService();
            }
        }
    }

    /**
     * Moves marker from where it is to destination over 2500 ms with linear interpolation, turning
     * it toward the bearing of the move and keeping the camera on it at zoom 16. Separately, it
     * reopens the isTimerComplete gate after 2200 ms; with a null marker only that reset happens.
     */
    public void animateMarker(final LatLng destination, final Marker marker) {
        // The handler binds to the calling thread's looper; the MQTT caller posts to the UI thread
        // before calling this.
        final Handler handler = new Handler();
        // Handler for overall timer
        long delayMillis = 2200;
        handler.postDelayed(new Runnable() {
            public void run() {
                isTimerComplete = true;
                Log.e(TAG, "onNext123456786543: 3sec run");
            }
        }, delayMillis);
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.latitude, destination.longitude);
            // The starting rotation is captured once so computeRotation sweeps from it to the
            // bearing as the fraction grows.
            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(2500);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);
                        // Both ends are fixed, so the bearing is the same on every frame; only the
                        // fraction changes the rotation.
                        marker.setRotation(computeRotation(v, startRotation, (float) getBearing(startPosition, endPosition)));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(newPosition, 16f));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    // Subscribes to status updates of the given trip and forwards each message to currentStatusOfMqtt()
    private void subscribeToMQtt(String tripID) {
        // Stores tripID in preferences before any check, then subscribes with QoS 0 to
        // domainId/customerupdates/tripID only when the shared client is Connected and the id is
        // non-empty; a disconnected client only leads to a service start request. Each payload is
        // decoded as UTF-8 and the whole text is taken as the status.
        mqttManager = MQTTServiceClass.mqttManager;
        mqttClientStatus = MQTTServiceClass.mqttClientStatus;
        loginPreferences.edit().putString("activeTripId", tripID).apply();
        if (!ObjectUtil.isEmpty(mqttManager) && !ObjectUtil.isEmpty(mqttClientStatus)) {
            if (mqttClientStatus.equals(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected)) {
                if (ObjectUtil.isNonEmptyStr(tripID)) {
                    mqttManager.subscribeToTopic(domainId + "/customerupdates/" + tripID, AWSIotMqttQos.QOS0,
                            new AWSIotMqttNewMessageCallback() {
                                @Override
                                public void onMessageArrived(String topic, byte[] payload) {
                                    try {
                                        String message = new String(payload, "UTF-8");
                                        System.out.println("MQTT response : " + message);
                                        if (ObjectUtil.isNonEmptyStr(message)) {
                                            currentStatusOfMqtt(message);
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            } else {
                Log.d("onNext_MayBeConnected", "start_service");
                startMqttService();
            }
        }
    }

    // Applies a trip status received over MQTT: assigned/waiting/picked/cancelled/dropped
    private void currentStatusOfMqtt(String statusMQtt) {
        // The payload must match a case exactly, in lower case with no surrounding JSON or
        // whitespace; anything else is ignored. Cases that touch views post to the UI thread, and
        // picked relies on getActiveTripApi to do so.
        Log.e(TAG, "onMessageArrivedFromMQTT: " + statusMQtt);
        switch (statusMQtt) {
            // waiting shows the arrived banner and stops RideTrackingService.
            case "waiting":
                statusTrip = "waiting";
                mCurrentTripStatus = TripStatus.DRIVER_ARRIVED_WAITING_FOR_CUSTOMER;
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playAudio(R.raw.beep);
                        Log.e(TAG, "onMessageArrivedonResponse11: waiting");
                        tv_Arrived.setVisibility(View.VISIBLE);
                        stopService(new Intent(RideStartWithGoogle.this, RideTrackingService.class));
                    }
                });
            }
            break;

            // picked stops RideTrackingService and leaves the layout switch and route redraw to
            // getActiveTripApi.
            case "picked": {
                playAudio(R.raw.beep);
                statusTrip = "picked";
                mCurrentTripStatus = TripStatus.RIDER_PICKED_UP_TRIP_STARTED;
                getActiveTripApi("picked");
                stopService(new Intent(RideStartWithGoogle.this, RideTrackingService.class));
                break;
            }

            // assigned restarts RideTrackingService without extras, whereas getEstTime starts it
            // with the ETA, pickup address and car details.
            case "assigned": {
                playAudio(R.raw.beep);
                statusTrip = "assign";
                mCurrentTripStatus = TripStatus.NEARBY_TAXI_FOUND_DRIVER_COMING_TOWARDS_RIDER;
                getActiveTripApi("assigned");
                startService(new Intent(RideStartWithGoogle.this, RideTrackingService.class));
                break;
            }

            case "cancelled": {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playAudio(R.raw.flush);
                        statusTrip = "cancelled";
                        // A finishing activity cannot show a dialog, so a long toast is used
                        // instead.
                        if (!isFinishing()) {
                            showCancelledPopup();
                        } else {
                            Toast.makeText(RideStartWithGoogle.this.getApplicationContext(), getString(R.string.ride_cancelled), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                break;
            }

            // dropped opens the completion dialog on the UI thread and stops RideTrackingService
            // there.
            case "dropped": {
                statusTrip = "dropped";
                playAudio(R.raw.beep);
                mCurrentTripStatus = TripStatus.TRIP_COMPLTED_DROPED_OFF;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openCompletionDialog();
                        stopService(new Intent(RideStartWithGoogle.this, RideTrackingService.class));
                    }
                });

                Log.e(TAG, "onMessageArrivedonResponse11: dropped");

                // Runs after the completion dialog has only been posted, so mCurrentTripStatus is
                // back at its initial value by the time that dialog appears.
                mCurrentTripStatus = TripStatus.RIDER_ENTERING_DETAILS_AND_NOT_PRESSED_DONE;
                break;
            }
        }
    }

    /* <Note : This is a method for initiate the cancel booking request method  */
    private void cancelBooking() {
        // Sends a cancel request for activeTripId. A success status plays the flush sound and
        // returns to the dashboard, finishing this screen; any other status shows the server's
        // message. An empty trip id sends the request without a trip id.
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }

        EOCancelTripRequest cancelTripRequest = new EOCancelTripRequest();
        if (!ObjectUtil.isEmpty(activeTripId)) {
            cancelTripRequest.setTripid(Integer.parseInt(activeTripId));
        }
        cancelTripRequest.setDomainid(159);


        progress.show();
        if (!ObjectUtil.isEmpty(cancelTripRequest)) {

            apiInterface.cancelTrip(cancelTripRequest).enqueue(new Callback<EOCancelTripResponse>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<EOCancelTripResponse> call, retrofit2.Response<EOCancelTripResponse> response) {
                    progress.hideProgressBar();
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EOCancelTripResponse cancelTripResponse = response.body();
                        if (!ObjectUtil.isEmpty(cancelTripResponse)) {

                            if (cancelTripResponse.getStatus().equalsIgnoreCase("success")) {
                                playAudio(R.raw.flush);
                                Toast.makeText(RideStartWithGoogle.this, getString(R.string.ride_cancelled_successfully), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
                                finish();
                            } else {
                                Toast.makeText(RideStartWithGoogle.this, cancelTripResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<EOCancelTripResponse> call, Throwable t) {
                    if (t.getMessage() != null) {
                        progress.hideProgressBar();
                        Toast.makeText(RideStartWithGoogle.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Initial compass bearing from begin to end in degrees, 0 north and 90 east, brought into 0 to
     * 360 by adding 360 and taking the remainder. Example: from (0, 0) to (0, 1) y is positive and
     * x is 0, so atan2 gives 90.
     */
    private static double getBearing(LatLng begin, LatLng end) {
        double lat1 = begin.latitude * 3.14159 / 180;
        double lng1 = begin.longitude * 3.14159 / 180;
        double lat2 = end.latitude * 3.14159 / 180;
        double dLng = end.longitude * 3.14159 / 180 - lng1;
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /* <Note : This is a method for displaying the show Cancelled Popup Method > */
    private void showCancelledPopup() {
        // Non-cancellable dialog; OK is the only way out and opens the dashboard in a new task
        // while finishing this screen.
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_dialog_alert);
            dialog.setCancelable(false);
            RelativeLayout btnokay_id = dialog.findViewById(R.id.btnokay_id);
            TextView tvAlert = dialog.findViewById(R.id.tvalert);
            tvAlert.setText(getString(R.string.your_trip_has_been_cancelled));
            btnokay_id.setOnClickListener(view -> {
                dialog.dismiss();
                playAudio(R.raw.button);
                startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* <Note : This is a method that will initiate the refund method > */
    private void refundAmount() {
        // Credits updateFare back to the passenger's wallet as a two-decimal string, for example
        // 42.5 becomes 42.50. Any successful HTTP response counts as success and returns to the
        // dashboard; the body is not examined.
        progress.show();
        String updatedFare = String.format(Locale.US, "%.2f", updateFare);
        MWelletRechageRequest param = new MWelletRechageRequest();
        param.setCustid(passengerId); //customerid
        param.setCredit(updatedFare);
        param.setDomainid(159);
        param.setNote("Refund Money");

        Call<ModelGenralResponse> call = apiService.walletRecharge(param);
        call.enqueue(new Callback<ModelGenralResponse>() {
            @Override
            public void onResponse(Call<ModelGenralResponse> call, retrofit2.Response<ModelGenralResponse> response) {
                progress.hideProgressBar();
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                if (response.isSuccessful()) {
                    Toast.makeText(RideStartWithGoogle.this, getString(R.string.ride_cancelled_and_money_refunded_successfully), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelGenralResponse> call, Throwable t) {
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                progress.hideProgressBar();
            }
        });
    }


    /* <Note : Updates the screen for the given trip status and, on the first call, loads the active trip details > */
    private void getActiveTripApi(String pickedFromFunction) {
        // assigned and waiting only set statusTrip. picked, on the UI thread, clears the map and
        // driver marker, switches to the drop-off layout, refreshes remaining time for hourly
        // trips and redraws the route from driver to destination once the map reports it has
        // loaded. The network check comes first, so without a connection none of this runs.
        try {
            if (!GlobalUtil.isNetworkAvailable(this)) {
                Utils.alertDialogNoInternet(this);
                return;
            }

            switch (pickedFromFunction) {
                case "assigned":
                    Log.e(TAG, "onMessageArrivedonResponse11: assigned");
                    statusTrip = "assign";
                    break;
                case "waiting":
                    statusTrip = "waiting";
                    break;
                case "picked": {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "onMessageArrivedonResponse11: picked");
                            statusTrip = "picked";
                            if (map != null) {
                                map.clear();
                            }
                            if (currentLocationDriverMarker != null) {
                                currentLocationDriverMarker.remove();
                            }

                            // isFrom must be non-null; an exception here ends the runnable before
                            // the layout switch.
                            if (isFrom.equalsIgnoreCase("1")) {
                                getRemainHrs(activeTripId);
                            }
                            layout_pick.setVisibility(View.GONE);
                            layout_drop.setVisibility(View.VISIBLE);
                            txtCustomerDistance.setVisibility(View.VISIBLE);
                            tv_Arrived.setVisibility(View.GONE);
                            setDropProxyMeter();

                            if (isFrom.equalsIgnoreCase("1")) {
                                cardTimer.setVisibility(View.VISIBLE);
                                card_addNewHours.setVisibility(View.VISIBLE);
                            } else {
                                cardTimer.setVisibility(View.GONE);
                                card_addNewHours.setVisibility(View.GONE);
                            }

                            try {
                                paslatlng = new LatLng(destinationLatitude, destinationLongitude);
                                updateLatLng = new LatLng(destinationLatitude, destinationLongitude);
                                driverLoc = new LatLng(Double.parseDouble(DriverCurrentLat), Double.parseDouble(DriverCurrentLng));

                                // Setting this callback replaces any map-loaded callback set
                                // earlier, such as the camera fit in
                                // setRouteAfterRideNowIfRouteFound.
                                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                    @Override
                                    public void onMapLoaded() {
                                        String url = getDirectionsUrl(driverLoc, paslatlng);
                                        drawPath(url);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // isFirst is cleared before the request is sent, so a failed request is not retried by
            // later calls.
            if (isFirst) {
                EOActiveTripRequest eoGetTripRequest = new EOActiveTripRequest();
                eoGetTripRequest.setPid(passengerId);
                isFirst = false;
                if (!ObjectUtil.isEmpty(eoGetTripRequest)) {
                    apiInterface.getActiveTrip(eoGetTripRequest).enqueue(new Callback<EOActiveTripResponse>() {
                        @Override
                        @EverythingIsNonNull
                        public void onResponse(Call<EOActiveTripResponse> call, retrofit2.Response<EOActiveTripResponse> response) {
                            if (!ObjectUtil.isEmpty(response.body())) {
                                try {
                                    EOActiveTripResponse responseObj = response.body();
                                    Log.e(TAG, "onMessageArrivedonResponse11: " + responseObj.getStatus());
                                    // Driver and trip ids are taken from the first data item
                                    // before the status is checked; an empty data list throws on
                                    // the first read and is caught with no field changed.
                                    DriverID = responseObj.getData().get(0).getDriverid();
                                    DriverName = responseObj.getData().get(0).getDriverName();
                                    activeTripId = responseObj.getData().get(0).getTripid();

                                    if (!ObjectUtil.isEmpty(responseObj)) {
                                        if (responseObj.getStatus().equalsIgnoreCase("success")) {
                                            activeTrip = responseObj.getData().get(0);
                                        } else {
                                            Toast.makeText(RideStartWithGoogle.this, responseObj.getStatus() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        @EverythingIsNonNull
                        public void onFailure(Call<EOActiveTripResponse> call, Throwable t) {
                            if (t.getMessage() != null) {
                                Toast.makeText(RideStartWithGoogle.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the trip completion dialog with tip and rating
    private void openCompletionDialog() {
        // Opens on the tip page, and Continue switches to the rating page. Submit needs a non-zero
        // rating and a connection, posts rating, tip and review, and on success returns to the
        // dashboard through finishAffinity. totalPayment is assigned here before addTip(0), which
        // writes to it.
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.trip_complete);
            dialog.setCancelable(false);

            RelativeLayout btnSubmit = dialog.findViewById(R.id.btnSubmit);
            RelativeLayout btnContinue = dialog.findViewById(R.id.btnContinue);
            RatingBar simpleRatingBar = dialog.findViewById(R.id.simpleRatingBar);
            RecyclerView rv_tip = dialog.findViewById(R.id.rv_tip);
            TextView tv_driverName = dialog.findViewById(R.id.tv_driverName);
            EditText etReview = dialog.findViewById(R.id.etReview);
            totalPayment = dialog.findViewById(R.id.totalPayment);

            LinearLayout lyAmount = dialog.findViewById(R.id.lyAmount);
            LinearLayout lyRating = dialog.findViewById(R.id.lyRating);

            rv_tip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

            // Payment_method must be non-null; cash trips show the amount to pay, other methods
            // name the driver in the tip prompt instead.
            if (Payment_method.equalsIgnoreCase("cash")) {
                totalPayment.setVisibility(View.VISIBLE);
                tv_driverName.setText(R.string.add_a_tip);
            } else {
                tv_driverName.setText(String.format("%s %s", getString(R.string.add_a_tip_to), DriverName));
                totalPayment.setVisibility(View.GONE);
            }

            tipAdapter = new TipAdapter(this);
            rv_tip.setAdapter(tipAdapter);
            addTip(0);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
                @Override
                public void onClick(View v) {
                    playAudio(R.raw.button);
                    try {
                        EORatingRequest eoRatingRequest = new EORatingRequest();
                        if (!ObjectUtil.isEmpty(activeTrip)) {
                            // Trip, driver and passenger ids must all be numeric; a parse failure
                            // is caught and nothing is sent.
                            eoRatingRequest.setTripid(Integer.parseInt(activeTripId));
                            eoRatingRequest.setDriverid(Integer.parseInt(DriverID));
                            eoRatingRequest.setCustomerid(Integer.parseInt(passengerId));
                            eoRatingRequest.setDomainid(159);
                            eoRatingRequest.setRatings(simpleRatingBar.getRating());
                            eoRatingRequest.setTip(tipAmount);
                            eoRatingRequest.setComment(ObjectUtil.getTextFromView(etReview));

                            if (!Utils.isNetWorking(getApplicationContext())) {
                                Toast.makeText(RideStartWithGoogle.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                            } else {
                                // A zero rating blocks submission with a toast.
                                if (simpleRatingBar.getRating() == 0) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.select_number_os_star), Toast.LENGTH_SHORT).show();
                                } else {
                                    progress.showProgressBar();

                                    apiInterface.giveRatingToDriver("https://api.taxi-backend.example/InsertCustomerAppRattings", eoRatingRequest).enqueue(new Callback<EORatingResponse>() {
                                        @Override
                                        @EverythingIsNonNull
                                        public void onResponse(Call<EORatingResponse> call, retrofit2.Response<EORatingResponse> response) {
                                            progress.hideProgressBar();
                                            // Closes the animation gate once the rating request
                                            // answers, so no further driver positions animate the
                                            // marker.
                                            isTimerComplete = false;
                                            if (!ObjectUtil.isEmpty(response.body())) {
                                                EORatingResponse eoRatingResponse = response.body();
                                                if (!ObjectUtil.isEmpty(eoRatingResponse)) {
                                                    if (eoRatingResponse.getMessage().equalsIgnoreCase("success")) {
                                                        dialog.dismiss();
                                                        playAudio(R.raw.cashreg);
                                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.trip_completed), Toast.LENGTH_SHORT).show();
                                                        startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
                                                        // finishAffinity closes this screen and the
                                                        // activities below it that share its affinity,
                                                        // leaving the dashboard just started.
                                                        finishAffinity();
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), eoRatingResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }

                                        }

                                        @EverythingIsNonNull
                                        @Override
                                        public void onFailure(Call<EORatingResponse> call, Throwable t) {
                                            if (t.getMessage() != null) {
                                                progress.hideProgressBar();
                                                Toast.makeText(getApplicationContext(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onClick(View v) {
                    playAudio(R.raw.button);
                    btnContinue.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);

                    lyAmount.setVisibility(View.GONE);
                    lyRating.setVisibility(View.VISIBLE);
                }
            });

            simpleRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    Log.e("TAG", "onRatingChanged123: " + rating);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the tip and shows the amount to pay as tip plus updateFare, for example 5 on a fare
     * of 30.0 gives 35.00. payableAmount is based on EstimatedFare instead, so it leaves out
     * purchased hours. totalPayment must already be assigned by openCompletionDialog.
     */
    public void addTip(int tipAmount) {
        double amount = tipAmount;
        this.tipAmount = amount;
        payableAmount = Double.parseDouble(EstimatedFare) + amount;
        totalPayment.setText(String.format(Locale.US, "%s $%.2f %s %s",getString(R.string.pay), (amount + updateFare), getString(R.string.topay), DriverName));

    }


    @Override
    protected void onResume() {
        // Location updates restart here because onStop removes them. The wallet request is
        // asynchronous, so the cached balance_amount is applied first and the server value
        // replaces it when the response arrives.
        super.onResume();
        ISHAS = true;
        obj = this;
        // Check permissions and request location updates
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }

        getWalletAmount(passengerId);
        wallet_amount = Double.parseDouble(loginPreferences.getString("balance_amount", "0.00"));

        try {
            startMqttService();
            // The static map is null only before the first onMapReady; after that the same map is
            // reused.
            if (map == null) {
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the wallet balance; id must be numeric. On a success message the amount is cached in
     * preferences as balance_amount and stored in wallet_amount; other messages show a toast and
     * keep the old balance.
     */
    private void getWalletAmount(String id) {
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }

        MGetWalletAmountRequest param = new MGetWalletAmountRequest();
        param.setId(Integer.parseInt(id));
        param.setDomainid(159);

        Call<JsonObject> call = apiInterface.GetWalletAmountById("https://api.taxi-backend.example/GetWalletAmountById", param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                String json = String.valueOf(response.body());
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    Object messages = jsonObject.get("message");
                    if (messages.equals("success")) {
                        String jsonDat = String.valueOf(jsonObject.getJSONObject("data"));
                        JSONObject dataObject = new JSONObject(jsonDat);
                        Log.e(TAG, "onResponseWallet_amount: " + dataObject.getString("amount"));
                        String amount = dataObject.getString("amount");
                        // An empty amount is stored as 0.00 so parseDouble below gets numeric
                        // text.
                        if (amount.isEmpty()) {
                            amount = "0.00";
                        }
                        loginPreferences.edit().putString("balance_amount", amount).apply();
                        wallet_amount = Double.parseDouble(amount);
                    } else {
                        Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(RideStartWithGoogle.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the map, closes the animation gate, disposes pending route requests, drops the
        // static reference, cancels the polling timer and stops location updates.
        if (map != null) {
            map.clear();
        }
        isTimerComplete = false;
        decompose();
        obj = null;
        if (cTimer != null) {
            cTimer.cancel();
        }
        drawPath = true;
        //unregister EventBus
        EventBus.getDefault().unregister(this);
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop disposed the previous container, which would dispose every new subscription at once.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposing cancels the in-flight direction requests that drawPath added to the container.
     */
    private void decompose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onStop() {
        // Stops location updates, releases the media player and disposes pending route requests
        // whenever the screen is hidden; onStart and onResume set them up again, and playAudio
        // creates a new player on demand.
        super.onStop();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player is in a state that cannot be
                // stopped; reset and release still run afterwards.
                mediaPlayer.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        decompose();
    }

    /**
     * Starts MQTTServiceClass unless it already appears among running services.
     */
    public void startMqttService() {
        Intent intent = new Intent(this, MQTTServiceClass.class);
        if (!isMyServiceRunning()) {
            startService(intent);
        } else {
            Log.e(TAG, "MQTT_Service: running in background");
        }
    }

    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) Objects.requireNonNull(this.getSystemService(ACTIVITY_SERVICE));
        // getRunningServices is deprecated and on newer Android versions lists only the caller's
        // own services, which still covers MQTTServiceClass.
        for (ActivityManager.RunningServiceInfo service : Objects.requireNonNull(manager).getRunningServices(Integer.MAX_VALUE)) {
            if (MQTTServiceClass.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches directions through the Rx interface with applySchedulers; the subscription goes into
     * compositeDisposable so onStop and onDestroy cancel it. An OK status draws the route, any
     * other status shows the no-route alert, and errors are only printed.
     */
    private void drawPath(String url) {
        apiInterface.getDirection(url)
                .compose(applySchedulers())
                .subscribe(new Observer<GoogleDirectionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GoogleDirectionResponse googleDirectionResponse) {
                        if (googleDirectionResponse != null) {
                            if (googleDirectionResponse.getStatus().equalsIgnoreCase("OK")) {
                                setRouteAfterRideNowIfRouteFound(googleDirectionResponse.getRoutes());
                            } else {
                                showZeroMapRouteDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Flattens the first leg of the first route into points: for each step its start, its decoded
     * polyline, then its end. When points exist it adds the driver and pickup or drop markers,
     * draws a black 11 px round-capped polyline and, once the map has loaded, fits the camera with
     * 10% padding. Example: on a 1080 by 2340 screen the sides get 108 px and top and bottom 234
     * px.
     */
    private void setRouteAfterRideNowIfRouteFound(List<Route> routes) {
        ArrayList<LatLng> local_points = new ArrayList<>();
        PolylineOptions polylineOptions = new PolylineOptions();
        if (routes.size() > 0) {
            Route route = routes.get(0);
            Leg leg;
            if (route.getLegs().size() > 0) {
                leg = route.getLegs().get(0);
                List<Step> steps = leg.getSteps();
                for (int i = 0; i < steps.size(); i++) {
                    Step step = steps.get(i);
                    com.fenbetec.twentyfourseven.model.direction.Location location = step.getStartLocation();
                    LatLng points = new LatLng(location.getLat(), location.getLng());
                    local_points.add(points);

                    String polyLine = step.getPolyline().getPoints();
                    List<LatLng> decodedList = RouteDecode.decodePoly(polyLine);
                    local_points.addAll(decodedList);
                    com.fenbetec.twentyfourseven.model.direction.Location locationEnd = step.getEndLocation();
                    LatLng pointsEnd = new LatLng(locationEnd.getLat(), locationEnd.getLng());
                    local_points.add(pointsEnd);

                }
            }
        }
        if (local_points.size() > 0) {
            PolylineOptions lineOptions = new PolylineOptions().width(11).color(ContextCompat.getColor(this, R.color.colorPrimary));//get color
            for (int i = 0; i < local_points.size(); i++) {
                LatLng point = local_points.get(i);
                lineOptions.add(point);
            }
            // adds driver location and pickup or drop location
            if (statusTrip.equalsIgnoreCase("assign") || statusTrip.equalsIgnoreCase("waiting")) {
                // Before pickup the pin marks the pickup point, afterwards the drop-off.
                addMarkers(sourceLatitude, sourceLongitude, DriverCurrentLat, DriverCurrentLng, "pick");
            } else {
                addMarkers(destinationLatitude, destinationLongitude, DriverCurrentLat, DriverCurrentLng, "drop");
            }

            if (local_points.isEmpty()) {
                return;
            }

            // builder is created once in find_Id and never rebuilt, so the bounds also keep points
            // from routes drawn earlier during this screen's life.
            for (LatLng local_point : local_points) {
                builder.include(local_point);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.10);//offset from edges of the map 10% of screen
            int padBot = (int) (height * 0.1);

            try {
                polylineOptions.addAll(local_points);
                polylineOptions.color(getColor(R.color.black));
                polylineOptions.visible(true);
                polylineOptions.width(11);
                Polyline line = map.addPolyline(polylineOptions);
                line.setEndCap(new RoundCap());
                line.setStartCap(new RoundCap());
                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        // Padding is set on the map itself, so newLatLngBounds is given zero extra
                        // padding.
                        map.setPadding(padding,padBot, padding, padBot);
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                    }
                });
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void showZeroMapRouteDialog() {
        Utils.alertDialog(this, getString(R.string.route_not_available2));
    }

    /**
     * Builds a Directions API request for driving between the two points in imperial units, keyed
     * with api_key.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=true";
        String mode = "mode=driving";
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;
        return "https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&units=imperial&key=" + api_key;

    }

    /**
     * Stores the map in the static field, hides the map toolbar and draws the initial route; any
     * failure is printed and leaves the map without a route.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, "onMapReady55430: map loaded ");
        try {
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            drawRoutes();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overriding without calling super makes back do nothing here; the user leaves through cancel,
     * the dialogs or the completion flow.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Plays one raw sound, first stopping and releasing any previous player, so sounds never
     * overlap. Does nothing once the activity is finishing.
     */
    private void playAudio(int rawId) {
        try {
            if (isFinishing())
                return;
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, rawId);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, rawId);
            }
            mediaPlayer.start();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Interpolates between two positions for marker animation.
     */
    private interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Linear in latitude and longitude, wrapping across the 180th meridian. Example: from 179
         * to -179 the raw delta -358 becomes 2, so halfway the longitude is 180.
         */
        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * Turns from start toward end the short way by fraction of the turn, with the result kept in 0
     * to 360. Example: from 350 to 10 the normalised end is 20, below 180, so the turn is 20
     * clockwise and fraction 0.5 gives 360, wrapped to 0. From 10 to 350 the normalised end is
     * 340, so the turn is -20 and fraction 1 gives 350.
     */
    private static float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start; // rotate start to 0
        float normalizedEndAbs = (normalizeEnd + 360) % 360;

        float direction = (normalizedEndAbs > 180) ? -1 : 1; // -1 = anticlockwise, 1 = clockwise
        float rotation;
        if (direction > 0) {
            rotation = normalizedEndAbs;
        } else {
            rotation = normalizedEndAbs - 360;
        }

        float result = fraction * rotation + start;
        return (result + 360) % 360;
    }

    /**
     * Pairs a position with a driver id; addMarkers stores the pickup or drop point in it, not the
     * driver's position. toString returns only the id.
     */
    public static class DriverObject {
        private double latitude;
        private double longitude;
        private String driverId;

        DriverObject(double latitude, double longitude, String driverId) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.driverId = driverId;
        }

        @NonNull
        @Override
        public String toString() {
            return driverId;
        }
    }

    // Converts degrees to radians
    public static double degreesToRadians(double degrees) {
        // Example: 180 becomes pi; getDistanceInFeetNative uses this for the haversine terms.
        return degrees * Math.PI / 180.0;
    }

}
