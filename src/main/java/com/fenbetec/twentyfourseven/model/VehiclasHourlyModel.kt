/*
 * Pairs a vehicle vId with its title; Gson fills both, allowing null.
 */
package com.fenbetec.twentyfourseven.model

import com.google.gson.annotations.SerializedName

class VehiclasHourlyModel(
   @SerializedName("vId")
   var vId : Int?,
   @SerializedName("title")
   var title : String?
)
