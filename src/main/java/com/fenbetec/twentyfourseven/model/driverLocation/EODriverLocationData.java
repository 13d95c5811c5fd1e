package com.fenbetec.twentyfourseven.model.driverLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One driver's position from the driver-location topic; coordinates are kept as text (numbers in
 * the JSON are read as text too) and parsed by the map screens.
 */
public class EODriverLocationData implements Serializable {

    @Expose
    @SerializedName("driverid")
    private String driverid;
    @Expose
    @SerializedName("current_latitude")
    private String currentLatitude;
    @Expose
    @SerializedName("current_longitude")
    private String currentLongitude;

    public String getDriverid() {
        return driverid;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }
}
