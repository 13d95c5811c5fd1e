/*
 * Carries the inputs for a promo code check: the code, the domain, the customer and the amount
 * spent. Gson writes each one under its own key.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MPromoRequest implements Serializable {

    /**
     * ccode and customerid are Strings and stay null until set. Default Gson omits null fields, so
     * their keys are then absent from the JSON.
     */
    @Expose
    @SerializedName("ccode")
    private String ccode;
    @Expose
    @SerializedName("domainid")
    private int domainid ;
    @Expose
    @SerializedName("customerid")
    private String customerid;
    /**
     * A double, so Gson writes it as a JSON number. If setAmountspent is never called, it goes out
     * as 0.0.
     */
    @Expose
    @SerializedName("amountspent")
    private double amountspent;

    public String getCcode() {

        return ccode;
    }

    public void setCcode(String ccode) {

        this.ccode = ccode;

    }

    public int getDomainid() {

        return domainid;
    }

    public void setDomainid(int domainid) {

        this.domainid = domainid;

    }

    public String getCustomerid() {

        return customerid;

    }

    public void setCustomerid(String customerid) {

        this.customerid = customerid;

    }

    public double getAmountspent() {

        return amountspent;

    }

    public void setAmountspent(double amountspent) {

        this.amountspent = amountspent;

    }

}
