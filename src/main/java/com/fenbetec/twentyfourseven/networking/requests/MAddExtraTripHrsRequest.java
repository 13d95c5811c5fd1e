/*
 * Carries the three values for a request that adds minutes to a trip. Gson writes each annotated
 * field as a JSON key with the name given in @SerializedName, and Serializable lets the whole
 * object go through Java serialization.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MAddExtraTripHrsRequest implements Serializable {

    @Expose
    @SerializedName("domainid")
    private int domainid;

    @Expose
    @SerializedName("reqid")
    private int reqid;

    /**
     * The amount is whole minutes held in an int, so a value that was never set goes out as 0
     * rather than being left out.
     */
    @Expose
    @SerializedName("minutesToAdd")
    private int minutesToAdd;

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public int getReqid() {
        return reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public int getMinutesToAdd() {
        return minutesToAdd;
    }

    public void setMinutesToAdd(int minutesToAdd) {
        this.minutesToAdd = minutesToAdd;
    }

}
