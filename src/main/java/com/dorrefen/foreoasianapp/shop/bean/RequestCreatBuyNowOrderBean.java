/*
 * Builds the request body for a buy-now order of a single SKU. It carries invoice details in a
 * MoiDtoBean, the user address id, the SKU id and count, coupon and gift ids, and, with the longer
 * constructor, an order comment and the usingJoinGiftByOrder flag. Each constructor stores the SKU
 * id and count both as top-level fields and as the single entry of buySkuList, so the pair must be
 * given at construction. The shorter constructor leaves orderComment null and usingJoinGiftByOrder
 * false.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestCreatBuyNowOrderBean implements Serializable {

    @SerializedName("moiDto")
    private MoiDtoBean moiDto;
    @SerializedName("userAddressId")
    private String userAddressId;
    @SerializedName("skuCount")
    private String skuCount;
    @SerializedName("skuId")
    private String skuId;
    /**
     * There is no accessor for this list in the class, so only the constructors fill it.
     */
    @SerializedName("buySkuList")
    private List<BuySkuListRequest.BuySkuListBean> buySkuList;
    /**
     * couponId, giftId, orderComment and usingJoinGiftByOrder have no setters either, so their
     * values are fixed once the object is built.
     */
    @SerializedName("couponId")
    private String couponId;
    @SerializedName("giftId")
    private String giftId;
    @SerializedName("orderComment")
    private String orderComment;//留言

    @SerializedName("usingJoinGiftByOrder")
    private boolean usingJoinGiftByOrder;//满赠可否累计

    public RequestCreatBuyNowOrderBean(MoiDtoBean moiDto, String userAddressId, String skuCount, String skuId, String couponId, String giftId) {
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.skuCount = skuCount;
        this.skuId = skuId;
        // Double-brace initialisation creates an anonymous ArrayList subclass whose initialiser
        // adds one BuySkuListBean, passing the count before the id, so the list starts with
        // exactly one entry.
        this.buySkuList = new ArrayList<BuySkuListRequest.BuySkuListBean>() {
            {
                add(new BuySkuListRequest.BuySkuListBean(skuCount, skuId));//创建立即购买SKU信息
            }
        };
        this.couponId = couponId;
        this.giftId = giftId;
    }

    /**
     * Does the same as the shorter constructor, plus the comment text and the flag. A null or
     * empty comment is stored as is.
     */
    public RequestCreatBuyNowOrderBean(MoiDtoBean moiDto, String userAddressId, String skuCount, String skuId, String couponId, String giftId, String orderComment,
                                       boolean usingJoinGiftByOrder) {
        this.moiDto = moiDto;
        this.userAddressId = userAddressId;
        this.skuCount = skuCount;
        this.skuId = skuId;
        this.orderComment = orderComment;
        this.buySkuList = new ArrayList<BuySkuListRequest.BuySkuListBean>() {
            {
                add(new BuySkuListRequest.BuySkuListBean(skuCount, skuId));//创建立即购买SKU信息
            }
        };
        this.couponId = couponId;
        this.giftId = giftId;
        this.usingJoinGiftByOrder=usingJoinGiftByOrder;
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

    public String getSkuCount() {
        return skuCount;
    }

    /**
     * Changes only the top-level field; the entry in buySkuList keeps the count given to the
     * constructor.
     */
    public void setSkuCount(String skuCount) {
        this.skuCount = skuCount;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * Likewise changes only the top-level id, and leaves the buySkuList entry with the
     * constructor's id.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Static nested class, so it can be built on its own with new
     * RequestCreatBuyNowOrderBean.MoiDtoBean(...) and read by Gson without an enclosing request.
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

        /**
         * Debug text that lists all four invoice fields; any null field prints as 'null'.
         */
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
}
