package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of GetWalletDetails: the passenger whose balance and history are asked for.
 */
public class MGetWalletDataRequest implements Serializable {

    @Expose
    @SerializedName("custid")
    private int custid;

    @Expose
    @SerializedName("domainid")
    private int domainid;

    public void setCustid(int custid) {
        this.custid = custid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
