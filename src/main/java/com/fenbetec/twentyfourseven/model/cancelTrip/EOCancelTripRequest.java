package com.fenbetec.twentyfourseven.model.cancelTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cancels a trip by its id; ints are sent as 0 when never set.
 */
public class EOCancelTripRequest implements Serializable {

    @Expose
    @SerializedName("tripid")
    private int tripid;
    @Expose
    @SerializedName("domainid")
    private int domainid;

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
