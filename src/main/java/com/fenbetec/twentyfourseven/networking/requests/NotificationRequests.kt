/*
 * Request body carrying custid and domainid; Gson sends each under its annotated key.
 */
package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class NotificationRequests {
    @SerializedName("custid")
    var custid: Int? = null

    @SerializedName("domainid")
    var domainid: Int? = null
}
