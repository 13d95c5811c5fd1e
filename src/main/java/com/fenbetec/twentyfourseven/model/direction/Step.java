package com.fenbetec.twentyfourseven.model.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg: its start and end points and the encoded polyline between them.
 */
public class Step {

    @Expose
    @SerializedName("start_location")
    private Location startLocation;
    @Expose
    @SerializedName("end_location")
    private Location endLocation;
    @Expose
    @SerializedName("polyline")
    private Polyline polyline;

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
