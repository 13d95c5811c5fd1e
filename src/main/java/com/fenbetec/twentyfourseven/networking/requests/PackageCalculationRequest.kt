/*
 * Request body sending a distance in kilometres and a weight in kilograms, with domainid, as JSON
 * numbers.
 */
package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class PackageCalculationRequest {
    @SerializedName("distanceInKm")
    var distanceInKm: Double? = null

    @SerializedName("domainid")
    var domainid: Int? = null

    @SerializedName("weightInKg")
    var weightInKg: Double? = null
}
