/*
 * Wraps the payload found under the JSON key "JsonObject"; the class is Serializable, so a
 * non-null jsonObject must be serializable too for Java serialization to succeed.
 */
package com.fenbetec.twentyfourseven.model.driverLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EODriverCurrentLocation implements Serializable {

    @Expose
    @SerializedName("JsonObject")
    private EODriverLocationData jsonObject;

    public EODriverLocationData getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(EODriverLocationData jsonObject) {
        this.jsonObject = jsonObject;
    }
}
