package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved place of the passenger: nickname "home" and "Office" (any case) are the two fixed ones,
 * any other is listed as an other place; id is numeric text and lat/lng are decimal degrees as text.
 */
public class ModelFavLocations {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lng;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
