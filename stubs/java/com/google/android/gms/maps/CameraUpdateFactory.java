package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for Google Maps SDK's CameraUpdateFactory: only the members the app calls. */
public final class CameraUpdateFactory {

    /** Zoom levels the map allows. */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Width of the world at zoom 0, in dp. */
    private static final double WORLD_DP = 256.0;

    private CameraUpdateFactory() {
    }

    /** Moves to the point at the zoom, keeping tilt and bearing. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, w, h, density) -> cameraPosition);
    }

    /**
     * Centres the bounds and picks the largest zoom at which they fit the map's area less the
     * padding (pixels), with tilt and bearing reset; if the map has no size yet the zoom stays.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = current.zoom;
            double freeW = (w - 2.0 * padding) / density;
            double freeH = (h - 2.0 * padding) / density;
            if (freeW > 0 && freeH > 0) {
                double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
                double spanY = (north - south) / (2 * Math.PI);
                double zx = spanX > 0 ? log2(freeW / (WORLD_DP * spanX)) : MAX_ZOOM;
                double zy = spanY > 0 ? log2(freeH / (WORLD_DP * spanY)) : MAX_ZOOM;
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
            }
            return new CameraPosition(centre, zoom, 0f, 0f);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
