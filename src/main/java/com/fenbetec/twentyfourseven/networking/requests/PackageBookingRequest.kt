package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class PackageBookingRequest {
    @SerializedName("custid")
    var custid: Int? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("domainid")
    var domainid: Int? = null

    @SerializedName("dropoffAddress")
    var dropoffAddress: String? = null

    /**
     * Fare and weight go out as numbers, unlike the text fare in the response models. weight is in
     * kilograms, as priced; weightunit names the unit the passenger chose.
     */
    @SerializedName("fare")
    var fare: Double? = null

    @SerializedName("itemtype")
    var itemtype: String? = null

    @SerializedName("pickupAddress")
    var pickupAddress: String? = null

    /**
     * pickupTimeEnd and pickupTimeStart travel as plain strings; no format is enforced here.
     */
    @SerializedName("pickupTimeEnd")
    var pickupTimeEnd: String? = null

    @SerializedName("pickupTimeStart")
    var pickupTimeStart: String? = null

    @SerializedName("weight")
    var weight: Double? = null

    @SerializedName("weightunit")
    var weightunit: String? = null
}
