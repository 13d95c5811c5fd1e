package com.fenbetec.twentyfourseven.model.activeTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The passenger's trip with its assigned driver. Every value is text, numbers included: RideStart
 * hands them on as string extras that RideStartWithGoogle parses.
 */
public class EOActiveTripData implements Serializable {

    @Expose
    @SerializedName("tripid")
    private String tripid;
    @Expose
    @SerializedName("driverid")
    private String driverid;
    @Expose
    @SerializedName("driverName")
    private String driverName;
    @Expose
    @SerializedName("taxiPlateNumber")
    private String taxiPlateNumber;
    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("vehicle_color")
    private String vehicle_color;
    @Expose
    @SerializedName("vehicle_make")
    private String vehicle_make;
    @Expose
    @SerializedName("driverCurrentLat")
    private String driverCurrentLat;
    @Expose
    @SerializedName("driverCurrentLng")
    private String driverCurrentLng;
    @Expose
    @SerializedName("payment_method")
    private String payment_method;
    @Expose
    @SerializedName("driver_gender")
    private String driver_gender;
    @Expose
    @SerializedName("hourly_rate")
    private String hourly_rate;
    @Expose
    @SerializedName("fare_amount")
    private String fare_amount;
    @Expose
    @SerializedName("driverPhoneNumber")
    private String driverPhoneNumber;
    @Expose
    @SerializedName("estimatedFare")
    private String estimatedFare;
    @Expose
    @SerializedName("driverRating")
    private String driverRating;

    public String getTripid() {
        return tripid;
    }

    public String getDriverid() {
        return driverid;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getTaxiPlateNumber() {
        return taxiPlateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicle_color() {
        return vehicle_color;
    }

    public String getVehicle_make() {
        return vehicle_make;
    }

    public String getDriverCurrentLat() {
        return driverCurrentLat;
    }

    public String getDriverCurrentLng() {
        return driverCurrentLng;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getDriver_gender() {
        return driver_gender;
    }

    public String getHourly_rate() {
        return hourly_rate;
    }

    public String getFare_amount() {
        return fare_amount;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public String getDriverRating() {
        return driverRating;
    }
}
