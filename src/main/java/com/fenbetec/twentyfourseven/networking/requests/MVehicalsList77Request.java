/*
 * Gathers a domain, a distance and four boolean flags for night time, peak night fare, app booking
 * and surge pricing. Gson writes each one under its @SerializedName key. The fields and keys match
 * MVehicalsList158Request, except that there is no "islocal" flag.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MVehicalsList77Request implements Serializable {



    @Expose
    @SerializedName("domainid")
    private int domainid;

    /**
     * Distance is a double that defaults to 0.0, and no unit or range is enforced here, so the
     * caller decides both.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("nightTime")
    private boolean  nightTime;

    @Expose
    @SerializedName("peakNightfareApplies")
    private boolean peakNightfareApplies;

    @Expose
    @SerializedName("viaApp")
    private boolean viaApp;

    /**
     * The key comes from the annotation. The setter drops the "is" prefix, so code calls
     * setSurgePricing, while Gson, which works on fields, still writes "isSurgePricing".
     */
    @Expose
    @SerializedName("isSurgePricing")
    private boolean isSurgePricing;


    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isNightTime() {
        return nightTime;
    }

    public void setNightTime(boolean nightTime) {
        this.nightTime = nightTime;
    }

    public boolean isPeakNightfareApplies() {
        return peakNightfareApplies;
    }

    public void setPeakNightfareApplies(boolean peakNightfareApplies) {
        this.peakNightfareApplies = peakNightfareApplies;
    }

    public boolean isViaApp() {
        return viaApp;
    }

    public void setViaApp(boolean viaApp) {
        this.viaApp = viaApp;
    }

    public boolean isSurgePricing() {
        return isSurgePricing;
    }

    public void setSurgePricing(boolean surgePricing) {
        isSurgePricing = surgePricing;
    }


}
