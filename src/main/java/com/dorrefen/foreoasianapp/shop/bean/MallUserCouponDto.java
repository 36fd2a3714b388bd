/*
 * Carries one user coupon as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName and exposed through a matching getter and setter. The existing comment block
 * shows the sample shape of the payload. Almost every value is a String, including the count and
 * scope, while the expiry is a long and the deleted flag a Boolean. Instances sit in the
 * userCouponList of MallSeriesListBean.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized MallSeriesListBean; every field is a String, a
 * long or a Boolean, each of which is itself Serializable.
 */
public class MallUserCouponDto implements Serializable {

    /**
     * id : string
     * userId : string
     * couponTypeId : string
     * couponCategory : string
     * couponName : string
     * couponShowName : string
     * couponImg : string
     * couponDesc : string
     * couponEffectScope : string
     * couponEffectDetail : string
     * couponType : string
     * couponTypeEffect : string
     * couponExpiredDate : 0
     * couponEffectCount : string
     * isDeleted : true
     */

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("couponTypeId")
    private String couponTypeId;
    @SerializedName("couponCategory")
    private String couponCategory;
    @SerializedName("couponName")
    private String couponName;
    @SerializedName("couponShowName")
    private String couponShowName;
    @SerializedName("couponImg")
    private String couponImg;
    @SerializedName("couponDesc")
    private String couponDesc;
    @SerializedName("couponEffectScope")
    private String couponEffectScope;
    @SerializedName("couponEffectDetail")
    private String couponEffectDetail;
    @SerializedName("couponType")
    private String couponType;
    @SerializedName("couponTypeEffect")
    private String couponTypeEffect;
    /**
     * A primitive long, so a coupon whose JSON lacks couponExpiredDate reads as 0 rather than
     * null.
     */
    @SerializedName("couponExpiredDate")
    private long couponExpiredDate;
    /**
     * Scope, detail and count arrive as text; callers that need a number must parse
     * couponEffectCount themselves and handle a null or non-numeric value.
     */
    @SerializedName("couponEffectCount")
    private String couponEffectCount;
    /**
     * Boxed Boolean, unlike the primitives elsewhere: it is null when the key is absent, so true,
     * false and missing remain three separate states.
     */
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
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

    public String getCouponImg() {
        return couponImg;
    }

    public void setCouponImg(String couponImg) {
        this.couponImg = couponImg;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponEffectScope() {
        return couponEffectScope;
    }

    public void setCouponEffectScope(String couponEffectScope) {
        this.couponEffectScope = couponEffectScope;
    }

    public String getCouponEffectDetail() {
        return couponEffectDetail;
    }

    public void setCouponEffectDetail(String couponEffectDetail) {
        this.couponEffectDetail = couponEffectDetail;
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

    public long getCouponExpiredDate() {
        return couponExpiredDate;
    }

    public void setCouponExpiredDate(long couponExpiredDate) {
        this.couponExpiredDate = couponExpiredDate;
    }

    public String getCouponEffectCount() {
        return couponEffectCount;
    }

    public void setCouponEffectCount(String couponEffectCount) {
        this.couponEffectCount = couponEffectCount;
    }

    /**
     * Returns the boxed value; using it directly in an if condition or with ! unboxes it and
     * throws NullPointerException when the key was missing.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
