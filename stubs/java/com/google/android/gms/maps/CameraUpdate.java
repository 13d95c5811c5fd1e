package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Google Maps SDK's CameraUpdate: a camera move made by CameraUpdateFactory and
 * applied by GoogleMap.moveCamera/animateCamera.
 */
public final class CameraUpdate {

    /**
     * Works out the new camera from the current one, the map's area inside its padding (pixels,
     * 0 before layout) and the screen density.
     */
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
