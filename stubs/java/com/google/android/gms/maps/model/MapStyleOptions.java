package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Google Maps SDK's MapStyleOptions: only the member the app calls. Holds the JSON
 * style read from a raw resource.
 */
public final class MapStyleOptions {

    /** The style JSON. */
    final String json;

    private MapStyleOptions(String json) {
        this.json = json;
    }

    /** Reads the raw resource as UTF-8 JSON; throws Resources.NotFoundException if it can't. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("failed to read map style resource " + resourceId + ": " + e);
        }
    }
}
