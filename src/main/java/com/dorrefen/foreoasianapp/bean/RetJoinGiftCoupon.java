/*
 * Holds one coupon record: each value has a private field and a setter/getter pair, and there is
 * no other logic. It carries the same coupon fields as OTAFinishSendCouponBean.DataBean but has no
 * isDeleted flag, and its couponExpiredDate is a long rather than a String. Nothing here is
 * annotated or Serializable. A reflection-based JSON mapper would therefore use these Java field
 * names as keys, and renaming a field would change its key.
 */
package com.dorrefen.foreoasianapp.bean;

public class RetJoinGiftCoupon {
    private String id;
    private String userId;
    private String couponTypeId;
    private String couponCategory;
    private String couponName;
    private String couponShowName;
    private String couponImg;
    private String couponDesc;
    private String couponEffectScope;
    private String couponEffectDetail;
    private String couponType;
    private String couponTypeEffect;
    /**
     * A long, so an unset or absent value reads as 0 rather than null, which a caller cannot tell
     * apart from a real value of 0.
     */
    private long couponExpiredDate;
    /**
     * Kept as text; numeric use needs parsing by the caller.
     */
    private String couponEffectCount;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponShowName(String couponShowName) {
        this.couponShowName = couponShowName;
    }

    public String getCouponShowName() {
        return couponShowName;
    }

    public void setCouponImg(String couponImg) {
        this.couponImg = couponImg;
    }

    public String getCouponImg() {
        return couponImg;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponEffectScope(String couponEffectScope) {
        this.couponEffectScope = couponEffectScope;
    }

    public String getCouponEffectScope() {
        return couponEffectScope;
    }

    public void setCouponEffectDetail(String couponEffectDetail) {
        this.couponEffectDetail = couponEffectDetail;
    }

    public String getCouponEffectDetail() {
        return couponEffectDetail;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponTypeEffect(String couponTypeEffect) {
        this.couponTypeEffect = couponTypeEffect;
    }

    public String getCouponTypeEffect() {
        return couponTypeEffect;
    }

    public void setCouponExpiredDate(long couponExpiredDate) {
        this.couponExpiredDate = couponExpiredDate;
    }

    public long getCouponExpiredDate() {
        return couponExpiredDate;
    }

    public void setCouponEffectCount(String couponEffectCount) {
        this.couponEffectCount = couponEffectCount;
    }

    public String getCouponEffectCount() {
        return couponEffectCount;
    }
}
