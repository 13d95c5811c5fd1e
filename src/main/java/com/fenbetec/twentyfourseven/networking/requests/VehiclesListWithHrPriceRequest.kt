/*
 * Request body carrying only domainid, serialized under that same JSON key.
 */
package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class VehiclesListWithHrPriceRequest {
    @SerializedName("domainid")
    var domainid: Int? = null
}
