/*
 * Wraps a single domain id sent under "domainid". As an int it defaults to 0, so the key is
 * present even if the setter is never called.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MItemTypeRequest implements Serializable
{

    @Expose
    @SerializedName("domainid")
    private int domainid;

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }
}
