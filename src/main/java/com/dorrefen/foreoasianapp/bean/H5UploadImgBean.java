package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer handed to the web page after it asked for a picture upload: success, the url of the
 * stored picture, or the reason it failed ("onDisable", "onCancel" or the server message).
 */
public class H5UploadImgBean {

    @SerializedName("success")
    private boolean success;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("message")
    private String message;

    public H5UploadImgBean(boolean success, String imgUrl, String message) {
        this.success = success;
        this.imgUrl = imgUrl;
        this.message = message;
    }
}
