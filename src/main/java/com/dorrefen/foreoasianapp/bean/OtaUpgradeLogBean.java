/*
 * Gson keeps only result and returnMsg and ignores other reply keys; a missing result reads as
 * false and a missing returnMsg as null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of productOtaUpgradeLog/addProductOtaUpgradeLog.
 */
public class OtaUpgradeLogBean {

    @SerializedName("result")
    private boolean result;
    @SerializedName("returnMsg")
    private String returnMsg;

    public boolean isResult() {
        return result;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
