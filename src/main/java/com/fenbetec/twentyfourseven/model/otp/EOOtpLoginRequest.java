/*
 * Pairs an int domainid with a phoneno string under JSON keys of the same names; an unset domainid
 * serializes as 0, while a null phoneno is left out under Gson's default settings.
 */
package com.fenbetec.twentyfourseven.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EOOtpLoginRequest implements Serializable {

    @Expose
    @SerializedName("domainid")
    private int domainid;
    @Expose
    @SerializedName("phoneno")
    private String phoneno;

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
