/*
 * Carries one activity record as Gson decodes it from JSON: labels, descriptions, a begin and end
 * time, and two nested lists of ActivityRelation and ActivityGiftsBean records. Every field maps
 * to the JSON key of the same name. Each accessor only stores or returns its field, with no checks
 * or conversion. Times are numeric longs, while most other values, including the quantity and the
 * SKU list, stay raw Strings.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityRelation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SkuV1ActivityBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("activityName")
    private String activityName;
    @SerializedName("labelTxt")
    private String labelTxt;
    @SerializedName("smallLabelImg")
    private String smallLabelImg;
    @SerializedName("smallLabelPosition")
    private String smallLabelPosition;
    @SerializedName("shortDesc")
    private String shortDesc;
    @SerializedName("longDesc")
    private String longDesc;
    @SerializedName("bgImg")
    private String bgImg;
    @SerializedName("activityType")
    private String activityType;
    /**
     * The begin, end and create times are primitive longs, so an absent key gives 0 rather than
     * null. The class applies no unit or time zone and keeps them exactly as the numbers in the
     * JSON.
     */
    @SerializedName("activityBeginTime")
    private long activityBeginTime;
    @SerializedName("activityEndTime")
    private long activityEndTime;
    /**
     * Plain int flag with no named constants here; a missing key reads as 0.
     */
    @SerializedName("isDeleted")
    private int isDeleted;
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("activityRelationId")
    private String activityRelationId;
    /**
     * Holds the whole value as one String despite its name. Nothing in this class splits or parses
     * it, so any list structure must be extracted by the caller.
     */
    @SerializedName("buySkuList")
    private String buySkuList;
    /**
     * Stays a String, so a count must be parsed before any arithmetic.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("relationType")
    private String relationType;
    @SerializedName("relationValue")
    private String relationValue;
    /**
     * Both nested lists stay null when their keys are absent, so code that iterates them needs a
     * null check. An empty JSON array gives an empty list instead.
     */
    @SerializedName("activityRelation")
    private List<ActivityRelation> activityRelation;
    @SerializedName("activityGifts")
    private List<ActivityGiftsBean> activityGifts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLabelTxt() {
        return labelTxt;
    }

    public void setLabelTxt(String labelTxt) {
        this.labelTxt = labelTxt;
    }

    public String getSmallLabelImg() {
        return smallLabelImg;
    }

    public void setSmallLabelImg(String smallLabelImg) {
        this.smallLabelImg = smallLabelImg;
    }

    public String getSmallLabelPosition() {
        return smallLabelPosition;
    }

    public void setSmallLabelPosition(String smallLabelPosition) {
        this.smallLabelPosition = smallLabelPosition;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Pass-through getter; a 0 here means the key was missing or was sent as 0, and the bean
     * cannot tell which.
     */
    public long getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(long activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getActivityRelationId() {
        return activityRelationId;
    }

    public void setActivityRelationId(String activityRelationId) {
        this.activityRelationId = activityRelationId;
    }

    public String getBuySkuList() {
        return buySkuList;
    }

    public void setBuySkuList(String buySkuList) {
        this.buySkuList = buySkuList;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationValue() {
        return relationValue;
    }

    public void setRelationValue(String relationValue) {
        this.relationValue = relationValue;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also change this
     * bean.
     */
    public List<ActivityRelation> getActivityRelation() {
        return activityRelation;
    }

    public void setActivityRelation(List<ActivityRelation> activityRelation) {
        this.activityRelation = activityRelation;
    }

    public List<ActivityGiftsBean> getActivityGifts() {
        return activityGifts;
    }

    public void setActivityGifts(List<ActivityGiftsBean> activityGifts) {
        this.activityGifts = activityGifts;
    }

}
