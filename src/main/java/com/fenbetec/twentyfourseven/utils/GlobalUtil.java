/*
 * Tells callers whether the device has a connected network, so they can decide before making a
 * server call.
 */
package com.fenbetec.twentyfourseven.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check used before server calls.
 */
public class GlobalUtil {

    private GlobalUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all, and also when one exists but is not yet
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
