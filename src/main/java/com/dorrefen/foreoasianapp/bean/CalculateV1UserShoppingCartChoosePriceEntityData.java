/*
 * Holds the server's price calculation for a chosen set of cart items. It carries order-level
 * totals as strings, a per-SKU breakdown in the nested CalculateDetailResultListBean, coupon and
 * gift data, and the cart groups, cart ids and SKU count/id pairs the result covers. Gson fills
 * each field from JSON by its @SerializedName key, so declaring fields between the accessors
 * changes nothing. No arithmetic is done here: callers read values through getters, and each
 * setter simply replaces the stored value.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto;
import com.dorrefen.foreoasianapp.shop.bean.MallUserCouponDto;
import com.dorrefen.foreoasianapp.shop.bean.V1UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityGiftX;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one, and every field starts as
 * null, false or zero until JSON or a setter fills it.
 */
public class CalculateV1UserShoppingCartChoosePriceEntityData {

    /**
     * Every amount field is a String holding the JSON text. Gson also accepts a JSON number here
     * and stores its text. Arithmetic or comparison needs parsing first, and a missing key leaves
     * null rather than zero.
     */
    @SerializedName("allActivitySumPrice")
    private String allActivitySumPrice;
    @SerializedName("allDiscountPrice")
    private String allDiscountPrice;
    @SerializedName("allOriginPrice")
    private String allOriginPrice;
    @SerializedName("allActivityPrice")
    private String allActivityPrice;
    @SerializedName("allCouponPrice")
    private String allCouponPrice;
    @SerializedName("allFullReductionPrice")
    private String allFullReductionPrice;
    @SerializedName("allFeeGradePrice")
    private String allFeeGradePrice;
    /**
     * A single coupon object, kept apart from userCouponList, which holds a list of coupon items;
     * each is filled on its own from its own key.
     */
    @SerializedName("mallUserCouponDto")
    private MallUserCouponDto mallUserCouponDto;
    @SerializedName("allPayPrice")
    private String allPayPrice;
    @SerializedName("allSumPrice")
    private String allSumPrice;
    @SerializedName("freightPrice")
    private String freightPrice;
    @SerializedName("freeFreightPrice")
    private String freeFreightPrice;
    @SerializedName("feeGradeChooseSavingPrice")
    private String feeGradeChooseSavingPrice;
    @SerializedName("feeGradeChooseSavingCoupon")
    private String feeGradeChooseSavingCoupon;
    /**
     * One entry per SKU line of the calculation; the nested bean below holds each line's amounts.
     */
    @SerializedName("calculateDetailResultList")
    private List<CalculateDetailResultListBean> calculateDetailResultList;
    /**
     * Gson builds one ActivityGiftX per element of the JSON array under this key and leaves the
     * list null when the key is absent.
     */
    @SerializedName("unjoinIntegralMemberBlackExtraAddList")
    private List<ActivityGiftX> unjoinIntegralMemberBlackExtraAddList;

    public List<ActivityGiftX> getUnjoinIntegralMemberBlackExtraAddList() {
        return unjoinIntegralMemberBlackExtraAddList;
    }

    public void setUnjoinIntegralMemberBlackExtraAddList(List<ActivityGiftX> unjoinIntegralMemberBlackExtraAddList) {
        this.unjoinIntegralMemberBlackExtraAddList = unjoinIntegralMemberBlackExtraAddList;
    }

    public String getFeeGradeChooseSavingCoupon() {
        return feeGradeChooseSavingCoupon;
    }

    public void setFeeGradeChooseSavingCoupon(String feeGradeChooseSavingCoupon) {
        this.feeGradeChooseSavingCoupon = feeGradeChooseSavingCoupon;
    }

    public String getFeeGradeChooseSavingPrice() {
        return feeGradeChooseSavingPrice;
    }

    public void setFeeGradeChooseSavingPrice(String feeGradeChooseSavingPrice) {
        this.feeGradeChooseSavingPrice = feeGradeChooseSavingPrice;
    }

    @SerializedName("greetingsDto")
    private GreetingsDto greetingsDto;


    public GreetingsDto getGreetingsDto() {
        return greetingsDto;
    }

    public void setGreetingsDto(GreetingsDto greetingsDto) {
        this.greetingsDto = greetingsDto;
    }

    /**
     * isIsCouponUse/setIsCouponUse here and isCouponUse/setCouponUse further down read and write
     * the same field, so either pair works and each sees the other's changes.
     */
    public boolean isIsCouponUse() {
        return isCouponUse;
    }

    public void setIsCouponUse(boolean isCouponUse) {
        this.isCouponUse = isCouponUse;
    }

    /**
     * Primitive boolean, so a response without isCouponUse leaves it false and a missing key looks
     * the same as an explicit false.
     */
    @SerializedName("isCouponUse")
    private boolean isCouponUse;

    public String getAllActivitySumPrice() {
        return allActivitySumPrice;
    }

    public void setAllActivitySumPrice(String allActivitySumPrice) {
        this.allActivitySumPrice = allActivitySumPrice;
    }

    public String getAllDiscountPrice() {
        return allDiscountPrice;
    }

    public void setAllDiscountPrice(String allDiscountPrice) {
        this.allDiscountPrice = allDiscountPrice;
    }

    public String getAllOriginPrice() {
        return allOriginPrice;
    }

    public void setAllOriginPrice(String allOriginPrice) {
        this.allOriginPrice = allOriginPrice;
    }

    public String getAllActivityPrice() {
        return allActivityPrice;
    }

    public void setAllActivityPrice(String allActivityPrice) {
        this.allActivityPrice = allActivityPrice;
    }

    public String getAllCouponPrice() {
        return allCouponPrice;
    }

    public void setAllCouponPrice(String allCouponPrice) {
        this.allCouponPrice = allCouponPrice;
    }

    public String getAllFullReductionPrice() {
        return allFullReductionPrice;
    }

    public void setAllFullReductionPrice(String allFullReductionPrice) {
        this.allFullReductionPrice = allFullReductionPrice;
    }

    public String getAllFeeGradePrice() {
        return allFeeGradePrice;
    }

    public void setAllFeeGradePrice(String allFeeGradePrice) {
        this.allFeeGradePrice = allFeeGradePrice;
    }

    public MallUserCouponDto getMallUserCouponDto() {
        return mallUserCouponDto;
    }

    public void setMallUserCouponDto(MallUserCouponDto mallUserCouponDto) {
        this.mallUserCouponDto = mallUserCouponDto;
    }

    public String getAllPayPrice() {
        return allPayPrice;
    }

    public void setAllPayPrice(String allPayPrice) {
        this.allPayPrice = allPayPrice;
    }

    public String getAllSumPrice() {
        return allSumPrice;
    }

    public void setAllSumPrice(String allSumPrice) {
        this.allSumPrice = allSumPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getFreeFreightPrice() {
        return freeFreightPrice;
    }

    public void setFreeFreightPrice(String freeFreightPrice) {
        this.freeFreightPrice = freeFreightPrice;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object; the
     * same holds for every list getter in this class.
     */
    public List<CalculateDetailResultListBean> getCalculateDetailResultList() {
        return calculateDetailResultList;
    }

    public void setCalculateDetailResultList(List<CalculateDetailResultListBean> calculateDetailResultList) {
        this.calculateDetailResultList = calculateDetailResultList;
    }

    /**
     * Cart groups delivered with the calculation, as V1UserShoppingCartListEntity objects.
     */
    @SerializedName("mv1ShoppingCartGroupList")
    private List<V1UserShoppingCartListEntity> mv1ShoppingCartGroupList;

    public List<V1UserShoppingCartListEntity> getMv1ShoppingCartGroupList() {
        return mv1ShoppingCartGroupList;
    }

    public void setMv1ShoppingCartGroupList(List<V1UserShoppingCartListEntity> mv1ShoppingCartGroupList) {
        this.mv1ShoppingCartGroupList = mv1ShoppingCartGroupList;
    }

    /**
     * Gson accepts both JSON strings and JSON numbers for these String elements and stores a
     * number as its text.
     */
    @SerializedName("shoppingCartIdList")
    private List<String> shoppingCartIdList;

    public List<String> getShoppingCartIdList() {
        return shoppingCartIdList;
    }

    public void setShoppingCartIdList(List<String> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }

    /**
     * Reuses BuySkuListRequest.BuySkuListBean, so the SKU count/id pairs in this response have the
     * same shape a BuySkuListRequest sends and fit its constructor without conversion.
     */
    @SerializedName("buySkuList")
    private List<BuySkuListRequest.BuySkuListBean> buySkuList;

    /**
     * A second accessor pair for isCouponUse. setCouponUse can assign without this. because its
     * parameter is named couponUse and does not hide the field.
     */
    public boolean isCouponUse() {
        return isCouponUse;
    }

    public void setCouponUse(boolean couponUse) {
        isCouponUse = couponUse;
    }

    public List<BuySkuListRequest.BuySkuListBean> getBuySkuList() {
        return buySkuList;
    }

    public void setBuySkuList(List<BuySkuListRequest.BuySkuListBean> buySkuList) {
        this.buySkuList = buySkuList;
    }

    @SerializedName("userCouponList")
    private List<CouponListItemBean> userCouponList;


    public List<CouponListItemBean> getUserCouponList() {
        return userCouponList;
    }

    public void setUserCouponList(List<CouponListItemBean> userCouponList) {
        this.userCouponList = userCouponList;
    }

    /**
     * retJoinGiftCoupon, retJoinGiftInfo and retJoinGiftSku are three separate lists, each filled
     * from its own key. Nothing here keeps them in step, so their lengths and order need not
     * match.
     */
    @SerializedName("retJoinGiftCoupon")
    private List<RetJoinGiftCoupon> retJoinGiftCoupon;

    @SerializedName("retJoinGiftInfo")
    private List<RetJoinGiftInfo> retJoinGiftInfo;

    public List<RetJoinGiftCoupon> getRetJoinGiftCoupon() {
        return retJoinGiftCoupon;
    }

    public void setRetJoinGiftCoupon(List<RetJoinGiftCoupon> retJoinGiftCoupon) {
        this.retJoinGiftCoupon = retJoinGiftCoupon;
    }

    public List<RetJoinGiftInfo> getRetJoinGiftInfo() {
        return retJoinGiftInfo;
    }

    public void setRetJoinGiftInfo(List<RetJoinGiftInfo> retJoinGiftInfo) {
        this.retJoinGiftInfo = retJoinGiftInfo;
    }

    /**
     * Returns a boxed Boolean that is null when the response omits hasJoinGiftUsed; unboxing it
     * directly, as in if (getHasJoinGiftUsed()), then throws NullPointerException.
     */
    public Boolean getHasJoinGiftUsed() {
        return hasJoinGiftUsed;
    }

    public void setHasJoinGiftUsed(Boolean hasJoinGiftUsed) {
        this.hasJoinGiftUsed = hasJoinGiftUsed;
    }

    /**
     * Boxed, unlike isCouponUse, so it has three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("hasJoinGiftUsed")
    private Boolean hasJoinGiftUsed;

    /**
     * Text stored as received; nothing here checks or formats it.
     */
    @SerializedName("computeCouponToast")
    private String computeCouponToast;

    public String getComputeCouponToast() {
        return computeCouponToast;
    }

    public void setComputeCouponToast(String computeCouponToast) {
        this.computeCouponToast = computeCouponToast;
    }

    @SerializedName("retJoinGiftSku")
    private List<RetJoinGiftSku> retJoinGiftSku;

    public List<RetJoinGiftSku> getRetJoinGiftSku() {
        return retJoinGiftSku;
    }

    public void setRetJoinGiftSku(List<RetJoinGiftSku> retJoinGiftSku) {
        this.retJoinGiftSku = retJoinGiftSku;
    }

    /**
     * One line of the calculation for a single SKU: names, images, subtitle and small text for
     * display, prices, and the line's origin, pay and discount totals, all as received. Like the
     * outer class, it has only the implicit no-arg constructor and plain accessors.
     */
    public static class CalculateDetailResultListBean {

        @SerializedName("id")
        private String id;
        @SerializedName("skuName")
        private String skuName;
        @SerializedName("mallSkuMainImg")
        private String mallSkuMainImg;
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
        /**
         * skuCount is a String like every amount in this bean, so checking or doing arithmetic
         * across count and amounts needs parsing first.
         */
        @SerializedName("skuCount")
        private String skuCount;
        @SerializedName("skuTotalOriginAmount")
        private String skuTotalOriginAmount;
        @SerializedName("skuTotalPayAmount")
        private String skuTotalPayAmount;
        @SerializedName("skuFullName")
        private String skuFullName;
        @SerializedName("skuTotalDiscountAmount")
        private String skuTotalDiscountAmount;
        /**
         * A primitive long, so a response without createDate leaves 0.
         */
        @SerializedName("createDate")
        private long createDate;

        /**
         * An int rather than a boolean; a missing key leaves 0, and nothing here limits it to any
         * range.
         */
        @SerializedName("isDeploy")
        private int isDeploy;
        @SerializedName("productId")
        private String productId;
        /**
         * The wildcard gives Gson no element type. Elements come back as generic values (maps for
         * JSON objects, Double for numbers, String, Boolean or nested lists), not typed beans, so
         * callers must cast them.
         */
        @SerializedName("detailActivityDiscountList")
        private List<?> detailActivityDiscountList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSkuTotalPayAmount() {
            return skuTotalPayAmount;
        }

        public void setSkuTotalPayAmount(String skuTotalPayAmount) {
            this.skuTotalPayAmount = skuTotalPayAmount;
        }

        public String getSkuTotalDiscountAmount() {
            return skuTotalDiscountAmount;
        }

        public void setSkuTotalDiscountAmount(String skuTotalDiscountAmount) {
            this.skuTotalDiscountAmount = skuTotalDiscountAmount;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getIsDeploy() {
            return isDeploy;
        }

        public void setIsDeploy(int isDeploy) {
            this.isDeploy = isDeploy;
        }

        /**
         * Returned as List<?>, so callers can read elements only as Object and cannot add anything
         * but null without a cast.
         */
        public List<?> getDetailActivityDiscountList() {
            return detailActivityDiscountList;
        }

        public void setDetailActivityDiscountList(List<?> detailActivityDiscountList) {
            this.detailActivityDiscountList = detailActivityDiscountList;
        }
    }
}
