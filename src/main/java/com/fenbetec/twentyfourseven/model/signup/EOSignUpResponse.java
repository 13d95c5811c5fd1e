package com.fenbetec.twentyfourseven.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of registration and of login by phone; status is "success" (any case) with the
 * passenger in data, otherwise message says why.
 */
public class EOSignUpResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This is null when status is not success, so read it only after checking status. The same
     * type serves both registration and phone login.
     */
    @Expose
    @SerializedName("data")
    private EOSignUpData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EOSignUpData getData() {
        return data;
    }

    public void setData(EOSignUpData data) {
        this.data = data;
    }
}
