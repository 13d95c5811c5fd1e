package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Google Maps SDK's MapsInitializer: only the member the app calls. */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to load for the stand-in map; answers as a device with Play services does. */
    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
