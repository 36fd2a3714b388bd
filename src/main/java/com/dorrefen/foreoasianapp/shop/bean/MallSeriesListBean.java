/*
 * Holds one mall series as Gson reads it from JSON, with each @SerializedName key bound to a
 * private field that a matching getter and setter expose. Besides the series' names, images, sort
 * order and deploy value, it carries per-user state: two draw flags, a blacklist flag, and a
 * coupon-sent flag with its message. It also holds the user's coupons as MallUserCouponDto items
 * and the series' SKUs as MallV1ShoppingCartListBean items. Each method only reads or writes one
 * field, so no call order has to be kept.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a parsed series can go through Java serialization; the coupon and SKU
 * element types in this package implement it too.
 */
public class MallSeriesListBean implements Serializable {
    @SerializedName("mallSeriesName")
    private String mallSeriesName;
    @SerializedName("mallSeriesBrief")
    private String mallSeriesBrief;
    @SerializedName("mallSeriesShowName")
    private String mallSeriesShowName;
    @SerializedName("mallSeriesShowImg")
    private String mallSeriesShowImg;
    @SerializedName("classifyId")
    private String classifyId;
    /**
     * When a key is missing, primitive fields keep their defaults: createDate, isDeploy and sort
     * read as 0 and the boolean flags as false, so an absent value looks the same as an explicit
     * zero or false.
     */
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("isDeploy")
    private int isDeploy;
    @SerializedName("sort")
    private int sort;
    @SerializedName("id")
    private String id;
    @SerializedName("hasJoinGiftDrawed")
    private boolean hasJoinGiftDrawed;
    @SerializedName("hasOpenCardDrawed")
    private boolean hasOpenCardDrawed;

    @SerializedName("userIsBlack")
    private boolean userIsBlack;
    /**
     * Image lists stay null when the key is absent and are empty when the JSON array is, so check
     * both before indexing.
     */
    @SerializedName("mallSeriesMainImg")
    private List<String> mallSeriesMainImg;

    @SerializedName("mallSeriesDetailsImg")
    private List<String> mallSeriesDetailsImg;

    /**
     * Gson takes the element type from the generic field type, so each element is built as a full
     * MallUserCouponDto or MallV1ShoppingCartListBean rather than a generic map.
     */
    @SerializedName("userCouponList")
    private List<MallUserCouponDto> userCouponList;
    @SerializedName("mallV1SkuList")
    private List<MallV1ShoppingCartListBean> mallV1SkuList;

    /**
     * Declared among the accessors rather than with the other fields; Gson maps fields by
     * annotation, not by position, so this placement has no effect on parsing.
     */
    @SerializedName("hasSendCoupon")
    private boolean hasSendCoupon;

    public boolean isHasSendCoupon() {
        return hasSendCoupon;
    }

    public void setHasSendCoupon(boolean hasSendCoupon) {
        this.hasSendCoupon = hasSendCoupon;
    }

    @SerializedName("couponMessage")
    private String couponMessage;

    public String getCouponMessage() {
        return couponMessage;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMallSeriesName() {
        return mallSeriesName;
    }

    public void setMallSeriesName(String mallSeriesName) {
        this.mallSeriesName = mallSeriesName;
    }

    public String getMallSeriesBrief() {
        return mallSeriesBrief;
    }

    public void setMallSeriesBrief(String mallSeriesBrief) {
        this.mallSeriesBrief = mallSeriesBrief;
    }

    public String getMallSeriesShowName() {
        return mallSeriesShowName;
    }

    public void setMallSeriesShowName(String mallSeriesShowName) {
        this.mallSeriesShowName = mallSeriesShowName;
    }

    public String getMallSeriesShowImg() {
        return mallSeriesShowImg;
    }

    public void setMallSeriesShowImg(String mallSeriesShowImg) {
        this.mallSeriesShowImg = mallSeriesShowImg;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(int isDeploy) {
        this.isDeploy = isDeploy;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isHasJoinGiftDrawed() {
        return hasJoinGiftDrawed;
    }

    public void setHasJoinGiftDrawed(boolean hasJoinGiftDrawed) {
        this.hasJoinGiftDrawed = hasJoinGiftDrawed;
    }

    public boolean isHasOpenCardDrawed() {
        return hasOpenCardDrawed;
    }

    public void setHasOpenCardDrawed(boolean hasOpenCardDrawed) {
        this.hasOpenCardDrawed = hasOpenCardDrawed;
    }

    public boolean isUserIsBlack() {
        return userIsBlack;
    }

    public void setUserIsBlack(boolean userIsBlack) {
        this.userIsBlack = userIsBlack;
    }

    /**
     * List getters return the stored list itself, so changes made through a returned list alter
     * this bean's state.
     */
    public List<String> getMallSeriesMainImg() {
        return mallSeriesMainImg;
    }

    public void setMallSeriesMainImg(List<String> mallSeriesMainImg) {
        this.mallSeriesMainImg = mallSeriesMainImg;
    }

    public List<String> getMallSeriesDetailsImg() {
        return mallSeriesDetailsImg;
    }

    public void setMallSeriesDetailsImg(List<String> mallSeriesDetailsImg) {
        this.mallSeriesDetailsImg = mallSeriesDetailsImg;
    }

    public List<MallUserCouponDto> getUserCouponList() {
        return userCouponList;
    }

    public void setUserCouponList(List<MallUserCouponDto> userCouponList) {
        this.userCouponList = userCouponList;
    }

    public List<MallV1ShoppingCartListBean> getMallV1SkuList() {
        return mallV1SkuList;
    }

    public void setMallV1SkuList(List<MallV1ShoppingCartListBean> mallV1SkuList) {
        this.mallV1SkuList = mallV1SkuList;
    }
}
