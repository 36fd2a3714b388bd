/*
 * Holds one activity record as Gson decodes it from JSON, with each field bound to the key named
 * in its @SerializedName. Renaming a Java field is therefore harmless, but changing an annotation
 * string changes which key is read. The record carries display text and images, numeric begin, end
 * and creation times, and two nested lists that Gson fills element by element: one of
 * ActivityRelation and one of ActivityGiftsBean. There is no logic beyond getters and setters, so
 * any key the JSON omits keeps its Java default: null for strings and lists, 0 for the long and
 * int fields.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityRelation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike ActivityGiftsBean and CouponListItemBean, this class does not implement Serializable.
 * Java serialization of an instance throws NotSerializableException, and an API that demands
 * Serializable will not accept it.
 */
public class ActivityAndRelationDtoBean{

    /**
     * id : xxxxx
     * activityName : aaaaaa
     * labelTxt : xxxxxx
     * smallLabelImg : http://xxxxx
     * smallLabelPosition : xxxxx
     * shortDesc: aaaaaa
     * longDesc: aaaaaa
     * bgImg : xxxxx
     * activityType : xxxxx
     * activityBeginTime : xxxxx
     * activityEndTime : xxxxx
     * isDeleted : xxxxx
     * createDate : xxxxx
     * activityRelationId : xxxxx
     * buySkuList : xxxxx
     * qty : xxxxx
     * relationType : xxxxx
     * relationValue : xxxxx
     * activityRelation : [{"id":"xxx","activityId":"xxx","activityRelationId":"xxx","skuId":"xxx"}]
     * activityGifts : [{"id":"xxx","activityId":"xxx","activityRelationId":"xxx","skuId":"xxx"}]
     */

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
     * The begin and end times are primitive longs. An absent key or a JSON null leaves 0, because
     * Gson skips null for primitive fields, so callers cannot tell an absent time from a real 0.
     */
    @SerializedName("activityBeginTime")
    private long activityBeginTime;
    @SerializedName("activityEndTime")
    private long activityEndTime;
    /**
     * isDeleted is an int here but a boolean under the same key in CouponListItemBean. Gson
     * expects a JSON number for this field, and a true or false value makes parsing of the whole
     * activity throw.
     */
    @SerializedName("isDeleted")
    private int isDeleted;
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("activityRelationId")
    private String activityRelationId;
    /**
     * buySkuList is one String rather than a list. Gson's String reading accepts strings, numbers
     * and booleans, so a JSON array under this key would make parsing throw. Any splitting into
     * individual SKUs is left to the caller.
     */
    @SerializedName("buySkuList")
    private String buySkuList;
    /**
     * qty is text, so a JSON 2 is stored as "2" and any arithmetic needs an explicit parse first.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("relationType")
    private String relationType;
    @SerializedName("relationValue")
    private String relationValue;
    /**
     * Both nested lists stay null when their key is absent, while an empty JSON array gives an
     * empty list. Code that iterates them must check for null.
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
     * Returns the list object Gson built, not a copy, so changes made through it change this bean.
     */
    public List<ActivityRelation> getActivityRelation() {
        return activityRelation;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through this bean.
     */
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
