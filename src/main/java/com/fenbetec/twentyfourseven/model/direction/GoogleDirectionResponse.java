package com.fenbetec.twentyfourseven.model.direction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google Directions reply, reduced to what the trip screens read: status ("OK" when a route was
 * found) and the routes.
 */
public class GoogleDirectionResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("routes")
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
