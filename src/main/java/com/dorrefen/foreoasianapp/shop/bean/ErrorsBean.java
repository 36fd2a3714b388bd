package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "errors" list of a V2 response: {"code": "tokenNotExistErr", "message": "..."}.
 * Serializable because the responses that hold it are.
 */
public class ErrorsBean implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
