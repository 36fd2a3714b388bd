/*
 * Holds the five values of a mask begin-use record as a mutable object that Gson turns into JSON
 * by the annotated keys. Callers fill it through the constructor and may change any value through
 * the setters. Values are stored exactly as given, with no checks, and Gson's default settings
 * leave null fields out.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class RQMaskBeginUseRecord {
    /**
     * Each annotation fixes the JSON key to the literal shown, so renaming a Java field changes
     * nothing in the JSON; the keys keep the spellings landtitude and longtitude.
     */
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("landtitude")
    private String landtitude;
    @SerializedName("longtitude")
    private String longtitude;
    @SerializedName("maskTypeId")
    private String maskTypeId;
    @SerializedName("useWay")
    private String useWay;

    /**
     * All five parameters are Strings taken in declaration order, so swapping the two coordinates
     * or maskTypeId and useWay still compiles.
     */
    public RQMaskBeginUseRecord(String deviceSn, String landtitude, String longtitude,  String maskTypeId, String useWay) {
        this.deviceSn = deviceSn;
        this.landtitude = landtitude;
        this.longtitude = longtitude;
        this.maskTypeId = maskTypeId;
        this.useWay = useWay;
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



    public String getMaskTypeId() {
        return maskTypeId;
    }

    public void setMaskTypeId(String maskTypeId) {
        this.maskTypeId = maskTypeId;
    }

    public String getUseWay() {
        return useWay;
    }

    public void setUseWay(String useWay) {
        this.useWay = useWay;
    }
}
