/*
 * Holds a wallet credit for a customer, with a note and a domain id. Gson writes them under
 * "custid", "credit", "note" and "domainid".
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MWelletRechageRequest implements Serializable
{

    @Expose
    @SerializedName("custid")
    private String custid ;
    /**
     * credit is a String, so the amount is sent as a JSON string such as "50.00" rather than a
     * number, in whatever format the caller passes.
     */
    @Expose
    @SerializedName("credit")
    private String credit;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("domainid")
    private int domainid;


    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
