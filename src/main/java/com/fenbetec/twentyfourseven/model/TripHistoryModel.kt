/*
 * Holds one trip history entry with the same JSON keys and types as the package details record.
 * Implementing Serializable lets whole instances go through Java object serialization, and every
 * property is a nullable String or Int.
 */
package com.fenbetec.twentyfourseven.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TripHistoryModel : Serializable {
    @SerializedName("dropoffAddress")
    var dropoffAddress: String? = null

    @SerializedName("fare")
    var fare: String? = null

    @SerializedName("pickupAddress")
    var pickupAddress: String? = null

    @SerializedName("pickupTime")
    var pickupTime: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("statusId")
    var statusId: Int? = null

    @SerializedName("tripId")
    var tripId: Int? = null


}
