/*
 * Replaces Android's Geocoder under Robolectric with a shadow that reports itself present and
 * answers reverse lookups by fetching geocode JSON over HTTP; each result's formatted_address
 * becomes an Address, up to maxResults.
 */
package com.fenbetec.twentyfourseven.host;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The device's Geocoder (robolectric.properties): as on a phone, it asks Google's geocoding
 * service, here the stand-in's geocode/json on maps.googleapis.com, for the address of a point.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * One client shared by every lookup, reusing its connections.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // Locale.US keeps a decimal point in the coordinates; %f gives six decimals.
        String url = String.format(Locale.US, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f", latitude, longitude);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status becomes an IOException for the caller.
            if (!response.isSuccessful()) {
                throw new IOException("geocoder: " + response.code());
            }
            JsonArray results = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("results");
            List<Address> addresses = new ArrayList<>();
            for (int i = 0; i < results.size() && i < maxResults; i++) {
                JsonObject result = results.get(i).getAsJsonObject();
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, result.get("formatted_address").getAsString());
                // Coordinates are the queried point, not the result's location, so callers get
                // back what they asked about.
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                addresses.add(address);
            }
            // Empty when the service returns no results.
            return addresses;
        }
    }
}
