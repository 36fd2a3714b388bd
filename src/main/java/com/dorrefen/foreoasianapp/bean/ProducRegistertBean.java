/*
 * Gson fills three read-only fields from the user/ufoRegister reply: the boolean result flag, the
 * status code and the server message. Nothing in the class sets them after parsing.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/ufoRegister. Code "422" means the product cannot be registered.
 */
public class ProducRegistertBean {

    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
