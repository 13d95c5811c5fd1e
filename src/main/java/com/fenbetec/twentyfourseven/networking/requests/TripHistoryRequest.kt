package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for a passenger's trips between two dates (inclusive, as the history screen formats them);
 * null properties are left out of the JSON.
 */
class TripHistoryRequest {
    @SerializedName("domainid")
    var domainid: Int? = null

    /**
     * The Kotlin name differs from the JSON key: this property goes out as passid.
     */
    @SerializedName("passid")
    var passengerID: Int? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null
}
