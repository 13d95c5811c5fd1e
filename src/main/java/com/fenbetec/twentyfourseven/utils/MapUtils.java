package com.fenbetec.twentyfourseven.utils;

import android.location.Location;

/**
 * Default map helpers for the ride screens.
 */
public interface MapUtils {

    /**
     * Straight-line distance in metres between two points.
     */
    default double getDistanceInMetersNative(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
