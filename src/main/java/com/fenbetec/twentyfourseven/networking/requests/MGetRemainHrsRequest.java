/*
 * Holds the two ids for a remaining-time lookup, which Gson writes under "reqid" and "domainid".
 * Both are ints, so an id that was never set is still sent, with the value 0.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MGetRemainHrsRequest implements Serializable {

    @Expose
    @SerializedName("reqid")
    private int reqid;

    @Expose
    @SerializedName("domainid")
    private int domainid;


    public int getReqid() {
        return reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
