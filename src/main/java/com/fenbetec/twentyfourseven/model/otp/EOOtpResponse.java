package com.fenbetec.twentyfourseven.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Send-OTP reply; message is "Success" (any case) when the code was sent, otherwise the reason.
 */
public class EOOtpResponse implements Serializable {

    /**
     * This is the only field. There is no separate status, so success is read from this text.
     */
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
