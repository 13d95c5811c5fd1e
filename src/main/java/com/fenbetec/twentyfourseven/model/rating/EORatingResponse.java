package com.fenbetec.twentyfourseven.model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the driver rating; message is "success" (any case) when the rating was stored.
 */
public class EORatingResponse implements Serializable {

    /**
     * There is no status field, so success is decided from this text alone.
     */
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
