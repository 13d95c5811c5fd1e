package com.google.android.gms.location;

import android.app.Activity;

/** Stand-in for Google Play services' LocationServices: only the member the app calls. */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
