/*
 * Carries the user profile both ways. Gson fills it from the getUser reply, setters change the
 * editable fields, and the same object is serialized back for setUser, so each SerializedName is
 * also the key that is sent. Fields without setters (id, mobile, area, membershipId,
 * wechatUnionID) go back with whatever value was read.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as user/getUser returns it under returnData.user. The whole bean is sent back
 * as JSON by user/setUser, so the field names are the server keys. gender, skinType, waterTimes
 * and sportsTimes are codes ("0", "1", ...), birthday is "yyyy-MM-dd".
 */
public class UserBean {

    /**
     * An int field is 0 when its key is missing, so an id of 0 looks the same as an absent id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("area")
    private String area;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("gender")
    private String gender;
    /**
     * Kept as the text "yyyy-MM-dd", e.g. "1990-05-01". Nothing here checks the format, so
     * setBirthday must be given a correctly formatted string.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("skinType")
    private String skinType;
    @SerializedName("waterTimes")
    private String waterTimes;
    @SerializedName("sportsTimes")
    private String sportsTimes;
    @SerializedName("membershipId")
    private int membershipId;
    @SerializedName("wechatUnionID")
    private String wechatUnionID;
    /**
     * Has a setter but no getter, so it is write-only in this class; its value reaches the server
     * only through serialization.
     */
    @SerializedName("userEdit")
    private int userEdit;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public String getWaterTimes() {
        return waterTimes;
    }

    public void setWaterTimes(String waterTimes) {
        this.waterTimes = waterTimes;
    }

    public String getSportsTimes() {
        return sportsTimes;
    }

    public void setSportsTimes(String sportsTimes) {
        this.sportsTimes = sportsTimes;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public String getWechatUnionID() {
        return wechatUnionID;
    }

    public void setUserEdit(int userEdit) {
        this.userEdit = userEdit;
    }
}
