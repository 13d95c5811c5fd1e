package com.fenbetec.twentyfourseven.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Verify-OTP reply; status is "OK" when the code matches, and message says why when it does not.
 */
public class EOVerifyOtpResponse implements Serializable {

    /**
     * Success here is "OK", not the "success" of the other replies, so a check written for one
     * does not fit the other.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
