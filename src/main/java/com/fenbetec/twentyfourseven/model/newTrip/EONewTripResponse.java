package com.fenbetec.twentyfourseven.model.newTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the ride request; on "success" (any case) tripid names the new trip (numeric text),
 * otherwise message says why.
 */
public class EONewTripResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This is text even though it is numeric. Parse it with care, and expect null when status is
     * not success.
     */
    @Expose
    @SerializedName("tripid")
    private String tripid;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTripid() {
        return tripid;
    }
}
