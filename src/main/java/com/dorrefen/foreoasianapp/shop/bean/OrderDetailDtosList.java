/*
 * Describes one line of an order or a return as Gson reads it from JSON: SKU identity and display
 * text, quantity, the origin, discount and pay totals, order and return identifiers and status,
 * and the activity that applies. A line can nest further lines of this same type in two gift
 * lists, so a reply is read as a tree as deep as the JSON. Every value is kept as received, mostly
 * as strings, and nothing recomputes or checks amounts. toString prints the SKU, amount and return
 * fields but leaves out the activity, gift and label fields.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also walks the nested gift lists and the discount list. This works because
 * their elements, this class and DetailActivityDiscountDto, also implement Serializable, so any
 * new field must be serializable or transient to keep that holding.
 */
public class OrderDetailDtosList implements Serializable {

    @SerializedName("refundOrderId")
    private String refundOrderId;//退货/订单id
    @SerializedName("refundOrderStatus")
    private String refundOrderStatus;//退货/订单状态

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("parentSkuId")
    private String parentSkuId;//赠品父级标识id
    @SerializedName("activityType")
    private String activityType;
    /**
     * The elements are of the private inner type below, so code outside this class can get the
     * list through the getter but cannot name its element type or call its getters.
     */
    @SerializedName("detailActivityDiscountList")
    private List<DetailActivityDiscountDto> detailActivityDiscountList;
    @SerializedName("refundShowOrderId")
    private String refundShowOrderId;//前台展示用id
    @SerializedName("refundOrderType")
    private String refundOrderType;//退货/订单类型
    /**
     * Each gift is itself an OrderDetailDtosList and may carry its own gift lists. When the key is
     * absent the field stays null, not an empty list.
     */
    @SerializedName("giftOrderDetailList")
    private List<OrderDetailDtosList> giftOrderDetailList;//满赠赠品列表
    /**
     * Kept apart from giftOrderDetailList, so code that needs every gift of a line has to read
     * both lists.
     */
    @SerializedName("blackGiftOrderDetailList")
    private List<OrderDetailDtosList> blackGiftOrderDetailList;//静默赠品

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getRefundOrderStatus() {
        return refundOrderStatus;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public List<DetailActivityDiscountDto> getDetailActivityDiscountList() {
        return detailActivityDiscountList;
    }

    public void setDetailActivityDiscountList(List<DetailActivityDiscountDto> detailActivityDiscountList) {
        this.detailActivityDiscountList = detailActivityDiscountList;
    }

    public List<OrderDetailDtosList> getGiftOrderDetailList() {
        return giftOrderDetailList;
    }

    public void setGiftOrderDetailList(List<OrderDetailDtosList> giftOrderDetailList) {
        this.giftOrderDetailList = giftOrderDetailList;
    }

    public List<OrderDetailDtosList> getBlackGiftOrderDetailList() {
        return blackGiftOrderDetailList;
    }

    public void setBlackGiftOrderDetailList(List<OrderDetailDtosList> blackGiftOrderDetailList) {
        this.blackGiftOrderDetailList = blackGiftOrderDetailList;
    }

    public String getParentSkuId() {
        return parentSkuId;
    }

    public void setParentSkuId(String parentSkuId) {
        this.parentSkuId = parentSkuId;
    }

    public String getRefundShowOrderId() {
        return refundShowOrderId;
    }

    public void setRefundShowOrderId(String refundShowOrderId) {
        this.refundShowOrderId = refundShowOrderId;
    }

    public String getRefundOrderType() {
        return refundOrderType;
    }

    public void setRefundOrderType(String refundOrderType) {
        this.refundOrderType = refundOrderType;
    }

    @SerializedName("sn")
    private String sn;
    @SerializedName("id")
    private String id;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("labelTxt")
    private String labelTxt;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("skuFullName")
    private String skuFullName;
    @SerializedName("mallSkuMainImg")
    private String mallSkuMainImg;
    /**
     * Unit prices are stored as text and never multiplied by skuCount here. Per-line figures come
     * only from the total fields below.
     */
    @SerializedName("mallSkuOriginPrice")
    private String mallSkuOriginPrice;
    @SerializedName("mallSkuSellPrice")
    private String mallSkuSellPrice;
    @SerializedName("mallSkuSmallImg")
    private String mallSkuSmallImg;
    @SerializedName("mallSkuSmallText")
    private String mallSkuSmallText;
    @SerializedName("mallSkuSubtitle")
    private String mallSkuSubtitle;
    @SerializedName("skuId")
    private String skuId;
    @SerializedName("productId")
    private String productId;
    /**
     * The count is text too, so "2" must be parsed before use, and a non-numeric value passes
     * through unchecked.
     */
    @SerializedName("skuCount")
    private String skuCount;
    /**
     * The three totals are independent strings from the reply. For a line with origin 299.00 and
     * discount 50.00, the pay amount is whatever the server sent, since nothing here subtracts or
     * compares them.
     */
    @SerializedName("skuTotalOriginAmount")
    private String skuTotalOriginAmount;
    @SerializedName("skuTotalDiscountAmount")
    private String skuTotalDiscountAmount;
    @SerializedName("skuTotalPayAmount")
    private String skuTotalPayAmount;
    /**
     * Stored as received with no date parsing, so its format is whatever the reply uses.
     */
    @SerializedName("createDate")
    private String createDate;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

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

    public String getLabelTxt() {
        return labelTxt;
    }

    public void setLabelTxt(String labelTxt) {
        this.labelTxt = labelTxt;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuFullName() {
        return skuFullName;
    }

    public void setSkuFullName(String skuFullName) {
        this.skuFullName = skuFullName;
    }

    public String getMallSkuMainImg() {
        return mallSkuMainImg;
    }

    public void setMallSkuMainImg(String mallSkuMainImg) {
        this.mallSkuMainImg = mallSkuMainImg;
    }

    public String getMallSkuOriginPrice() {
        return mallSkuOriginPrice;
    }

    public void setMallSkuOriginPrice(String mallSkuOriginPrice) {
        this.mallSkuOriginPrice = mallSkuOriginPrice;
    }

    public String getMallSkuSellPrice() {
        return mallSkuSellPrice;
    }

    public void setMallSkuSellPrice(String mallSkuSellPrice) {
        this.mallSkuSellPrice = mallSkuSellPrice;
    }

    public String getMallSkuSmallImg() {
        return mallSkuSmallImg;
    }

    public void setMallSkuSmallImg(String mallSkuSmallImg) {
        this.mallSkuSmallImg = mallSkuSmallImg;
    }

    public String getMallSkuSmallText() {
        return mallSkuSmallText;
    }

    public void setMallSkuSmallText(String mallSkuSmallText) {
        this.mallSkuSmallText = mallSkuSmallText;
    }

    public String getMallSkuSubtitle() {
        return mallSkuSubtitle;
    }

    public void setMallSkuSubtitle(String mallSkuSubtitle) {
        this.mallSkuSubtitle = mallSkuSubtitle;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(String skuCount) {
        this.skuCount = skuCount;
    }

    public String getSkuTotalOriginAmount() {
        return skuTotalOriginAmount;
    }

    public void setSkuTotalOriginAmount(String skuTotalOriginAmount) {
        this.skuTotalOriginAmount = skuTotalOriginAmount;
    }

    public String getSkuTotalDiscountAmount() {
        return skuTotalDiscountAmount;
    }

    public void setSkuTotalDiscountAmount(String skuTotalDiscountAmount) {
        this.skuTotalDiscountAmount = skuTotalDiscountAmount;
    }

    public String getSkuTotalPayAmount() {
        return skuTotalPayAmount;
    }

    public void setSkuTotalPayAmount(String skuTotalPayAmount) {
        this.skuTotalPayAmount = skuTotalPayAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Builds a debug string from 21 fields in a fixed order, each labelled by its Java field name.
     * labelTxt, parentSkuId, refundShowOrderId, both activity fields, the discount list and both
     * gift lists are left out, so nested gifts never appear in the output. A null field prints as
     * 'null' inside the quotes, which looks the same as the text null.
     */
    @Override
    public String toString() {
        return "OrderDetailDtosList{" +
                "id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", skuName='" + skuName + '\'' +
                ", skuFullName='" + skuFullName + '\'' +
                ", mallSkuMainImg='" + mallSkuMainImg + '\'' +
                ", mallSkuOriginPrice='" + mallSkuOriginPrice + '\'' +
                ", mallSkuSellPrice='" + mallSkuSellPrice + '\'' +
                ", mallSkuSmallImg='" + mallSkuSmallImg + '\'' +
                ", mallSkuSmallText='" + mallSkuSmallText + '\'' +
                ", mallSkuSubtitle='" + mallSkuSubtitle + '\'' +
                ", skuId='" + skuId + '\'' +
                ", productId='" + productId + '\'' +
                ", skuCount='" + skuCount + '\'' +
                ", skuTotalOriginAmount='" + skuTotalOriginAmount + '\'' +
                ", skuTotalDiscountAmount='" + skuTotalDiscountAmount + '\'' +
                ", skuTotalPayAmount='" + skuTotalPayAmount + '\'' +
                ", createDate='" + createDate + '\'' +
                ", sn='" + sn + '\'' +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", refundOrderStatus='" + refundOrderStatus + '\'' +
                ", refundOrderType='" + refundOrderType + '\'' +
                '}';
    }

    private class DetailActivityDiscountDto implements Serializable {

        @SerializedName("userCouponId")
        private String userCouponId;
        @SerializedName("activityId")
        private String activityId;
        /**
         * The discount is text, and nothing here relates it to the enclosing line's
         * skuTotalDiscountAmount.
         */
        @SerializedName("activityDiscount")
        private String activityDiscount;

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityDiscount() {
            return activityDiscount;
        }

        public void setActivityDiscount(String activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

    }
}
