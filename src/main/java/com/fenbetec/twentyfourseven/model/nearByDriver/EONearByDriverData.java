package com.fenbetec.twentyfourseven.model.nearByDriver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One driver near the passenger; lat and lng are decimal degrees kept as text and parsed by the
 * map screens, which also build these from driver-location messages.
 */
public class EONearByDriverData implements Serializable {

    @Expose
    @SerializedName("driverid")
    private String driverid;
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lng;

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
