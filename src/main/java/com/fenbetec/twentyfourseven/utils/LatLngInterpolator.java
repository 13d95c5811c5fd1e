/*
 * Computes an intermediate map position between two points for a given fraction; LinearFixed
 * blends each coordinate linearly, wrapping longitude the short way.
 */
package com.fenbetec.twentyfourseven.utils;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator
{
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearFixed implements LatLngInterpolator
    {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b)
        {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180)
            {
                // Example: from 170 to -170, lngDelta is -340, becomes 20, so fraction 0.5 gives
                // 180.
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
