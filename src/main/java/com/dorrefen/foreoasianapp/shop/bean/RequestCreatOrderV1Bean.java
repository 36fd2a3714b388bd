/*
 * Holds the fields of an order-creation request, each mapped by Gson's SerializedName to a JSON
 * key such as shoppingCartIdList or moiDto. Callers fill it through one of two constructors. The
 * five-argument one sets the invoice block, address, cart id list, coupon and gift, and the
 * seven-argument one also sets the order comment and the joint-gift flag. The single-sku fields
 * id, skuCount, skuId and userId can be filled only through their setters. Invoice data travels as
 * the nested MoiDtoBean under the moiDto key.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCreatOrderV1Bean implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * Held as a String, so Gson writes it as a quoted JSON value, e.g. "2" rather than 2.
     */
    @SerializedName("skuCount")
    private String skuCount;

    @SerializedName("skuId")
    private String skuId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("giftId")
    private String giftId;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the
     * request.
     */
    public List<String> getShoppingCartIdList() {
        return shoppingCartIdList;
    }

    public void setShoppingCartIdList(List<String> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }

    @SerializedName("shoppingCartIdList")
    private List<String> shoppingCartIdList;
    @SerializedName("moiDto")
    private MoiDtoBean moiDto;

    @SerializedName("userAddressId")
    private String userAddressId;
    /**
     * Has no getter or setter, so it is set only through the constructors.
     */
    @SerializedName("couponId")
    private String couponId;

    @SerializedName("orderComment")
    private String orderComment;

    /**
     * Only the seven-argument constructor sets it; the five-argument one leaves it false, and no
     * accessor reads or changes it.
     */
    @SerializedName("usingJoinGiftByOrder")
    private boolean usingJoinGiftByOrder;

    /**
     * Leaves orderComment null and usingJoinGiftByOrder false; with Gson's default settings the
     * null fields are left out of the written JSON.
     */
    public RequestCreatOrderV1Bean(MoiDtoBean moiDto, String userAddressId, List<String> shoppingCartIdList, String couponId, String giftId) {
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.shoppingCartIdList = shoppingCartIdList;
        this.couponId = couponId;
        this.giftId = giftId;
    }

    /**
     * The capitalised parameter UsingJoinGiftByOrder is the value stored into
     * usingJoinGiftByOrder.
     */
    public RequestCreatOrderV1Bean(MoiDtoBean moiDto, String userAddressId, List<String> shoppingCartIdList, String couponId, String giftId, String orderComment, boolean UsingJoinGiftByOrder) {
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.shoppingCartIdList = shoppingCartIdList;
        this.couponId = couponId;
        this.giftId = giftId;
        this.orderComment = orderComment;
        this.usingJoinGiftByOrder = UsingJoinGiftByOrder;
    }

    public MoiDtoBean getMoiDto() {
        return moiDto;
    }

    public void setMoiDto(MoiDtoBean moiDto) {
        this.moiDto = moiDto;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    /**
     * The empty constructor lets a caller create the block first and then fill its four invoice
     * fields with setters.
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

        public MoiDtoBean() {
        }

        public MoiDtoBean(String invoiceName, String invoiceTax, String invoiceTitle, String invoiceType) {
            this.invoiceName = invoiceName;
            this.invoiceTax = invoiceTax;
            this.invoiceTitle = invoiceTitle;
            this.invoiceType = invoiceType;
        }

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
    }
}
