package com.fenbetec.twentyfourseven.model.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A step's path in the encoded polyline format; RouteDecode.decodePoly turns points into
 * coordinates.
 */
public class Polyline {

    @Expose
    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
