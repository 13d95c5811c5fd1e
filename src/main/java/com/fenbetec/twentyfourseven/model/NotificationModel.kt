/*
 * Gson maps one notification record onto these properties by their annotated JSON keys, and any
 * key missing from the payload leaves its property null.
 */
package com.fenbetec.twentyfourseven.model

import com.google.gson.annotations.SerializedName

class NotificationModel {
    @SerializedName("massage")
    var massage: String? = null

    @SerializedName("notifId")
    var notifId: Int? = null

    @SerializedName("notificationtype")
    var notificationtype: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("title")
    var title: String? = null
}
