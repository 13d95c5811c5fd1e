/*
 * Gson target for one package trip record, keyed by the annotated JSON names; fare and pickupTime
 * arrive as text, while statusId and tripId are nullable integers.
 */
package com.fenbetec.twentyfourseven.model

import com.google.gson.annotations.SerializedName

class PackageDetailsModel {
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
