/*
 * Plain holder posted by APIClient.customerRegistration. Each setter stores its value unchanged,
 * with no trimming or checks, and Gson writes the fields under the keys in the annotations. A
 * field never set, such as middlename, is left out of the JSON, because the Gson of APIClient does
 * not serialize nulls.
 */
package com.fenbetec.twentyfourseven.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Registration request body; domainid is sent as text here, unlike the int domainid of the other
 * requests.
 */
public class EOSignUpRequest implements Serializable {

    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("middlename")
    private String middlename;
    /**
     * Its format is not checked here, so the server receives whatever the screen passed, with or
     * without a country prefix.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Held and sent as given; the reply returns no password, only the profile fields of
     * EOSignUpData.
     */
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * Text, so "1" goes out as a JSON string; a caller holding an int domain id must convert it
     * first.
     */
    @Expose
    @SerializedName("domainid")
    private String domainid;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomainid() {
        return domainid;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }
}
