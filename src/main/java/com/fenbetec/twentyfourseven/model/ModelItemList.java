package com.fenbetec.twentyfourseven.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A kind of parcel item offered in the parcel form (itemType, e.g. "Documents").
 */
public class ModelItemList {

    @Expose
    @SerializedName("itemType")
    private String itemType;

    public String getItemType() {
        return itemType;
    }
}
