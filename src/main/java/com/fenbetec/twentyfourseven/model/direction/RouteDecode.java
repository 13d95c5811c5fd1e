/*
 * Turns a string in the encoded polyline format into LatLng points by reading two variable-length
 * signed deltas per point and adding each to a running total.
 */
package com.fenbetec.twentyfourseven.model.direction;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RouteDecode {

    // Decodes an encoded polyline string into a list of coordinates
    public static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();

        int lat = 0;
        int lng = 0;

        // An empty string gives an empty list; a string that ends inside a value makes charAt
        // throw.
        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {

                // Each character minus 63 gives a 6-bit chunk: the low five bits are data, least
                // significant chunk first, and bit 0x20 means another chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit is the sign: result 4 gives 2, result 3 gives ~1 = -2.
            int dlat = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);


            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Totals count 1e-5 degrees, so a total of 3850000 becomes 38.5.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }

}
