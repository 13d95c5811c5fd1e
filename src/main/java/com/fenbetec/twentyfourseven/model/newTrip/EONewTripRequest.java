/*
 * Write-only body of createNewTrip: a screen fills it through the setters, and Gson reads the
 * private fields by reflection when the call is made, so there are no getters. The Gson of
 * APIClient leaves serializeNulls off, so any String never set is dropped from the JSON just like
 * the Doubles, while hourly_booking, an int, always goes out. Every field is a String, an int or a
 * Double, so the whole object can go through Java serialization.
 */
package com.fenbetec.twentyfourseven.model.newTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ride request body. Coordinates, ids and flags go as text; hourly_booking is the booked hours (0
 * for a plain ride), and the two Doubles are left out of the JSON while null.
 */
public class EONewTripRequest implements Serializable {

    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("droplng")
    private String droplng;
    @Expose
    @SerializedName("droplat")
    private String droplat;
    @Expose
    @SerializedName("dropaddress")
    private String dropaddress;
    @Expose
    @SerializedName("picklng")
    private String picklng;
    @Expose
    @SerializedName("picklat")
    private String picklat;
    @Expose
    @SerializedName("pickaddress")
    private String pickaddress;
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("contact_number")
    private String contact_number;
    @Expose
    @SerializedName("isreserved")
    private String isreserved;
    /**
     * A primitive, so it is sent as 0 unless set; booked hours such as 3 go out as the JSON number
     * 3, not as text.
     */
    @Expose
    @SerializedName("hourly_booking")
    private int hourly_booking;
    /**
     * Sent exactly as given; nothing here checks its format or that it agrees with isreserved.
     */
    @Expose
    @SerializedName("reservationtime")
    private String reservationtime;
    /**
     * Text, so "1" goes out as a JSON string and not as a number.
     */
    @Expose
    @SerializedName("domainid")
    private String domainid;
    @Expose
    @SerializedName("payment_method")
    private String payment_method;
    @Expose
    @SerializedName("driver_gender")
    private String driver_gender;
    /**
     * Boxed so that a plain ride can leave it unset; setHourly_rate(null) also clears a value set
     * earlier, and the key then disappears from the body.
     */
    @Expose
    @SerializedName("hourly_rate")
    private Double hourly_rate;
    /**
     * Like hourly_rate, it is omitted from the JSON until a non-null value is set.
     */
    @Expose
    @SerializedName("fare_amount")
    private Double fare_amount;

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setDroplng(String droplng) {
        this.droplng = droplng;
    }

    public void setDroplat(String droplat) {
        this.droplat = droplat;
    }

    public void setDropaddress(String dropaddress) {
        this.dropaddress = dropaddress;
    }

    public void setPicklng(String picklng) {
        this.picklng = picklng;
    }

    public void setPicklat(String picklat) {
        this.picklat = picklat;
    }

    public void setPickaddress(String pickaddress) {
        this.pickaddress = pickaddress;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setIsreserved(String isreserved) {
        this.isreserved = isreserved;
    }

    public void setHourly_booking(int hourly_booking) {
        this.hourly_booking = hourly_booking;
    }

    public void setReservationtime(String reservationtime) {
        this.reservationtime = reservationtime;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setDriver_gender(String driver_gender) {
        this.driver_gender = driver_gender;
    }

    public void setHourly_rate(Double hourly_rate) {
        this.hourly_rate = hourly_rate;
    }

    public void setFare_amount(Double fare_amount) {
        this.fare_amount = fare_amount;
    }
}
