package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiAvailability: only the members the app calls,
 * answering as a device with Play services does, unless a test's own call to answerWith sets
 * another answer. (ConnectionResult is the served one, from play-services-basement.)
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static int answer = ConnectionResult.SUCCESS;

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** For tests only: the answer of later checks, e.g. SERVICE_VERSION_UPDATE_REQUIRED. */
    public static void answerWith(int result) {
        answer = result;
    }

    /**
     * The context is ignored and the set answer returned, while Play services checks the device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return answer;
    }
}
