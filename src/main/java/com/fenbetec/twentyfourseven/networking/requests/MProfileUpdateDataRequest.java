/*
 * Holds the profile values a passenger edits, as a Gson payload. Each field is written under the
 * JSON key of its @SerializedName. There are setters but no getters: the object is filled in and
 * then serialized. With Gson's default settings, a field left null is left out of the JSON.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The profile values sent under "pd" of MProfileUpdateRequest.
 */
public class MProfileUpdateDataRequest implements Serializable {

    @Expose
    @SerializedName("firstname")
    private String firstname;

    @Expose
    @SerializedName("middlename")
    private String middlename;

    @Expose
    @SerializedName("lastname")
    private String lastname;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * URL of the photo, as UploadimagetoS3 answered it.
     */
    @Expose
    @SerializedName("profileImg")
    private String profileImg;

    /**
     * The setters store values exactly as given, with no trimming or checks, so callers must
     * validate required fields such as the first name.
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }
}
