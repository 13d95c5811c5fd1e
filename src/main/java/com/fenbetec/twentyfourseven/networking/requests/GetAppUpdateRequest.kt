/*
 * Request body for an app update check: Gson writes domainid, type and versionId under these keys.
 */
package com.fenbetec.twentyfourseven.networking.requests

import com.google.gson.annotations.SerializedName

class GetAppUpdateRequest {
    @SerializedName("domainid")
    var domainid: Int? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("versionId")
    var versionId: String? = null
}
