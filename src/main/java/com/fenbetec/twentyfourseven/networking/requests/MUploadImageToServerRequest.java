/*
 * Holds an image to upload as one Base64 text string plus its file name with extension, and Gson
 * writes both as JSON strings.
 */
package com.fenbetec.twentyfourseven.networking.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MUploadImageToServerRequest implements Serializable {
    /**
     * Base64 uses four characters for every three bytes, so a 3000-byte image becomes a
     * 4000-character string held entirely in memory.
     */
    @Expose
    @SerializedName("base64string")
    private String base64string;

    @Expose
    @SerializedName("filenameWithExt")
    private String filenameWithExt;

    public String getBase64string() {
        return base64string;
    }

    public void setBase64string(String base64string) {
        this.base64string = base64string;
    }

    public String getFilenameWithExt() {
        return filenameWithExt;
    }

    public void setFilenameWithExt(String filenameWithExt) {
        this.filenameWithExt = filenameWithExt;
    }
}
