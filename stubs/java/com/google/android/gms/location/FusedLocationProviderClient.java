package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' FusedLocationProviderClient: only the members the app calls.
 * It hands on to Android's LocationManager (GPS and network providers): every fix they report
 * goes to the callback (the request's intervals are not enforced), and, as the fused provider
 * answers soon after a request, the newest last known fix is sent once right after registering.
 */
public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Registrations by callback, shared by all clients as in Play services. */
    private static final Map<LocationCallback, android.location.LocationListener> REGISTERED =
            Collections.synchronizedMap(new IdentityHashMap<>());

    private final LocationManager locationManager;

    public FusedLocationProviderClient(Activity activity) {
        this((Context) activity);
    }

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Calls back on the looper given (the calling thread's if null); a second request replaces the first. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request is never read, priority included. Play services picks its sources and rates
        // from it.
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("requestLocationUpdates needs a Looper on this thread");
        }
        removeLocationUpdates(callback);
        android.location.LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        REGISTERED.put(callback, listener);
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, listener, target);
                }
            }
        } catch (SecurityException e) {
            REGISTERED.remove(callback);
            return Tasks.forException(e);
        }
        Location last = newestLastKnown();
        if (last != null) {
            new Handler(target).post(() -> {
                if (REGISTERED.get(callback) == listener) {
                    listener.onLocationChanged(last);
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener = REGISTERED.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** The newest fix the providers know, or null. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestLastKnown());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    private Location newestLastKnown() {
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
