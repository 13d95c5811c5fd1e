package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Charges the passenger's wallet: amount in dollars, custid the passenger id, reason a short text
 * for the wallet history.
 */
public class MWalletChargedByIDRequest implements Serializable {

    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("custid")
    private int custid;
    @Expose
    @SerializedName("domainid")
    private int domainid;
    /**
     * The only nullable field. Left unset, reason is omitted from the JSON under Gson's defaults,
     * while amount, custid and domainid are always sent, as 0 when unset.
     */
    @Expose
    @SerializedName("reason")
    private String reason;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustid(int custid) {
        this.custid = custid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
