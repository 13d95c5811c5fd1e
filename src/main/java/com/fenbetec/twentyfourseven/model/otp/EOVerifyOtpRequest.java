package com.fenbetec.twentyfourseven.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Verify-OTP request body: the number the code was sent to and the six digits typed.
 */
public class EOVerifyOtpRequest implements Serializable {

    @Expose
    @SerializedName("contactno")
    private String contactno;
    /**
     * The code is kept as text so a leading zero in the six digits survives; an int would drop it.
     */
    @Expose
    @SerializedName("otp")
    private String otp;

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
