package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * V1 response envelope: {"code": "00", "returnMsg": "...", "returnData": {...}}. "00" is success
 * and "84" means the user is not logged in (see ResultSubscriber). Subclasses map their own
 * returnData.
 */
public class ResultData {

    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;

    public String getCode() {
        return code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
