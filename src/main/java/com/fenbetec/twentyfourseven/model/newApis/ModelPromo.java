/*
 * Carries a promo result read through Gson, binding msg, couponIssued and discountedAmount to JSON
 * keys of the same names.
 */
package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelPromo {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("couponIssued")
    @Expose
    private String couponIssued;
    /**
     * A primitive double, so a response without this key reads as 0.0 rather than null, and zero
     * cannot be told apart from absent.
     */
    @SerializedName("discountedAmount")
    @Expose
    private double discountedAmount;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCouponIssued() {
        return couponIssued;
    }

    public void setCouponIssued(String couponIssued) {
        this.couponIssued = couponIssued;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

}
