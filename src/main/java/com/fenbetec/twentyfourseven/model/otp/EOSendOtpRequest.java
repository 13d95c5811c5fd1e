/*
 * Holds contactno and sender as strings under JSON keys of the same names; with Gson's default
 * settings, either one left null is omitted from the output.
 */
package com.fenbetec.twentyfourseven.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EOSendOtpRequest {

    @Expose
    @SerializedName("contactno")
    private String contactno;
    @Expose
    @SerializedName("sender")
    private String sender;

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

}
