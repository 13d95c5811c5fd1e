package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the vehicle list call (PriceApiTest): the trip's distance in km for the domain; booked
 * through the app.
 */
public class MVehicalListRequest implements Serializable {

    @Expose
    @SerializedName("domainid")
    private int domainid;

    /**
     * A double, so fractional distances go out as written, e.g. 3.5. An unset distance is sent as
     * 0.0, and an unset viaApp as false.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("viaApp")
    private boolean viaApp;

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setViaApp(boolean viaApp) {
        this.viaApp = viaApp;
    }
}
