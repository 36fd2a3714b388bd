/*
 * Holds a product mode use record (device serial, position, MAC, product mode, record type and run
 * mode) as a mutable object that Gson serializes by its annotated keys. It is filled through the
 * seven-argument constructor and can be changed through the setters. Values are stored as given,
 * with no checks, and Gson's default settings drop null fields from the JSON.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class RQProductModeUseRecordBean {
    /**
     * The annotations pin the keys, so they stay the same if fields are renamed; deviceSn,
     * landtitude and longtitude use the same key spellings as in the mask begin-use record.
     */
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("landtitude")
    private String landtitude;
    @SerializedName("longtitude")
    private String longtitude;
    @SerializedName("mac")
    private String mac;
    @SerializedName("productMode")
    private String productMode;
    @SerializedName("recordType")
    private String recordType;
    @SerializedName("runMode")
    private String runMode;

    /**
     * All seven parameters are Strings taken in declaration order, so a call that swaps
     * productMode, recordType and runMode still compiles and sends each value under another key.
     */
    public RQProductModeUseRecordBean(String deviceSn, String landtitude, String longtitude, String mac, String productMode, String recordType, String runMode) {
        this.deviceSn = deviceSn;
        this.landtitude = landtitude;
        this.longtitude = longtitude;
        this.mac = mac;
        this.productMode = productMode;
        this.recordType = recordType;
        this.runMode = runMode;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getLandtitude() {
        return landtitude;
    }

    public void setLandtitude(String landtitude) {
        this.landtitude = landtitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode(String runMode) {
        this.runMode = runMode;
    }
}
