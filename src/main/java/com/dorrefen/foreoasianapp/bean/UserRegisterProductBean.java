/*
 * Holds one registered-product record that Gson reads from or writes to JSON. Each field's
 * @SerializedName pins its JSON key, so a Java field can be renamed without changing the key it
 * maps to. The getters and setters only read or assign their field, with no checks and no
 * conversion. A key missing from the JSON leaves the field at its Java default: null for the
 * strings, 0 for the ints and false for the booleans.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class UserRegisterProductBean {

    /**
     * Kept as a String, so the time text from the JSON is stored exactly as sent; nothing here
     * parses it as a date.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("productSku")
    private String productSku;
    @SerializedName("skuSn")
    private String skuSn;
    /**
     * A primitive int, so a record whose JSON lacks "id" reads back as 0, which callers cannot
     * tell apart from a real id of 0; userId below behaves the same way.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("email")
    private String email;
    @SerializedName("productLabel")
    private String productLabel;
    @SerializedName("imagePath")
    private String imagePath;
    /**
     * A primitive boolean, so a missing key and an explicit false both read back as false.
     */
    @SerializedName("successedRegistered")
    private boolean successedRegistered;
    @SerializedName("deviceType")
    private String deviceType;

    /**
     * Stored separately from successedRegistered; neither setter changes the other flag, so the
     * two can disagree and callers must check the one they need.
     */
    @SerializedName("successedOSRegistered")
    private boolean successedOSRegistered;
    /**
     * Held as an opaque String; no format of the address is checked or normalised when it is set.
     */
    @SerializedName("mac")
    private String mac;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSuccessedRegistered() {
        return successedRegistered;
    }

    public void setSuccessedRegistered(boolean successedRegistered) {
        this.successedRegistered = successedRegistered;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSuccessedOSRegistered() {
        return successedOSRegistered;
    }

    public void setSuccessedOSRegistered(boolean successedOSRegistered) {
        this.successedOSRegistered = successedOSRegistered;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
