/*
 * Builds the JSON body for creating an order and is serialized with Gson using the annotated key
 * names. It combines four things: invoice details in the nested MoiDtoBean, a user address id, the
 * purchased line items as a list of CsorList, and optional coupon and gift ids. All five top-level
 * values are supplied together through the single constructor. Afterwards, setters can replace any
 * of them except couponId, which has neither getter nor setter. The nested classes only carry
 * strings; no value is checked or converted here.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCreatOrderBean implements Serializable {
    @SerializedName("moiDto")
    private MoiDtoBean moiDto;
    @SerializedName("userAddressId")
    private String userAddressId;
    @SerializedName("csorDtoList")
    private List<CsorList> csorDtoList;
    /**
     * couponId can only be set through the constructor and read back through serialization, since
     * the class exposes no accessor for it.
     */
    @SerializedName("couponId")
    private String couponId;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    @SerializedName("giftId")
    private String giftId;

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list also
     * appear in this request when it is serialized.
     */
    public RequestCreatOrderBean(MoiDtoBean moiDto, String userAddressId, List<CsorList> csorDtoList,String couponId,String giftId) {
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.csorDtoList = csorDtoList;
        this.couponId = couponId;
        this.giftId = giftId;
    }

    /**
     * Only moiDto, userAddressId and csorDtoList appear in this text. couponId and giftId are left
     * out, so log output alone does not show which coupon or gift was sent.
     */
    @Override
    public String toString() {
        return "RequestCreatOrderBean{" +
                "moiDto=" + moiDto +
                ", userAddressId='" + userAddressId + '\'' +
                ", csorDtoList=" + csorDtoList +
                '}';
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

    public List<CsorList> getCsorDtoList() {
        return csorDtoList;
    }

    public void setCsorDtoList(List<CsorList> csorDtoList) {
        this.csorDtoList = csorDtoList;
    }

    /**
     * Invoice fields for the order. The empty constructor lets callers fill fields one at a time
     * through setters, while the four-argument form sets them all at once in the order name, tax,
     * title, type.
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

        @Override
        public String toString() {
            return "MoiDtoBean{" +
                    "invoiceName='" + invoiceName + '\'' +
                    ", invoiceTax='" + invoiceTax + '\'' +
                    ", invoiceTitle='" + invoiceTitle + '\'' +
                    ", invoiceType='" + invoiceType + '\'' +
                    '}';
        }
    }

    /**
     * One line item of the order, identified by id, skuId and userId. Every value, including the
     * quantity, is a String, so Gson writes skuCount as a JSON string, for example "2" rather than
     * 2.
     */
    public static class CsorList {
        @SerializedName("id")
        private String id;
        @SerializedName("skuCount")
        private String skuCount;
        @SerializedName("skuId")
        private String skuId;
        @SerializedName("userId")
        private String userId;

        /**
         * This is the only constructor, so each line item must be created with all four values,
         * though any of them may be passed as null.
         */
        public CsorList(String id, String skuCount, String skuId, String userId) {
            this.id = id;
            this.skuCount = skuCount;
            this.skuId = skuId;
            this.userId = userId;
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

        /**
         * This text is what appears inside the list when the parent's toString prints csorDtoList.
         */
        @Override
        public String toString() {
            return "CsorList{" +
                    "id='" + id + '\'' +
                    ", skuCount='" + skuCount + '\'' +
                    ", skuId='" + skuId + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }
}
