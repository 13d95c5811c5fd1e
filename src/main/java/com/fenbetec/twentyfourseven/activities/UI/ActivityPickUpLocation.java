/*
 * Lets the user choose a point by panning a Google map, then returns that point and its geocoded
 * address to the caller through setResult. The camera-idle listener writes the map centre into
 * latitude and longitude, and the confirm button turns that pair into the result extras. Two
 * location streams run side by side. The reactive provider feeds showNearByDrivers and the
 * current-location button, while the fused provider callback centres the camera once and supplies
 * currLocation for driver refreshes. EventBus events move or add driver markers, kept in
 * markerHashMap and driverDataList, or restyle the map. onCreate builds the location stream,
 * onResume subscribes it into a fresh CompositeDisposable, and onPause and onBackPressed dispose
 * it.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import com.google.android.gms.maps.model.BitmapDescriptor;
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
import org.json.JSONObject;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Implements the map marker, info-window and long-click callbacks itself, but leaves them with
 * empty bodies or a default return; onMapReady and onLocationChanged are the listener methods that
 * do work.
 */
public class ActivityPickUpLocation extends FragmentActivity implements RxUtils, View.OnClickListener, Runnable, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener {


    private final String TAG = getClass().getSimpleName();
    private APIClient.APIInterface apiInterface;

    /**
     * Holds the reactive location subscription, which the observer's onSubscribe adds. A disposed
     * CompositeDisposable disposes anything added later at once, so onResume replaces it before
     * subscribing again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until onMapReady; several methods return early or skip work while it is null.
     */
    private GoogleMap map;
    private SupportMapFragment supportMapFragment;

    /**
     * Latest location from the fused provider callback; callNearByDriversApi reads it for the
     * request coordinates.
     */
    private Location currLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Created in onResume. A camera move started by a user gesture removes the pending runnable
     * from it, and onPause does the same.
     */
    private Handler toMoveCameraAfter7Seconds;
    public Runnable runnable;



    /**
     * Only used to drop posts of this activity's run(), which re-posts itself here.
     */
    private final Handler handler = new Handler();

    private ReactiveLocationProvider reactiveLocationProvider;
    /**
     * True until the first fused result arrives while the map is ready. That result animates the
     * camera once, and nothing sets the flag back to true.
     */
    private Boolean firstTimeFlag = true;
    private Observable<Location> locationObservable;
    private LocationRequest locationRequest;
    private Observer<Location> locationObserver;
    /**
     * Drivers currently known, matched to markerHashMap by driver id. showDriverOnMap and
     * callNearByDriversApi clear and refill it, and the driver-location event updates or extends
     * it.
     */
    private ArrayList<EONearByDriverData> driverDataList = new ArrayList<>();


    /**
     * latitude and longitude hold the chosen map centre, written by the camera-idle listener. A
     * value of 0 in either means no point is chosen yet, so a point exactly on the equator or the
     * prime meridian also counts as unchosen.
     */
    private double longitude = 0;
    private double latitude = 0;
    private CardView btnConfirmDrop;
    /**
     * Set as a side effect of getAddressFromLatLong when the geocoder finds an address; otherwise
     * it keeps its earlier value, which starts out empty.
     */
    public String countryCode = "";
    private String address;
    /**
     * At most one player exists at a time: playAudio releases the previous one before creating the
     * next, and onStop releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the user is picking, and draws dark status-bar icons on a
        // white status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(ActivityPickUpLocation.this, R.color.white));

        // High-accuracy request used for the reactive stream. It sets no interval, unlike the
        // fused request built in startCurrentLocationUpdates.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        reactiveLocationProvider = new ReactiveLocationProvider(this.getApplicationContext());
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Without Play Services the layout is never set and find_Id never runs. The user only sees
        // the update dialog, whose negative button finishes the activity.
        if (result == ConnectionResult.SUCCESS) {
            setContentView(R.layout.activity_pick_up_location);
            // A failure to initialise the maps library is only printed; the map fragment is still
            // asked for its map.
            try {
                MapsInitializer.initialize(ActivityPickUpLocation.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //inflating the map fragment
            if (map == null) {
                supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
                supportMapFragment.getMapAsync(this);
            }
            find_Id();

            int permissionCheckFine = ContextCompat.checkSelfPermission(ActivityPickUpLocation.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionCheckCoarse = ContextCompat.checkSelfPermission(ActivityPickUpLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Either location permission is enough. Without one, the extras are not read, the
            // location stream is not built and the confirm button gets no listener.
            if (permissionCheckFine == PackageManager.PERMISSION_GRANTED || permissionCheckCoarse == PackageManager.PERMISSION_GRANTED) {
                try {
                    // cameFrom decides how results and back navigation work: 1 returns only the
                    // point, 2 uses plain back navigation, and any other value forwards the
                    // reservation extras. Missing int extras default to 0, and a missing
                    // reserveTime stays null.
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

                // Built here but not subscribed; onResume subscribes it with the shared observer.
                // getObservable only creates that observer ahead of time.
                locationObservable = reactiveLocationProvider
                        .getUpdatedLocation(locationRequest)
                        .compose(applySchedulers());
                getObservable();

                // Drops any pending post of this activity's run() from both handlers before the
                // screen starts working.
                handler.removeCallbacks(this);
                logoutHandler.removeCallbacks(this);


                btnConfirmDrop.setOnClickListener((v) -> {
                    playAudio(R.raw.button);
                    // The confirm tap does nothing until the camera-idle listener has stored a
                    // nonzero point. Once one exists, it shows the progress dialog for one second
                    // before building the result.
                    if (latitude != 0 && longitude != 0) {
                        progress.showProgressBar();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progress.hideProgressBar();
                                // Geocodes the chosen point at the moment of confirming, so the
                                // address matches the final map centre. An empty string comes back
                                // when the geocoder finds nothing or fails.
                                address = getAddressFromLatLong(latitude, longitude);
                                Log.e(TAG, "onCreate21313131: " + address);
                                // Callers with cameFrom 1 get address, latitude and longitude
                                // only. All others also get the reservation time and weekday
                                // flags, passed back unchanged from the launching intent.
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
                    }
                });

            }
        } else {
            // Shown when Play Services is missing or needs an update. Tapping outside cannot
            // dismiss it, and Update opens the store listing for Play Services.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPickUpLocation.this);
            builder.setTitle("Alert!");
            builder.setMessage("This Application Want To UpDate You Google Play Services App")
                    .setCancelable(false)
                    .setPositiveButton("Update", (dialog, which) -> callMarketPlace())
                    .setNegativeButton("Cancle", (dialog, id) -> {
                        finish();
                        dialog.cancel();
                    });
            builder.show();
        }


    }

    /**
     * Asks the geocoder for at most one result and returns its first address line. Example: a
     * point with no known address gives an empty list, so the method returns "" and leaves
     * countryCode as it was; an IOException also gives "".
     */
    private String getAddressFromLatLong(double latitude, double longitude) {
        StringBuilder result = new StringBuilder();

        Geocoder geocoder = new Geocoder(ApplicationHelper.application(),
                Locale.getDefault());
        try {
            List<Address> address = geocoder.getFromLocation(latitude, longitude, 1);
            if (address != null && address.size() > 0) {
                result.append(address.get(0).getAddressLine(0));
                countryCode = address.get(0).getCountryCode();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Creates the single Location observer on the first call and returns the same instance
     * afterwards, so each onResume subscribes the same object again.
     */
    private Observer<Location> getObservable() {
        if (locationObserver == null) {
            locationObserver = new Observer<Location>() {


                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription here is what lets decompose() stop the stream
                    // on pause, back press or destroy.
                    compositeDisposable.add(d);
                }

                @SuppressLint("LogNotTimber")
                @Override
                public void onNext(Location location) {
                    // The latest location is parked in the current-location button's tag, where
                    // its click handler and onMapReady read it back.
                    if (currentLocation != null) {
                        currentLocation.setTag(location);
                    }

                    Log.e(TAG, "current location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                    // Each reactive location triggers one nearby-driver request, so requests
                    // follow the update rate of the stream.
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


    /**
     * Both come from the login preferences in find_Id; domainId defaults to "1" and passengerId to
     * an empty string.
     */
    private String domainId, passengerId;
    public SessionSecuredPreferences loginPreferences;
    /**
     * currentLocation doubles as storage: its tag holds the most recent Location from the reactive
     * stream.
     */
    public ImageView currentLocation, imageViewCentermarker;
    public String api_key = "not_set";
    private GlobalProgressDialog progress;
    private int cameFrom = 0;
    private int is_reserved = 0;
    private String reserveTime;
    private int sunday = 0, monday = 0, tuesday = 0, wednesday = 0, thursday = 0, friday = 0, saturday = 0;

    /**
     * Binds views and session values. onCreate calls it before the permission check, so these
     * fields are ready even when location access is missing.
     */
    public void find_Id() {
        apiInterface = APIClient.getClient();

        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        progress = new GlobalProgressDialog(ActivityPickUpLocation.this);
        domainId = String
                .valueOf(loginPreferences.getInt("domainId", 1));

        passengerId = loginPreferences
                .getString("passengerInfoId", "");

        api_key = getString(R.string.GoogleMapKey);

        ImageView imgBackID = this.findViewById(R.id.imgBackID);
        currentLocation = this.findViewById(R.id.currentLocation);
        imageViewCentermarker = this.findViewById(R.id.imageViewCentermarker);
        btnConfirmDrop = this.findViewById(R.id.btnConfirmDrop);

        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a reactive location has been stored in the tag. After that it
                // removes the current-location marker and jumps the camera to that location at
                // zoom 16.8.
                if (currentLocation.getTag() != null) {
                    Location location = (Location) currentLocation.getTag();
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                }
            }
        });


        imgBackID.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // Same three-way branch as onBackPressed. For cameFrom 2, super.onBackPressed runs
            // FragmentActivity's back handling directly, so the override below and its decompose
            // call are skipped.
            if (cameFrom == 1) {
                finish();
            } else if (cameFrom == 2) {
                super.onBackPressed();
            } else {
                // For any other cameFrom, the reservation extras are handed to ActivityWhereToGo
                // instead of being returned as a result, and then this screen finishes.
                startActivity(new Intent(getApplicationContext(), ActivityWhereToGo.class)
                        .putExtra("isFrom", "dropbackpress")
                        .putExtra("is_reserved", is_reserved)
                        .putExtra("reserveTime", reserveTime)
                        .putExtra("isMonday", monday)
                        .putExtra("isTuesday", tuesday)
                        .putExtra("isWednesday", wednesday)
                        .putExtra("isThursday", thursday)
                        .putExtra("isFriday", friday)
                        .putExtra("isSaturday", saturday)
                        .putExtra("isSunday", sunday)
                        .putExtra("goToWhereActivity", "true"));
                finish();
            }
        });


    }

    /**
     * Tries the Play Store app first; if no activity handles the market URI, it opens the same
     * listing on the web.
     */
    public void callMarketPlace() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.gms")), 1);
        } catch (ActivityNotFoundException anfe) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")), 1);
        }
    }

    private void playAudio(int raw) {
        // No sound is started while the activity is finishing.
        if (isFinishing())
            return;
        try {
            // A playing clip is stopped and the old player released before a new one is created
            // for the requested resource, so rapid taps restart the sound rather than overlap it.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(ActivityPickUpLocation.this, raw);
            } else {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(ActivityPickUpLocation.this, raw);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts fused updates every 1000 ms at high accuracy, delivered to mLocationCallback on the
     * calling thread's looper. onResume calls it each time and onStop removes the updates, so
     * requests do not pile up across resumes.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);

        // Returns silently when neither location permission is granted; this method shows no
        // prompt.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Requests nearby drivers around the location passed in and centres the camera on it while no
     * point has been chosen (latitude or longitude still 0).
     */
    public void showNearByDrivers(Location location) {
        try {
            // Without a network the request is skipped with a toast, once for each reactive
            // location.
            boolean internetVar = Utils.isNetWorking(getApplicationContext());
            if (!internetVar) {
                Toast.makeText(ActivityPickUpLocation.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }

            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            // The vehicle type is derived from service id 0 through
            // Providers.provideVehicleDrawable in both driver requests.
            int serviceId = 0;
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(serviceId));

            nearByDriverRequest.setLat(String.valueOf(location.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(location.getLongitude()));

            apiInterface
                    .nearByDrivers(nearByDriverRequest)
                    .enqueue(new Callback<EONearByDriverResponse>() {
                        @EverythingIsNonNull
                        @Override
                        public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                            // A null or empty body, or a status other than "success" in any letter
                            // case, leaves the map unchanged.
                            if (ObjectUtil.isEmpty(response.body())) return;
                            EONearByDriverResponse eoNearByDriverResponse = response.body();
                            if (ObjectUtil.isEmpty(eoNearByDriverResponse) ||
                                    !eoNearByDriverResponse.getStatus().equalsIgnoreCase("success"))
                                return;

                            // The map fragment view is made visible only after a successful driver
                            // response.
                            supportMapFragment.getView().setVisibility(View.VISIBLE);
                            // With drivers, showDriverOnMap redraws them and may centre the
                            // camera. With none, or a null list, the camera centres on the
                            // location only while no point is chosen, so later updates do not undo
                            // the user's pan.
                            if (eoNearByDriverResponse.getData() != null) {
                                if (eoNearByDriverResponse.getData().size() > 0) {
                                    showDriverOnMap(eoNearByDriverResponse.getData(), location);
                                } else if (map != null && (latitude == 0 || longitude == 0)) {
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                                }
                            } else if (map != null && (latitude == 0 || longitude == 0)) {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                            }
                        }

                        @Override
                        public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
                            // Failures without a message are silent.
                            if (t.getMessage() != null)
                                Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Refreshes driverDataList from the server around currLocation without touching markers. Only
     * the driver-location event calls it, after markers have started animating.
     */
    private void callNearByDriversApi() {
        try {
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            int serviceId = 0;
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(serviceId));

            nearByDriverRequest.setLat(String.valueOf(currLocation.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(currLocation.getLongitude()));

            if (ObjectUtil.isEmpty(nearByDriverRequest)) {
                return;
            }
            // The list is cleared before the network check, so without a connection it stays
            // empty. The next driver event then takes the empty-list branch and adds a fresh
            // entry.
            if (driverDataList == null) {
                driverDataList = new ArrayList<>();
            } else {
                driverDataList.clear();
            }

            if (!GlobalUtil.isNetworkAvailable(getApplicationContext())) return;
            apiInterface
                    .nearByDrivers(nearByDriverRequest)
                    .enqueue(new Callback<EONearByDriverResponse>() {
                        @EverythingIsNonNull
                        @Override
                        public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                            if (ObjectUtil.isEmpty(response.body())) return;
                            EONearByDriverResponse eoNearByDriverResponse = response.body();
                            if (ObjectUtil.isEmpty(eoNearByDriverResponse) ||
                                    !eoNearByDriverResponse.getStatus().equalsIgnoreCase("success") ||
                                    eoNearByDriverResponse.getData() == null)
                                return;
                            // Entries are appended to the list emptied before the call. Markers
                            // stay as they are, and markerHashMap keeps the ids from the last
                            // redraw or driver event.
                            for (EONearByDriverData nearByDriverData : eoNearByDriverResponse.getData()) {
                                Log.e("TAG", "onResponse1313113131313: " + driverDataList.size());
                                driverDataList.add(nearByDriverData);
                            }

                        }

                        @EverythingIsNonNull
                        @Override
                        public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
                            if (t.getMessage() != null)
                                Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps each driver id to its marker on the map. showDriverOnMap rebuilds it completely, driver
     * events add to it, and checkDriverRotationOnMap looks markers up in it.
     */
    public HashMap<String, Marker> markerHashMap = new HashMap<>();

    /**
     * Clears the driver list and the markers of earlier calls, and refills both from this
     * response, one marker per driver.
     */
    public void showDriverOnMap(List<EONearByDriverData> drivers, Location location) {
        // Without a map nothing changes, including driverDataList.
        if (map == null) return;
        if (driverDataList == null) {
            driverDataList = new ArrayList<>();
        } else {
            driverDataList.clear();
        }
        Marker nowDriverMarker;
        // One icon descriptor is shared by all markers created in this call.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
        // Centres on the location only while no point is chosen, matching the no-driver branch of
        // showNearByDrivers.
        if (latitude == 0 || longitude == 0)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
        // Every old marker is removed from the map before the id map is cleared, so drivers
        // missing from this response disappear. Example: markers for ids A and B and a response
        // with B and C remove A, redraw B and add C, leaving two entries.
        for (Marker old : markerHashMap.values()) {
            old.remove();
        }
        markerHashMap.clear();
        for (EONearByDriverData data : drivers) {
            // Latitude and longitude arrive as strings and are parsed here. Markers are flat, so
            // they lie on the map surface and turn with it.
            nowDriverMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()))).flat(true).icon(icon));
            markerHashMap.put(data.getDriverid(), nowDriverMarker);
            driverDataList.add(data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * Read by logoutHandler as JSON text with a "message" field.
     */
    public String response;

    @SuppressLint("HandlerLeak")
    Handler logoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    if (jObject.getString("message").equals("Logged out successfully")) {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Utils.alertDialog(ActivityPickUpLocation.this, "Please Try Later.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private EONearByDriverRequest nearByDriverRequest;

    @Override
    public void run() {
        // re-posts itself every 7 seconds
        handler.postDelayed(this, 7000);
    }

    /**
     * Disposes the reactive stream before leaving. The branches match the back image: 1 finishes,
     * 2 uses the framework back action, and anything else reopens ActivityWhereToGo with the
     * reservation extras.
     */
    @Override
    public void onBackPressed() {
        handler.removeCallbacksAndMessages(this);
        decompose();
        if (cameFrom == 1) {
            finish();
        } else if (cameFrom == 2) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(getApplicationContext(), ActivityWhereToGo.class)
                    .putExtra("isFrom", "dropbackpress")
                    .putExtra("is_reserved", is_reserved)
                    .putExtra("reserveTime", reserveTime)
                    .putExtra("isMonday", monday)
                    .putExtra("isTuesday", tuesday)
                    .putExtra("isWednesday", wednesday)
                    .putExtra("isThursday", thursday)
                    .putExtra("isFriday", friday)
                    .putExtra("isSaturday", saturday)
                    .putExtra("isSunday", sunday)
                    .putExtra("goToWhereActivity", "true"));
            finish();
        }


    }


    /**
     * Disposes every subscription added so far. The disposed container cannot take new ones, which
     * is why onResume creates another before subscribing.
     */
    private void decompose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        // Cancels a pending camera runnable so it cannot fire while paused.
        if (toMoveCameraAfter7Seconds != null && runnable != null) {
            toMoveCameraAfter7Seconds.removeCallbacks(runnable);
        }
        decompose();
        // Removes the pick marker; onResume adds a new one when a point is chosen, so a pause and
        // resume do not stack two.
        if (currentLocationMarker != null)
            currentLocationMarker.remove();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fused client is fetched again on each resume before updates start.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ActivityPickUpLocation.this);
        startCurrentLocationUpdates();
        // A fresh container is needed because the one disposed in onPause would dispose the new
        // subscription immediately.
        compositeDisposable = new CompositeDisposable();
        // Built here only if onCreate skipped it. Without permission the method returns before
        // subscribing, which also skips the map work below.
        if (locationObservable == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationObservable = reactiveLocationProvider
                    .getUpdatedLocation(locationRequest)
                    .compose(applySchedulers());
        }
        // The same observer is subscribed on every resume, and its onSubscribe adds the new
        // disposable to the fresh container.
        locationObservable.subscribe(getObservable());

        toMoveCameraAfter7Seconds = new Handler();

        //inflating the map fragment
        if (map == null && supportMapFragment != null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }

        // Re-adds the pick marker, titled with the geocoded address of the chosen point and
        // centred on its position, with its info window open.
        if (latitude != 0 && longitude != 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            currentLocationMarker = map.addMarker(new MarkerOptions().position(latLng).title(getAddressFromLatLong(latitude, longitude)).flat(true).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromResource(R.drawable.mycurrentlocimg)));
            currentLocationMarker.showInfoWindow();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every marker and overlay on the map before disposal and EventBus unregistration.
        if (map != null) {
            map.clear();
        }
        decompose();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // A saved camera and map type from MapStateManager are restored if present. A reactive
        // location already in the button's tag then overrides the camera at zoom 18, because it is
        // applied afterwards.
        MapStateManager mapStateManager = new MapStateManager(ActivityPickUpLocation.this);
        CameraPosition cameraPosition = mapStateManager.getSavedCameraPosition();
        if (cameraPosition != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
            map.moveCamera(update);
            map.setMapType(mapStateManager.getSavedMapType());
        }
        if (currentLocation.getTag() != null) {
            Location location = (Location) currentLocation.getTag();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18.0F));
        }
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Only user gestures cancel the pending camera runnable; moves started by code
                // leave it queued.
                if (reason == REASON_GESTURE) {
                    if (runnable != null) {
                        toMoveCameraAfter7Seconds.removeCallbacks(runnable);
                    }
                }
            }
        });
        // configureCameraIdle runs only with a location permission, fine or coarse. Without one,
        // onCameraIdleListener stays null, latitude and longitude are never set, and the confirm
        // button stays inactive.
        if (ContextCompat.checkSelfPermission(ActivityPickUpLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ActivityPickUpLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            configureCameraIdle();
        }
        // Set even when configureCameraIdle did not run; the listener is then null and idle events
        // are ignored.
        map.setOnCameraIdleListener(onCameraIdleListener);
    }

    private GoogleMap.OnCameraIdleListener onCameraIdleListener;

    /**
     * Builds the listener that turns each camera stop into the chosen point.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                //get latlng at the center by calling
                latitude = map.getCameraPosition().target.latitude;
                // Each stop overwrites the pick with the camera target. Example: panning until the
                // centre is 12.5, 45.25 sets latitude 12.5 and longitude 45.25, and a later
                // confirm geocodes and returns exactly that pair.
                longitude = map.getCameraPosition().target.longitude;
                Log.e(TAG, "onCameraIdle: " + latitude + " , " + longitude);
                Log.e("checkCameramove", "onCameraIdle: ");
                LatLng latLng = new LatLng(latitude, longitude);
            }
        };
    }

    ////////////////////////////////////LOCATION UPDATE////////////////////////////////////////////////////
    private Marker currentLocationMarker;

    /**
     * Receives fused updates from startCurrentLocationUpdates. It stores each non-null last
     * location in currLocation and animates the camera once, on the first result that arrives
     * after the map is ready.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            if (locationResult.getLastLocation() == null) {
                return;
            }
            currLocation = locationResult.getLastLocation();
            // If the map is still null, the flag stays true and a later result performs the single
            // animation.
            if (firstTimeFlag && map != null) {
                animateCamera(currLocation);
                firstTimeFlag = false;
            }

            Log.e(TAG, "currLOC-->" + currLocation.getLatitude() + "," + currLocation.getLongitude());
        }

        private void animateCamera(@NonNull Location location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Keeps the current tilt and bearing and changes only the target and zoom, using an
            // animated move instead of a jump.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(16.8f)
                    .tilt(map.getCameraPosition().tilt)
                    .bearing(map.getCameraPosition().bearing)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The guard prevents a second registration, which EventBus rejects with an exception, when
        // the activity is started again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops fused updates, closes the progress dialog and frees the media player. stop() can
        // throw in some player states; that exception is caught, and reset and release still run.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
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
     * Runs on the main thread for each driver location push, and empty pushes are ignored. With no
     * known drivers, the pushed driver becomes the only entry and gets a marker; otherwise its
     * entry is updated or added. Markers are then animated toward the stored positions, and in the
     * non-empty case the list is refreshed from the server afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DriverLocationEvent driverCurrentLocation) {
        try {
            if (!ObjectUtil.isEmpty(driverCurrentLocation.getDriverCurrentLocation())) {
                System.out.println("markerHashMap : " + markerHashMap.size());
                System.out.println("driverDataList : " + driverDataList.size());
                Log.e(TAG, "onMessageEventcheck: 1");
                // The pushed coordinates are parsed once here; a non-numeric value throws, and the
                // catch below drops the whole event.
                LatLng driverCurrentLatLng = new LatLng(Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()),
                        Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()));
                if (ObjectUtil.isEmpty(driverDataList)) {
                    EONearByDriverData driverData = new EONearByDriverData();
                    driverData.setDriverid(
                            driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()
                    );

                    driverData.setLat(
                            driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()
                    );

                    driverData.setLng(
                            driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()
                    );
                    Log.e(TAG, "onMessageEventcheck: 2");


                    // Because the subscriber already runs on the main thread, runOnUiThread
                    // executes this at once, so the marker is in markerHashMap before
                    // checkDriverRotationOnMap runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                Marker marker = map.addMarker(new MarkerOptions()
                                        .position(driverCurrentLatLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), marker);

                            }

                        }
                    });
                    driverDataList.add(driverData);
                    // For a driver just added, the marker already sits at the target, so the
                    // animation covers no distance and getBearing of two equal points returns 0.
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 7");
                } else if (!ObjectUtil.isEmpty(driverDataList)) {
                    Log.e(TAG, "onMessageEventcheck: 3");

                    // The loop walks a copy, so entries added below do not upset it. A known driver
                    // is updated in place; an unknown one gets one new entry and one marker.
                    for (EONearByDriverData nearByDriver : new ArrayList<>(driverDataList)) {
                        if (nearByDriver.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid())) {
                            nearByDriver.setLat(
                                    driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()
                            );

                            nearByDriver.setLng(
                                    driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()
                            );
                            Log.e(TAG, "onMessageEventcheck: 4");
                            continue;
                        }
                        if (driverDataList.stream().anyMatch(d -> d.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()))) {
                            continue;
                        }

                        EONearByDriverData driverData = new EONearByDriverData();
                        driverData.setDriverid(
                                driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()
                        );

                        driverData.setLat(
                                driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()
                        );

                        driverData.setLng(
                                driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()
                        );

                        // After this addition, the anyMatch check above succeeds for every
                        // remaining entry of the copy, so the driver is added only once.
                        driverDataList.add(driverData);

                        Log.e(TAG, "onMessageEventcheck: 5");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (map != null) {
                                    Marker marker = map.addMarker(new MarkerOptions()
                                            .position(driverCurrentLatLng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                    markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), marker);

                                }

                            }
                        });

                    }
                    Log.e(TAG, "onMessageEventcheck: 6");
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 10");
                    // Runs after the animations start. It clears driverDataList and refills it
                    // only when the server answers, so a push arriving in between finds the list
                    // empty.
                    callNearByDriversApi();

                }
            }

        } catch (Exception e) {
            Log.e(TAG, "onMessageEvent: " + e.getMessage());
        }

    }

    public String mapStyleType;

    /**
     * Applies a raw-resource map style by name. An empty name, a missing map or an unknown name
     * leaves the current style in place, and names are matched case-sensitively.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapTypeEvent event) {

        mapStyleType = event.getMapTypeValue();

        if (ObjectUtil.isNonEmptyStr(mapStyleType) && !ObjectUtil.isEmpty(map)) {
            switch (mapStyleType) {
                case "DARK":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.dark));
                    break;

                case "RETRO":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.retro));
                    break;
                case "PAPER":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.paper));
                    break;

                case "CUSTOM": {
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.custom));
                    break;
                }
                case "DEFAULT": {
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.default_style));
                    break;
                }
            }
        }
    }

    /**
     * For every driver entry, finds the marker with the same id and animates it to the entry's
     * coordinates. Entries without a marker are skipped, and the cost is the list size times the
     * number of markers.
     */
    private void checkDriverRotationOnMap(ArrayList<EONearByDriverData> driverDataList) {
        for (EONearByDriverData newDriverData : driverDataList) {
            for (Map.Entry<String, Marker> markerEntry : markerHashMap.entrySet()) {
                if (newDriverData.getDriverid().equals(markerEntry.getKey())) {
                    rotateMarker(markerEntry.getValue(), new LatLng(Double.parseDouble(newDriverData.getLat()), Double.parseDouble(newDriverData.getLng())));
                }
            }
        }
    }

    /**
     * Moves a marker over 3000 ms at constant speed from its current position to toPosition,
     * pointing it along the bearing between the two points. Each call starts its own animator,
     * even for a marker that is already moving.
     */
    private void rotateMarker(final Marker marker, final LatLng toPosition) {
        if (marker == null)
            return;
        final LatLng startPosition = marker.getPosition();

        final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {
                    float v = valueAnimator.getAnimatedFraction();
                    LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, toPosition);
                    marker.setPosition(newPosition);
                    marker.setAnchor(0.5f, 0.5f);
                    // The rotation is computed from the fixed start and target, so it is the same
                    // on every frame.
                    marker.setRotation((float) getBearing(startPosition, toPosition));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        valueAnimator.start();
    }

    // initial great-circle bearing from begin to end, in degrees [0, 360)
    private double getBearing(LatLng begin, LatLng end) {

        // Degrees become radians with the constant written here. Example: begin 0,0 and end 0,1
        // give a deltaLng of about 0.01745 and a cosine term of 0, so atan2 yields 90. Begin 0,1
        // and end 0,0 give -90, which the +360 and the modulo turn into 270.
        double beginLat = begin.latitude * 3.14159 / 180.0;
        double beginLng = begin.longitude * 3.14159 / 180.0;
        double endLat = end.latitude * 3.14159 / 180.0;
        double deltaLng = end.longitude * 3.14159 / 180.0 - beginLng;

        return (Math.toDegrees(Math.atan2(Math.sin(deltaLng) * Math.cos(endLat),
                Math.cos(beginLat) * Math.sin(endLat) - Math.sin(beginLat) * Math.cos(endLat) * Math.cos(deltaLng))) + 360.0) % 360.0;
    }

    /**
     * getObservable only makes sure the observer exists and subscribes nothing, so apart from
     * logging this callback changes no state.
     */
    @Override
    public void onLocationChanged(Location location) {
        getObservable();
        Log.e("locCHanged->", "LOCATION IS CHANGED");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Returning false lets the map's default marker handling run, which shows the info window and
     * moves the camera to the marker.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        return false;
    }

    @Override
    public void onMapLongClick(@NonNull LatLng latLng) {

    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {

    }


}
