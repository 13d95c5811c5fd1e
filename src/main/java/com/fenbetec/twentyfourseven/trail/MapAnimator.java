package com.fenbetec.twentyfourseven.trail;

import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * The one route trail on the trip map: stopAndRemovePolyLine takes the trail drawn for the last
 * route off the map before a new route is drawn.
 */
public final class MapAnimator {

    private static MapAnimator instance;

    private final List<Polyline> trail = new ArrayList<>();

    private MapAnimator() {
    }

    /**
     * Created lazily and not synchronized. Call it from the main thread, where polylines must be
     * touched anyway, so only one instance is made.
     */
    public static MapAnimator getInstance() {
        if (instance == null) {
            instance = new MapAnimator();
        }
        return instance;
    }

    /** Removes every polyline of the trail from its map. */
    public void stopAndRemovePolyLine() {
        for (Polyline polyline : trail) {
            polyline.remove();
        }
        // Cleared after removal, so a second call finds nothing and does nothing.
        trail.clear();
    }
}
