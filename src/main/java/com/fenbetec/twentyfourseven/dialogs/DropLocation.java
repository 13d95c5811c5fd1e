/*
 * Lets the user pick a drop-off point on a map and returns it to the calling activity. The chosen
 * point is whatever the camera target was when the camera last went idle, and the confirm button
 * geocodes it and sends back the address with its coordinates. Location updates from the reactive
 * provider trigger nearby-driver requests whose results become car markers. EventBus
 * driver-location events add or animate those markers. onResume starts the location flows, onPause
 * and onStop tear them down, and EventBus registration runs from onStart to onDestroy.
 */
package com.fenbetec.twentyfourseven.dialogs;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.fenbetec.twentyfourseven.activities.UI.ActivityWhereToGo;
import com.fenbetec.twentyfourseven.activities.UI.LoginActivity;
import com.fenbetec.twentyfourseven.activities.UI.MapStateManager;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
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
 * Besides the map callbacks, the class is itself the Runnable that run() reposts on handler, and
 * the Android LocationListener whose onLocationChanged only makes sure the Rx observer exists.
 */
public class DropLocation extends FragmentActivity implements RxUtils, View.OnClickListener,
        Runnable, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener {
    private final String TAG = "DropLocation";
    private ReactiveLocationProvider reactiveLocationProvider;
    private GoogleMap map;
    private SupportMapFragment supportMapFragment;
    private LocationRequest locationRequest;
    private APIClient.APIInterface apiInterface;
    private ImageView currentLocation, imageViewCentermarker;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * Latest fix from the fused provider, written by mLocationCallback and read by
     * callNearByDriversApi, which cannot build a request while it is still null.
     */
    private Location currLocation;
    /**
     * latitude and longitude hold the camera target from the last idle event, and 0.0 means no
     * point chosen yet. The confirm button needs both non-zero, while the recentring checks in
     * showNearByDrivers and showDriverOnMap recentre when either is zero.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    private MediaPlayer mediaPlayer;
    private String domainId;
    private SessionSecuredPreferences loginPreferences;
    /**
     * Driver id to car marker. It is rebuilt by showDriverOnMap and extended by the
     * DriverLocationEvent handler, and checkDriverRotationOnMap reads it to find the marker to
     * animate.
     */
    public HashMap<String, Marker> markerHashMap = new HashMap<>();
    private String passengerId;
    private Marker currentLocationMarker;
    private ProgressDialog dialog;

    private final Handler handler = new Handler();
    /**
     * Counts showMarker calls, so the first call skips removing a previous pin.
     */
    private int mMarkerCount = 0;
    /**
     * Recreated in onResume because a disposed CompositeDisposable immediately disposes anything
     * added to it afterwards. Subscriptions made after onPause would otherwise be cancelled at
     * once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Observable<Location> locationObservable;
    private Observer<Location> locationObserver;
    private CardView btnConfirmDrop;
    /**
     * Created in onResume. Its runnable is cancelled on a user drag of the map and in onPause.
     */
    private Handler toMoveCameraAfter7Seconds;
    private Runnable runnable;
    private GlobalProgressDialog progress;
    public String response;
    /**
     * Lets mLocationCallback animate the camera only for the first fix that arrives once the map
     * is ready.
     */
    private Boolean firstTimeFlag = true;
    /**
     * Set as a side effect of getAddressFromLatLong. It keeps the last successful lookup's country
     * code and is unchanged when a lookup finds nothing.
     */
    public String countryCode = "";
    private FusedLocationProviderClient fusedLocationProviderClient;
    private EONearByDriverRequest nearByDriverRequest;
    private String api_key = "not_set";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while picking, uses dark status-bar icons on a white status bar, and
        // makes the window transparent and full size.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // High-accuracy request with no interval set here, used only for the reactive provider's
        // updates.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        reactiveLocationProvider = new ReactiveLocationProvider(getApplicationContext());

        // Everything that builds the screen, including setContentView and find_Id, depends on Play
        // Services reporting SUCCESS.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            setContentView(R.layout.activity_drop_location);
            try {
                // A failure here is only printed, and setup continues.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // map is still null on first creation. getMapAsync calls onMapReady later on the main
            // thread, which fills it in.
            if (map == null) {
                supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                supportMapFragment.getMapAsync(this);
            }
            dialog = new ProgressDialog(this);
            // Touching outside the window does not finish this activity.
            setFinishOnTouchOutside(false);
            find_Id();

            // With neither fine nor coarse location granted, onCreate stops here. No observable is
            // built and the confirm button gets no listener, and onResume repeats the permission
            // check.
            if (ContextCompat.checkSelfPermission(DropLocation.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(DropLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED)
                return;
            // Only builds the stream. The subscription happens in onResume, after the fresh
            // CompositeDisposable exists.
            locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());

            // Creates the shared observer without subscribing it.
            getObservable();

            // Drops any pending posts of this Runnable on both handlers before the screen starts.
            handler.removeCallbacks(this);
            logoutHandler.removeCallbacks(this);

            btnConfirmDrop.setOnClickListener(view -> {
                playAudio(R.raw.button);
                // Both coordinates are non-zero only after the camera-idle listener has run at
                // least once, so a tap before that does nothing beyond the click sound.
                if (latitude != 0.0 && longitude != 0.0) {
                    progress.showProgressBar();
                    // After a fixed 1000 ms delay, the progress bar is hidden and the address for
                    // the current camera target is looked up just before the result is built.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progress.hideProgressBar();
                            String address = getAddressFromLatLong(latitude, longitude);
                            Log.e(TAG, "onCreate21313131: " + address);
                            Intent intent = new Intent();
                            intent.putExtra("dropAddress", address);
                            intent.putExtra("destinationLatitude", latitude);
                            intent.putExtra("destinationLongitude", longitude);
                            // The caller gets the address text, which may be empty if geocoding
                            // failed, plus the raw latitude and longitude as doubles.
                            setResult(RESULT_OK, intent);
                            // finish() returns RESULT_OK and the extras to the activity that
                            // started this one for a result.
                            finish();
                        }
                    }, 1000);
                }
            });

        } else {
            // This branch runs when Play Services is not available, and it skips setContentView
            // and find_Id.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // A non-cancelable alert: Update opens the Play Services store page, and the negative
            // button finishes the activity.
            dialog.setTitle("Alert!");
            dialog.setMessage("This Application Want To UpDate You Google Play Services App")
                    .setCancelable(false)
                    .setPositiveButton("Update", (dialogInterface, which) -> {
                        this.callMarketPlace();
                    }).setNegativeButton("Cancle", (dialogInterface, which) -> {
                        finish();
                        dialogInterface.cancel();
                    });
            dialog.show();
        }
    }

    private String getAddressFromLatLong(double lati, double longi) {
        StringBuilder result = new StringBuilder();
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(lati, longi, 1);
            if (addressList != null && addressList.size() > 0) {
                result.append(addressList.get(0).getAddressLine(0));
                countryCode = addressList.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Lazily creates one observer that is reused for every subscription. onSubscribe hands each
     * new Disposable to the current compositeDisposable, so decompose() in onPause cancels it.
     */
    private Observer<Location> getObservable() {
        if (locationObserver == null)
            locationObserver = new Observer<Location>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Location location) {
                    // The tag carries the latest Location to the my-location button and to
                    // onMapReady.
                    if (currentLocation != null)
                        currentLocation.setTag(location);

                    Log.e(TAG, "current location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                    // Every reactive location update sends a new nearby-driver request.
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
        return locationObserver;
    }

    /**
     * Must run before the listeners that use apiInterface, passengerId, domainId and progress.
     * onCreate calls it right after setContentView so the views exist.
     */
    public void find_Id() {
        apiInterface = APIClient.getClient();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        progress = new GlobalProgressDialog(this);
        // Stored as an int with default 1, then sent to the API as its decimal string.
        domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
        passengerId = loginPreferences.getString("passengerInfoId", "");
        api_key = getString(R.string.GoogleMapKey);
        ImageView imgBackID = findViewById(R.id.imgBackID);
        currentLocation = findViewById(R.id.currentLocation);
        imageViewCentermarker = findViewById(R.id.imageViewCentermarker);
        btnConfirmDrop = findViewById(R.id.btnConfirmDrop);

        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag stays null until the first reactive location arrives, so until then the
                // button does nothing.
                if (currentLocation.getTag() != null) {
                    Location location = (Location) currentLocation.getTag();
                    if (currentLocationMarker != null)
                        currentLocationMarker.remove();
                    // An immediate move to zoom 16.8. When the idle listener is registered, the
                    // following idle event makes this position the chosen drop point.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                }
            }
        });

        // Starts ActivityWhereToGo and finishes without setResult, so the caller of this activity
        // receives RESULT_CANCELED.
        imgBackID.setOnClickListener(view -> {
            playAudio(R.raw.button);
            Intent intent = new Intent(getApplicationContext(), ActivityWhereToGo.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Tries the store app's market: URI first. Only when no activity can handle it does it fall
     * back to the web page, both with request code 1.
     */
    public void callMarketPlace() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Keeps one player: any existing one is stopped, reset and released before a new one is
     * created for the requested sound. Nothing plays once the activity is finishing.
     */
    private void playAudio(int audio) {
        if (isFinishing())
            return;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, audio);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, audio);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the previous pin and animates to zoom 18, keeping the current tilt and bearing.
     */
    private void showMarker(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin);
        if (mMarkerCount > 0 && currentLocationMarker != null)
            currentLocationMarker.remove();
        currentLocationMarker = map.addMarker(new MarkerOptions().position(latLng).title("").icon(bitmapDescriptor));
        mMarkerCount++;
        CameraPosition cameraPosition = new CameraPosition(latLng, 18, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Requests one-second high-accuracy fused updates delivered on the calling thread's looper,
     * the main looper when called from onResume. onStop removes them with the same callback.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Only a non-null last location is used. If the map is not ready for the first fix,
     * firstTimeFlag stays true, so the first fix after onMapReady does the one-time animation.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() == null)
                return;

            currLocation = locationResult.getLastLocation();
            if (firstTimeFlag && map != null) {
                animateCamera(currLocation);
                firstTimeFlag = false;
            }
            Log.e("DropLocation", "currLOC-->" + currLocation.getLatitude() + "," + currLocation.getLongitude());
        }

        private void animateCamera(Location location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Animates to zoom 16.8, keeping the current tilt and bearing.
            CameraPosition cameraPosition = new CameraPosition(latLng, 16.8f, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    };

    /**
     * Without network, it only shows a toast. Otherwise it builds a request from the domain id,
     * passenger id, a vehicle type from Providers and the fix coordinates as strings, and enqueues
     * it asynchronously.
     */
    public void showNearByDrivers(Location location) {
        if (!Utils.isNetWorking(getApplicationContext())) {
            Toast.makeText(DropLocation.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            nearByDriverRequest.setLat(String.valueOf(location.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(location.getLongitude()));
            apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                @EverythingIsNonNull
                @Override
                public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                    // Only a non-empty body whose status equals "success", ignoring case, changes
                    // the map. Anything else is silently dropped.
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EONearByDriverResponse eoNearByDriverResponse = response.body();
                        if (!ObjectUtil.isEmpty(eoNearByDriverResponse) && eoNearByDriverResponse.getStatus().equalsIgnoreCase("success")) {
                            // The map view is made visible only after a successful response.
                            // Whether there are drivers or not, the camera then centres on the
                            // requested location at zoom 16.8, unless a point has been chosen.
                            supportMapFragment.getView().setVisibility(View.VISIBLE);
                            if (eoNearByDriverResponse.getData() != null) {
                                if (eoNearByDriverResponse.getData().size() > 0) {
                                    // A non-empty list replaces all driver markers and may
                                    // recentre the camera inside showDriverOnMap.
                                    showDriverOnMap(eoNearByDriverResponse.getData(), location);
                                } else if (map != null && (latitude == 0 || longitude == 0)) {
                                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.8f));
                                }
                            } else if (map != null && (latitude == 0 || longitude == 0)) {
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.8f));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
                    // A toast appears only when the failure carries a message.
                    if (t.getMessage() != null) {
                        Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * The drivers currently known to this screen. showDriverOnMap and callNearByDriversApi reset
     * it, and the DriverLocationEvent handler updates or extends it.
     */
    private ArrayList<EONearByDriverData> driverDataList = new ArrayList<>();

    /**
     * Refreshes driverDataList only, never the markers, from a request built around currLocation.
     * The list is cleared before the call and refilled when the response arrives, so it is empty
     * in between. Any exception during setup, such as a null currLocation, is caught and printed.
     */
    private void callNearByDriversApi() {
        try {
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            nearByDriverRequest.setLat(String.valueOf(currLocation.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(currLocation.getLongitude()));
            if (!ObjectUtil.isEmpty(nearByDriverRequest)) {
                if (driverDataList == null) {
                    driverDataList = new ArrayList<>();
                } else {
                    driverDataList.clear();
                }
                // With no network, the list is left empty and no request is sent.
                if (!GlobalUtil.isNetworkAvailable(getApplicationContext())) {
                    return;
                }
                apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                    @EverythingIsNonNull
                    @Override
                    public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                        if (!ObjectUtil.isEmpty(response.body())) {
                            EONearByDriverResponse eoNearByDriverResponse = response.body();
                            if (!ObjectUtil.isEmpty(eoNearByDriverResponse) && eoNearByDriverResponse.getStatus().equalsIgnoreCase("success") && eoNearByDriverResponse.getData() != null) {
                                // Each returned driver is appended to the list that was cleared
                                // before the request was sent.
                                for (EONearByDriverData driver : eoNearByDriverResponse.getData()) {
                                    Log.e("TAG", "onResponse1313113131313: " + driverDataList.size());
                                    driverDataList.add(driver);
                                }
                            }
                        }
                    }

                    @EverythingIsNonNull
                    @Override
                    public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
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

    /**
     * The markers of earlier responses are removed and one is added for every driver, kept in
     * markerHashMap by driver id. driverDataList is reset to exactly the drivers in this response.
     */
    public void showDriverOnMap(List<EONearByDriverData> driverData, Location myLocation) {
        if (map != null) {
            if (driverDataList == null) {
                driverDataList = new ArrayList<>();
            } else {
                driverDataList.clear();
            }
            BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
            LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            // Recentres on the request location only while no drop point has been chosen.
            if (latitude == 0.0 || longitude == 0.0)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.8f));
            for (Marker old : markerHashMap.values())
                old.remove();
            markerHashMap.clear();
            for (EONearByDriverData data : driverData) {
                // Driver coordinates arrive as strings and are parsed with Double.parseDouble. A
                // non-numeric value throws NumberFormatException out of this method.
                Marker updateMarker = map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()))).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                markerHashMap.put(data.getDriverid(), updateMarker);
                driverDataList.add(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void run() {
        // Reposts itself every 7000 ms once started on handler. It does no other work.
        handler.postDelayed(this, 7000);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    private void decompose() {
        // Disposing cancels every subscription in the composite, including the location stream.
        // The composite cannot be reused afterwards, so onResume makes a new one.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        if (toMoveCameraAfter7Seconds != null && runnable != null)
            toMoveCameraAfter7Seconds.removeCallbacks(runnable);
        decompose();
        // The pin added in onResume is removed here, and onResume adds it again if a point is
        // still chosen.
        if (currentLocationMarker != null)
            currentLocationMarker.remove();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fused updates start on every resume and stop in onStop.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        startCurrentLocationUpdates();
        // Must come before subscribe below, so the observer's onSubscribe adds the Disposable to
        // the live composite.
        compositeDisposable = new CompositeDisposable();
        // The observable is still null when onCreate returned early without permission. It is
        // built here once permission exists. Without permission, the return also skips the map
        // request and the pin below.
        if (locationObservable == null) {
            if (ContextCompat.checkSelfPermission(DropLocation.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DropLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                return;
            locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
        }
        locationObservable.subscribe(getObservable());

        toMoveCameraAfter7Seconds = new Handler();
        // Requests the map again if it has not arrived yet. onMapReady ignores repeat delivery
        // except for resetting listeners.
        if (map == null && supportMapFragment != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }
        // latitude becomes non-zero only in the camera-idle listener, which exists only after
        // onMapReady set map, so map is non-null here. The pin's title is the geocoded address,
        // shown through showInfoWindow.
        if (latitude != 0.0 && longitude != 0.0) {
            LatLng centerLatLng = new LatLng(latitude, longitude);
            currentLocationMarker = map.addMarker(new MarkerOptions().position(centerLatLng)
                    .title(getAddressFromLatLong(latitude, longitude)).flat(true)
                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.mycurrentlocimg)));
            currentLocationMarker.showInfoWindow();
        }
    }

    @Override
    protected void onDestroy() {
        if (map != null)
            map.clear();
        decompose();
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Last style name received from a MapTypeEvent.
     */
    public String mapStyleType;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        MapStateManager mgr = new MapStateManager(this);
        // MapStateManager's saved camera and map type are applied first. A known current location
        // then overrides the camera with zoom 16.8.
        CameraPosition position = mgr.getSavedCameraPosition();
        if (position != null) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(position);
            map.moveCamera(update);
            map.setMapType(mgr.getSavedMapType());
        }
        if (currentLocation.getTag() != null) {
            Location location = (Location) currentLocation.getTag();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
        }
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Only user gestures, not programmatic moves, cancel the pending camera runnable.
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    if (runnable != null)
                        toMoveCameraAfter7Seconds.removeCallbacks(runnable);
                    Log.e("checkCameramove", "onCameraMoveStarted: ");
                }
            }
        });
        // The idle listener is built only when fine or coarse location is granted. Otherwise null
        // is registered, so latitude and longitude stay 0.0 and the confirm button never completes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            configureCameraIdle();
        }
        map.setOnCameraIdleListener(onCameraIdleListener);
    }

    private void configureCameraIdle() {
        // Fires after every camera move stops, whether from a drag or from moveCamera and
        // animateCamera calls. latitude and longitude therefore always track the final camera
        // target.
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;
                Log.e("DropLocation", "onCameraIdle: " + latitude + " , " + longitude);
                Log.e("checkCameramove", "onCameraIdle: ");
                LatLng currentLatLnng = new LatLng(latitude, longitude);
            }
        };
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check keeps a second register
        // call, which EventBus rejects, from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
        // The ProgressDialog is created in onCreate only when Play Services is available. On the
        // other branch it is null.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // playAudio makes a new player when the screen plays again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DriverLocationEvent driverCurrentLocation) {
        try {
            // Runs on the main thread. Both coordinates are parsed before anything changes, so a
            // bad value throws into the catch below, which logs it and leaves the list and markers
            // untouched.
            if (!ObjectUtil.isEmpty(driverCurrentLocation.getDriverCurrentLocation())) {
                System.out.println("markerHashMap : " + markerHashMap.size());
                System.out.println("driverDataList : " + driverDataList.size());
                Log.e(TAG, "onMessageEventcheck: 1");
                LatLng latlng = new LatLng(Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()),
                        Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()));
                // With no known drivers, the event's driver becomes the only entry and gets a new
                // car marker.
                if (ObjectUtil.isEmpty(driverDataList)) {
                    EONearByDriverData data = new EONearByDriverData();
                    data.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                    data.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                    data.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                    Log.e(TAG, "onMessageEventcheck: 2");
                    // The handler already runs on the main thread, so runOnUiThread executes this
                    // immediately, before the entry is added.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                Marker updateMarker = map.addMarker(new MarkerOptions().position(latlng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), updateMarker);
                            }
                        }
                    });
                    driverDataList.add(data);
                    // The new marker already sits at the event position, so its animation stays in
                    // place. Rotation comes from getBearing between two equal points.
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 7");
                } else if (!ObjectUtil.isEmpty(driverDataList)) {
                    Log.e(TAG, "onMessageEventcheck: 3");
                    // The loop walks a copy, so adding to driverDataList below does not upset it. A
                    // known driver is updated in place; an unknown one gets one entry and one
                    // marker.
                    for (EONearByDriverData data : new ArrayList<>(driverDataList)) {
                        if (data.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid())) {
                            data.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                            data.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                            Log.e(TAG, "onMessageEventcheck: 4");
                        } else if (driverDataList.stream().noneMatch(d -> d.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()))) {
                            EONearByDriverData data1 = new EONearByDriverData();
                            data1.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                            data1.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                            data1.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                            driverDataList.add(data1);
                            Log.e(TAG, "onMessageEventcheck: 5");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (map != null) {
                                        Marker updateMarker = map.addMarker(new MarkerOptions().position(latlng).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.uber_car)));
                                        markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), updateMarker);
                                    }
                                }
                            });
                        }
                    }
                    Log.e(TAG, "onMessageEventcheck: 6");
                    // Animates every driver that has a marker toward its stored coordinates, then
                    // refreshes the list from the API. That refresh empties it until the response
                    // returns and does not touch the markers.
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 10");
                    callNearByDriversApi();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onMessageEvent: " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapTypeEvent event) {
        // Only the five listed names change the style. Any other value, or a missing map, leaves
        // the current style in place while still being stored.
        mapStyleType = event.getMapTypeValue();
        if (ObjectUtil.isNonEmptyStr(mapStyleType)) {
            if (!ObjectUtil.isEmpty(map)) {
                switch (mapStyleType) {
                    case "DEFAULT":
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.default_style));
                        break;
                    case "PAPER":
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.paper));
                        break;
                    case "RETRO":
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.retro));
                        break;
                    case "DARK":
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.dark));
                        break;
                    case "CUSTOM":
                        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.custom));
                        break;
                }
            }
        }
    }

    /**
     * For each driver, it scans every marker entry and animates the marker whose key equals the
     * driver id to the driver's parsed coordinates. Drivers without a marker are skipped.
     */
    private void checkDriverRotationOnMap(ArrayList<EONearByDriverData> driverDataList) {
        for (EONearByDriverData responseDriverData : driverDataList) {
            for (Map.Entry<String, Marker> markerBuilderEntry : markerHashMap.entrySet()) {
                if (responseDriverData.getDriverid().equals(markerBuilderEntry.getKey())) {
                    rotateMarker(markerBuilderEntry.getValue(), new LatLng(Double.parseDouble(responseDriverData.getLat()), Double.parseDouble(responseDriverData.getLng())));
                }
            }
        }
    }

    /**
     * A null marker is ignored. Otherwise a linear 3000 ms animation feeds fractions from 0 to 1
     * into the interpolator to move the marker from its current position to the destination.
     */
    private void rotateMarker(final Marker marker, final LatLng destination) {
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(animatedFraction, startPosition, destination);
                        marker.setPosition(newPosition);
                        marker.setAnchor(0.5f, 0.5f);
                        // The rotation is the same start-to-destination bearing on every frame, so
                        // the car faces its target for the whole move.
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
        double lat1 = begin.latitude * 3.14159 / 180.0;
        double lng1 = begin.longitude * 3.14159 / 180.0;
        double lat2 = end.latitude * 3.14159 / 180.0;
        double dLng = end.longitude * 3.14159 / 180.0 - lng1;
        // Worked case: from (0, 0) to (0, 1), dLng is about 0.01745 and x is 0, so atan2 gives 90
        // degrees, due east. From (0, 0) to (1, 0), y is 0 and x is positive, so the result is 0,
        // due north.
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 yields degrees in (-180, 180]. Adding 360 and taking the remainder maps, for
        // example, -90 to 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only makes sure the Rx observer exists. It does not subscribe it or use the given
        // location.
        getObservable();
        Log.e("locCHanged->", "LOCATION IS CHANGED");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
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
     * Runs on the looper of the thread that constructs the activity. Only messages with what 5 are
     * handled: the response field is parsed as JSON, and its "message" decides between opening
     * LoginActivity and showing a retry alert.
     */
    Handler logoutHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    try {
                        // Any parse failure, including a missing "message" key, is caught and
                        // printed, and nothing else happens.
                        JSONObject object = new JSONObject(response);
                        String message = object.getString("message");
                        if (message.equals("Logged out successfully")) {
                            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                            DropLocation.this.startActivity(in);
                            // Finishing after starting LoginActivity removes this screen from the
                            // back stack.
                            finish();
                        } else {
                            Utils.alertDialog(DropLocation.this, "Please Try Later.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
