/*
 * Carries one device record as Gson maps it from JSON, and Serializable lets it go through Java
 * serialization. The record holds a numeric id, English and Chinese names, SKU, serial number, RGB
 * text, product label, MAC address, two colour values of open type and an int isMatcher value.
 * Each field has a plain getter and setter.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceBean implements Serializable {

    /**
     * A primitive int, so an absent id reads as 0 and looks the same as a real id of 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("englishName")
    private String englishName;
    @SerializedName("chineseName")
    private String chineseName;
    @SerializedName("sku")
    private String sku;
    @SerializedName("sn")
    private String sn;
    @SerializedName("rgb")
    private String rgb;
    @SerializedName("productLable")
    private String productLable;
    @SerializedName("mac")
    private String mac;
    /**
     * enColor and cnColor are typed Object, so Gson stores whatever the JSON holds: a String for a
     * string, a map for an object, a Double for a number, null when absent. Callers must check the
     * type before use.
     */
    @SerializedName("enColor")
    private Object enColor;
    @SerializedName("cnColor")
    private Object cnColor;
    /**
     * An int, so a missing key leaves 0, and nothing here restricts the value to 0 or 1.
     */
    @SerializedName("isMatcher")
    private int isMatcher;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getProductLable() {
        return productLable;
    }

    public void setProductLable(String productLable) {
        this.productLable = productLable;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Object getEnColor() {
        return enColor;
    }

    public void setEnColor(Object enColor) {
        this.enColor = enColor;
    }

    public Object getCnColor() {
        return cnColor;
    }

    public void setCnColor(Object cnColor) {
        this.cnColor = cnColor;
    }

    public int getIsMatcher() {
        return isMatcher;
    }

    public void setIsMatcher(int isMatcher) {
        this.isMatcher = isMatcher;
    }
}
