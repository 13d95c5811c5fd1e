package com.fenbetec.twentyfourseven.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetItemTypesList: the item kinds in data, in the spinner's order; message for the log.
 */
public class ModelItemTypeResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<ModelItemList> data;

    public String getMessage() {
        return message;
    }

    public List<ModelItemList> getData() {
        return data;
    }
}
