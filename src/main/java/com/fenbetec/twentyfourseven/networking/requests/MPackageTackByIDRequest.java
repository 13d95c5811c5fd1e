/*
 * Pairs a track id with a domain id for a lookup by track, written by Gson as "trackid" and
 * "domainid". Both are ints, so an unset id is sent as 0 rather than omitted.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MPackageTackByIDRequest implements Serializable {

    @Expose
    @SerializedName("trackid")
    private int trackid;

    @Expose
    @SerializedName("domainid")
    private int domainid;

    public int getTrackid() {
        return trackid;
    }

    public void setTrackid(int trackid) {
        this.trackid = trackid;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
