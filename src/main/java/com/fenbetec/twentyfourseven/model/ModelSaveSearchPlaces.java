/*
 * Holds one saved place as Gson reads and writes it: each field is bound to the JSON key named in
 * its @SerializedName and carries @Expose, so it is kept even by a Gson instance built to exclude
 * fields without that annotation.
 */
package com.fenbetec.twentyfourseven.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelSaveSearchPlaces {

    @SerializedName("placeID")
    @Expose
    private String placeID;

    @SerializedName("address2")
    @Expose
    private String address2;

    /**
     * pLat and pLang are primitives, so a key missing from the JSON leaves them at 0.0, while
     * missing string fields stay null.
     */
    @SerializedName("pLat")
    @Expose
    private double pLat;

    @SerializedName("pLang")
    @Expose
    private double pLang;
    @SerializedName("address")
    @Expose
    private String address;


    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public double getpLat() {
        return pLat;
    }

    public void setpLat(double pLat) {
        this.pLat = pLat;
    }

    public double getpLang() {
        return pLang;
    }

    public void setpLang(double pLang) {
        this.pLang = pLang;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
