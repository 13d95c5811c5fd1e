package com.fenbetec.twentyfourseven.model.activeTrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the passenger's current trip by passenger id (pid).
 */
public class EOActiveTripRequest implements Serializable {

    @Expose
    @SerializedName("pid")
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }
}
