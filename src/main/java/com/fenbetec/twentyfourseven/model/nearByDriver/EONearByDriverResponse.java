package com.fenbetec.twentyfourseven.model.nearByDriver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the nearby-drivers call; status is "success" (any case) and data may be null or empty
 * when no driver is near.
 */
public class EONearByDriverResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private List<EONearByDriverData> data;

    public String getStatus() {
        return status;
    }

    public List<EONearByDriverData> getData() {
        return data;
    }
}
