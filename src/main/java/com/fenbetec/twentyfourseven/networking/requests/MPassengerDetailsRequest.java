/*
 * Holds the passenger id and domain id for a details lookup, which Gson writes under "passId" and
 * "domainId".
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MPassengerDetailsRequest implements Serializable {

    @Expose
    @SerializedName("passId")
    private int passId;

    /**
     * JSON keys are case-sensitive, and this class sends "domainId" with a capital I, unlike the
     * "domainid" key in the other requests here.
     */
    @Expose
    @SerializedName("domainId")
    private int domainId;

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }
}
