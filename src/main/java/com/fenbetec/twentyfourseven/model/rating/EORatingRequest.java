/*
 * Gathers customer, driver, domain and trip ids with a comment, ratings and tip into one
 * Serializable object that Gson maps to keys of the same names. Values are filled only through
 * setters and pass through without range checks.
 */
package com.fenbetec.twentyfourseven.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EORatingRequest implements Serializable {

    /**
     * The four ids are primitive ints, so any id never set is written as 0 rather than left out.
     */
    @Expose
    @SerializedName("customerid")
    private int customerid;
    @Expose
    @SerializedName("driverid")
    private int driverid;
    @Expose
    @SerializedName("domainid")
    private int domainid;
    @Expose
    @SerializedName("tripid")
    private int tripid;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * ratings and tip are doubles, so an unset tip is sent as 0.0; comment is the only field that
     * can be null, and Gson omits it by default.
     */
    @Expose
    @SerializedName("ratings")
    private double ratings;
    @Expose
    @SerializedName("tip")
    private double tip;

    public int getCustomerid() {
        return customerid;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public int getDriverid() {
        return driverid;
    }

    public void setDriverid(int driverid) {
        this.driverid = driverid;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public int getTripid() {
        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getRatings() {
        return ratings;
    }

    public void setRatings(double ratings) {
        this.ratings = ratings;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }
}
