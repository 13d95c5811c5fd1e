/*
 * Lets the passenger pick a spot on a map and save it on the server as a named favourite place.
 * The map is centred once on the passenger's first location fix, and each time the camera comes to
 * rest its centre becomes latitude/longitude. Confirming saves that point, asking for a name first
 * when locationFor is "Other". save reverse-geocodes an address and posts the place, then either
 * reopens ActivityWhereToGo or just finishes. Location updates run between onResume and onPause,
 * and onPause also saves the camera position for the next visit.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.databinding.ActivitySaveFaveOfLocationBinding;
import com.fenbetec.twentyfourseven.databinding.LayoutEnterLocNameBinding;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Save a favourite place: the point under the centre pin when the map comes to rest, named by
 * locationFor ("home", "Office") or, for "Other", by the passenger (layout_enter_loc_name), is
 * saved on the server (Constants.CreateFavLocation). Started from ActivityWhereToGo
 * (activity_from 0), which then opens afresh to list it, or from the dashboard (activity_from 1),
 * which lists it when it is back in front.
 */
public class Activity_Save_Drop_OfLocation extends AppCompatActivity {
    private static final String TAG = "Activity_Save_Drop_OfLocation";

    private ActivitySaveFaveOfLocationBinding binding;
    private SessionSecuredPreferences loginPreferences;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private GoogleMap map;
    private Location lastLocation;
    /**
     * Set once the camera has been moved to the passenger, so later location fixes only update
     * lastLocation and never pull the map away from where the passenger has dragged it.
     */
    private boolean cameraOnPassenger;
    /**
     * Centre of the map at its last rest; both stay 0 until the first idle event, which the
     * confirm button treats as no point chosen.
     */
    private double latitude, longitude;
    /**
     * The activity_from extra, 0 when absent; 0 means ActivityWhereToGo is reopened after saving.
     */
    private int cameFrom;
    private String locationFor;
    private MediaPlayer mediaPlayer;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location == null) {
                return;
            }
            lastLocation = location;
            // Whichever of this callback and the map-ready callback runs second performs the
            // single initial jump to the passenger, at zoom 16.8.
            if (map != null && !cameraOnPassenger) {
                cameraOnPassenger = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.8f));
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveFaveOfLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        cameFrom = getIntent().getIntExtra("activity_from", 0);
        locationFor = getIntent().getStringExtra("locationFor");
        // A missing or empty locationFor falls back to "Other", so the passenger will be asked for
        // a name.
        if (locationFor == null || locationFor.isEmpty()) {
            locationFor = "Other";
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            // The saved camera is applied first so the map opens where it was left; an already
            // known location then overrides it.
            CameraPosition saved = new MapStateManager(this).getSavedCameraPosition();
            if (saved != null) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(saved));
            }
            if (lastLocation != null) {
                cameraOnPassenger = true;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16.8f));
            }
            // The place to save is the one under the pin once the map is at rest.
            map.setOnCameraIdleListener(() -> {
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;
            });
        });

        // Recentres on the latest fix without touching cameraOnPassenger; does nothing before the
        // map is ready or a fix has arrived.
        binding.currentLocation.setOnClickListener(v -> {
            if (map != null && lastLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16.8f));
            }
        });
        binding.imgBackID.setOnClickListener(v -> {
            playAudio(R.raw.button);
            finish();
        });
        binding.btnConfirmDrop.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // No idle event yet, or a point exactly at 0,0, means nothing is saved. Otherwise the
            // preset name is used directly, except for "Other".
            if (latitude == 0 && longitude == 0) {
                return;
            }
            if (locationFor.equalsIgnoreCase("Other")) {
                askName();
            } else {
                save(locationFor);
            }
        });
    }

    /** The name of an "other" place (layout_enter_loc_name); an empty name is refused. */
    private void askName() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutEnterLocNameBinding nameBinding = LayoutEnterLocNameBinding.inflate(getLayoutInflater());
        dialog.setContentView(nameBinding.getRoot());
        // btnDone only closes the dialog, without saving.
        nameBinding.btnDone.setOnClickListener(v -> dialog.dismiss());
        nameBinding.btnAddOtherLoc.setOnClickListener(v -> {
            String name = nameBinding.edtLocName.getText().toString().trim();
            if (name.isEmpty()) {
                nameBinding.edtLocName.setError(getString(R.string.required_field));
                return;
            }
            dialog.dismiss();
            save(name);
        });
        dialog.show();
    }

    private void save(String nickname) {
        JSONObject body = new JSONObject();
        try {
            // custid is sent as the stored string, and lat and lng also go as strings. The address
            // is looked up synchronously while the body is built, before the request is queued.
            body.put("custid", loginPreferences.getString("passengerInfoId", ""));
            body.put("nickname", nickname);
            body.put("address", addressOf(latitude, longitude));
            body.put("lat", String.valueOf(latitude));
            body.put("lng", String.valueOf(longitude));
            body.put("domainid", Constants.DOMAIN_ID_Value);
        } catch (JSONException e) {
            // A failure to build the body is rethrown unchecked instead of sending a partial
            // request.
            throw new IllegalStateException(e);
        }
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.CreateFavLocation, body,
                reply -> {
                    // Only a message equal to "success" counts. Anything else, including a missing
                    // message, shows a toast and keeps this screen open for another try.
                    if (!"success".equals(reply.optString("message"))) {
                        Toast.makeText(this, R.string.something_is_wrong_try_again, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When started from the dashboard (any value but 0), the activity just
                    // finishes.
                    if (cameFrom == 0) {
                        // ActivityWhereToGo fetches its saved places when it is created.
                        startActivity(new Intent(this, ActivityWhereToGo.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    finish();
                },
                error -> {
                    Log.e(TAG, "place not saved", error);
                    Toast.makeText(this, R.string.something_is_wrong_try_again, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Returns the first address line of the nearest match, or "" when the geocoder finds nothing
     * or throws IOException. It uses the application context, so it needs no activity.
     */
    private static String addressOf(double lat, double lng) {
        try {
            List<Address> addresses = new Geocoder(ApplicationHelper.application(), Locale.getDefault()).getFromLocation(lat, lng, 1);
            return addresses == null || addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates are requested only if fine or coarse permission is already granted. This screen
        // never asks for either, so without one the map keeps its saved or default position.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Fixes come every 1000 ms at high accuracy and are delivered on the main thread, so
            // the callback can move the map directly.
            request.setInterval(1000);
            fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    protected void onPause() {
        // Stops updates while hidden and stores the camera so the next onCreate can restore it
        // through getSavedCameraPosition.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        new MapStateManager(this).saveMapState(map);
        super.onPause();
    }

    private void playAudio(int raw) {
        // No sound plays once the activity is finishing. The previous player is stopped and
        // released before a new one is made, so at most one is held.
        if (isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(this, raw);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player when the activity leaves the screen and clears the field, so
        // playAudio starts fresh next time.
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
}
