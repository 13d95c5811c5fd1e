package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the vehicle list (PriceApiTest): the vehicles with their fares for the trip in data,
 * "Any" first; message for the log.
 */
public class ModelVehiclesResponse {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This is null when the reply has no data array. An empty array gives an empty list, not null.
     */
    @Expose
    @SerializedName("data")
    private List<ModelVehicles> data;

    public String getMessage() {
        return message;
    }

    public List<ModelVehicles> getData() {
        return data;
    }
}
