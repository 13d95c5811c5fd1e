package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationCallback: only the member the app overrides. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
