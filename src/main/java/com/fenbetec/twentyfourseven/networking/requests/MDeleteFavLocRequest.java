package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Deletes one saved place by its numeric id; ints are sent as 0 when never set.
 */
public class MDeleteFavLocRequest implements Serializable {

    /**
     * Unlike null Strings, these ints are never left out of the body, so both setters must run
     * before sending.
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
