package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the wallet balance of a passenger by id; ints are sent as 0 when never set.
 */
public class MGetWalletAmountRequest implements Serializable {

    /**
     * Numeric here, while MFavLocationRequest sends the same passenger id as a string, so the two
     * JSON types differ.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("domainid")
    private int domainid;

    public void setId(int id) {
        this.id = id;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
