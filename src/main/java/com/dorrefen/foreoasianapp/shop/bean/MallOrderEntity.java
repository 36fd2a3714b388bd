/*
 * Carries one order through the app: Gson fills it from the order list or detail reply, and the
 * same object goes to other screens in intents, so the nested classes declared here are
 * Serializable too. Money and times stay as the server's text; nothing here formats, parses or
 * adds them. Only id, orderStatus and now have setters, so those are the only values of a parsed
 * order that can be changed. The items come in two forms: the flat mallOrderDetailDtos list and,
 * for an order split into parcels, mallOrderDetailGroupSplit with each parcel's own logistics.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One mall order as the order list and order detail calls return it. Amounts and times are text as
 * the server sends them; orderStatus and orderType are codes. now is the server time of the reply,
 * used for the payment countdown. Serializable because orders are passed to other screens in
 * intents.
 */
public class MallOrderEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("showOrderId")
    private String showOrderId;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("syncStatus")
    private String syncStatus;
    @SerializedName("createDate")
    private String createDate;
    /**
     * Taken from the reply, so it is as old as the reply; setNow replaces it, and nothing here
     * advances it.
     */
    @SerializedName("now")
    private String now;
    /**
     * The amounts are kept as the server sends them; none are summed or checked against each other
     * here, so orderPayAmount is not derived from the others.
     */
    @SerializedName("orderOriginAmount")
    private String orderOriginAmount;
    @SerializedName("orderDiscountAmount")
    private String orderDiscountAmount;
    @SerializedName("orderDeliveryFee")
    private String orderDeliveryFee;
    @SerializedName("orderPayAmount")
    private String orderPayAmount;
    @SerializedName("activityDiscount")
    private String activityDiscount;
    @SerializedName("couponDiscount")
    private String couponDiscount;
    @SerializedName("integralMemberDiscount")
    private String integralMemberDiscount;
    @SerializedName("orderComment")
    private String orderComment;
    @SerializedName("syncOsDeliveryTime")
    private String syncOsDeliveryTime;
    @SerializedName("userDealTime")
    private String userDealTime;
    @SerializedName("syncOsLogistics")
    private String syncOsLogistics;
    @SerializedName("syncOsLogisticsTradeNo")
    private String syncOsLogisticsTradeNo;
    /**
     * A missing key reads as false.
     */
    @SerializedName("canRefundButton")
    private boolean canRefundButton;
    @SerializedName("payDto")
    private PayDtoBean payDto;
    /**
     * MallOrderCouponDto, OrderInvoiceDto and OrderDetailDtosList must be Serializable as well:
     * writing the order into an intent serializes every non-null field, and one that is not
     * Serializable makes it fail with NotSerializableException.
     */
    @SerializedName("mallOrderCouponDto")
    private MallOrderCouponDto mallOrderCouponDto;
    @SerializedName("mallOrderInvoiceDto")
    private OrderInvoiceDto mallOrderInvoiceDto;
    /**
     * The address of the order as names only, without the id and region ids of ListAddressBean;
     * being its own type, it cannot be handed on as a ListAddressBean.
     */
    @SerializedName("mallOrderUserAddressDto")
    private MallOrderUserAddressDtoBean mallOrderUserAddressDto;
    @SerializedName("mallOrderExpressDto")
    private MallOrderExpressDtoBean mallOrderExpressDto;
    /**
     * The items as one list; null when the key is missing, since Gson puts no empty list in its
     * place.
     */
    @SerializedName("mallOrderDetailDtos")
    private List<OrderDetailDtosList> mallOrderDetailDtos;
    /**
     * The items grouped by parcel, each group with its own carrier and tracking number, while
     * syncOsLogistics above holds one value for the whole order.
     */
    @SerializedName("mallOrderDetailGroupSplit")
    private List<MallOrderDetailGroupSplit> mallOrderDetailGroupSplit;

    public String getId() {
        return id;
    }

    /**
     * Sets only id; showOrderId keeps the value that was parsed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changes only this object in memory; nothing here sends the new status to the server.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNow() {
        return now;
    }

    /**
     * Replaces the server time held for this order.
     */
    public void setNow(String now) {
        this.now = now;
    }

    public String getOrderOriginAmount() {
        return orderOriginAmount;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public String getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public String getOrderPayAmount() {
        return orderPayAmount;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getIntegralMemberDiscount() {
        return integralMemberDiscount;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public String getSyncOsDeliveryTime() {
        return syncOsDeliveryTime;
    }

    public String getUserDealTime() {
        return userDealTime;
    }

    public String getSyncOsLogistics() {
        return syncOsLogistics;
    }

    public String getSyncOsLogisticsTradeNo() {
        return syncOsLogisticsTradeNo;
    }

    public boolean isCanRefundButton() {
        return canRefundButton;
    }

    public PayDtoBean getPayDto() {
        return payDto;
    }

    public MallOrderCouponDto getMallOrderCouponDto() {
        return mallOrderCouponDto;
    }

    public OrderInvoiceDto getMallOrderInvoiceDto() {
        return mallOrderInvoiceDto;
    }

    public MallOrderUserAddressDtoBean getMallOrderUserAddressDto() {
        return mallOrderUserAddressDto;
    }

    public MallOrderExpressDtoBean getMallOrderExpressDto() {
        return mallOrderExpressDto;
    }

    public List<OrderDetailDtosList> getMallOrderDetailDtos() {
        return mallOrderDetailDtos;
    }

    public List<MallOrderDetailGroupSplit> getMallOrderDetailGroupSplit() {
        return mallOrderDetailGroupSplit;
    }

    /**
     * Payment part of the order, of which only createDate is mapped; Gson skips the other keys
     * under payDto.
     */
    public static class PayDtoBean implements Serializable {

        @SerializedName("createDate")
        private String createDate;

        public String getCreateDate() {
            return createDate;
        }
    }

    /**
     * Receiver and address of the order; a missing isDefault reads as false.
     */
    public static class MallOrderUserAddressDtoBean implements Serializable {

        @SerializedName("receiveName")
        private String receiveName;
        @SerializedName("receiveMobile")
        private String receiveMobile;
        @SerializedName("provinceName")
        private String provinceName;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("areaName")
        private String areaName;
        @SerializedName("detailAddress")
        private String detailAddress;
        @SerializedName("isDefault")
        private boolean isDefault;

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

    /**
     * Express part of the order; all fields are text and any is null when its key is absent.
     */
    public static class MallOrderExpressDtoBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("expressId")
        private String expressId;
        @SerializedName("expressName")
        private String expressName;
        @SerializedName("expressTradeNo")
        private String expressTradeNo;
        @SerializedName("expressImg")
        private String expressImg;
        @SerializedName("expressDesc")
        private String expressDesc;
        @SerializedName("description")
        private String description;
        @SerializedName("reason")
        private String reason;
        @SerializedName("uploadImg")
        private String uploadImg;
        @SerializedName("createDate")
        private String createDate;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressTradeNo() {
            return expressTradeNo;
        }

        public String getExpressImg() {
            return expressImg;
        }

        public String getExpressDesc() {
            return expressDesc;
        }

        public String getDescription() {
            return description;
        }

        public String getReason() {
            return reason;
        }

        public String getUploadImg() {
            return uploadImg;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    /**
     * One parcel of a split order with its own logistics.
     */
    public static class MallOrderDetailGroupSplit implements Serializable {

        /**
         * Logistics of this parcel, in the same form as the order-level fields of the same names.
         */
        @SerializedName("syncOsLogistics")
        private String syncOsLogistics;
        @SerializedName("syncOsLogisticsTradeNo")
        private String syncOsLogisticsTradeNo;
        /**
         * The items shipped in this parcel, of the same type as mallOrderDetailDtos.
         */
        @SerializedName("mallOrderDetailList")
        private List<OrderDetailDtosList> mallOrderDetailList;

        public String getSyncOsLogistics() {
            return syncOsLogistics;
        }

        public String getSyncOsLogisticsTradeNo() {
            return syncOsLogisticsTradeNo;
        }

        public List<OrderDetailDtosList> getMallOrderDetailList() {
            return mallOrderDetailList;
        }
    }
}
