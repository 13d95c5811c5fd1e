package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the saved places of a passenger: id is the passenger id as text, domainid an int.
 */
public class MFavLocationRequest implements Serializable {

    /**
     * Sent as a JSON string, while the wallet requests send the passenger id as an int. A null id
     * is left out unless the Gson in use serializes nulls.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("domainid")
    private int domainid;

    public void setId(String id) {
        this.id = id;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
