package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device verification (ufoVerify, fqcHotfixVerify). Code "00" is a real device, "36"
 * and "38" are refused; returnData.isFake marks a demo device.
 */
public class DeviceVerifyData {

    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("isFake")
        public boolean isFake;
    }
}
