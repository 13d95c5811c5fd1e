package com.fenbetec.twentyfourseven.activities.UI;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Keeps the last map camera (target, zoom, tilt, bearing) and map type across the map screens, in
 * the app's own preferences: saveMapState in onPause, getSavedCameraPosition and getSavedMapType
 * when the next map is ready.
 */
public class MapStateManager {

    private static final String PREFS_NAME = "mapCameraState";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String ZOOM = "zoom";
    private static final String TILT = "tilt";
    private static final String BEARING = "bearing";
    private static final String MAP_TYPE = "MAPTYPE";

    private final SharedPreferences mapStatePrefs;

    public MapStateManager(Context context) {
        // The application context keeps the preferences from holding on to the activity that
        // created this.
        mapStatePrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Saves the camera and map type; a map not ready yet (null) leaves the saved state as it is. */
    public void saveMapState(GoogleMap map) {
        if (map == null) {
            return;
        }
        CameraPosition position = map.getCameraPosition();
        mapStatePrefs.edit()
                .putFloat(LATITUDE, (float) position.target.latitude)
                .putFloat(LONGITUDE, (float) position.target.longitude)
                .putFloat(ZOOM, position.zoom)
                .putFloat(TILT, position.tilt)
                .putFloat(BEARING, position.bearing)
                .putInt(MAP_TYPE, map.getMapType())
                .apply();
    }

    /** The saved camera, or null when none was saved. */
    public CameraPosition getSavedCameraPosition() {
        // LATITUDE serves as the marker that a state was saved, since all keys are written in one
        // edit.
        if (!mapStatePrefs.contains(LATITUDE)) {
            return null;
        }
        LatLng target = new LatLng(mapStatePrefs.getFloat(LATITUDE, 0), mapStatePrefs.getFloat(LONGITUDE, 0));
        return new CameraPosition(target, mapStatePrefs.getFloat(ZOOM, 0),
                mapStatePrefs.getFloat(TILT, 0), mapStatePrefs.getFloat(BEARING, 0));
    }

    /** The saved map type, GoogleMap.MAP_TYPE_NORMAL when none was saved. */
    public int getSavedMapType() {
        return mapStatePrefs.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL);
    }
}
