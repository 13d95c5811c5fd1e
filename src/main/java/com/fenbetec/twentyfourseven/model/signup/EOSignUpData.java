/*
 * Filled only by Gson from the data member of EOSignUpResponse, and it has getters but no setters,
 * so the fields keep exactly what the reply carried. Keys missing from the reply leave the String
 * fields null. allowCredit holds its flag as text, so callers compare strings, not booleans.
 */
package com.fenbetec.twentyfourseven.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Passenger profile inside EOSignUpResponse; allowCalling stays null when the reply leaves it out.
 */
public class EOSignUpData implements Serializable {

    /**
     * A numeric id in the reply, such as 42, is read into this String as "42" by Gson's string
     * adapter.
     */
    @Expose
    @SerializedName("passanger_info_id")
    private String passanger_info_id;
    @Expose
    @SerializedName("passanger_name")
    private String passanger_name;
    @Expose
    @SerializedName("passenger_lname")
    private String passenger_lname;
    @Expose
    @SerializedName("passenger_mname")
    private String passenger_mname;
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
    @Expose
    @SerializedName("profile_image")
    private String profile_image;
    @Expose
    @SerializedName("allowCredit")
    private String allowCredit;
    @Expose
    @SerializedName("email_id")
    private String email_id;
    @Expose
    @SerializedName("language")
    private String language;
    /**
     * Boxed so that a missing key stays null rather than 0; unboxing it to int without a null
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("allowCalling")
    private Integer allowCalling;

    public String getPassanger_info_id() {
        return passanger_info_id;
    }

    public String getPassanger_name() {
        return passanger_name;
    }

    public String getPassenger_lname() {
        return passenger_lname;
    }

    public String getPassenger_mname() {
        return passenger_mname;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getAllowCredit() {
        return allowCredit;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getAllowCalling() {
        return allowCalling;
    }
}
