package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Google Maps SDK's Polyline: only the members the app calls. Made by
 * GoogleMap.addPolyline; keeps its points and caps, and leaves the map's polyline collection on
 * remove().
 */
public final class Polyline {

    private final Collection<Polyline> polylines;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private Cap startCap;
    private Cap endCap;

    /** Made by GoogleMap.addPolyline, which passes the map's polyline collection. */
    public Polyline(PolylineOptions options, Collection<Polyline> polylines) {
        this.polylines = polylines;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.startCap = options.startCap;
        this.endCap = options.endCap;
        polylines.add(this);
    }

    public void remove() {
        polylines.remove(this);
    }

    public void setStartCap(Cap cap) {
        // A null cap is kept here, while the SDK throws NullPointerException.
        this.startCap = cap;
    }

    public void setEndCap(Cap cap) {
        this.endCap = cap;
    }

    @Override
    public String toString() {
        return "Polyline{" + points.size() + " points}";
    }
}
