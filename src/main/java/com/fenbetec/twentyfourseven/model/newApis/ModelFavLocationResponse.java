package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetFavLocationByCustId: the passenger's saved places in data, message for the log.
 */
public class ModelFavLocationResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<ModelFavLocations> data;

    public String getMessage() {
        return message;
    }

    public List<ModelFavLocations> getData() {
        return data;
    }
}
