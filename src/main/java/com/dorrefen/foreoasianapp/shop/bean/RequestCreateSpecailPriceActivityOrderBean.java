/*
 * Builds the JSON body for placing an order inside a special-price activity and is serialized with
 * Gson under the annotated keys. It adds an activity id and a matchGroup to the coupon, gift,
 * invoice and address values, and lists purchased items as MallSkuBuyDtoListBean entries that
 * carry only a SKU id and count. All seven top-level values go in through one constructor, and
 * each has a getter and a setter. The nested item class has no explicit constructor, so items are
 * filled through setters.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCreateSpecailPriceActivityOrderBean {

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("matchGroup")
    private String matchGroup;
    @SerializedName("couponId")
    private String couponId;
    @SerializedName("giftId")
    private String giftId;

    @SerializedName("moiDto")
    private OrderInvoiceDto moiDto;
    @SerializedName("userAddressId")
    private String userAddressId;
    @SerializedName("mallSkuBuyDtoList")
    private List<MallSkuBuyDtoListBean> mallSkuBuyDtoList;

    /**
     * Arguments are assigned in the order they are listed, so swapping two String arguments such
     * as couponId and giftId compiles but sends them under the wrong keys. The item list is stored
     * by reference, not copied.
     */
    public RequestCreateSpecailPriceActivityOrderBean(String activityId, String matchGroup, String couponId, String giftId,
                                                      OrderInvoiceDto moiDto, String userAddressId, List<MallSkuBuyDtoListBean> mallSkuBuyDtoList) {
        this.activityId = activityId;
        this.matchGroup = matchGroup;
        this.couponId = couponId;
        this.giftId = giftId;
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }
    public OrderInvoiceDto getMoiDto() {
        return moiDto;
    }

    public void setMoiDto(OrderInvoiceDto moiDto) {
        this.moiDto = moiDto;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public List<MallSkuBuyDtoListBean> getMallSkuBuyDtoList() {
        return mallSkuBuyDtoList;
    }

    public void setMallSkuBuyDtoList(List<MallSkuBuyDtoListBean> mallSkuBuyDtoList) {
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }

    /**
     * One purchased item with only skuId and skuCount. A new instance has both fields null until
     * the setters are called. skuCount is a String and serializes as a quoted value, for example
     * "3".
     */
    public static class MallSkuBuyDtoListBean {
        @SerializedName("skuCount")
        private String skuCount;
        @SerializedName("skuId")
        private String skuId;

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }

}
