/*
 * Holds the display and status data for one device entry: its name, identifiers, contact, image
 * paths, a numeric creation time and a firmware version. It also has a status string that starts
 * at NO_CHECKED and is changed through setUpdataPercent. The class is plain state with getters and
 * setters and no logic, and unlike UserRegisterProductBean it has no JSON key annotations.
 */
package com.dorrefen.foreoasianapp.bean;

public class UserRegisteredUFOBean {
    /**
     * These three markers are Strings, not numbers, so code that checks updataPercent against them
     * must use equals(); == only matches when the same String object was stored.
     */
    public static String CHECKED = "-1";
    public static String NO_CHECKED = "-2";
    public static String UPDATINT = "-3";

    private String name;
    private String sku_sn;
    private String emailorPhone;
    private String imagePath;
    /**
     * A long here, whereas UserRegisterProductBean keeps createTime as a String, so any copy
     * between the two beans needs an explicit conversion.
     */
    private long createTime;
    private int coolingable;
    private String image_background;
    private String image_device;
    private String image_devicename;

    /**
     * The NO_CHECKED value is read when each instance is created, so a new bean reports NO_CHECKED
     * until setUpdataPercent stores something else.
     */
    private String updataPercent = NO_CHECKED;

    /**
     * Starts non-null, so getFirewareVersion returns a String before any setter runs unless it is
     * later set to null.
     */
    private String firewareVersion = "";

    private String image_device_H5;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public String getEmailorPhone() {
        return emailorPhone;
    }

    public void setEmailorPhone(String emailorPhone) {
        this.emailorPhone = emailorPhone;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCoolingable() {
        return coolingable;
    }

    public void setCoolingable(int coolingable) {
        this.coolingable = coolingable;
    }

    public String getImage_background() {
        return image_background;
    }

    public void setImage_background(String image_background) {
        this.image_background = image_background;
    }

    public String getImage_device() {
        return image_device;
    }

    public void setImage_device(String image_device) {
        this.image_device = image_device;
    }

    public String getImage_devicename() {
        return image_devicename;
    }

    public void setImage_devicename(String image_devicename) {
        this.image_devicename = image_devicename;
    }

    public String getFirewareVersion() {
        return firewareVersion;
    }

    public void setFirewareVersion(String firewareVersion) {
        this.firewareVersion = firewareVersion;
    }

    public String getUpdataPercent() {
        return updataPercent;
    }

    public void setUpdataPercent(String updataPercent) {
        this.updataPercent = updataPercent;
    }

    public String getImage_device_H5() {
        return image_device_H5;
    }

    public void setImage_device_H5(String image_device_H5) {
        this.image_device_H5 = image_device_H5;
    }
}
