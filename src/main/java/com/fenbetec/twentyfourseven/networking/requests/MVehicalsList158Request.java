/*
 * Gathers the inputs for a vehicle list query: a domain, a distance, and five boolean flags for
 * night time, peak night fare, app booking, surge pricing and a local trip. Gson writes each field
 * under its @SerializedName key. When their setters are not called, the booleans default to false
 * and the distance to 0.0.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MVehicalsList158Request  implements Serializable {

    @Expose
    @SerializedName("domainid")
    private int domainid;

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("nightTime")
    private boolean nightTime;

    @Expose
    @SerializedName("peakNightfareApplies")
    private boolean peakNightfareApplies;

    @Expose
    @SerializedName("viaApp")
    private boolean viaApp;

    /**
     * Gson reads fields, not getters, so the key stays "isSurgePricing" even though the accessors
     * are named isSurgePricing and setSurgePricing.
     */
    @Expose
    @SerializedName("isSurgePricing")
    private boolean isSurgePricing;

    /**
     * This flag is the only field that MVehicalsList77Request lacks; every other field and key
     * matches that class.
     */
    @Expose
    @SerializedName("islocal")
    private boolean islocal;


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

    public boolean isIslocal() {
        return islocal;
    }

    public void setIslocal(boolean islocal) {
        this.islocal = islocal;
    }
}
