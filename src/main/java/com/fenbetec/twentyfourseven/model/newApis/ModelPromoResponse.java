package com.fenbetec.twentyfourseven.model.newApis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of CheckCoupon: the coupon check in data, message for the log.
 */
public class ModelPromoResponse {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * data is null when the reply has no data key, so check it before reading the coupon.
     */
    @Expose
    @SerializedName("data")
    private ModelPromo data;

    public String getMessage() {
        return message;
    }

    public ModelPromo getData() {
        return data;
    }
}
