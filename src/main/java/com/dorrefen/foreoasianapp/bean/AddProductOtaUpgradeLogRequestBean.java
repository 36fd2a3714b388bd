/*
 * A plain value carrier: the constructor fills every field, and Gson writes each one under its
 * SerializedName key. It has no getters. toString lists every field, with the String fields in
 * quotes, and userId as a bare number.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the productOtaUpgradeLog/addProductOtaUpgradeLog body: when and on which phone a
 * firmware upgrade step ran, for which device, and how it ended. isSuccess is "1" or "0"; progress
 * is the step ("1" switch, "2" upgrade-mode reconnect, "3" update, "4" normal reconnect).
 */
public class AddProductOtaUpgradeLogRequestBean {

    @SerializedName("connectTime")
    private String connectTime;
    @SerializedName("isSuccess")
    private String isSuccess;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("version")
    private String version;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sn")
    private String sn;
    @SerializedName("progress")
    private String progress;
    @SerializedName("reason")
    private String reason;
    /**
     * This is the one number in the body; every other field is sent as a JSON string, flags and
     * step codes included.
     */
    @SerializedName("userId")
    private int userId;

    /**
     * The arguments follow the order of the fields, and ten of them are Strings. Swapping two of
     * them still compiles but sends the values under the wrong keys, so callers must keep this
     * order.
     */
    public AddProductOtaUpgradeLogRequestBean(String connectTime, String isSuccess, String deviceName, String version, String deviceId, String productId, String remark, String sn, String progress, String reason, int userId) {
        this.connectTime = connectTime;
        this.isSuccess = isSuccess;
        this.deviceName = deviceName;
        this.version = version;
        this.deviceId = deviceId;
        this.productId = productId;
        this.remark = remark;
        this.sn = sn;
        this.progress = progress;
        this.reason = reason;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "AddProductOtaUpgradeLogRequestBean{" +
                "connectTime='" + connectTime + '\'' +
                ", isSuccess='" + isSuccess + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", version='" + version + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", productId='" + productId + '\'' +
                ", remark='" + remark + '\'' +
                ", sn='" + sn + '\'' +
                ", progress='" + progress + '\'' +
                ", reason='" + reason + '\'' +
                ", userId=" + userId +
                '}';
    }
}
