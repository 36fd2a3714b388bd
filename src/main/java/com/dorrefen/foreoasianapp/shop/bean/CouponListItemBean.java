/*
 * Models one coupon as Gson decodes it from JSON, with each @SerializedName string fixing the key
 * a field reads. Besides the mapped coupon fields, it keeps an isOpen flag that starts false and
 * is changed through setOpen. Identity depends on id alone: equals and hashCode both use just that
 * field. Lists, sets and maps therefore treat two coupons with the same id as the same coupon,
 * whatever their other values. toString gives a readable dump of most fields for logging.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable lets a coupon be handed whole through Java serialization. Its fields are only
 * Strings and booleans, so nothing it holds blocks that.
 */
public class CouponListItemBean implements Serializable {
    /**
     * couponCategory : xxx
     * couponDesc : xxx
     * couponEffectDetail : xxx
     * couponEffectScope : xxx
     * couponImg : xxxxx.jpg
     * couponName : xxx
     * couponShowName : xxxx
     * couponType : xxx
     * couponTypeEffect : xxxx
     * createDate : 2018-10-08 12:00:00
     * effectDate : 2018-10-08 12:00:00
     * expiredDate : 2018-10-08 12:00:00
     * expiredDay : xxx
     * id : xxxxx
     * isDeleted : false
     * userExchange : xxxx
     * userExchangePoint : xxx
     */
    @SerializedName("couponCategory")
    private String couponCategory;
    @SerializedName("couponDesc")
    private String couponDesc;
    @SerializedName("couponEffectDetail")
    private String couponEffectDetail;
    @SerializedName("couponEffectScope")
    private String couponEffectScope;
    @SerializedName("couponImg")
    private String couponImg;
    @SerializedName("couponName")
    private String couponName;
    @SerializedName("couponTypeId")
    private String couponTypeId;
    @SerializedName("couponShowName")
    private String couponShowName;
    @SerializedName("couponType")
    private String couponType;
    @SerializedName("couponTypeEffect")
    private String couponTypeEffect;
    /**
     * Dates here are Strings, not longs as in the activity beans. They are stored exactly as sent,
     * and any parsing or ordering is up to the caller. A JSON number under one of these keys would
     * be kept as its text.
     */
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("effectDate")
    private String effectDate;
    @SerializedName("expiredDate")
    private String expiredDate;
    @SerializedName("expiredDay")
    private String expiredDay;
    @SerializedName("id")
    private String id;
    /**
     * Gson binds by field, not by accessor, so the method names isDeleted() and setDeleted() do
     * not affect the mapping. An absent key leaves false.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @SerializedName("userExchange")
    private String userExchange;
    @SerializedName("userExchangePoint")
    private String userExchangePoint;
    @SerializedName("couponExpiredDate")
    private String couponExpiredDate;
    @SerializedName("userId")
    private String userId;
    /**
     * canUse comes straight from the JSON. An absent key reads as false, so such a coupon looks
     * unusable to any code that checks isCanUse().
     */
    @SerializedName("canUse")
    private boolean canUse;
    @SerializedName("couponEffectCount")
    private String couponEffectCount;
    private boolean isOpen = false;

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public String getCouponExpiredDate() {
        return couponExpiredDate;
    }

    public void setCouponExpiredDate(String couponExpiredDate) {
        this.couponExpiredDate = couponExpiredDate;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponEffectDetail() {
        return couponEffectDetail;
    }

    public void setCouponEffectDetail(String couponEffectDetail) {
        this.couponEffectDetail = couponEffectDetail;
    }

    public String getCouponEffectScope() {
        return couponEffectScope;
    }

    public void setCouponEffectScope(String couponEffectScope) {
        this.couponEffectScope = couponEffectScope;
    }

    public String getCouponImg() {
        return couponImg;
    }

    public void setCouponImg(String couponImg) {
        this.couponImg = couponImg;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponShowName() {
        return couponShowName;
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName = couponShowName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeEffect() {
        return couponTypeEffect;
    }

    public void setCouponTypeEffect(String couponTypeEffect) {
        this.couponTypeEffect = couponTypeEffect;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getExpiredDay() {
        return expiredDay;
    }

    public void setExpiredDay(String expiredDay) {
        this.expiredDay = expiredDay;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing id changes what this coupon equals and how it hashes, so do not change it while the
     * coupon is a key in a HashMap or a member of a HashSet.
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getUserExchange() {
        return userExchange;
    }

    public void setUserExchange(String userExchange) {
        this.userExchange = userExchange;
    }

    public String getUserExchangePoint() {
        return userExchangePoint;
    }

    public void setUserExchangePoint(String userExchangePoint) {
        this.userExchangePoint = userExchangePoint;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Changes only the local flag. The flag takes no part in equals or hashCode, so an item can be
     * toggled while it sits in a set or map.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getCouponEffectCount() {
        return couponEffectCount;
    }

    public void setCouponEffectCount(String couponEffectCount) {
        this.couponEffectCount = couponEffectCount;
    }

    @Override
    public String toString() {
        // The text covers the mapped fields except canUse and couponEffectCount, and leaves out
        // isOpen. isDeleted is quoted like the strings, for example isDeleted='false', and null
        // fields print as null.
        return "CouponListItemBean{" +
                "couponCategory='" + couponCategory + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", couponEffectDetail='" + couponEffectDetail + '\'' +
                ", couponEffectScope='" + couponEffectScope + '\'' +
                ", couponImg='" + couponImg + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponShowName='" + couponShowName + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponTypeEffect='" + couponTypeEffect + '\'' +
                ", createDate='" + createDate + '\'' +
                ", effectDate='" + effectDate + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                ", expiredDay='" + expiredDay + '\'' +
                ", id='" + id + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", userExchange='" + userExchange + '\'' +
                ", userExchangePoint='" + userExchangePoint + '\'' +
                ", couponExpiredDate='" + couponExpiredDate + '\'' +
                ", couponTypeId='" + couponTypeId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early when both references point to the same object, so no field comparison is
        // needed in that case.
        if (obj == this){
            return true;
        }
        // instanceof is false for null and for other types, and it is true for subclass instances,
        // so a subclass coupon with the same id compares equal.
        if (!(obj instanceof CouponListItemBean)){
            return false;
        }

        CouponListItemBean bean = (CouponListItemBean) obj;
        // Only id is compared. Two coupons with id "7" but different names are equal. Two coupons
        // whose ids are both null are also equal, since Objects.equals(null, null) is true.
        return Objects.equals(id, bean.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone so that it stays consistent with equals. Objects.hash wraps id in a
        // one-element array, giving 31 + id.hashCode(), or 31 when id is null. Equal coupons
        // therefore always share a hash bucket.
        return Objects.hash(id);
    }
}
