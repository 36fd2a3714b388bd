/*
 * Describes one coupon as applied to an order. It holds the order's id, the user coupon's id and
 * the coupon's category, names, image, description, scope and type. Every field is a String mapped
 * from its JSON key by SerializedName. There are no primitive fields, so every value reads as null
 * when its key is missing.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, and String is Serializable, so the object serializes with no further
 * requirements on its contents.
 */
public class MallOrderCouponDto implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * The three ids, id, orderId and userCouponId, come from separate keys; the class neither
     * checks that they are set nor relates them.
     */
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("userCouponId")
    private String userCouponId;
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
    /**
     * Uses the same scope and type keys as the coupon beans in this package, so values can be
     * compared field by field, but nothing here converts between those classes.
     */
    @SerializedName("couponEffectScope")
    private String couponEffectScope;
    @SerializedName("couponEffectDetail")
    private String couponEffectDetail;
    @SerializedName("couponType")
    private String couponType;
    @SerializedName("couponTypeEffect")
    private String couponTypeEffect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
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

}
