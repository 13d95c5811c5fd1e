/*
 * Lets the user choose a pickup point on a Google map and hands it back to the caller: the camera
 * target where the map comes to rest is stored in latitude and longitude, and the confirm button
 * geocodes that point and finishes with it as the activity result. Two location feeds run
 * alongside. A reactive observable stores each fix as a tag on the re-centre button and starts a
 * nearby-driver request for it, while fused updates keep currLocation and centre the camera once.
 * Driver markers live in markerHashMap, keyed by driver id, with driverDataList holding their
 * data; EventBus driver-location events add or slide them, and map-type events restyle the map.
 * onResume must create a fresh CompositeDisposable before subscribing, because onPause disposes
 * the old one.
 */
package com.fenbetec.twentyfourseven.dialogs;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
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
 * The activity passes itself to getMapAsync as the OnMapReadyCallback and, as the Runnable, to
 * removeCallbacks on both handlers; RxUtils supplies the applySchedulers transformer used on the
 * location observable.
 */
public class PickUpLocation extends FragmentActivity implements RxUtils, View.OnClickListener, Runnable, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, LocationListener {
    private final String TAG = "PickUpLocation";
    /**
     * JSON text that logoutHandler parses when it receives message 5; it must hold an object with
     * a "message" key by then, or the parse error is only logged.
     */
    public String response;
    public SessionSecuredPreferences loginPreferences;
    private APIClient.APIInterface apiInterface;
    private ReactiveLocationProvider reactiveLocationProvider;
    private Observable<Location> locationObservable;
    private String passengerId;
    private String domainId;
    /**
     * Driver data kept alongside markerHashMap: showDriverOnMap rebuilds both, driver-location
     * events add or update entries, and callNearByDriversApi clears it and refills it from the
     * server.
     */
    private ArrayList<EONearByDriverData> driverDataList = new ArrayList<>();
    /**
     * Created in onResume; a gesture camera move and onPause both remove runnable from it.
     */
    private Handler toMoveCameraAfter7Seconds;
    public Runnable runnable;
    private GlobalProgressDialog progress;
    /**
     * Built while the activity is constructed, so it is bound to the main looper; run() reposts
     * itself here.
     */
    private final Handler handler = new Handler();
    /**
     * The tag of currentLocation holds the latest Location from the reactive feed; its click
     * handler and onMapReady read it back.
     */
    public ImageView currentLocation, imageViewCentermarker;
    private SupportMapFragment supportMapFragment;
    private GoogleMap map;
    /**
     * Counts markers added by showMarker; the previous marker is removed only once at least one
     * has been added.
     */
    private int mMarkerCount = 0;
    /**
     * Holds the location subscription. Once disposed it cannot take new disposables, so onResume
     * replaces it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Observer<Location> locationObserver;
    private LocationRequest locationRequest;
    /**
     * Stays true until the fused callback has animated the camera while the map was ready, so only
     * the first such fix recentres.
     */
    private Boolean firstTimeFlag = true;
    private Location currLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Camera target saved by the idle listener. Zero in either one is read as no point chosen yet:
     * confirm is ignored, and driver responses may recentre on the user.
     */
    private double longitude = 0.0, latitude = 0.0;
    private EONearByDriverRequest nearByDriverRequest;
    private MediaPlayer mediaPlayer;
    private Marker currentLocationMarker;
    private String address;
    private CardView btnConfirmDrop;
    public String countryCode = "";
    public String mapStyleType;
    /**
     * Maps a driver id to its cab marker; checkDriverRotationOnMap uses this lookup to move
     * markers.
     */
    public HashMap<String, Marker> markerHashMap = new HashMap<>();
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * Replaced in find_Id by the GoogleMapKey string resource.
     */
    public String api_key = "not_set";

    /**
     * Wraps the base context with LocalizationHelper.onAttach before the activity is attached, so
     * the activity reads its resources through the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    /**
     * Sets up the window, then, when Play services are available, the map, views, location feed
     * and confirm button; otherwise it only shows an update dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, asks for dark status bar icons on a white bar, and makes the window
        // fill the screen over a transparent background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A high-accuracy request shared by the reactive provider here and in onResume.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        reactiveLocationProvider = new ReactiveLocationProvider(getApplicationContext());
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            setContentView(R.layout.activity_pick_up_location2);
            try {
                // Initialisation failures are only logged, and setup carries on.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // map is still null here, since only onMapReady assigns it, so the map is requested on
            // every create.
            if (map == null) {
                supportMapFragment = (SupportMapFragment)
                        getSupportFragmentManager().findFragmentById(R.id.map);
                supportMapFragment.getMapAsync(this);
            }
            // A touch outside the window does not finish the activity.
            setFinishOnTouchOutside(false);
            find_Id();

            // Either fine or coarse permission is enough. Without both, onCreate returns here, so
            // the confirm button gets no listener and the handler callbacks are not cleared.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
                // Only builds and caches the observer; onResume does the subscribing.
                getObservable();
            } else return;


            // Drops any pending posts of this activity, as a Runnable, from both handlers.
            handler.removeCallbacks(this);
            logoutHandler.removeCallbacks(this);

            btnConfirmDrop.setOnClickListener((View v) -> {
                playAudio(R.raw.button);
                // Apart from the click sound, taps do nothing until the camera has come to rest at
                // least once with permission granted.
                if (latitude != 0 && longitude != 0) {
                    progress.showProgressBar();

                    // The one-second wait keeps the progress bar up. latitude and longitude are
                    // read when it fires, so a camera move that ends during that second changes
                    // the returned point.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progress.hideProgressBar();
                            // A blocking geocode; an empty string comes back when no address is
                            // found or the lookup fails.
                            address = getAddressFromLatLong(latitude, longitude);

                            Log.e(TAG, "onCreate21313131: " + address);

                            // The result extras are pickupAddress as a String and sourceLatitude
                            // and sourceLongitude as doubles.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("pickupAddress", address);
                            returnIntent.putExtra("sourceLatitude", latitude);
                            returnIntent.putExtra("sourceLongitude", longitude);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }, 1000L);
                }

            });

        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Alert!");
            // Update opens the Play services store page and Cancel finishes the activity; with
            // setCancelable(false), back or an outside touch does not dismiss the dialog.
            alertDialog.setMessage("This Application Want To UpDate You Google Play Services App").setCancelable(false)
                    .setPositiveButton("Update", (dialogInterface, i) -> callMarketPlace()).setNegativeButton("Cancle", (dialogInterface, i) -> {
                        finish();
                        dialogInterface.cancel();
                    });
            alertDialog.show();
        }

    }


    /**
     * Reverse-geocodes a single match in the default locale through the blocking
     * Geocoder.getFromLocation. It returns the first address line, or "" when there is no match or
     * an IOException occurs, and sets countryCode from the match as a side effect.
     */
    private String getAddressFromLatLong(double lat, double lng) {
        String addressString = "";
        Geocoder geocoder = new Geocoder(ApplicationHelper.application(), Locale.getDefault());
        try {
            List<Address> yourAddresses = geocoder.getFromLocation(lat, lng, 1);
            if (yourAddresses != null && yourAddresses.size() > 0) {
                addressString += yourAddresses.get(0).getAddressLine(0);
                countryCode = yourAddresses.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressString;
    }


    /**
     * Returns one cached observer, built on the first call, so every subscription shares the same
     * instance.
     */
    private Observer<Location> getObservable() {
        Observer<Location> observer = locationObserver;
        if (observer == null) {
            observer = new Observer<Location>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the disposable lets decompose end the subscription in onPause.
                    compositeDisposable.add(d);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onNext(Location location) {
                    // The re-centre button and onMapReady read this tag.
                    if (currentLocation != null) currentLocation.setTag(location);
                    Log.e(TAG, "current location: latitude: " + location.getLatitude() + " longitude: " + location.getLongitude());
                    // Every fix starts a new nearby-driver request.
                    showNearByDrivers(location);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, and no further fixes arrive on this subscription
                    // after one.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            };
            locationObserver = observer;
        }

        return observer;
    }


    /**
     * Reads session values and binds views, so it must run after setContentView. domainId becomes
     * "1" and passengerId "" when the login preferences lack them.
     */
    public void find_Id() {
        apiInterface = APIClient.getClient();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        progress = new GlobalProgressDialog(this);
        domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
        passengerId = loginPreferences.getString("passengerInfoId", "");
        api_key = getString(R.string.GoogleMapKey);

        ImageView imageView = findViewById(R.id.imgBackID);
        currentLocation = findViewById(R.id.currentLocation);
        imageViewCentermarker = findViewById(R.id.imageViewCentermarker);
        btnConfirmDrop = findViewById(R.id.btnConfirmDrop);

        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until the reactive feed has delivered a fix; otherwise it
                // removes the current-location marker and jumps, without animation, to zoom 16.8.
                if (currentLocation.getTag() != null) {
                    Location location = (Location) currentLocation.getTag();
                    if (currentLocationMarker != null) {
                        currentLocationMarker.remove();
                    }
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
                }
            }
        });


        // Opens ActivityWhereToGo and finishes without setResult, so a caller waiting for a result
        // gets RESULT_CANCELED.
        imageView.setOnClickListener((View view) -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), ActivityWhereToGo.class));
            finish();
        });

    }


    /**
     * Tries the store app's market URI first and falls back to the web page when no activity can
     * handle it; both use request code 1.
     */
    public void callMarketPlace() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")), 1);
        } catch (ActivityNotFoundException anfe) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")), 1);
        }
    }


    /**
     * Each call releases the previous player and creates a new one for the requested sound, so
     * only one clip plays at a time; nothing plays once the activity is finishing.
     */
    private void playAudio(int source) {
        if (isFinishing()) return;
        try {
            if (mediaPlayer == null) mediaPlayer = MediaPlayer.create(this, source);
            else {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, source);
            }
            mediaPlayer.start();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the current-location marker with one at this location and animates to zoom 18,
     * keeping the current tilt and bearing.
     */
    private void showMarker(Location currentLocation) {
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mycurrentlocimg);
        // The count guard means the first call adds a marker without removing one.
        if (mMarkerCount > 0) {
            if (currentLocationMarker != null) {
                currentLocationMarker.remove();
            }
        }
        currentLocationMarker = map.addMarker(new MarkerOptions().position(latLng).title("").icon(markerIcon));
        mMarkerCount++;

        CameraPosition cameraPosition = new CameraPosition(latLng,
                18, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }


    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Posts itself again after 7000 ms, so once started it repeats until it is removed from
     * handler.
     */
    @Override
    public void run() {
        handler.postDelayed(this, 7000);
    }


    /**
     * Finishes without setting a result, which leaves RESULT_CANCELED for the caller.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Disposes the container once; a null or already disposed container is left alone.
     */
    private void decompose() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) return;
        compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        // Cancels any camera move pending on toMoveCameraAfter7Seconds, ends the location
        // subscription and removes the marker; onResume restores the last two.
        if (toMoveCameraAfter7Seconds != null && runnable != null)
            toMoveCameraAfter7Seconds.removeCallbacks(runnable);
        decompose();
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fused updates are started on every resume and removed in onStop.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(PickUpLocation.this);
        startCurrentLocationUpdates();
        // This must happen before subscribe. onSubscribe adds to this container, and the one
        // disposed in onPause would dispose the new subscription at once.
        compositeDisposable = new CompositeDisposable();
        // Normally built in onCreate; here it is built only if still null and a permission is now
        // granted. Without a permission, resume stops at this point.
        if (locationObservable == null) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                locationObservable = reactiveLocationProvider.getUpdatedLocation(locationRequest).compose(applySchedulers());
            } else return;
        }
        locationObservable.subscribe(getObservable());
        toMoveCameraAfter7Seconds = new Handler();

        // Asks for the map again if onMapReady has not delivered it yet.
        if (map == null && supportMapFragment != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }

        // A non-zero point can only come from the idle listener, so map is set here. The marker
        // returns at the chosen point, centred on it, titled with its geocoded address and with
        // its info window open.
        if (latitude != 0 && longitude != 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            currentLocationMarker = map.addMarker(new MarkerOptions().position(latLng)
                    .title(getAddressFromLatLong(this.latitude, this.longitude)).flat(true).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.mycurrentlocimg)));
            currentLocationMarker.showInfoWindow();
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the map and subscriptions and unregisters from EventBus, which onStart
        // registered.
        if (map != null) map.clear();
        decompose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the map, restores the camera and map type saved by MapStateManager, then jumps to the
     * latest reactive fix if there is one, overriding the saved camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        MapStateManager mgr = new MapStateManager(this);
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
            public void onCameraMoveStarted(int i) {
                // Only a user gesture cancels the pending camera runnable; moves started by the
                // app leave it in place.
                if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    if (runnable != null) toMoveCameraAfter7Seconds.removeCallbacks(runnable);
                }
            }
        });

        // The idle listener is built only with fine or coarse location permission. Without one,
        // onCameraIdleListener stays null and null is passed below, so latitude and longitude stay
        // 0 and confirm does nothing.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            configureCameraIdle();
        }
        map.setOnCameraIdleListener(onCameraIdleListener);

    }

    /**
     * Builds the listener that copies the camera target into latitude and longitude each time the
     * map stops moving; onMapReady installs it.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;

                Log.e(TAG, "onCameraIdle: " + latitude + " , " + longitude);
            }
        };
    }



    @Override
    public void onInfoWindowClick(Marker marker) {

    }


    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    /**
     * Returning false keeps the map's default behaviour for marker clicks.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the fused updates that onResume started.
        if (fusedLocationProviderClient != null)
           fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        if (progress != null && progress.isShowing())
            progress.dismiss();
        // playAudio makes a new player when the screen plays again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }

    /**
     * Requests a high-accuracy fused fix every 1000 ms, or nothing without fine or coarse
     * permission. Callbacks arrive on the calling thread's looper, which is the main one when
     * called from onResume.
     */
    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Keeps currLocation current for callNearByDriversApi and centres the camera on the first fix
     * that arrives after the map is ready.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() == null) {
                return;
            }
            currLocation = locationResult.getLastLocation();
            // If the map is not ready yet, the flag stays true and the next fix tries again.
            if (firstTimeFlag) {
                if (map != null) {
                    animateCamera(currLocation);
                    firstTimeFlag = false;
                }
            }
            Log.e(TAG, "currLOC-->" + currLocation.getLatitude() + "," + currLocation.getLongitude());

        }


        // Animates to the fix at zoom 16.8, keeping the current tilt and bearing.
        private void animateCamera(@NonNull Location location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition(latLng, 16.8f, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    };

    /**
     * Sends a nearby-driver request around the given fix and, on success, draws the drivers or
     * centres on the user. When offline it shows a toast and sends nothing; errors while building
     * the request are caught and logged.
     */
    public void showNearByDrivers(Location location) {
        try {
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }

            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            // Coordinates are sent as their String.valueOf text, so 9.03 is sent as "9.03".
            nearByDriverRequest.setLat(String.valueOf(location.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(location.getLongitude()));
            apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                @EverythingIsNonNull
                @Override
                public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EONearByDriverResponse eoNearByDriverResponse = response.body();
                        // The map view is made visible only on a "success" status
                        // (case-insensitive). With no drivers, or a null list, the camera simply
                        // centres on the user at zoom 16.8, unless a point has been chosen.
                        if (!ObjectUtil.isEmpty(eoNearByDriverResponse) && eoNearByDriverResponse.getStatus().equalsIgnoreCase("success")) {
                            supportMapFragment.getView().setVisibility(View.VISIBLE);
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
                    }
                }

                @Override
                public void onFailure(Call<EONearByDriverResponse> call, Throwable t) {
                    // A failure with no message is dropped without a toast.
                    if (t.getMessage() != null) {
                        Toast.makeText(ApplicationHelper.application(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Reloads the nearby driver list around the current location

    private void callNearByDriversApi() {
        try {

            // Only the fused callback sets currLocation. Before the first fix it is null, the
            // exception is caught below, and no request goes out.
            nearByDriverRequest = new EONearByDriverRequest();
            nearByDriverRequest.setDomainid(domainId);
            nearByDriverRequest.setPid(passengerId);
            nearByDriverRequest.setVtype(Providers.provideVehicleDrawable(0));
            nearByDriverRequest.setLat(String.valueOf(currLocation.getLatitude()));
            nearByDriverRequest.setLng(String.valueOf(currLocation.getLongitude()));

            if (!ObjectUtil.isEmpty(nearByDriverRequest)) {
                // The list is emptied before the network check, so when offline it stays empty
                // until a later call succeeds.
                if (driverDataList == null) driverDataList = new ArrayList<>();
                else driverDataList.clear();
                if (!GlobalUtil.isNetworkAvailable(getApplicationContext())) return;
                apiInterface.nearByDrivers(nearByDriverRequest).enqueue(new Callback<EONearByDriverResponse>() {
                    @EverythingIsNonNull
                    @Override
                    public void onResponse(Call<EONearByDriverResponse> call, Response<EONearByDriverResponse> response) {

                        if (!ObjectUtil.isEmpty(response.body())) {
                            EONearByDriverResponse eoNearByDriverResponse = response.body();
                            // Only a success response with a data list refills the list; no
                            // markers are touched here.
                            if (!ObjectUtil.isEmpty(eoNearByDriverResponse) && eoNearByDriverResponse.getStatus().equalsIgnoreCase("success") && eoNearByDriverResponse.getData() != null) {
                                for (EONearByDriverData nearByDriverData : eoNearByDriverResponse.getData()
                                ) {
                                    Log.e("TAG", "onResponse1313113131313: " + driverDataList.size());
                                    driverDataList.add(nearByDriverData);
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
     * Clears the driver list and the markers of earlier responses and rebuilds both from this
     * response, a marker per cab, keyed by driver id in markerHashMap.
     */
    public void showDriverOnMap(List<EONearByDriverData> nearByCabs, Location location) {
        // Does nothing until the map is ready.
        if (map != null) {
            if (driverDataList == null) driverDataList = new ArrayList<EONearByDriverData>();
            else driverDataList.clear();
            final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
            // The camera moves to the user, at zoom 16.8, only while no point has been chosen.
            if (latitude == 0 || longitude == 0)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
            for (Marker old : markerHashMap.values()) old.remove();
            markerHashMap.clear();
            for (EONearByDriverData eoNearByDriverData : nearByCabs) {
                // Driver coordinates arrive as strings and are parsed here; an unparsable value
                // throws NumberFormatException out of this method.
                Marker cabMarker = map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(eoNearByDriverData.getLat()), Double.parseDouble(eoNearByDriverData.getLng()))).flat(true).icon(markerIcon));
                markerHashMap.put(eoNearByDriverData.getDriverid(), cabMarker);
                driverDataList.add(eoNearByDriverData);
            }

        }
    }


    /**
     * Handles a live driver position. With no known drivers it adds an entry and a marker;
     * otherwise it updates the matching entry or adds an unknown driver, slides markers to their
     * entries and refreshes the list from the server. Any exception is logged and the event
     * dropped.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DriverLocationEvent driverCurrentLocation) {
        try {

            if (!ObjectUtil.isEmpty(driverCurrentLocation.getDriverCurrentLocation())) {
                System.out.println("markerHashMap : " + markerHashMap.size());
                System.out.println("driverDataList : " + driverDataList.size());

                Log.e(TAG, "onMessageEventcheck: 1");
                // Parsed once up front, so an unparsable coordinate throws here before any state
                // changes.
                LatLng driverCurrentLatLng = new LatLng(Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude()), Double.parseDouble(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude()));
                if (ObjectUtil.isEmpty(driverDataList)) {
                    EONearByDriverData eoNearByDriverData = new EONearByDriverData();
                    eoNearByDriverData.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                    eoNearByDriverData.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                    eoNearByDriverData.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                    Log.e(TAG, "onMessageEventcheck: 2");

                    // Events are delivered on the main thread, where runOnUiThread runs the block
                    // at once, so the marker exists before the entry is added and rotated below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                // pin markers

                                final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
                                Marker cabMarker = map.addMarker(new MarkerOptions().position(driverCurrentLatLng).flat(true).icon(markerIcon));
                                markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), cabMarker);
                            }
                        }
                    });
                    driverDataList.add(eoNearByDriverData);
                    // The new marker already sits at its target, so the animation leaves it in
                    // place; getBearing of a point to itself is atan2(0, 0) = 0, so it faces 0
                    // degrees.
                    checkDriverRotationOnMap(driverDataList);
                    Log.e(TAG, "onMessageEventcheck: 7");

                } else {
                    if (!ObjectUtil.isEmpty(driverDataList)) {
                        Log.e(TAG, "onMessageEventcheck: 3");

                        // A copy is walked, so adding below does not upset the loop; an unknown
                        // driver gets one entry and one marker.
                        for (EONearByDriverData eoNearByDriverData : new ArrayList<>(driverDataList)) {
                            if (eoNearByDriverData.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid())) {
                                // Only the stored data moves here; the marker follows in
                                // checkDriverRotationOnMap.
                                eoNearByDriverData.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                                eoNearByDriverData.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                                Log.e(TAG, "onMessageEventcheck: 4");
                            } else if (driverDataList.stream().noneMatch(d -> d.getDriverid().equals(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid()))) {
                                EONearByDriverData eoNearByDriverData2 = new EONearByDriverData();
                                eoNearByDriverData2.setDriverid(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid());
                                eoNearByDriverData2.setLat(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLatitude());
                                eoNearByDriverData2.setLng(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getCurrentLongitude());
                                driverDataList.add(eoNearByDriverData2);
                                Log.e(TAG, "onMessageEventcheck: 5");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (map != null) {
                                            // pin markers
                                            final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.uber_car);
                                            Marker cabMarker = map.addMarker(new MarkerOptions().position(driverCurrentLatLng).flat(true).icon(markerIcon));
                                            markerHashMap.put(driverCurrentLocation.getDriverCurrentLocation().getJsonObject().getDriverid(), cabMarker);
                                        }
                                    }
                                });
                            }

                        }
                        Log.e(TAG, "onMessageEventcheck: 6");
                        checkDriverRotationOnMap(driverDataList);
                        Log.e(TAG, "onMessageEventcheck: 10");

                        // When a fused fix exists, the refresh empties driverDataList at once and
                        // refills it when the response arrives, replacing the entries just edited.
                        callNearByDriversApi();
                    }
                }

            }
        }catch (Exception ex){
            Log.e(TAG, "onMessageEvent: "+ex.getMessage());
        }

    }


    /**
     * Applies one of five named raw-resource styles. Any other name, an empty value or a missing
     * map leaves the style unchanged, and mapStyleType keeps the name in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapTypeEvent event) {
        mapStyleType = event.getMapTypeValue();
        if (ObjectUtil.isNonEmptyStr(mapStyleType) && !ObjectUtil.isEmpty(map)) {
            switch (mapStyleType) {
                case "DEFAULT":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.default_style));
                    break;
                case "RETRO":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.retro));
                    break;
                case "PAPER":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.paper));
                    break;
                case "CUSTOM":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.custom));
                    break;
                case "DARK":
                    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ApplicationHelper.application(), R.raw.dark));
                    break;
            }
        }
    }


    /**
     * Compares every entry with every marker by driver id, so a list of 3 and a map of 4 make 12
     * checks. Each matching marker is animated to its entry's parsed position, and entries without
     * a marker are skipped.
     */
    private void checkDriverRotationOnMap(ArrayList<EONearByDriverData> driverDataList) {
        for (EONearByDriverData eoNearByDriverData : driverDataList) {
            for (@SuppressLint("UnknownNullness") Map.Entry<String, Marker> entry : markerHashMap.entrySet()) {
                String markerDriverID = entry.getKey();
                String nearByDriverId = eoNearByDriverData.getDriverid();
                if (nearByDriverId.equals(markerDriverID)) {
                    rotateMarker(entry.getValue(), new LatLng(Double.parseDouble(eoNearByDriverData.getLat()), Double.parseDouble(eoNearByDriverData.getLng())));
                }
            }
        }
    }


    /**
     * Acts only on message 5. It parses the response field and, if the message text is exactly
     * "Logged out successfully", opens LoginActivity and finishes; any other text shows a
     * try-later alert, and parse errors are logged.
     */
    Handler logoutHandler = new Handler(Looper.myLooper()) {

        @Override

        public void handleMessage(@NonNull Message msg) {

            if (msg.what == 5) {

                try {
                    JSONObject ob = new JSONObject(response);
                    String MSG = ob.getString("message");

                    if (MSG.equals("Logged out successfully")) {
                        Intent switchnet = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(switchnet);
                        finish();
                    } else {
                        Utils.alertDialog(PickUpLocation.this, "Please Try Later.");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                }


            }


        }


    };


    /**
     * Slides the marker from its current position to toPosition over 3000 ms at a steady rate,
     * taking in-between points from LatLngInterpolator.LinearFixed, and turns it to face along the
     * move. A null marker is ignored.
     */
    private void rotateMarker(final Marker marker, final LatLng toPosition) {
        if (marker != null) {

            final LatLng startPosition = marker.getPosition();

            LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, toPosition);
                        marker.setPosition(newPosition);
                        marker.setAnchor(0.5f, 0.5f);
                        // The bearing depends only on the two end points, so it is the same on
                        // every frame.
                        marker.setRotation((float) getBearing(startPosition, toPosition));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            valueAnimator.start();

        }

    }


    /**
     * Initial great-circle bearing from start to end in degrees, clockwise from north and brought
     * into 0 to 360, with degrees turned into radians using PI as 3.14159. Example: (0, 0) to (0,
     * 1) gives x = 0 and y = sin(dLon) > 0, so atan2 is 90, due east; the reverse gives -90, and
     * (-90 + 360) % 360 = 270.
     */
    private double getBearing(LatLng startPosition, LatLng endPosition) {
        double PI = 3.14159;
        double lat1 = startPosition.latitude * PI / 180;
        double long1 = startPosition.longitude * PI / 180;
        double lat2 = endPosition.latitude * PI / 180;
        double long2 = endPosition.longitude * PI / 180;


        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        return brng;
    }


    /**
     * Only makes sure the cached observer exists; the location passed in is not used.
     */
    @Override
    public void onLocationChanged(Location location) {
        getObservable();
        Log.e("locCHanged->", "LOCATION IS CHANGED");
    }


    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
