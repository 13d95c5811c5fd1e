package com.fenbetec.twentyfourseven.model.nearByDriver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the nearby-drivers call: every value is sent as text, vtype being a vehicle-type name
 * such as "Any" (see Providers.provideVehicleDrawable).
 */
public class EONearByDriverRequest implements Serializable {

    @Expose
    @SerializedName("domainid")
    private String domainid;
    @Expose
    @SerializedName("pid")
    private String pid;
    @Expose
    @SerializedName("vtype")
    private String vtype;
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lng;

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
