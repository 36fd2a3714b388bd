/*
 * Builds the body of a multi-item purchase request: a list of sku and count pairs plus coupon,
 * gift, delivery address and an optional invoice block, each mapped to a JSON key by
 * SerializedName. Each line item is a MallSkuBuyDtoListBean stored in mallSkuBuyDtoList. The
 * five-argument constructor includes the MoiDtoBean invoice block. The four-argument one leaves
 * moiDto null, which Gson by default leaves out of the written JSON.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestMallSkuBuyDtoListBean implements Serializable {
    @SerializedName("couponId")
    private String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @SerializedName("giftId")
    private String giftId;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public MoiDtoBean getMoiDto() {
        return moiDto;
    }

    public void setMoiDto(MoiDtoBean moiDto) {
        this.moiDto = moiDto;
    }

    /**
     * Its MoiDtoBean is a nested type of its own, separate from the one in
     * RequestCreatOrderV1Bean, though it uses the same four keys.
     */
    @SerializedName("moiDto")
    private MoiDtoBean moiDto;

    @SerializedName("userAddressId")
    private String userAddressId;

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes the request.
     */
    public List<MallSkuBuyDtoListBean> getMallSkuBuyDtoList() {
        return mallSkuBuyDtoList;
    }

    public void setMallSkuBuyDtoList(List<MallSkuBuyDtoListBean> mallSkuBuyDtoList) {
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }

    @SerializedName("mallSkuBuyDtoList")
    private List<MallSkuBuyDtoListBean> mallSkuBuyDtoList;

    public RequestMallSkuBuyDtoListBean(String couponId, String giftId, MoiDtoBean moiDto, String userAddressId, List<MallSkuBuyDtoListBean> mallSkuBuyDtoList) {
        this.couponId = couponId;
        this.giftId = giftId;
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }

    /**
     * No invoice block: moiDto stays null unless setMoiDto is called afterwards.
     */
    public RequestMallSkuBuyDtoListBean(String couponId, String giftId, String userAddressId, List<MallSkuBuyDtoListBean> mallSkuBuyDtoList) {
        this.couponId = couponId;
        this.giftId = giftId;
        this.userAddressId = userAddressId;
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }

    /**
     * One line item; skuCount is a String, so Gson writes e.g. "3" as a quoted value.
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

        /**
         * Count comes first, then sku id; both are Strings, so swapping them compiles and sends
         * each value under the other's key.
         */
        public MallSkuBuyDtoListBean(String skuCount, String skuId) {
            this.skuCount = skuCount;
            this.skuId = skuId;
        }
    }

    /**
     * Has only the four-argument constructor, so building it in code takes all four invoice
     * values, any of which may be null.
     */
    public static class MoiDtoBean {
        @SerializedName("invoiceName")
        private String invoiceName;
        @SerializedName("invoiceTax")
        private String invoiceTax;
        @SerializedName("invoiceTitle")
        private String invoiceTitle;
        @SerializedName("invoiceType")
        private String invoiceType;

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public String getInvoiceTax() {
            return invoiceTax;
        }

        public void setInvoiceTax(String invoiceTax) {
            this.invoiceTax = invoiceTax;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public MoiDtoBean(String invoiceName, String invoiceTax, String invoiceTitle, String invoiceType) {
            this.invoiceName = invoiceName;
            this.invoiceTax = invoiceTax;
            this.invoiceTitle = invoiceTitle;
            this.invoiceType = invoiceType;
        }
    }


}
