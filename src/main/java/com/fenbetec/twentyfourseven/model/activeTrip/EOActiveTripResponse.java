package com.fenbetec.twentyfourseven.model.activeTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the active-trip call; on "success" (any case) data holds the trip first.
 */
public class EOActiveTripResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private List<EOActiveTripData> data;

    public String getStatus() {
        return status;
    }

    public List<EOActiveTripData> getData() {
        return data;
    }
}
