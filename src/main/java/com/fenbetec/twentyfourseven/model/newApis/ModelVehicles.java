package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle type with its price: cost is text (a fare, or the price per hour in the hourly list)
 * and vehicleImg an image URL; the "Any" entry shows the values of the entry after it.
 */
public class ModelVehicles {

    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;
    /**
     * This is text, not a number, so parse it before any arithmetic. It stays null when the reply
     * leaves it out.
     */
    @Expose
    @SerializedName("cost")
    private String cost;
    /**
     * This is text as well, and null when absent.
     */
    @Expose
    @SerializedName("noOfPersons")
    private String noOfPersons;
    @Expose
    @SerializedName("vehicleImg")
    private String vehicleImg;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getCost() {
        return cost;
    }

    public String getNoOfPersons() {
        return noOfPersons;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }
}
