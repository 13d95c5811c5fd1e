/*
 * Bundles a passenger id, a domain id and a nested MProfileUpdateDataRequest, which Gson writes as
 * a JSON object under "pd".
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MProfileUpdateRequest implements Serializable {

    /**
     * Here passId is a String, so Gson emits it as a JSON string, not a number.
     */
    @Expose
    @SerializedName("passId")
    private String  passId  ;

    @Expose
    @SerializedName("domainid")
    private int domainid;


    /**
     * Starts null, and Gson by default leaves null fields out, so "pd" is sent only after setPd
     * receives an object.
     */
    @Expose
    @SerializedName("pd")
    private MProfileUpdateDataRequest pd=null;

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public MProfileUpdateDataRequest getPd() {
        return pd;
    }

    public void setPd(MProfileUpdateDataRequest pd) {
        this.pd = pd;
    }
}
