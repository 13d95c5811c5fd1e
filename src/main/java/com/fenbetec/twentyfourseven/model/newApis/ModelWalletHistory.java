package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet movement: amount is a number, createdon is yyyy-MM-dd'T'HH:mm:ss, status is
 * "Credited" (any case) for money in and anything else for money out; all four must be present.
 */
public class ModelWalletHistory {

    /**
     * This is a primitive, so a missing or null amount reads as 0.0 instead of failing. Only the
     * three String fields can come back null.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("createdon")
    private String createdon;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("status")
    private String status;

    public double getAmount() {
        return amount;
    }

    public String getCreatedon() {
        return createdon;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }
}
