package com.google.android.gms.maps.model;

import java.util.Collection;

/**
 * Stand-in for Google Maps SDK's Marker: only the members the app calls. Made by
 * GoogleMap.addMarker; keeps its position, rotation and anchor, and leaves the map's marker
 * collection on remove().
 */
public final class Marker {

    private final Collection<Marker> markers;
    private LatLng position;
    private float rotation;
    private float anchorU;
    private float anchorV;
    private final String title;
    private final BitmapDescriptor icon;
    private final boolean flat;

    /** Made by GoogleMap.addMarker, which passes the map's marker collection. */
    public Marker(MarkerOptions options, Collection<Marker> markers) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.markers = markers;
        this.position = options.position;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.title = options.title;
        this.icon = options.icon;
        this.flat = options.flat;
        markers.add(this);
    }

    public void remove() {
        markers.remove(this);
    }

    /** Nothing to draw on the stand-in map; the title stays with the marker. */
    public void showInfoWindow() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + ", rotation " + rotation + "}";
    }
}
