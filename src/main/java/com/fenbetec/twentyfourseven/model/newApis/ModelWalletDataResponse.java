package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetWalletDetails: "success", the balance as text (e.g. "27.50") and the history rows,
 * newest first.
 */
public class ModelWalletDataResponse {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is text rather than a number, so a value such as "27.50" reaches the screen exactly as
     * sent. Parse it before comparing amounts.
     */
    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("data")
    private List<ModelWalletHistory> data;

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }

    public List<ModelWalletHistory> getData() {
        return data;
    }
}
