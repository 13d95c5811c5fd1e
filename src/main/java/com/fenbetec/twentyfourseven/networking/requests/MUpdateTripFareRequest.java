/*
 * Carries a fare amount for a trip together with domain, user and trip ids. Gson writes them under
 * "domainid", "userid", "tripid" and "amount".
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MUpdateTripFareRequest implements Serializable {

    @Expose
    @SerializedName("domainid")
    private int  domainid;

    @Expose
    @SerializedName("userid")
    private int   userid;

    @Expose
    @SerializedName("tripid")
    private int tripid;

    /**
     * A double, so a fare of 12.5 goes out as the JSON number 12.5. Binary floating point cannot
     * hold every decimal exactly, so a value like 0.1 is stored as the nearest double.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getTripid() {
        return tripid;
    }

    public void setTripid(int tripid) {
        this.tripid = tripid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
