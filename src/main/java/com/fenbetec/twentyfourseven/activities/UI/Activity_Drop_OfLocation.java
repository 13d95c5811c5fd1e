/*
 * Lets the user pick a drop-off point by panning a Google map. When the camera stops, its centre
 * is stored as the chosen point, and the confirm button reverse-geocodes it and returns it to the
 * caller through setResult. Two location feeds run side by side. The fused provider's callback
 * centres the camera on the first fix, and the reactive observable keeps the latest fix on the
 * current-location view's tag and asks the server for nearby drivers. Driver markers are kept in a
 * map keyed by driver id and are moved by EventBus driver events. onResume subscribes, onPause
 * disposes and clears the map, onStart and onDestroy register and unregister with EventBus.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.eventbus.DriverLocationEvent;
import com.fenbetec.twentyfourseven.eventbus.MapTypeEvent;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverData;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverRequest;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverResponse;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LatLngInterpolator;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Providers;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Several listener interfaces are implemented here. onMapReady drives the map setup through
 * OnMapReadyCallback, and Runnable backs run(), which reposts itself on handler every seven
 * seconds once started.
 */
@SuppressLint({"NonConstantResourceId", "CheckResult", "ClickableViewAccessibility"})
public class Activity_Drop_OfLocation extends FragmentActivity implements RxUtils, View.OnClickListener, Runnable, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener {
    // Simple class name, used as the log tag by most of the log calls below.
    private final String TAG = this.getClass().getSimpleName();
    public SessionSecuredPreferences loginPreferences;
    public ImageView currentLocation;
    public ImageView imageViewCenterMarker;
    public String mapStyleType;
    // Read from the "activity_from" extra, default 0. A value of 1 returns only address and
    // coordinates and makes back simply finish. Any other value forwards the reservation extras
    // and makes back open ActivityWhereToGo.
    int cameFrom = 0;
    // Copied from the launch intent and passed on unchanged in the result or the back navigation,
    // together with reserveTime and the day flags.
    int is_reserved = 0;
    private String domainId, passengerId, reserveTime;
    // Drivers currently known to the screen. showDriverOnMap rebuilds it, the driver-location
    // event appends or updates entries, and callNearByDriversApi clears it and refills it when its
    // reply arrives.
    private ArrayList<EONearByDriverData> driverDataList = new ArrayList<>();
    // The last task scheduled by a camera gesture. It is kept so the next gesture, or onPause, can
    // cancel it before it fires.
    private Runnable runnable;
    private ProgressDialog dialog;
    private SupportMapFragment supportMapFragment;
    private GoogleMap map;
    private CompositeDisposable compositeDisposable;
    // Created lazily by getObservable and reused, so the subscriptions made in onResume share one
    // observer instance.
    private Observer<Location> locationObserver;
    private APIClient.APIInterface apiInterface;
    private LocationRequest locationRequest;
    // Built only once a location permission is granted, either in onCreate or lazily in onResume,
    // and composed with RxUtils.applySchedulers.
    private Observable<Location> locationObservable;
    // Last fix from the fused provider callback. callNearByDriversApi reads it; before any fix it
    // is null, and the resulting exception is caught by that method's try.
    private Location currLocation;
    private EONearByDriverRequest nearByDriverRequest;
    private String response;
    private GlobalProgressDialog progress;
    private FusedLocationProviderClient fusedLocationProviderClient;
    // Created with the looper of the thread that constructs the activity. run() posts itself here,
    // and onCreate and onPause remove those posts.
    private final Handler handler = new Handler();
    // Ensures only one fused fix animates the camera. The flag is cleared only once that animation
    // has actually run on a ready map.
    private Boolean firstTimeFlag = true;
    // Together with latitude, holds the map centre from the last camera-idle event. A value of 0
    // means no point has been chosen, and several checks below rely on that.
    private double longitude = 0;
    private double latitude = 0;
    public String countryCode = "";
    // Driver id to marker. showDriverOnMap rebuilds it and the driver-location event adds to it;
    // checkDriverRotationOnMap looks markers up by id through it.
    public HashMap<String, Marker> markerHashMap = new HashMap<>();
    private ReactiveLocationProvider reactiveLocationProvider;
    private CardView btnConfirmDrop;
    private MediaPlayer mediaPlayer;
    // Replaced with a new handler in each onResume; the gesture task is posted on it.
    private Handler toMoveCameraAfter7Seconds = new Handler();
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    // Int flags read from the launch intent with default 0 and forwarded unchanged alongside
    // is_reserved and reserveTime.
    private int sunday = 0, monday = 0, tuesday = 0, wednesday = 0, thursday = 0, friday = 0, saturday = 0;
    // Overwritten in find_Id with the GoogleMapKey string resource.
    private String api_key = "not_set";
    // Fused-provider callback. startCurrentLocationUpdates registers it on each resume and onStop
    // removes it, so it delivers only while the activity is started.
    private final LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A result without a last location is ignored, and currLocation keeps its previous
            // value.
            if (locationResult.getLastLocation() == null) {
                return;
            }
            currLocation = locationResult.getLastLocation();
            // If the map is not ready yet, the flag stays true, so the first fix after onMapReady
            // is the one that animates the camera.
            if (firstTimeFlag) {
                if (map != null) {
                    animateCamera(currLocation);
                    firstTimeFlag = false;
                }
            }
            Log.e(TAG, "currLOC-->" + currLocation.getLatitude() + "," + currLocation.getLongitude());
        }

        // Keeps the map's current tilt and bearing and changes only the target and zoom (16.8), so
        // a tilted or rotated view stays that way.
        private void animateCamera(@NonNull Location location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition(latLng, 16.8f, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced with what LocalizationHelper.onAttach returns before
        // onCreate runs, so every later resource lookup goes through it.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // Keeps the display awake while this window is shown. The next two lines give a white
        // status bar with dark icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(Activity_Drop_OfLocation.this, R.color.white));
        // High-accuracy request used for the reactive provider's updates. The fused provider
        // builds its own one-second request in startCurrentLocationUpdates.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        reactiveLocationProvider = new ReactiveLocationProvider(getApplicationContext());
        // Without Google Play services, no layout is set and only the update dialog below is
        // shown.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            setContentView(R.layout.activity_drop_of_location);
            try {
                // Exceptions from map initialisation are printed and ignored, and setup continues.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks the fragment for the map asynchronously. map stays null until onMapReady runs,
            // and every map use below checks for that or runs after it.
            if (map == null) {
                supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                supportMapFragment.getMapAsync(this);
            }
            dialog = new ProgressDialog(this);
            // Must come before the confirm listener below, which uses btnConfirmDrop and progress,
            // and before any subscription, because the observer adds to compositeDisposable.
            find_Id();
            // Without a fine or coarse location permission, onCreate stops here. The intent extras
            // are not read, no confirm listener is set, and cameFrom stays 0.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
            // Only creates the observer here; the subscription itself happens in onResume.
            getObservable();
            try {
                // Every extra has a default (0, or null for reserveTime), so a launch without
                // extras still completes.
                cameFrom = getIntent().getIntExtra("activity_from", 0);
                is_reserved = getIntent().getIntExtra("is_reserved", 0);
                reserveTime = getIntent().getStringExtra("reserveTime");
                Log.e(TAG, "is_reserved: " + is_reserved);
                Log.e(TAG, "reserveTime: " + reserveTime);
                monday = getIntent().getIntExtra("isMonday", 0);
                tuesday = getIntent().getIntExtra("isTuesday", 0);
                wednesday = getIntent().getIntExtra("isWednesday", 0);
                thursday = getIntent().getIntExtra("isThursday", 0);
                friday = getIntent().getIntExtra("isFriday", 0);
                saturday = getIntent().getIntExtra("isSaturday", 0);
                sunday = getIntent().getIntExtra("isSunday", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Drops any pending posts of this activity's Runnable on both handlers before the
            // screen starts.
            handler.removeCallbacks(this);
            logoutHandler.removeCallbacks(this);
            btnConfirmDrop.setOnClickListener(v -> {
                playAudio(R.raw.button);
                // A coordinate of exactly 0 counts as "no point chosen yet". latitude and
                // longitude are set only by the camera-idle listener, and that listener exists
                // only with a location permission, fine or coarse.
                if (latitude == 0 || longitude == 0) return;
                // The progress bar is shown for a fixed 1000 ms before geocoding and returning.
                // The delayed task reads latitude and longitude when it runs, so a camera stop
                // during that second changes the returned point.
                progress.showProgressBar();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.hideProgressBar();
                        // Runs on the thread of the new Handler, here the main thread. It yields
                        // an empty string when no address is found.
                        String address = getAddressFromLatLong(latitude, longitude);
                        Log.e(TAG, "address: " + address);
                        // cameFrom 1 gets only address and coordinates. Every other caller also
                        // gets the reservation time and day flags back, so they survive the round
                        // trip.
                        if (cameFrom == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("address", address);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("address", address);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            intent.putExtra("is_reserved", is_reserved);
                            intent.putExtra("reserveTime", reserveTime);
                            intent.putExtra("isMonday", monday);
                            intent.putExtra("isTuesday", tuesday);
                            intent.putExtra("isWednesday", wednesday);
                            intent.putExtra("isThursday", thursday);
                            intent.putExtra("isFriday", friday);
                            intent.putExtra("isSaturday", saturday);
                            intent.putExtra("isSunday", sunday);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }, 1000);
            });
        } else {
            // The dialog cannot be cancelled. "Update" opens the store page through
            // callMarketPlace, and the negative button finishes the activity.
            AlertDialog.Builder gpsDialog = new AlertDialog.Builder(this);
            gpsDialog.setTitle("Alert!");
            gpsDialog.setMessage("This Application Want To UpDate You Google Play Services App").setCancelable(false).setPositiveButton("Update", (dialog, id) -> callMarketPlace()).setNegativeButton("Cancle", (dialog, id) -> {
                finish();
                dialog.cancel();
            });
            gpsDialog.show();
        }
    }

    // Asks the Geocoder for one result and returns its first address line. As a side effect it
    // stores the country code. With no result, a null list or an IOException it returns "" and
    // leaves countryCode unchanged.
    private String getAddressFromLatLong(double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                result.append(addresses.get(0).getAddressLine(0));
                countryCode = addresses.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    // Builds the observer only on first call and returns the same instance afterwards.
    private Observer<Location> getObservable() {
        if (locationObserver == null) {
            locationObserver = new Observer<Location>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Each subscription's disposable goes into the current compositeDisposable, so
                    // decompose in onPause or on back stops the location stream.
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(@NotNull Location location) {
                    // The tag carries the newest location to the current-location button and to
                    // onMapReady.
                    if (currentLocation != null)
                        currentLocation.setTag(location);
                    Log.e(TAG, "current location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                    // Every location update sends a new nearby-driver request.
                    showNearByDrivers(location);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            };
        }
        return locationObserver;
    }

    // Sets up the API client, the disposable container, the login preferences and progress dialog,
    // and the views with their click handlers. domainId defaults to 1 and is kept as a string;
    // passengerId defaults to "".
    public void find_Id() {
        apiInterface = APIClient.getClient();
        compositeDisposable = new CompositeDisposable();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        progress = new GlobalProgressDialog(this);
        domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
        passengerId = loginPreferences.getString("passengerInfoId", "");
        api_key = getString(R.string.GoogleMapKey);
        ImageView imgBack = findViewById(R.id.imgBackID);
        currentLocation = findViewById(R.id.currentLocation);
        imageViewCenterMarker = findViewById(R.id.imageViewCentermarker);
        btnConfirmDrop = findViewById(R.id.btnConfirmDrop);
        // Jumps (no animation) to the tagged location at zoom 16.8, and does nothing before the
        // first location has arrived.
        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentLocation.getTag() != null) {
                    Location location = (Location) currentLocation.getTag();
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                }
            }
        });
        // Navigates the same way as onBackPressed: cameFrom 1 just finishes, anything else reopens
        // ActivityWhereToGo with the reservation extras and finishes.
        imgBack.setOnClickListener(v -> {
            playAudio(R.raw.button);
            if (cameFrom == 1) {
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), ActivityWhereToGo.class).putExtra("isFrom", "dropbackpress").
                        putExtra("is_reserved", is_reserved).
                        putExtra("reserveTime", reserveTime).
                        putExtra("isMonday", monday).
                        putExtra("isTuesday", tuesday).
                        putExtra("isWednesday", wednesday).
                        putExtra("isThursday", thursday).
                        putExtra("isFriday", friday).
                        putExtra("isSaturday", saturday).putExtra
                                ("isSunday", sunday)
                        .putExtra("goToWhereActivity", "true"));
                finish();
            }
        });
    }

    public void callMarketPlace() {
        try {
            // Open the Google Play services page in the Play Store app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
            // Request code 1.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException anfe) {
            // No store app to handle the market link, open the web page instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
            startActivityForResult(intent, 1);
        }
    }

    // Creates a fresh MediaPlayer for each sound. A previous player is stopped if playing, then
    // reset and released first. Does nothing while finishing, and an IllegalStateException is
    // printed and ignored.
    private void playAudio(int audioId) {
        try {
            if (isFinishing()) {
                return;
            }
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, audioId);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, audioId);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    // Starts fused updates, then a new CompositeDisposable, then the reactive subscription. The
    // container is replaced because onPause disposed the old one, and a disposed
    // CompositeDisposable disposes anything added to it immediately.
    @Override
    protected void onResume() {
        super.onResume();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        startCurrentLocationUpdates();
        compositeDisposable = new CompositeDisposable();
        if (locationObservable == null) {
            // Without a permission, onResume returns before subscribing and before renewing the
            // handler or re-requesting the map.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
        }
        locationObservable.subscribe(getObservable());
        // A new handler for gesture tasks; the previous one's pending task was removed in onPause.
        toMoveCameraAfter7Seconds = new Handler();
        // Requests the map again if the fragment exists but no map has been delivered yet.
        if (map == null && supportMapFragment != null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
    }

    // One-second high-accuracy updates, delivered on the calling thread's looper, the main thread
    // when called from onResume. Without a permission it registers nothing.
    private void startCurrentLocationUpdates() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    // Builds the request from the stored domain and passenger ids, vehicle type
    // Providers.provideVehicleDrawable(0) and the given location, then queues the call. A
    // non-success status changes nothing, and a failure with a message shows a toast.
    @SuppressLint("MissingPermission")
    public void showNearByDrivers(Location location) {
        if (Utils.isNetWorking(getApplicationContext())) {
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            nearByDriverRequest.setLat(String.valueOf(location.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(location.getLongitude()));
            apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(@NotNull Call<EONearByDriverResponse> call, @NotNull Response<EONearByDriverResponse> response) {
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EONearByDriverResponse eoNearByDriverResponse = response.body();
                        if (!ObjectUtil.isEmpty(eoNearByDriverResponse)) {
                            if (eoNearByDriverResponse.getStatus().equalsIgnoreCase("success")) {
                                // The map fragment's view is made visible only after a successful
                                // driver reply.
                                supportMapFragment.getView().setVisibility(View.VISIBLE);
                                if (eoNearByDriverResponse.getData() != null) {
                                    // With drivers, showDriverOnMap redraws them. Without drivers,
                                    // the camera centres on the location only while no point has
                                    // been chosen, so a panned map is left alone.
                                    if (eoNearByDriverResponse.getData().size() > 0) {
                                        showDriverOnMap(eoNearByDriverResponse.getData(), location);
                                    } else if (map != null && (latitude == 0 || longitude == 0)) {
                                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                                    }
                                } else if (map != null && (latitude == 0 || longitude == 0)) {
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<EONearByDriverResponse> call, @NotNull Throwable t) {
                    if (t.getMessage() != null) {
                        Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    // Refreshes driverDataList from the server without touching markers. The list is cleared
    // before the network check, so with no network it stays empty. Until a reply arrives it is
    // empty too, and a driver event in between takes onMessageEvent's empty-list branch.
    @SuppressLint("MissingPermission")
    private void callNearByDriversApi() {
        try {
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            nearByDriverRequest.setLat(String.valueOf(currLocation.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(currLocation.getLongitude()));

            if (!ObjectUtil.isEmpty(nearByDriverRequest)) {
                if (driverDataList == null)
                    driverDataList = new ArrayList<>();
                else
                    driverDataList.clear();
                if (!GlobalUtil.isNetworkAvailable(getApplicationContext())) {
                    return;
                }
                apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                    @Override
                    @EverythingIsNonNull
                    public void onResponse(@NotNull Call<EONearByDriverResponse> call, @NotNull Response<EONearByDriverResponse> response) {
                        if (!ObjectUtil.isEmpty(response.body())) {
                            EONearByDriverResponse eoNearByDriverResponse = response.body();
                            if (!ObjectUtil.isEmpty(eoNearByDriverResponse)) {
                                // Reply entries are appended to the list cleared above. A
                                // non-success status or missing data leaves it empty.
                                if (eoNearByDriverResponse.getStatus().equalsIgnoreCase("success") && eoNearByDriverResponse.getData() != null) {
                                    for (EONearByDriverData data : eoNearByDriverResponse.getData()) {
                                        Log.e("TAG", "onResponse1313113131313: " + driverDataList.size());
                                        driverDataList.add(data);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    @EverythingIsNonNull
                    public void onFailure(@NotNull Call<EONearByDriverResponse> call, @NotNull Throwable t) {
                        if (t.getMessage() != null) {
                            Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // driverDataList and markerHashMap are reset to exactly the drivers in this reply, one marker
    // per driver id; the earlier markers leave the map. The camera centres on the location only
    // while no point has been chosen. Nothing is drawn while the map is not ready.
    public void showDriverOnMap(List<EONearByDriverData> driverData, Location location) {
        if (map != null) {
            if (driverDataList == null)
                driverDataList = new ArrayList<>();
            else
                driverDataList.clear();
            // Builds an icon descriptor whose result is not kept; each marker below builds its
            // own.
            BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
            if (latitude == 0 || longitude == 0)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
            for (Marker old : markerHashMap.values())
                old.remove();
            markerHashMap.clear();
            for (EONearByDriverData d : driverData) {
                // Driver coordinates arrive as strings and are parsed with Double.parseDouble.
                // Markers are flat, so they tilt with the map.
                Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(d.getLat()), Double.parseDouble(d.getLng()))).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                // With a duplicate driver id, put keeps only the later marker under that id, and
                // both entries are added to driverDataList.
                markerHashMap.put(d.getDriverid(), marker);
                driverDataList.add(d);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    // Once posted, reschedules itself on handler every 7000 ms, until a removeCallbacks call drops
    // it.
    @Override
    public void run() {
        handler.postDelayed(this, 7000);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        handler.removeCallbacksAndMessages(this);
        // Stops the location subscriptions before leaving, since the activity finishes right
        // after.
        decompose();
        if (cameFrom == 1) {
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), ActivityWhereToGo.class).putExtra("isFrom", "dropbackpress").
                    putExtra("is_reserved", is_reserved).
                    putExtra("reserveTime", reserveTime).
                    putExtra("isMonday", monday).
                    putExtra("isTuesday", tuesday).
                    putExtra("isWednesday", wednesday).
                    putExtra("isThursday", thursday).
                    putExtra("isFriday", friday).
                    putExtra("isSaturday", saturday).
                    putExtra("isSunday", sunday)
                    .putExtra("goToWhereActivity", "true"));
            finish();
        }
    }

    // Disposes the container at most once; later additions to it are disposed immediately, which
    // is why onResume creates a new one.
    private void decompose() {
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
    }

    @Override
    protected void onPause() {
        // Hands the map to MapStateManager.saveMapState; onMapReady reads the camera position and
        // map type back through the same class.
        new MapStateManager(this).saveMapState(map);

        if (handler != null) {
            handler.removeCallbacks(this);

        }
        if (map != null) {
            // Removes every marker from the map; showDriverOnMap redraws drivers on its next
            // successful reply.
            map.clear();

        }
        if (toMoveCameraAfter7Seconds != null) {
            if (runnable != null)
                toMoveCameraAfter7Seconds.removeCallbacks(runnable);
        }
        decompose();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (map != null) {
            map.clear();

        }
        decompose();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Order matters: the saved camera is restored first, then overridden by the tagged current
        // location if one exists, then the gesture and idle listeners are attached.
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        MapStateManager mgr = new MapStateManager(this);
        CameraPosition position = mgr.getSavedCameraPosition();
        if (position != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(position);
            map.moveCamera(update);
            // The saved map type is applied only when a saved camera position exists.
            map.setMapType(mgr.getSavedMapType());
        }
        if (currentLocation.getTag() != null) {
            Location location = (Location) currentLocation.getTag();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
        }
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                // Only user gestures schedule the task. moveCamera and animateCamera calls in this
                // file report other reasons and do not.
                if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    if (runnable != null)
                        toMoveCameraAfter7Seconds.removeCallbacks(runnable);
                    Log.e("checkCameramove", "onCameraMoveStarted: ");
                    // The task only refreshes the view's tag with the last known location; it does
                    // not move the camera itself.
                    runnable = () -> {
                        if (ContextCompat.checkSelfPermission(Activity_Drop_OfLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Activity_Drop_OfLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        reactiveLocationProvider.getLastKnownLocation().subscribe(new Observer<Location>() {
                            @Override
                            public void onSubscribe(@NotNull Disposable d) {
                                // Goes into whichever compositeDisposable is current when the task
                                // runs.
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(@NotNull Location location) {
                                if (currentLocation != null)
                                    currentLocation.setTag(location);
                                Log.e(TAG, "current2 location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                    };

                    // Fires 7000 ms after the last gesture start, because each new gesture cancels
                    // the previous task first.
                    toMoveCameraAfter7Seconds.postDelayed(runnable, 7000);
                }
            }
        });
        // The idle listener is created only when a location permission, fine or coarse, is
        // granted. Otherwise null is registered, latitude and longitude stay 0, and the confirm
        // button does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            configureCameraIdle();
        }
        map.setOnCameraIdleListener(onCameraIdleListener);
    }

    // Idle fires after every camera stop, including programmatic ones. So the first centring on
    // the user's location already sets latitude and longitude to non-zero, and from then on the
    // recentring in showNearByDrivers and showDriverOnMap is skipped.
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Remember the map centre as the chosen drop-off point
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;
                Log.e(TAG, "onCameraIdle: " + latitude + " , " + longitude);
                Log.e("checkCameramove", "onCameraIdle: ");
                LatLng l = new LatLng(latitude, longitude);

            }
        };
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker-click behaviour.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check prevents a second registration when the activity is started again after
        // onStop, which does not unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Fused updates stop here and are requested again in onResume.
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Releasing and nulling the player makes playAudio create a new one on the next sound.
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

    // Handles only message code 5. It parses the response field as JSON and opens LoginActivity
    // when "message" is exactly "Logged out successfully"; any other message shows a retry alert,
    // and parse errors are printed.
    Handler logoutHandler = new Handler(Looper.myLooper()) {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("message");
                        if (status.equals("Logged out successfully")) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.alertDialog(Activity_Drop_OfLocation.this, "Please Try Later.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    // Delivered on the main thread, so the runOnUiThread blocks below run at once, in order,
    // before the following statements.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DriverLocationEvent driverCurrentLocation) {
        try {
            if (!ObjectUtil.isEmpty(driverCurrentLocation.getDriverCurrentLocation())) {
                System.out.println("markerHashMap : " + markerHashMap.size());
                System.out.println("driverDataList : " + driverDataList.size());
                Log.e(TAG, "onMessageEventcheck: 1");
                // Coordinates are parsed from strings. A malformed value throws and ends in the
                // catch at the bottom, with nothing changed.
                final LatLng driverCurrentLatLng = new LatLng(Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()), Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()));

                // Empty list: adds one entry, and one marker if the map is ready, then animates.
                // The marker already sits at its destination, so for start equal to destination
                // getBearing returns atan2(0,0) = 0, and the marker faces north.
                if (ObjectUtil.isEmpty(driverDataList)) {
                    EONearByDriverData eoNearByDriverData = new EONearByDriverData();
                    eoNearByDriverData.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                    eoNearByDriverData.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                    eoNearByDriverData.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                    Log.e(TAG, "onMessageEventcheck: 2");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                Marker marker = map.addMarker(new MarkerOptions().position(driverCurrentLatLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), marker);
                            }
                        }
                    });
                    driverDataList.add(eoNearByDriverData);
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 7");
                } else {
                    if (!ObjectUtil.isEmpty(driverDataList)) {
                        Log.e(TAG, "onMessageEventcheck: 3");
                        // The loop compares every known entry, on a copy so that adding below does
                        // not upset it, against the pushed driver id. A matching entry gets the new
                        // coordinates in place; an unknown driver gets one entry and one marker.
                        for (EONearByDriverData data : new ArrayList<>(driverDataList)) {
                            if (data.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid())) {
                                data.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                                data.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                                Log.e(TAG, "onMessageEventcheck: 4");
                            } else if (driverDataList.stream().noneMatch(d -> d.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()))) {
                                EONearByDriverData eoNearByDriverData = new EONearByDriverData();
                                eoNearByDriverData.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                                eoNearByDriverData.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                                eoNearByDriverData.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                                driverDataList.add(eoNearByDriverData);
                                Log.e(TAG, "onMessageEventcheck: 5");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (map != null) {
                                            Marker marker = map.addMarker(new MarkerOptions().position(driverCurrentLatLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                            markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), marker);
                                        }
                                    }
                                });
                            }
                        }
                        Log.e(TAG, "onMessageEventcheck: 6");
                        // Animates every marker whose id has an entry, including drivers whose
                        // coordinates did not change. callNearByDriversApi then clears the list
                        // and refills it from the server.
                        checkDriverRotationOnMap(driverDataList);
                        callNearByDriversApi();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged with its message only; the list and markers stay as they
            // were when it was thrown.
            Log.e(TAG, "onMessageEvent: " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapTypeEvent mapTypeEvent) {

        // The value is stored even when the map is not ready or the name is unknown. In those
        // cases the style is left unchanged.
        mapStyleType = mapTypeEvent.getMapTypeValue();
        if (ObjectUtil.isNonEmptyStr(mapStyleType) && !ObjectUtil.isEmpty(map)) {
            switch (mapStyleType) {
                case "DARK":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(),
                            R.raw.dark));
                    break;
                case "DEFAULT":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(),
                            R.raw.default_style));
                    break;
                case "RETRO":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(),
                            R.raw.retro));
                    break;
                case "PAPER":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(),
                            R.raw.paper));
                    break;
                case "CUSTOM":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(),
                            R.raw.custom));
                    break;
            }

        }
    }

    // For each entry, checks every marker id. Each match starts a move of that marker to the
    // entry's coordinates.
    private void checkDriverRotationOnMap(ArrayList<EONearByDriverData> driverDataList) {
        for (EONearByDriverData data : driverDataList) {
            for (Map.Entry<String, Marker> entry : markerHashMap.entrySet()) {
                if (data.getDriverid().equals(entry.getKey())) {
                    rotateMarker(entry.getValue(), new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng())));
                }
            }
        }
    }

    // Moves the marker over 3000 ms with a linear animator. The rotation is the bearing from start
    // to destination, fixed for the whole animation, and the anchor is centred so the icon turns
    // about its middle.
    private void rotateMarker(final Marker marker, final LatLng destination) {
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {

                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, destination);
                        marker.setPosition(newPosition);
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setRotation((float) getBearing(startPosition, destination));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }

    }

    // Initial great-circle bearing from begin to end, in degrees within [0, 360)
    private double getBearing(LatLng begin, LatLng end) {
        // Degrees are turned into radians by multiplying by 3.14159/180. Example: begin (0,0), end
        // (0,1) gives atan2(sin 0.01745, 0) = 90°, and (90+360)%360 = 90, east; end (1,0) gives
        // atan2(0, sin 0.01745) = 0°, north.
        double beginLat = begin.latitude * 3.14159 / 180;
        double beginLng = begin.longitude * 3.14159 / 180;
        double endLat = end.latitude * 3.14159 / 180;
        double deltaLng = end.longitude * 3.14159 / 180 - beginLng;
        return (Math.toDegrees(Math.atan2(Math.sin(deltaLng) * Math.cos(endLat),
                Math.cos(beginLat) * Math.sin(endLat) - Math.sin(beginLat) * Math.cos(endLat) * Math.cos(deltaLng))) + 360) % 360;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Calls getObservable, which at most creates the observer; no subscription and no driver
        // request happen here.
        getObservable();
        Log.e("locCHanged->", "LOCATION IS CHANGED");
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(@NonNull String s) {

    }

    @Override
    public void onProviderDisabled(@NonNull String s) {

    }

}
