/*
 * Books a ride from the pickup and drop data passed in the launching Intent, draws the driving
 * route on a Google map, and waits for the backend to assign a driver. onCreate reads the extras
 * through find_Id, prepares the location stream and sends the booking. A successful booking starts
 * a 20-second timer and subscribes to an MQTT topic for that trip, and the first non-empty message
 * cancels the timer and is dispatched by its status text. On "assigned" the active trip is fetched
 * and, once it carries a driver id, the screen hands off to RideStartWithGoogle and clears the
 * task. Meanwhile nearby drivers are polled and animated as markers, and the camera cycles between
 * drop, whole route and pickup.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripData;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripRequest;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripResponse;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripRequest;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripResponse;
import com.fenbetec.twentyfourseven.model.direction.GoogleDirectionResponse;
import com.fenbetec.twentyfourseven.model.direction.Route;
import com.fenbetec.twentyfourseven.model.direction.RouteDecode;
import com.fenbetec.twentyfourseven.model.direction.Step;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverData;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverRequest;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelGenralResponse;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripRequest;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripResponse;
import com.fenbetec.twentyfourseven.model.rating.EORatingRequest;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MWelletRechageRequest;
import com.fenbetec.twentyfourseven.trail.MapAnimator;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.MapUtils;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Providers;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * applySchedulers, bitmapDescriptorFromVector and saveCurrentLatLong are called without being
 * declared in this class, so they come through the RxUtils and MapUtils interfaces. The map
 * fragment reports back through onMapReady, which is where route drawing starts.
 */
public class RideStart extends FragmentActivity implements RxUtils, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener, MapUtils {
    /**
     * Taken from the runtime class, so it reads "RideStart" unless a subclass is running.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Kept as a field so the "assigned" handler can dismiss the wait-time-over sheet if it is
     * still on screen when a driver is found.
     */
    private BottomSheetDialog bottomSheetDialogWaitTimeOver;
    /**
     * Set only by a booking response with a body; its trip id feeds both the MQTT topic and
     * cancelBooking.
     */
    private EONewTripResponse tripResponse;
    /**
     * Starts as an empty object from find_Id and is replaced by the first entry of a successful
     * active-trip response; its fields are forwarded to the next screen on assignment.
     */
    private EOActiveTripData activeTrip;
    private GlobalProgressDialog progress;
    /**
     * The 20-second no-driver timer; it is cancelled by the first non-empty MQTT message and again
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    public SupportMapFragment supportMapFragment;
    /**
     * Created while the activity is constructed, so it is bound to the main looper;
     * showProgressBar's worker thread uses it to push bar updates onto the UI thread.
     */
    public Handler progressHandler = new Handler();
    // The screen's delayed work (camera cycle, retries), removed when the screen is destroyed.
    private final Handler screenHandler = new Handler();
    /**
     * Shared between the progress worker thread and the runnables it posts; it counts from 0 up to
     * 100.
     */
    private int progressStatusCounter = 0;
    private ProgressBar androidProgressBar;
    /**
     * At most one player exists at a time: playAudio releases the old one before creating the
     * next, and onStop releases and nulls it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Copied from MQTTServiceClass each time subscribeToMQtt runs; the status must equal Connected
     * before a subscribe is attempted.
     */
    public static AWSIotMqttManager mqttManager;
    public static AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus mqttClientStatus;
    private ApiClientProxy apiService;
    private APIClient.APIInterface apiInterface;
    /**
     * Replaced with the string resource in find_Id; it is appended to the Directions URL and
     * masked with asterisks before that URL is logged.
     */
    private String api_key = "not_set";
    /**
     * Built only after a location permission check, either in onCreate or, if onCreate returned
     * early, in onResume.
     */
    private Observable<Location> locationObservable;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private SessionSecuredPreferences loginPreferences;
    /**
     * Parsed from String extras in find_Id; they stay null when the source extras are absent, and
     * bookNewTrip then sends the text "null" for them because String.valueOf on a null object
     * yields that.
     */
    private Double sourceLatitude, sourceLongitude, destinationLatitude, destinationLongitude;
    private String domainId, phoneNumber, isFrom, carType, driverType, passengerId, destinationAddress, sourceAddress;
    /**
     * Holds hours only until find_Id multiplies it by 60; from then on it is minutes, for example
     * 2 hours becomes 120, which is what the booking request and the next screen receive.
     */
    private int selectedHrs = 0;
    /**
     * fareValue is also the amount credited back to the wallet by refundAmount when a card or
     * wallet trip is cancelled.
     */
    private Double carHrPrice = 0.0, fareValue = 0.0;
    private Location currLocation;
    private LocationRequest locationRequest;
    private Observer<Location> locationObserver;
    /**
     * A disposed CompositeDisposable disposes anything added later, so onResume creates a fresh
     * one after onPause has disposed the previous instance.
     */
    private CompositeDisposable compositeDisposable;
    private GoogleMap map;
    public ArrayList<EONearByDriverData> driverDataList;
    /**
     * Holds only the pickup and drop markers, kept apart from driverMarkers so that driver cleanup
     * does not remove them.
     */
    public List<Marker> markerListOtherThanTaxis;
    /**
     * Used both as map padding and as the bounds padding, so the fitted route keeps the same
     * margin on all four sides.
     */
    public int routePadding = 40;
    private ReactiveLocationProvider reactiveLocationProvider;
    /**
     * The drawn route; any earlier line is removed before a new one is added so redraws do not
     * stack lines.
     */
    private Polyline blackPolyline;
    /**
     * Bounds of every route point, built once per route draw and reused by each overview step of
     * the camera cycle.
     */
    private LatLngBounds latLngBounds;
    private LatLngBounds.Builder zoomDropBuilder, zoomPickBuilder, boundsBuilder;
    private LatLng dropLat, pickLat, zoomDroplatLng, zoomPicklatLng;
    public PolylineOptions blackPolylineOptions;
    /**
     * Together these choose which step follows in the drop, overview, pickup, overview camera
     * cycle; both start false.
     */
    private boolean isZoomComplete=false, isZoomFirst=false;
    private CardView btnCancel;
    private String payment_type;
    /**
     * Last position reported per driver id, used only as the start point for that driver's next
     * bearing.
     */
    public Map<String, LatLng> previousLocations;
    /**
     * Driver id to the marker currently on the map; showDriverOnMap removes entries for drivers
     * missing from the latest response.
     */
    private Map<String, Marker> driverMarkers;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by whatever LocalizationHelper.onAttach returns, so every
        // resource lookup in this screen goes through that context.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole wait, which can last at least the 20-second timer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The light status bar flag switches the status icons to a dark tint so they stay visible
        // on the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(RideStart.this, R.color.white));
        // This high-accuracy request drives the reactive stream; startCurrentLocationUpdates
        // builds its own separate request with a one-second interval.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        reactiveLocationProvider = new ReactiveLocationProvider(getApplicationContext());
        // The map screen is built only when Play services report SUCCESS; any other result shows a
        // dialog offering an update or closing the screen.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            setContentView(R.layout.activity_ride_start);
            try {
                // A failure here is only logged, so the screen still goes on to request the map.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On first creation map is always null, so the fragment is asked for the map and
            // onMapReady later draws the route.
            if (map == null) {
                supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                supportMapFragment.getMapAsync(this);
            }
            // Must run before the lines below, because it creates btnCancel, apiInterface,
            // progress and compositeDisposable and parses the trip extras they use.
            find_Id();
            // If neither fine nor coarse location is granted, onCreate stops here: no location
            // stream is built, the cancel button gets no listener and no booking is sent.
            if (ContextCompat.checkSelfPermission(RideStart.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(RideStart.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Building the observable does not start updates; the subscription is made in
            // onResume.
            locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
            // Only creates the shared observer here; onResume is what subscribes it to
            // locationObservable.
            getObservable();
            btnCancel.setOnClickListener(v -> {
                playAudio(R.raw.button);
                cancelBooking();
            });
            // One booking is sent per creation of the activity; re-creating the screen sends
            // another.
            bookNewTrip();
        } else {
            // Shown when Play services are unavailable; "Update" opens the store page through
            // callMarketPlace and "Cancel" finishes the activity.
            AlertDialog.Builder dialog = new AlertDialog.Builder(RideStart.this);
            dialog.setTitle("Alert!");
            dialog.setMessage(
                    "This Application Want To UpDate You Google Play Services App")
                    .setCancelable(false)
                    .setPositiveButton(
                            "Update", (dialogInterface, which) -> callMarketPlace())
                    .setNegativeButton("Cancel", (dialogInterface, which) -> {
                        finish();
                        dialogInterface.cancel();
                    });
            dialog.show();
        }
    }

    /**
     * Returns without booking when there is no network; otherwise every value comes from fields
     * filled by find_Id.
     */
    private void bookNewTrip() {
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        EONewTripRequest request = new EONewTripRequest();
        request.setVehicle(carType);
        request.setDroplng(String.valueOf(destinationLongitude));
        request.setDroplat(String.valueOf(destinationLatitude));
        request.setDropaddress(destinationAddress);
        request.setPicklng(String.valueOf(sourceLongitude));
        request.setPicklat(String.valueOf(sourceLatitude));
        request.setPickaddress(sourceAddress);
        request.setUserid(passengerId);
        request.setContact_number(phoneNumber);
        request.setIsreserved("0");
        request.setReservationtime("");
        request.setDomainid(String.valueOf(159));
        request.setPayment_method(payment_type);
        // selectedHrs is already in minutes here because find_Id multiplied it by 60.
        request.setHourly_booking(selectedHrs);
        request.setDriver_gender(driverType);
        request.setHourly_rate(carHrPrice);
        request.setFare_amount(fareValue);
        // Starts the 100-step animation of the horizontal bar, which at 200 ms per step takes 20
        // seconds, the same length as the no-driver timer.
        showProgressBar();
        apiInterface.createNewTrip(request).enqueue(new Callback<EONewTripResponse>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<EONewTripResponse> call, Response<EONewTripResponse> response) {
                // The dialog is dismissed for any response, whether or not the booking succeeded.
                progress.dismiss();
                if (!ObjectUtil.isEmpty(response.body())) {
                    tripResponse = response.body();
                    if (!ObjectUtil.isEmpty(tripResponse)) {
                        // Only a "success" status, compared ignoring case, starts the timer and
                        // subscribes; any other status shows the server message.
                        if (tripResponse.getStatus().equalsIgnoreCase("success")) {
                            checkDataFromMQttInCertainTimeInterval();
                            // The timer is started first, so it keeps running even while the
                            // subscription is still retrying to connect.
                            subscribeToMQtt(tripResponse.getTripid());
                        } else {
                            Toast.makeText(RideStart.this, "" + tripResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<EONewTripResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    progress.dismiss();
                    Toast.makeText(RideStart.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Lazily creates a single observer and returns the same instance on every call, so each
     * onResume resubscribes that instance.
     */
    private Observer<Location> getObservable() {
        if (locationObserver == null) {
            locationObserver = new Observer<Location>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable goes into the compositeDisposable current at subscribe time,
                    // which is why onPause's dispose stops the stream.
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Location location) {
                    // Each update overwrites currLocation and immediately asks for nearby drivers
                    // around it, in addition to the periodic poll.
                    currLocation = location;
                    Log.e(TAG, "current_location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                    showNearByDrivers(currLocation);
                }

                @Override
                public void onError(Throwable e) {
                    // The error is only logged; after onError the stream delivers no further
                    // updates until onResume subscribes again.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            };
        }
        return locationObserver;
    }


    /**
     * Collects the API clients, preferences and collections the screen needs, then parses the trip
     * extras.
     */
    public void find_Id() {

        api_key = getString(R.string.GoogleMapKey);
        apiInterface = APIClient.getClient();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        apiService = NewApiClient.getRetrofitInstance().create(ApiClientProxy.class);
        progress = new GlobalProgressDialog(this);
        // Stored as an int in preferences with 1 as fallback, then turned into text because it
        // forms the first segment of the MQTT topic.
        domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
        passengerId = loginPreferences.getString("passengerInfoId", "");
        phoneNumber = loginPreferences.getString("passengerMobile", "");
        btnCancel = findViewById(R.id.btnCancel);
        zoomDropBuilder = new LatLngBounds.Builder();
        zoomPickBuilder = new LatLngBounds.Builder();
        boundsBuilder = new LatLngBounds.Builder();
        activeTrip = new EOActiveTripData();
        driverDataList = new ArrayList<>();
        driverMarkers = new HashMap<>();
        previousLocations = new HashMap<>();
        markerListOtherThanTaxis = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        androidProgressBar = findViewById(R.id.horizontal_progress_bar);
        // Extras are parsed only when both source coordinates are present and non-empty; otherwise
        // every trip field keeps its default.
        if (!ObjectUtil.isEmpty(getIntent().getStringExtra("sourceLatitude")) &&
                !ObjectUtil.isEmpty(getIntent().getStringExtra("sourceLongitude"))) {
            sourceLatitude = Double.parseDouble(getIntent().getStringExtra("sourceLatitude"));
            sourceLongitude = Double.parseDouble(getIntent().getStringExtra("sourceLongitude"));
            sourceAddress = getIntent().getStringExtra("sourceAddress");
            // Destination coordinates are parsed without a check of their own, so the caller must
            // send them whenever it sends the source ones.
            destinationLatitude = Double.parseDouble(getIntent().getStringExtra("destinationLatitude"));
            destinationLongitude = Double.parseDouble(getIntent().getStringExtra("destinationLongitude"));
            destinationAddress = getIntent().getStringExtra("destinationAddress");
            carType = getIntent().getStringExtra("selectedVehcle");
            driverType = getIntent().getStringExtra("drivertype");
            payment_type = getIntent().getStringExtra("payment_type");
            isFrom = getIntent().getStringExtra("isFrom");
            // Numeric extras fall back to zero when absent, so a booking then sends zero rate,
            // zero fare and zero hours.
            carHrPrice = getIntent().getDoubleExtra("carHrPrice", 0.0);
            fareValue = getIntent().getDoubleExtra("farevalue", 0.0);
            selectedHrs = getIntent().getIntExtra("selectedhrs", 0);
            Log.e(TAG, "onCreate242e24: " + selectedHrs);
            // Converts hours to minutes, for example 3 becomes 180; the log line above shows the
            // value before conversion.
            selectedHrs = selectedHrs * 60;
        }

        Log.e(TAG, "sourceLatitudeA: " + sourceLatitude + " , " + sourceLongitude);
        Log.e(TAG, "isFromA: " + isFrom);
        Log.e(TAG, "selectedHrsA: " + selectedHrs);
    }

    /**
     * The market scheme is tried first; when no app can handle it, ActivityNotFoundException leads
     * to the https store page instead.
     */
    public void callMarketPlace() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=com.google.android.gms"));
            startActivityForResult(browserIntent, 1);
        } catch (ActivityNotFoundException e) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + "com.google.android.gms"));
            startActivityForResult(browserIntent, 1);
        }

    }

    /**
     * Runs on every return to the foreground: restarts fused updates, ensures the MQTT service is
     * up, then resubscribes the location stream.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(RideStart.this);
            startCurrentLocationUpdates();
            start_MQTT_Service();
            // A new composite is needed because onPause disposed the old one, and the observer's
            // onSubscribe adds to whichever instance this field holds.
            compositeDisposable = new CompositeDisposable();
            // The observable is null here only when onCreate returned early; it is built now if
            // permission has since been granted.
            if (locationObservable == null) {
                if (ContextCompat.checkSelfPermission(RideStart.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(RideStart.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
            }
            // Subscribes the shared observer again; the previous subscription ended when onPause
            // disposed its composite.
            locationObservable.subscribe(getObservable());

            // Requests the map again if onMapReady has not yet stored it.
            if (map == null) {
                SupportMapFragment supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
                supportMapFragment.getMapAsync(this);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These updates only refresh currLocation and persist it; they do not trigger a driver
     * request.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for an update about every 1000 ms at high accuracy.
        locationRequest.setInterval(1000);
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Results arrive on the calling thread's looper, which is the main thread when called from
        // onResume; onStop removes this callback.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                mLocationCallback, Looper.myLooper());
    }

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A result without a last location is ignored, so currLocation keeps its previous
            // value.
            if (locationResult.getLastLocation() == null) {
                return;
            }
            currLocation = locationResult.getLastLocation();
            // Persists each fix through saveCurrentLatLong into the login preferences.
            saveCurrentLatLong(loginPreferences, currLocation);
            Log.e(TAG, "currLOC-->" + currLocation.getLatitude() + "," + currLocation.getLongitude());
        }
    };

    /**
     * Called both from the location observer and every 5 seconds from locationUpdaterGetDrivers; a
     * null location throws inside the try and is only logged.
     */
    public void showNearByDrivers(Location currLocation) {
        try {
            if (!Utils.isNetWorking(this.getApplicationContext())) {
                Toast.makeText(RideStart.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            // Domain and passenger id are read from preferences again on each call, not taken from
            // the fields set in find_Id.
            String domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
            String pid = loginPreferences.getString("passengerInfoId", "");
            EONearByDriverRequest driverRequest = new EONearByDriverRequest();
            driverRequest.setDomainid(domainId);
            driverRequest.setPid(pid);
            driverRequest.setVtype(Providers.provideVehicleDrawable(0));
            driverRequest.setLat(String.valueOf(currLocation.getLatitude()));
            driverRequest.setLng(String.valueOf(currLocation.getLongitude()));
            // The callback uses the location passed in, which shadows the field, so the camera
            // recentres on the position this request was made for.
            apiInterface.nearByDrivers(driverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                @EverythingIsNonNull
                @Override
                public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EONearByDriverResponse driverResponse = response.body();
                        if (!ObjectUtil.isEmpty(driverResponse)) {
                            if (driverResponse.getStatus().equalsIgnoreCase("success")) {
                                if (driverResponse.getData() != null) {
                                    // A successful response with drivers updates markers; a
                                    // successful response with a null or empty list clears all
                                    // driver markers and centres the map on the passenger at zoom
                                    // 17.
                                    if (!driverResponse.getData().isEmpty()) {
                                        showDriverOnMap(driverResponse.getData(), currLocation);
                                    } else {
                                        removeAllDriverMarkers();
                                        if (map != null)
                                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currLocation.getLatitude(), currLocation.getLongitude()), 17));
                                    }
                                } else {
                                    removeAllDriverMarkers();
                                    if (map != null)
                                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currLocation.getLatitude(), currLocation.getLongitude()), 17));
                                }
                            } else {
                                // A non-success status clears all driver markers but leaves the
                                // camera where it is.
                                removeAllDriverMarkers();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
                    if (t.getMessage() != null) {
                        // Uses the application context so the toast can still be shown if the
                        // activity is finishing when the failure arrives.
                        Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears markers but not previousLocations, so a driver who reappears later gets a bearing
     * from the last place seen.
     */
    private void removeAllDriverMarkers() {
        for (Marker marker : driverMarkers.values()) {
            marker.remove();
        }
        driverMarkers.clear();
    }
    /**
     * Does nothing until the map is ready. A bad coordinate string stops the loop inside the try,
     * and the stale-marker removal after it is then skipped.
     */
    public void showDriverOnMap(List<EONearByDriverData> driverList, Location currLocation) {
        try {
            if (map != null) {
                // First pass moves or creates a marker for each listed driver and records its id;
                // second pass removes markers whose ids were not listed. Example: markers for A
                // and B and a response with B and C animate B, add C and remove A.
                List<String> updatedDriverIds = new ArrayList<>();
                for (EONearByDriverData driverData : driverList) {
                    String driverId = driverData.getDriverid();
                    double driverLat = Double.parseDouble(driverData.getLat());
                    double driverLng = Double.parseDouble(driverData.getLng());
                    updateDriverLocation(driverId, driverLat, driverLng);
                    updatedDriverIds.add(driverId);
                }
                // Entries are deleted through the iterator because removing from the map directly
                // while looping over it would throw ConcurrentModificationException.
                Iterator<Map.Entry<String, Marker>> iterator = driverMarkers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String driverId = entry.getKey();
                    Marker marker = entry.getValue();
                    if (!updatedDriverIds.contains(driverId)) {
                        marker.remove();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bearing is 0 when the driver has no previous position, so new markers and first moves point
     * north.
     */
    private void updateDriverLocation(String driverId, double newLat, double newLng) {
        LatLng newLatLng = new LatLng(newLat, newLng);
        LatLng prevLatLng = previousLocations.get(driverId);
        float bearing = 0;
        if (prevLatLng != null) {
            bearing = calculateBearing(prevLatLng.latitude, prevLatLng.longitude, newLat, newLng);
        }
        // Known drivers glide from their current marker position; unknown ones get a new flat,
        // centre-anchored car marker at the reported point.
        Marker marker = driverMarkers.get(driverId);
        if (marker != null) {
            animateMarker(marker, newLatLng, bearing);
        } else {
            marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(newLat, newLng))
                    .title(getString(R.string.driver) + driverId)
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
            driverMarkers.put(driverId, marker);
        }
        // Stored after the marker update so the next call computes its bearing from this position.
        previousLocations.put(driverId, newLatLng);
    }
    /**
     * Moves the marker linearly over 4000 ms, shorter than the 5-second poll, so one slide
     * normally ends before the next update arrives.
     */
    private void animateMarker(Marker marker, LatLng destination, float bearing) {
        final Handler handler = new Handler();
        // Uptime is used, so time spent in deep sleep does not count toward the 4-second slide.
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new LinearInterpolator();
        final LatLng startLatLng = marker.getPosition();
        final float startRotation = marker.getRotation();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the elapsed fraction of 4000 ms; after 1000 ms t is 0.25, so the marker
                // sits a quarter of the way from start to destination and its rotation a quarter
                // of the way to the new bearing.
                float t = interpolator.getInterpolation((float) elapsed / 4000);
                double lng = t * destination.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * destination.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                marker.setRotation(t * bearing + (1 - t) * startRotation);
                // Reposts about every 16 ms, roughly 60 frames per second, until t reaches 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Initial great-circle bearing from the first point to the second, in degrees clockwise from
     * north.
     */
    private float calculateBearing(double lat1, double lng1, double lat2, double lng2) {
        double dRotLng = Math.toRadians(lng2 - lng1);
        double RotLat1 = Math.toRadians(lat1);
        double RotLat2 = Math.toRadians(lat2);
        double y = Math.sin(dRotLng) * Math.cos(RotLat2);
        double x = Math.cos(RotLat1) * Math.sin(RotLat2) - Math.sin(RotLat1) *
                Math.cos(RotLat2) * Math.cos(dRotLng);
        // atan2 returns -180 to 180, so adding 360 and taking the remainder maps it into 0 to 360.
        // Example: two points on the equator with the second further east give y = sin(dLng), x =
        // 0, hence 90 degrees; a point due north gives y = 0, x > 0, hence 0.
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * Skips an already disposed composite, so onPause followed by onDestroy disposes only once.
     */
    private void decompose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        // Map state is saved before the streams are disposed and before the superclass pauses.
        MapStateManager mgr = new MapStateManager(this);
        mgr.saveMapState(map);
        decompose();
        super.onPause();
    }

    /**
     * Disposes streams, cancels the no-driver timer and clears screenHandler so no camera step or
     * retry runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        decompose();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Passing null removes every pending runnable and message on this handler.
        screenHandler.removeCallbacksAndMessages(null);
    }

    /***
     * To get google Map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map and hides the map toolbar; this is the only place route drawing is
        // started.
        map = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The route is drawn once per map ready event, using the pickup and drop parsed in
        // find_Id.
        drawDirection();
    }

    /**
     * This method is used to draw the route between pickup and drop once the map is loaded
     */
    private void drawDirection() {
        // sourceLatitude and destinationLatitude must be non-null here, since both are unboxed to
        // build the LatLng points.
        Log.e(TAG, "wazecurrentpasLat: " + sourceLatitude + " wazecurrentpasLng" + sourceLongitude);
        if (!sourceLatitude.toString().equalsIgnoreCase("") && !sourceLongitude.toString().equalsIgnoreCase("")) {
            pickLat = new LatLng(sourceLatitude, sourceLongitude);
        }
        dropLat = new LatLng(destinationLatitude, destinationLongitude);
        // The Directions request waits for the map to finish loading because the later
        // newLatLngBounds camera update needs a laid-out map.
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                final String url = getDirectionsUrl(pickLat, dropLat);
                // The key is replaced with asterisks only in the logged copy; the request itself
                // uses the full URL.
                Log.d("URL_PATH", url.replace(api_key, "***"));
                drawPathInRideNowAndRideLater(url);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * This method is used to make direction url in single ride
     *
     * @param origin      is source latitude and longitude
     * @param destination is destination location
     */
    private String getDirectionsUrl(LatLng origin, LatLng destination) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + destination.latitude + "," + destination.longitude;
        // Sensor enabled
        String sensor = "sensor=true";
        // Builds the Directions query from origin and destination as latitude,longitude pairs,
        // driving mode and imperial units, with the key last; for example origin (1.5, 2.5)
        // becomes "origin=1.5,2.5".
        String mode = "mode=driving";
        String transit_routing_preference = "transit_routing_preference=less_driving";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" +
                mode + "&" + transit_routing_preference;
        // Output format
        String output = "json";
        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&units=imperial" + "&key=" + api_key;
    }

    /**
     * This method is used to draw direction when ride is booked
     */
    private void drawPathInRideNowAndRideLater(String url) {
        // The request runs on the io scheduler and its result is delivered on the main thread; its
        // disposable joins compositeDisposable so onPause drops a pending request.
        apiInterface.getDirectionPath(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<GoogleDirectionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(GoogleDirectionResponse response) {
                if (!ObjectUtil.isEmpty(response)) {
                    // Only status "OK", compared ignoring case, clears any MapAnimator polyline
                    // and draws the route; every other status shows the no-route dialog.
                    if (response.getStatus().equalsIgnoreCase("OK")) {
                        MapAnimator.getInstance().stopAndRemovePolyLine();
                        setRouteAfterRideNowIfRouteFound(response.getRoutes());
                    } else {
                        showZeroMapRouteDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure toast is shown only when the error carries a message.
                if (e.getMessage() != null) {
                    Toast.makeText(RideStart.this, "Failed Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showZeroMapRouteDialog() {
        Utils.alertDialog(RideStart.this, getString(R.string.route_not_available2));
    }

    /**
     * This method is used to draw the path if a route is found in single ride
     */

    private void setRouteAfterRideNowIfRouteFound(List<Route> routes) {
        // Marker icons are prepared first; positions are set only after route points exist.
        MarkerOptions pickOpt = new MarkerOptions().icon(bitmapDescriptorFromVector(RideStart.this, R.drawable.mycurrentlocimg));
        MarkerOptions dropOpt = new MarkerOptions().icon(bitmapDescriptorFromVector(RideStart.this, R.drawable.ic_pin));
        ArrayList<LatLng> route = new ArrayList<>();
        // Only the first route and its first leg are used.
        if (routes.size() > 0) {
            Route firstRoute = routes.get(0);
            if (firstRoute.getLegs().size() > 0) {
                List<Step> steps = firstRoute.getLegs().get(0).getSteps();
                // For each step the start point, the decoded polyline points and the end point are
                // appended in order, so points at step boundaries may repeat.
                for (int i = 0; i < steps.size(); i++) {
                    Step step = steps.get(i);
                    com.fenbetec.twentyfourseven.model.direction.Location start = step.getStartLocation();
                    LatLng start_LatLng = new LatLng(start.getLat(), start.getLng());
                    route.add(start_LatLng);
                    route.addAll(RouteDecode.decodePoly(step.getPolyline().getPoints()));
                    com.fenbetec.twentyfourseven.model.direction.Location end = step.getEndLocation();
                    LatLng endLatLng = new LatLng(end.getLat(), end.getLng());
                    route.add(endLatLng);
                }
            }
        }
        if (route.size() > 0) {
            PolylineOptions options = new PolylineOptions().width(11).color(ContextCompat.getColor(this, R.color.colorPrimary));
            for (int i = 0; i < route.size(); i++) {
                options.add(route.get(i));
            }
            // Pickup and drop markers sit on the first and last route points, the road-snapped
            // ends, not the raw coordinates from the Intent.
            pickOpt.position(route.get(0));
            pickOpt.flat(true);
            pickOpt.anchor(0.5f, 0.5f);
            dropOpt.position(route.get(route.size() - 1));
            dropOpt.flat(true);
            dropOpt.anchor(0.5f, 0.5f);
            double lati = route.get(route.size() - 1).latitude;
            double longi = route.get(route.size() - 1).longitude;
            Log.e(TAG, "setRouteAfterRideNowIfRouteFound123: "+lati+"  :  "+longi );
            // Drop and pickup points are kept for the close-up steps of the camera cycle.
            zoomDroplatLng = new LatLng(lati, longi);
            zoomDropBuilder.include(zoomDroplatLng);
            double picklati = route.get(0).latitude;
            double picklongi = route.get(0).longitude;
            zoomPicklatLng = new LatLng(picklati, picklongi);
            zoomPickBuilder.include(zoomPicklatLng);
            // Markers are tracked in markerListOtherThanTaxis so they stay apart from driver
            // markers.
            markerListOtherThanTaxis.add(map.addMarker(pickOpt));
            markerListOtherThanTaxis.add(map.addMarker(dropOpt));
            if (route.isEmpty()) {
                return;
            }
            // Every route point goes into the bounds, so the overview frames the whole path.
            for (LatLng point : route) {
                boundsBuilder.include(point);
            }
            latLngBounds = boundsBuilder.build();
            // Padding is set on the map and also passed to newLatLngBounds, so the route clears
            // both margins.
            map.setPadding(routePadding, routePadding, routePadding, routePadding);
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
            blackPolylineOptions = new PolylineOptions();
            blackPolylineOptions.width(11);
            blackPolylineOptions.color(getColor(R.color.black));
            blackPolylineOptions.startCap(new SquareCap());
            blackPolylineOptions.endCap(new SquareCap());
            blackPolylineOptions.jointType(JointType.ROUND);
            blackPolylineOptions.addAll(route);
            // The earlier black line is removed before the new one is added.
            if (blackPolyline != null) {
                blackPolyline.remove();
            }blackPolyline = map.addPolyline(blackPolylineOptions);
            // Starts the endless camera cycle once the route and bounds exist.
            zoomDropLoc();
        }
    }

    private void zoomDropLoc() {
        // Five seconds after the route is drawn, zooms to the drop point at 16.5 and schedules the
        // next overview.
        screenHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(zoomDroplatLng).zoom(16.5F).build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                zoomOutMap();
            }
        }, 5000);
    }

    private void zoomOutMap() {
        // Five seconds later fits the whole route. With isZoomComplete false it sets isZoomFirst
        // and schedules the pickup close-up; with it true it clears the flag and schedules the
        // drop close-up. Trace: drop at 5 s, overview at 10, pickup at 15, overview at 20, drop at
        // 25, repeating every 20 s.
        screenHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                map.setPadding(routePadding, routePadding, routePadding, routePadding);
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
                if(isZoomComplete) {
                    isZoomComplete = false;
                    zoomDropLoc();
                }
                else {
                    isZoomFirst = true;
                    zoomPickLoc();
                }
            }
        }, 5000);
    }

    private void zoomPickLoc() {
        // Five seconds later zooms to pickup at 16.5; isZoomFirst is true whenever this runs from
        // zoomOutMap, so the next overview is scheduled and the flags are flipped.
        screenHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(zoomPicklatLng).zoom(16.5F).build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // Setting the flags after scheduling still works, because the scheduled overview
                // runs 5 seconds later on the same thread and reads them then.
                if(isZoomFirst) {
                    zoomOutMap();
                    isZoomFirst = false;
                    isZoomComplete=true;
                }

            }
        }, 5000);


    }
    /**
     * Drives the periodic driver poll; it is started in onStart and removed in onStop.
     */
    private final Handler handlerGetDrivers = new Handler();
    /**
     * Queries drivers around the current fix, then reposts itself, giving a request every 5
     * seconds while the activity is visible.
     */
    private final Runnable locationUpdaterGetDrivers = new Runnable() {
        @Override
        public void run() {
            showNearByDrivers(currLocation);
            handlerGetDrivers.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The first poll runs at once, possibly before any fix has arrived.
        handlerGetDrivers.post(locationUpdaterGetDrivers);
    }

    @Override
    protected void onStop() {
        // Stops fused updates, the progress dialog, the driver poll and sound playback whenever
        // the screen leaves view; the camera cycle and MQTT subscription keep going.
        super.onStop();
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (handlerGetDrivers != null)
            handlerGetDrivers.removeCallbacks(locationUpdaterGetDrivers);
        // stop() throws IllegalStateException when the player is in a state that does not allow
        // it, so that is caught and reset and release still run.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // After release the field is set to null so playAudio creates a fresh player next
            // time.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Only makes sure the shared observer exists; the location passed in is not stored and no
        // driver request is made.
        getObservable();
        Log.e("locCHanged->", "LOCATION IS CHANGED");
    }

    /**
     * This method is used to animate the progress bar while the trip request is pending
     */
    private void showProgressBar() {
        // A worker thread advances the counter by 1 every 200 ms until it reaches 100, 20 seconds
        // in total.
        new Thread(new Runnable() {
            public void run() {
                while (progressStatusCounter < 100) {
                    progressStatusCounter += 1;
                    // View updates must happen on the UI thread, so each step posts through
                    // progressHandler; the posted runnable reads the field when it runs, so it may
                    // show a later value.
                    progressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            androidProgressBar.setProgress(progressStatusCounter);
                        }
                    });
                    try {
                        // An interruption is only logged and the loop goes on with the next step.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    /**
     * This method waits for an MQTT update and shows the wait time over popup
     * if none arrives before the timer ends
     */
    private void checkDataFromMQttInCertainTimeInterval() {
        try {
             // Counts 20000 ms with a tick every 1000 ms; the tick only prints the remaining
             // seconds, for example 19 after the first second.
             countDownTimer = new CountDownTimer(20000, 1000) {
                public void onTick(long millisUntilFinished) {
                    long num = (millisUntilFinished / 1000);
                    System.out.println("timer : " + num);
                }

                // When no MQTT message has cancelled the timer by then, the wait-time-over sheet
                // is shown; the trip itself is not cancelled and the subscription stays active.
                public void onFinish() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "run222222: wait time over");
                            showBottomSheetDialogWaitTimeOver();
                        }
                    });
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to show popup when no driver assign then this popup is displayed
     */
    private void showBottomSheetDialogWaitTimeOver() {
        try {
            // The sheet is created anew on each call; a null view lookup throws inside the try and
            // is only logged.
            bottomSheetDialogWaitTimeOver = new BottomSheetDialog(this, R.style.SheetDialog);
            bottomSheetDialogWaitTimeOver.setContentView(R.layout.bottom_sheet_wait_time_over);
            ImageView imgCloseSheet = bottomSheetDialogWaitTimeOver.findViewById(R.id.btnCloseSheet);
            CardView btnokay_id = bottomSheetDialogWaitTimeOver.findViewById(R.id.btnOkayCloseSheet_id);
            TextView txtPickupLocationID = bottomSheetDialogWaitTimeOver.findViewById(R.id.txtPickupLocationID);
            TextView txtDropOffLocationID = bottomSheetDialogWaitTimeOver.findViewById(R.id.txtDropOffLocationID);
            // Shows the pickup and drop addresses from the Intent extras.
            txtPickupLocationID.setText(sourceAddress);
            txtDropOffLocationID.setText(destinationAddress);
            // Both the close icon and the okay button only play the click sound and dismiss the
            // sheet.
            imgCloseSheet.setOnClickListener(v -> {
                playAudio(R.raw.button);
                bottomSheetDialogWaitTimeOver.dismiss();
            });
            btnokay_id.setOnClickListener(v -> {
                playAudio(R.raw.button);
                bottomSheetDialogWaitTimeOver.dismiss();
            });
            bottomSheetDialogWaitTimeOver.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method subscribes to the MQTT topic of the trip to receive status updates
     */

    private void subscribeToMQtt(String activeTripId) {
        // Takes the service's current manager and status on every attempt, so a reconnect by the
        // service is seen on the next try.
        mqttManager = MQTTServiceClass.mqttManager;
        mqttClientStatus = MQTTServiceClass.mqttClientStatus;
        // The trip id is saved to preferences before checking the connection, so it is stored even
        // while subscribing is still being retried.
        loginPreferences.edit().putString("activeTripId", activeTripId).apply();
        // Subscribes only when a manager exists and its status is Connected; otherwise the else
        // branch starts the service and tries again.
        if (!ObjectUtil.isEmpty(mqttManager) && !ObjectUtil.isEmpty(mqttClientStatus)
                && mqttClientStatus.equals(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected)) {
            if (ObjectUtil.isNonEmptyStr(activeTripId)) {
                // Topic is domain id, "/customerupdates/", trip id; for domain "1" and trip "42"
                // it is "1/customerupdates/42", at QoS 0.
                mqttManager.subscribeToTopic(
                        domainId + "/customerupdates/" + activeTripId,
                        AWSIotMqttQos.QOS0,
                        new AWSIotMqttNewMessageCallback() {
                            @Override
                            public void onMessageArrived(String topic, byte[] data) {
                                try {
                                    // Payload bytes are decoded as UTF-8 text; the exception for
                                    // that charset is caught but UTF-8 is always available on
                                    // Java.
                                    String status = new String(data, "UTF-8");
                                    Log.e(TAG, "onMessageArrivedMQTT: " + status);
                                    if (ObjectUtil.isNonEmptyStr(status)) {
                                        // The first non-empty message cancels the 20-second timer
                                        // whatever its status text is.
                                        if(countDownTimer!=null)
                                            countDownTimer.cancel();
                                        currentStatusOfMqtt(status);

                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            Log.d("onNext_MayBeConnected", "start_service");
            // Keeps retrying every second until the client reports Connected or onDestroy clears
            // screenHandler; an empty trip id while connected neither subscribes nor retries.
            start_MQTT_Service();
            // Subscribes once the service has connected.
            screenHandler.postDelayed(() -> subscribeToMQtt(activeTripId), 1000);
        }
    }

    /**
     * This method is to check mqtt current status
     */
    private void currentStatusOfMqtt(String status) {
        Log.d(TAG, "onMessageArrivedFromMQTT: " + status);
        // The status text is matched exactly and case-sensitively; any other message is ignored.
        switch (status) {
            case "assigned":
                fetchActiveTripApiDetails(status);
                break;
            case "dropped":
                EORatingRequest ratingRequest = new EORatingRequest();
                if (!ObjectUtil.isEmpty(activeTrip)) {
                    ratingRequest.setTripid(Integer.parseInt(activeTrip.getTripid()));
                    ratingRequest.setDriverid(Integer.parseInt(activeTrip.getDriverid()));
                    ratingRequest.setCustomerid(Integer.parseInt(passengerId));
                    ratingRequest.setDomainid(159);

                }
                break;
            case "cancelled":
                // UI work is moved onto the main thread; when the activity is finishing a toast is
                // shown in place of the dialog, which needs a live window.
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        playAudio(R.raw.flush);
                        showCancelledPopup();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.ride_cancelled), Toast.LENGTH_LONG).show();
                    }
                });
                break;
            default:
        }
    }

    /**
     * This method is to show popup When trip is cancelled
     */
    private void showCancelledPopup() {
        try {
            // A non-cancelable alert whose only exit is its okay button.
            Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_dialog_alert);
            dialog.setCancelable(false);
            RelativeLayout okayLayout = dialog.findViewById(R.id.btnokay_id);
            TextView tvAlert = dialog.findViewById(R.id.tvalert);
            tvAlert.setText(getString(R.string.your_trip_has_been_cancelled));
            okayLayout.setOnClickListener(v -> {
                dialog.dismiss();
                playAudio(R.raw.button);
                // Card and wallet trips go through refundAmount, which opens the dashboard only
                // after the refund succeeds; any other payment type opens the dashboard at once.
                if (payment_type.equalsIgnoreCase("card")) {
                    refundAmount();
                } else if (payment_type.equalsIgnoreCase("wallet")) {
                    refundAmount();
                } else {
                    startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is get details of active trips when ride is in booking mode
     */
    private void fetchActiveTripApiDetails(final String status) {
        // All work runs on the UI thread because it shows dialogs and starts activities.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!GlobalUtil.isNetworkAvailable(RideStart.this)) {
                        Utils.alertDialogNoInternet(RideStart.this);
                        return;
                    }
                    // The dialog stays up until the response or failure callback hides it.
                    progress.show();
                    EOActiveTripRequest activeTripRequest = new EOActiveTripRequest();
                    activeTripRequest.setPid(passengerId);
                    if (!ObjectUtil.isEmpty(activeTripRequest)) {
                        // Looks up the passenger's active trip; the backend is expected to return
                        // it with driver details once assignment is final.
                        apiInterface.getActiveTrip(activeTripRequest).enqueue(new Callback<EOActiveTripResponse>() {
                            @EverythingIsNonNull
                            @Override
                            public void onResponse(Call<EOActiveTripResponse> call, Response<EOActiveTripResponse> response) {
                                progress.hideProgressBar();
                                try {
                                    if (!ObjectUtil.isEmpty(response.body())) {
                                        EOActiveTripResponse tripResponse = response.body();
                                        if (!ObjectUtil.isEmpty(tripResponse)) {
                                            if (tripResponse.getStatus().equalsIgnoreCase("success")) {
                                                // The first entry of the response data is taken as
                                                // the trip for this screen.
                                                activeTrip = tripResponse.getData().get(0);
                                                Log.e(TAG, "getDriverName: " + activeTrip.getDriverName());
                                                Log.e(TAG, "getTaxiPlateNumber: " + activeTrip.getTaxiPlateNumber());
                                                Log.e(TAG, "getVehicleType: " + activeTrip.getVehicleType());
                                                Log.e(TAG, "getDriverID: " + activeTrip.getDriverid());
                                                // With a driver id present the status decides the
                                                // next step; with none the same fetch is retried
                                                // after 5 seconds.
                                                if (activeTrip.getDriverid() != null && !activeTrip.getDriverid().isEmpty()) {
                                                    switch (status) {
                                                        case "assigned":
                                                            playAudio(R.raw.cashreg);
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }

                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // A driver assigned after the 20-second timeout
                                                                    // still proceeds here, dismissing the wait-time-over
                                                                    // sheet first.
                                                                    if (bottomSheetDialogWaitTimeOver != null && bottomSheetDialogWaitTimeOver.isShowing()) {
                                                                        bottomSheetDialogWaitTimeOver.dismiss();
                                                                    }
                                                                    // Colour, make and vehicle type joined with single
                                                                    // spaces, in that order.
                                                                    String vehcileinfo = activeTrip.getVehicle_color() + " " + activeTrip.getVehicle_make() + " " + activeTrip.getVehicleType();
                                                                    // Passes every trip detail the next screen needs;
                                                                    // NEW_TASK with CLEAR_TASK starts it as the root of
                                                                    // a fresh task.
                                                                    startActivity(new Intent(getApplicationContext(), RideStartWithGoogle.class)
                                                                            .putExtra("sourceLatitude",sourceLatitude.toString())
                                                                            .putExtra("sourceLongitude",sourceLongitude.toString())
                                                                            .putExtra("destinationLatitude",destinationLatitude.toString())
                                                                            .putExtra("destinationLongitude",destinationLongitude.toString())
                                                                            .putExtra("sourceAddress",sourceAddress)
                                                                            .putExtra("Driverid",activeTrip.getDriverid())
                                                                            .putExtra("DriverCurrentLat",activeTrip.getDriverCurrentLat())
                                                                            .putExtra("DriverCurrentLng",activeTrip.getDriverCurrentLng())
                                                                            .putExtra("destinationAddress",destinationAddress)
                                                                            .putExtra("Payment_method",activeTrip.getPayment_method())
                                                                            .putExtra("Driver_gender",activeTrip.getDriver_gender())
                                                                            .putExtra("Hourly_rate",activeTrip.getHourly_rate())
                                                                            .putExtra("Fare_amount",activeTrip.getFare_amount())
                                                                            .putExtra("isFrom",isFrom)
                                                                            .putExtra("status",status)
                                                                            .putExtra("activeTripId",activeTrip.getTripid())
                                                                            .putExtra("DriverPhoneNumber",activeTrip.getDriverPhoneNumber())
                                                                            .putExtra("DriverName",activeTrip.getDriverName())
                                                                            .putExtra("EstimatedFare",activeTrip.getEstimatedFare())
                                                                            .putExtra("VehicleType",activeTrip.getVehicleType())
                                                                            .putExtra("TaxiPlateNumber",activeTrip.getTaxiPlateNumber())
                                                                            .putExtra("DriverRating",activeTrip.getDriverRating())
                                                                            .putExtra("selectedhrs", selectedHrs)
                                                                            .putExtra("vehicleInfo",vehcileinfo)
                                                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                                    // Closes this activity and any below it in the same
                                                                    // task, so back cannot return to the waiting screen.
                                                                    finishAffinity();
                                                                }
                                                            });
                                                            break;
                                                        case "picked":
                                                        case "waiting":
                                                            break;
                                                    }
                                                } else {
                                                    // Retries through screenHandler, so onDestroy stops
                                                    // the loop.
                                                    screenHandler.postDelayed(() -> fetchActiveTripApiDetails(status), 5000);
                                                }
                                            } else {
                                                // A non-success status only shows that status text;
                                                // no retry follows.
                                                Toast.makeText(RideStart.this, "" + tripResponse.getStatus(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            screenHandler.postDelayed(() -> fetchActiveTripApiDetails(status), 5000);
                                        }
                                    } else {
                                        screenHandler.postDelayed(() -> fetchActiveTripApiDetails(status), 5000);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @EverythingIsNonNull
                            @Override
                            public void onFailure(Call<EOActiveTripResponse> call, Throwable t) {
                                progress.hideProgressBar();
                                if (t.getMessage() != null) {
                                    Toast.makeText(RideStart.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * This method is start mqtt service when getting data from mqtt
     */
    public void start_MQTT_Service() {
        // Starts the service only when the running-service scan does not find it, so repeated
        // calls do not start it again.
        Intent serviceIntent = new Intent(this, MQTTServiceClass.class);
        if (!isMyServiceRunning()) {
            startService(serviceIntent);
        } else {
            Log.e(TAG, "MQTT_Service: running in background");
        }
    }

    /**
     * This method checks whether the MQTT service is already running
     */
    private boolean isMyServiceRunning() {
        // Compares the class name of each running service with MQTTServiceClass and returns true
        // on the first match.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : Objects.requireNonNull(activityManager).getRunningServices(Integer.MAX_VALUE)) {
            if (MQTTServiceClass.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method is call to cancel your trip
     */
    private void cancelBooking() {
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        // The trip id is set only when the booking response has arrived; cancelling before that
        // sends the request without a trip id.
        EOCancelTripRequest cancelTripRequest = new EOCancelTripRequest();
        if (!ObjectUtil.isEmpty(tripResponse)) {
            cancelTripRequest.setTripid(Integer.parseInt(tripResponse.getTripid()));
        }
        cancelTripRequest.setDomainid(159);
        // The dialog is hidden by the response callback, or by the failure callback when the
        // failure carries a message.
        progress.show();
        if (!ObjectUtil.isEmpty(cancelTripRequest)) {
            apiInterface.cancelTrip(cancelTripRequest).enqueue(new Callback<EOCancelTripResponse>() {
                @EverythingIsNonNull
                @Override
                public void onResponse(Call<EOCancelTripResponse> call, Response<EOCancelTripResponse> response) {
                    progress.hideProgressBar();
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EOCancelTripResponse baseResponse = response.body();
                        if (!ObjectUtil.isEmpty(baseResponse)) {
                            // On success the flush sound plays, then card and wallet trips are
                            // refunded while others go straight to the dashboard; a failure status
                            // shows the server message and stays on this screen.
                            if (baseResponse.getStatus().equalsIgnoreCase("success")) {
                                playAudio(R.raw.flush);
                                if (payment_type.equalsIgnoreCase("card")) {
                                    refundAmount();
                                } else if (payment_type.equalsIgnoreCase("wallet")) {
                                    refundAmount();
                                } else {
                                    Toast.makeText(RideStart.this, getString(R.string.ride_cancelled_successfully), Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class));
                                    finish();
                                }
                            } else {
                                Toast.makeText(RideStart.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @EverythingIsNonNull
                @Override
                public void onFailure(Call<EOCancelTripResponse> call, Throwable t) {
                    if (t.getMessage() != null) {
                        progress.hideProgressBar();
                        Toast.makeText(RideStart.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * This method is used to refund amount if trip is cancelled
     */
    private void refundAmount() {
        // Credits fareValue back to the passenger's wallet through the second API client,
        // apiService.
        if (!GlobalUtil.isNetworkAvailable(RideStart.this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        progress.show();
        // Locale.US forces a dot as decimal separator whatever the device locale, with two
        // decimals; for example 12.5 becomes "12.50".
        String formattedFare = String.format(Locale.US,"%.2f", fareValue);
        MWelletRechageRequest rechage = new MWelletRechageRequest();
        rechage.setCustid(passengerId);
        rechage.setCredit(formattedFare);
        rechage.setDomainid(159);
        rechage.setNote("Refund Money");
        apiService.walletRecharge(rechage).enqueue(new Callback<ModelGenralResponse>() {
            @Override
            public void onResponse(@NonNull Call<ModelGenralResponse> call, @NonNull Response<ModelGenralResponse> response) {
                progress.hideProgressBar();
                // isSuccessful only checks for an HTTP 2xx code; the response body is not examined
                // before the dashboard opens and this screen finishes.
                if (response.isSuccessful()) {
                    Toast.makeText(RideStart.this, getString(R.string.ride_cancelled_and_money_refunded_successfully), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    Toast.makeText(RideStart.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelGenralResponse> call, @NonNull Throwable t) {
                Toast.makeText(RideStart.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                progress.hideProgressBar();
            }
        });
    }

    /**
     * This method is used to play audio
     */
    private void playAudio(int raw_file) {
        // No sound is started while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            // Each call builds a new player for the requested resource, releasing any earlier one
            // first, so a new sound cuts off the current one.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(RideStart.this, raw_file);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(RideStart.this, raw_file);
            }
            // Only IllegalStateException is caught around creation and start.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving this screen depends on the cancel flow, the cancelled popup, the driver hand-off, or
     * the Play services dialog's Cancel button.
     */
    @Override
    public void onBackPressed() {
        //Disable
    }
}
