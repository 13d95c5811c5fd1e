/*
 * Request body; the passengerID property goes out under the JSON key passid, not under its own
 * name.
 */
package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class PackageDetailsRequest {
    @SerializedName("domainid")
    var domainid: Int? = null

    @SerializedName("passid")
    var passengerID: Int? = null
}
