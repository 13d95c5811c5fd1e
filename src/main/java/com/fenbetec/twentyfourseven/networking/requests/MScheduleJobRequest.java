/*
 * Describes a ride to be scheduled for a customer: vehicle type, pickup and drop addresses with
 * coordinates, a pickup time, one flag per weekday, and a recurring flag. The class has no logic
 * of its own. Callers fill it through the setters, and Gson writes every field under the key in
 * its @SerializedName.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MScheduleJobRequest implements Serializable {

    /**
     * The ids are ints that default to 0, so they always appear in the JSON.
     */
    @Expose
    @SerializedName("custid")
    private int custid;

    @Expose
    @SerializedName("domainid")
    private int domainid ;

    /**
     * String fields left unset stay null, and with Gson's default settings they are dropped from
     * the JSON instead of being sent as null.
     */
    @Expose
    @SerializedName("vehicletype")
    private String vehicletype;

    @Expose
    @SerializedName("pickupaddress")
    private String pickupaddress;

    /**
     * Coordinates are held as Strings, so Gson sends them as JSON strings such as "12.5" rather
     * than numbers, passing the caller's text through unchanged.
     */
    @Expose
    @SerializedName("clat")
    private String clat;
    @Expose
    @SerializedName("clng")
    private String  clng ;

    @Expose
    @SerializedName("dropaddress")
    private String dropaddress;
    @Expose
    @SerializedName("droplat")
    private String droplat ;


    @Expose
    @SerializedName("droplng")
    private String droplng ;


    /**
     * pickuptime is free text, and its format is set entirely by the caller.
     */
    @Expose
    @SerializedName("pickuptime")
    private String pickuptime ;

    /**
     * Each day flag is an int, not a boolean, so it is written as a number. A new object has every
     * flag at 0, and whatever value is set is sent unchanged, with no limit to 0 and 1.
     */
    @Expose
    @SerializedName("isMonday")
    private int isMonday;



    @Expose
    @SerializedName("isTuseday")
    private int isTuseday;



    @Expose
    @SerializedName("isWednesday")
    private int isWednesday;


    @Expose
    @SerializedName("isThursday")
    private int isThursday;


    @Expose
    @SerializedName("isFriday")
    private int isFriday;


    @Expose
    @SerializedName("isSaturday")
    private int isSaturday;


    @Expose
    @SerializedName("isSunday")
    private int isSunday;

    /**
     * isRecurring is written alongside the day flags, and this class does not tie its value to
     * theirs, so any combination can be sent.
     */
    @Expose
    @SerializedName("isRecurring")
    private int isRecurring;


    public int getCustid() {
        return custid;
    }

    public void setCustid(int custid) {
        this.custid = custid;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public String getPickupaddress() {
        return pickupaddress;
    }

    public void setPickupaddress(String pickupaddress) {
        this.pickupaddress = pickupaddress;
    }

    public String getClat() {
        return clat;
    }

    public void setClat(String clat) {
        this.clat = clat;
    }

    public String getClng() {
        return clng;
    }

    public void setClng(String clng) {
        this.clng = clng;
    }

    public String getDropaddress() {
        return dropaddress;
    }

    public void setDropaddress(String dropaddress) {
        this.dropaddress = dropaddress;
    }

    public String getDroplat() {
        return droplat;
    }

    public void setDroplat(String droplat) {
        this.droplat = droplat;
    }

    public String getDroplng() {
        return droplng;
    }

    public void setDroplng(String droplng) {
        this.droplng = droplng;
    }

    public String getPickuptime() {
        return pickuptime;
    }

    public void setPickuptime(String pickuptime) {
        this.pickuptime = pickuptime;
    }

    public int getIsMonday() {
        return isMonday;
    }

    public void setIsMonday(int isMonday) {
        this.isMonday = isMonday;
    }

    public int getIsTuseday() {
        return isTuseday;
    }

    public void setIsTuseday(int isTuseday) {
        this.isTuseday = isTuseday;
    }

    public int getIsWednesday() {
        return isWednesday;
    }

    public void setIsWednesday(int isWednesday) {
        this.isWednesday = isWednesday;
    }

    public int getIsThursday() {
        return isThursday;
    }

    public void setIsThursday(int isThursday) {
        this.isThursday = isThursday;
    }

    public int getIsFriday() {
        return isFriday;
    }

    public void setIsFriday(int isFriday) {
        this.isFriday = isFriday;
    }

    public int getIsSaturday() {
        return isSaturday;
    }

    public void setIsSaturday(int isSaturday) {
        this.isSaturday = isSaturday;
    }

    public int getIsSunday() {
        return isSunday;
    }

    public void setIsSunday(int isSunday) {
        this.isSunday = isSunday;
    }

    public int getIsRecurring() {
        return isRecurring;
    }

    public void setIsRecurring(int isRecurring) {
        this.isRecurring = isRecurring;
    }
}
