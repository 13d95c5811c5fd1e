package com.fenbetec.twentyfourseven.model.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a Directions reply; a trip without waypoints has one leg.
 */
public class Route {

    @Expose
    @SerializedName("legs")
    private List<Leg> legs;

    public List<Leg> getLegs() {
        return legs;
    }
}
