package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of h5/getuserDevicesNumber. It is handed on to the web page as it came, so returnData is
 * kept as whatever JSON the server sent.
 */
public class GetuserDevicesNumberEntity {

    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private Object returnData;
}
