/*
 * Holds the reply of a warranty-detail request. Each field is tied to a JSON key for Gson through
 * @SerializedName. The outer wrapper carries the success flag, the error list and a DataBean.
 * DataBean carries the warranty record and links to nested order, SKU, coupon and shipment
 * objects. Data goes one way: it is written through setters or reflection and read back through
 * getters, with no required call order. Only four getters change what they return, replacing any
 * value that StrUtil.isEmpty flags with the literal empty string. Every other accessor returns the
 * stored reference or primitive as it is.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper: success and errors describe the outcome and data holds the payload. Because
 * success is a primitive, a reply without that key leaves it false. A reply without data or errors
 * leaves those fields null.
 */
public class WarrantyDetailGetEntity implements Serializable {

    /**
     * Payload object, null when the key is missing or sent as JSON null. Reading nested fields
     * through a null data throws NullPointerException, so check it first.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("success")
    private boolean success;
    /**
     * Built by whatever parses the reply. A missing key leaves this null, not an empty list, so
     * loops over it need a null check.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    /**
     * Returns the stored reference itself, so changes made through the returned object are visible
     * through this wrapper too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference. Null is accepted, and later getData calls then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns false both when the server sent false and when the key was absent; this getter
     * cannot tell the two cases apart.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the live list reference. It does not copy the list or turn null into an empty list,
     * unlike the four string getters in DataBean.
     */
    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    /**
     * One warranty record. Most values, including prices, dates, channels and status codes, are
     * kept as raw strings with no parsing or format checks, so readers must convert them. The
     * object-typed members link to two MallOrderEntity orders, an embedded order snapshot, a SKU
     * and a coupon.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as a single String, not a list. This class does no splitting; the whole value
         * is stored and returned as one string.
         */
        @SerializedName("applyImageList")
        private String applyImageList;
        @SerializedName("applyReason")
        private String applyReason;
        @SerializedName("applyReasonTxt")
        private String applyReasonTxt;
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("customCareProcessDate")
        private String customCareProcessDate;
        /**
         * Uses the shop's MallOrderEntity, the same type as serviceShipOrderInfo, while
         * mallOrderDto uses the nested MallOrderDtoBean. The two order shapes are separate classes
         * and are not converted into each other here.
         */
        @SerializedName("customerOrderInfo")
        private MallOrderEntity customerOrderInfo;
        @SerializedName("id")
        private String id;
        /**
         * Primitive int, so a missing key reads as 0. MallOrderDtoBean declares a field with this
         * same JSON key as a boolean, so the two values are not interchangeable.
         */
        @SerializedName("isDeleted")
        private int isDeleted;
        @SerializedName("mallOrderDto")
        private MallOrderDtoBean mallOrderDto;
        @SerializedName("mallSkuDto")
        private MallSkuDtoBean mallSkuDto;
        @SerializedName("operateId")
        private String operateId;
        @SerializedName("osDeliveryDate")
        private String osDeliveryDate;
        @SerializedName("osIsCharge")
        private String osIsCharge;
        @SerializedName("osProductId")
        private String osProductId;
        /**
         * Price arrives as text. A value such as "199.00" must be parsed by the reader before any
         * arithmetic, since nothing here converts it.
         */
        @SerializedName("osRrpPrice")
        private String osRrpPrice;
        @SerializedName("osSalesChannel")
        private String osSalesChannel;
        @SerializedName("productDeviceImg")
        private String productDeviceImg;
        @SerializedName("productDeviceName")
        private String productDeviceName;
        @SerializedName("serviceShipOrderInfo")
        private MallOrderEntity serviceShipOrderInfo;
        @SerializedName("userId")
        private String userId;
        @SerializedName("warrantyB2bChannel")
        private String warrantyB2bChannel;
        @SerializedName("warrantyB2bDate")
        private String warrantyB2bDate;
        @SerializedName("warrantyB2bInvoice")
        private String warrantyB2bInvoice;
        /**
         * Order identifiers such as this one and warrantyOrderId are opaque strings. This class
         * never cross-checks them against the nested order objects' ids.
         */
        @SerializedName("warrantyChargeOrderId")
        private String warrantyChargeOrderId;
        @SerializedName("warrantyExpressCode")
        private String warrantyExpressCode;
        @SerializedName("warrantyExpressName")
        private String warrantyExpressName;
        @SerializedName("warrantyExpressTradeNo")
        private String warrantyExpressTradeNo;
        @SerializedName("warrantyFinalChannel")
        private String warrantyFinalChannel;
        @SerializedName("warrantyFinalComment")
        private String warrantyFinalComment;
        @SerializedName("warrantyFinalDate")
        private String warrantyFinalDate;
        /**
         * Kept as a string, like osIsCharge, not as a boolean. Any check on it is a text
         * comparison made by the caller.
         */
        @SerializedName("warrantyFinalIsCharge")
        private String warrantyFinalIsCharge;
        @SerializedName("warrantyFinalPrice")
        private String warrantyFinalPrice;
        @SerializedName("warrantyOrderId")
        private String warrantyOrderId;
        /**
         * Raw field. Readers using its getter see an empty string in place of any value that
         * StrUtil.isEmpty flags, but the field itself keeps whatever was set.
         */
        @SerializedName("warrantyRejectReason")
        private String warrantyRejectReason;
        @SerializedName("warrantyFirstAgreeCommentForUser")
        private String warrantyFirstAgreeCommentForUser;
        /**
         * The older range field. Unlike warrantyYearRangeV2, its getter applies no empty-string
         * fallback and can return null.
         */
        @SerializedName("warrantyYearRange")
        private String warrantyYearRange;
        @SerializedName("warrantyResultProductId")
        private String warrantyResultProductId;
        @SerializedName("warrantyResultRejectReason")
        private String warrantyResultRejectReason;
        @SerializedName("warrantyResultUserAddress")
        private String warrantyResultUserAddress;
        @SerializedName("warrantySn")
        private String warrantySn;
        @SerializedName("warrantySource")
        private String warrantySource;
        @SerializedName("warrantyStatus")
        private String warrantyStatus;
        @SerializedName("warrantyStatusDesc")
        private String warrantyStatusDesc;
        @SerializedName("warrantyYear")
        private String warrantyYear;
        /**
         * The V2 year and range fields sit beside warrantyYear and warrantyYearRange. Only the V2
         * getters replace flagged values with "", so switching a screen between the two versions
         * changes how absence shows up.
         */
        @SerializedName("warrantyYearV2")
        private String warrantyYearV2;
        @SerializedName("warrantyYearRangeV2")
        private String warrantyYearRangeV2;
        /**
         * Primitive, so a reply without this key reads as false. Its accessor uses the get prefix,
         * unlike isCheckAgreement below.
         */
        @SerializedName("userCouponExpired")
        private boolean userCouponExpired;//优惠券是否过期 true false

        /**
         * Accessor pair for the flag declared just below. Java allows the use before the
         * declaration. Reading it before any setter call returns the initializer's false.
         */
        public boolean isCheckAgreement() {
            return isCheckAgreement;
        }

        public void setCheckAgreement(boolean checkAgreement) {
            isCheckAgreement = checkAgreement;
        }

        boolean isCheckAgreement = false;//用于判断是否勾选了同意保修条款


        /**
         * Declared after the accessors above but still mapped by its annotation like the other
         * fields; where a field sits in the class has no effect on key mapping.
         */
        @SerializedName("mallUserCouponDto")
        private CouponListItemBean mallUserCouponDto;

        /**
         * Returns the primitive directly, so an absent key and an explicit false look the same to
         * the caller.
         */
        public boolean getUserCouponExpired() {
            return userCouponExpired;
        }

        public void setUserCouponExpired(boolean userCouponExpired) {
            this.userCouponExpired = userCouponExpired;
        }

        public String getWarrantyFinalChannel() {
            return warrantyFinalChannel;
        }

        public void setWarrantyFinalChannel(String warrantyFinalChannel) {
            this.warrantyFinalChannel = warrantyFinalChannel;
        }

        /**
         * Returns the field unchanged, null included. Compare getWarrantyYearRangeV2, which
         * substitutes "".
         */
        public String getWarrantyYearRange() {
            return warrantyYearRange;
        }

        public void setWarrantyYearRange(String warrantyYearRange) {
            this.warrantyYearRange = warrantyYearRange;
        }

        /**
         * Returns the combined string exactly as stored. Callers that need separate images must
         * split it themselves.
         */
        public String getApplyImageList() {
            return applyImageList;
        }

        public void setApplyImageList(String applyImageList) {
            this.applyImageList = applyImageList;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        /**
         * Read independently of getApplyReason. Neither getter falls back to the other when one of
         * them is empty.
         */
        public String getApplyReasonTxt() {
            return applyReasonTxt;
        }

        public void setApplyReasonTxt(String applyReasonTxt) {
            this.applyReasonTxt = applyReasonTxt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCustomCareProcessDate() {
            return customCareProcessDate;
        }

        public void setCustomCareProcessDate(String customCareProcessDate) {
            this.customCareProcessDate = customCareProcessDate;
        }

        /**
         * Returns the nested order object itself, which is null when the reply omitted it.
         */
        public MallOrderEntity getCustomerOrderInfo() {
            return customerOrderInfo;
        }

        public void setCustomerOrderInfo(MallOrderEntity customerOrderInfo) {
            this.customerOrderInfo = customerOrderInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the int as sent. This class gives no particular values any meaning.
         */
        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public MallOrderDtoBean getMallOrderDto() {
            return mallOrderDto;
        }

        public void setMallOrderDto(MallOrderDtoBean mallOrderDto) {
            this.mallOrderDto = mallOrderDto;
        }

        /**
         * Coupon details live here, while expiry is a separate boolean on this record. Nothing
         * keeps the two consistent.
         */
        public CouponListItemBean getMallUserCouponDto() {
            return mallUserCouponDto;
        }

        public void setMallUserCouponDto(CouponListItemBean mallUserCouponDto) {
            this.mallUserCouponDto = mallUserCouponDto;
        }

        public MallSkuDtoBean getMallSkuDto() {
            return mallSkuDto;
        }

        public void setMallSkuDto(MallSkuDtoBean mallSkuDto) {
            this.mallSkuDto = mallSkuDto;
        }

        public String getOperateId() {
            return operateId;
        }

        public void setOperateId(String operateId) {
            this.operateId = operateId;
        }

        public String getOsDeliveryDate() {
            return osDeliveryDate;
        }

        public void setOsDeliveryDate(String osDeliveryDate) {
            this.osDeliveryDate = osDeliveryDate;
        }

        /**
         * String-typed charge flag, returned as sent. Its comparison rules belong to the caller.
         */
        public String getOsIsCharge() {
            return osIsCharge;
        }

        public void setOsIsCharge(String osIsCharge) {
            this.osIsCharge = osIsCharge;
        }

        public String getOsProductId() {
            return osProductId;
        }

        public void setOsProductId(String osProductId) {
            this.osProductId = osProductId;
        }

        public String getOsRrpPrice() {
            return osRrpPrice;
        }

        public void setOsRrpPrice(String osRrpPrice) {
            this.osRrpPrice = osRrpPrice;
        }

        public String getOsSalesChannel() {
            return osSalesChannel;
        }

        public void setOsSalesChannel(String osSalesChannel) {
            this.osSalesChannel = osSalesChannel;
        }

        public String getProductDeviceImg() {
            return productDeviceImg;
        }

        public void setProductDeviceImg(String productDeviceImg) {
            this.productDeviceImg = productDeviceImg;
        }

        public String getProductDeviceName() {
            return productDeviceName;
        }

        public void setProductDeviceName(String productDeviceName) {
            this.productDeviceName = productDeviceName;
        }

        /**
         * Second MallOrderEntity on the record, separate from customerOrderInfo. Both may be null
         * independently.
         */
        public MallOrderEntity getServiceShipOrderInfo() {
            return serviceShipOrderInfo;
        }

        public void setServiceShipOrderInfo(MallOrderEntity serviceShipOrderInfo) {
            this.serviceShipOrderInfo = serviceShipOrderInfo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWarrantyB2bChannel() {
            return warrantyB2bChannel;
        }

        public void setWarrantyB2bChannel(String warrantyB2bChannel) {
            this.warrantyB2bChannel = warrantyB2bChannel;
        }

        public String getWarrantyB2bDate() {
            return warrantyB2bDate;
        }

        public void setWarrantyB2bDate(String warrantyB2bDate) {
            this.warrantyB2bDate = warrantyB2bDate;
        }

        public String getWarrantyB2bInvoice() {
            return warrantyB2bInvoice;
        }

        public void setWarrantyB2bInvoice(String warrantyB2bInvoice) {
            this.warrantyB2bInvoice = warrantyB2bInvoice;
        }

        public String getWarrantyChargeOrderId() {
            return warrantyChargeOrderId;
        }

        public void setWarrantyChargeOrderId(String warrantyChargeOrderId) {
            this.warrantyChargeOrderId = warrantyChargeOrderId;
        }

        /**
         * The express code, name and trade number are three independent strings. Any of them may
         * be null while the others are set.
         */
        public String getWarrantyExpressCode() {
            return warrantyExpressCode;
        }

        public void setWarrantyExpressCode(String warrantyExpressCode) {
            this.warrantyExpressCode = warrantyExpressCode;
        }

        public String getWarrantyExpressName() {
            return warrantyExpressName;
        }

        public void setWarrantyExpressName(String warrantyExpressName) {
            this.warrantyExpressName = warrantyExpressName;
        }

        public String getWarrantyExpressTradeNo() {
            return warrantyExpressTradeNo;
        }

        public void setWarrantyExpressTradeNo(String warrantyExpressTradeNo) {
            this.warrantyExpressTradeNo = warrantyExpressTradeNo;
        }

        /**
         * Returned as sent, without the empty-string fallback that the reject-reason and
         * first-agree-comment getters apply.
         */
        public String getWarrantyFinalComment() {
            return warrantyFinalComment;
        }

        public void setWarrantyFinalComment(String warrantyFinalComment) {
            this.warrantyFinalComment = warrantyFinalComment;
        }

        public String getWarrantyFinalDate() {
            return warrantyFinalDate;
        }

        public void setWarrantyFinalDate(String warrantyFinalDate) {
            this.warrantyFinalDate = warrantyFinalDate;
        }

        public String getWarrantyFinalIsCharge() {
            return warrantyFinalIsCharge;
        }

        public void setWarrantyFinalIsCharge(String warrantyFinalIsCharge) {
            this.warrantyFinalIsCharge = warrantyFinalIsCharge;
        }

        /**
         * Final price as text. For example, "0" and "0.00" are different strings here even though
         * they are the same amount.
         */
        public String getWarrantyFinalPrice() {
            return warrantyFinalPrice;
        }

        public void setWarrantyFinalPrice(String warrantyFinalPrice) {
            this.warrantyFinalPrice = warrantyFinalPrice;
        }

        public String getWarrantyOrderId() {
            return warrantyOrderId;
        }

        public void setWarrantyOrderId(String warrantyOrderId) {
            this.warrantyOrderId = warrantyOrderId;
        }

        /**
         * Whenever StrUtil.isEmpty flags the stored reason, this returns the literal "" instead.
         * Callers can then display or concatenate the result without another check. Any other
         * value comes back unchanged.
         */
        public String getWarrantyRejectReason() {
            return StrUtil.isEmpty(warrantyRejectReason) ? "" : warrantyRejectReason;
        }

        /**
         * Stores the argument unchanged. The fallback runs only on read, so the field may still
         * hold a flagged value.
         */
        public void setWarrantyRejectReason(String warrantyRejectReason) {
            this.warrantyRejectReason = warrantyRejectReason;
        }

        /**
         * Same read-time fallback as getWarrantyRejectReason. A flagged value gives "", and
         * anything else is returned as stored.
         */
        public String getWarrantyFirstAgreeCommentForUser() {
            return StrUtil.isEmpty(warrantyFirstAgreeCommentForUser) ? "" : warrantyFirstAgreeCommentForUser;
        }

        public void setWarrantyFirstAgreeCommentForUser(String warrantyFirstAgreeCommentForUser) {
            this.warrantyFirstAgreeCommentForUser = warrantyFirstAgreeCommentForUser;
        }

        /**
         * Unlike getWarrantyYear, this getter never hands back a value that StrUtil.isEmpty flags;
         * the caller gets "" in its place.
         */
        public String getWarrantyYearV2() {
            return StrUtil.isEmpty(warrantyYearV2) ? "" : warrantyYearV2;
        }

        public void setWarrantyYearV2(String warrantyYearV2) {
            this.warrantyYearV2 = warrantyYearV2;
        }

        /**
         * Applies the same "" substitution to the V2 range, so the result can be shown as is.
         * getWarrantyYearRange gives no such guarantee.
         */
        public String getWarrantyYearRangeV2() {
            return StrUtil.isEmpty(warrantyYearRangeV2) ? "" : warrantyYearRangeV2;
        }

        public void setWarrantyYearRangeV2(String warrantyYearRangeV2) {
            this.warrantyYearRangeV2 = warrantyYearRangeV2;
        }

        /**
         * No fallback here, so this may return null when the key was absent.
         */
        public String getWarrantyResultProductId() {
            return warrantyResultProductId;
        }

        public void setWarrantyResultProductId(String warrantyResultProductId) {
            this.warrantyResultProductId = warrantyResultProductId;
        }

        /**
         * Separate from warrantyRejectReason and returned without the "" fallback. The two reject
         * reasons can therefore differ both in value and in how absence shows up.
         */
        public String getWarrantyResultRejectReason() {
            return warrantyResultRejectReason;
        }

        public void setWarrantyResultRejectReason(String warrantyResultRejectReason) {
            this.warrantyResultRejectReason = warrantyResultRejectReason;
        }

        public String getWarrantyResultUserAddress() {
            return warrantyResultUserAddress;
        }

        public void setWarrantyResultUserAddress(String warrantyResultUserAddress) {
            this.warrantyResultUserAddress = warrantyResultUserAddress;
        }

        public String getWarrantySn() {
            return warrantySn;
        }

        public void setWarrantySn(String warrantySn) {
            this.warrantySn = warrantySn;
        }

        public String getWarrantySource() {
            return warrantySource;
        }

        public void setWarrantySource(String warrantySource) {
            this.warrantySource = warrantySource;
        }

        /**
         * Returns the server's status string as is. This class maps no codes to meanings, and
         * warrantyStatusDesc carries its own text with no link enforced between them.
         */
        public String getWarrantyStatus() {
            return warrantyStatus;
        }

        public void setWarrantyStatus(String warrantyStatus) {
            this.warrantyStatus = warrantyStatus;
        }

        public String getWarrantyStatusDesc() {
            return warrantyStatusDesc;
        }

        public void setWarrantyStatusDesc(String warrantyStatusDesc) {
            this.warrantyStatusDesc = warrantyStatusDesc;
        }

        /**
         * Older counterpart of getWarrantyYearV2. It returns the field as is, null included.
         */
        public String getWarrantyYear() {
            return warrantyYear;
        }

        public void setWarrantyYear(String warrantyYear) {
            this.warrantyYear = warrantyYear;
        }

        /**
         * Order snapshot embedded in the warranty record. Amounts, dates and the sync fields are
         * strings, and this class does no parsing or arithmetic on them.
         */
        public static class MallOrderDtoBean implements Serializable {

            @SerializedName("createDate")
            private String createDate;
            @SerializedName("id")
            private String id;
            /**
             * Boolean here, while DataBean maps the same key name to an int. The JSON for this
             * object must send a true or false value.
             */
            @SerializedName("isDeleted")
            private boolean isDeleted;
            /**
             * The four amount fields are independent strings. Nothing here checks that they add
             * up; for example, an origin of 100, a discount of 10 and a fee of 5 are never
             * combined into 95 by this class.
             */
            @SerializedName("orderDeliveryFee")
            private String orderDeliveryFee;
            @SerializedName("orderDiscountAmount")
            private String orderDiscountAmount;
            @SerializedName("orderOriginAmount")
            private String orderOriginAmount;
            @SerializedName("orderPayAmount")
            private String orderPayAmount;
            @SerializedName("orderStatus")
            private String orderStatus;
            @SerializedName("orderType")
            private String orderType;
            @SerializedName("refundOrderId")
            private String refundOrderId;
            /**
             * The sync fields are stored as separate strings. None of them is derived from
             * orderStatus, so they can disagree with it.
             */
            @SerializedName("syncDate")
            private String syncDate;
            @SerializedName("syncOsDeliveryTime")
            private String syncOsDeliveryTime;
            @SerializedName("syncOsLogistics")
            private String syncOsLogistics;
            @SerializedName("syncOsLogisticsName")
            private String syncOsLogisticsName;
            @SerializedName("syncOsLogisticsTradeNo")
            private String syncOsLogisticsTradeNo;
            @SerializedName("syncOsOrderId")
            private String syncOsOrderId;
            @SerializedName("syncStatus")
            private String syncStatus;
            @SerializedName("updateDate")
            private String updateDate;
            @SerializedName("userDealTime")
            private String userDealTime;
            @SerializedName("userId")
            private String userId;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The getter name doubles the is prefix. It returns the primitive, which is false when
             * the key was absent.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getOrderDeliveryFee() {
                return orderDeliveryFee;
            }

            public void setOrderDeliveryFee(String orderDeliveryFee) {
                this.orderDeliveryFee = orderDeliveryFee;
            }

            public String getOrderDiscountAmount() {
                return orderDiscountAmount;
            }

            public void setOrderDiscountAmount(String orderDiscountAmount) {
                this.orderDiscountAmount = orderDiscountAmount;
            }

            public String getOrderOriginAmount() {
                return orderOriginAmount;
            }

            public void setOrderOriginAmount(String orderOriginAmount) {
                this.orderOriginAmount = orderOriginAmount;
            }

            public String getOrderPayAmount() {
                return orderPayAmount;
            }

            public void setOrderPayAmount(String orderPayAmount) {
                this.orderPayAmount = orderPayAmount;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getRefundOrderId() {
                return refundOrderId;
            }

            public void setRefundOrderId(String refundOrderId) {
                this.refundOrderId = refundOrderId;
            }

            public String getSyncDate() {
                return syncDate;
            }

            public void setSyncDate(String syncDate) {
                this.syncDate = syncDate;
            }

            public String getSyncOsDeliveryTime() {
                return syncOsDeliveryTime;
            }

            public void setSyncOsDeliveryTime(String syncOsDeliveryTime) {
                this.syncOsDeliveryTime = syncOsDeliveryTime;
            }

            public String getSyncOsLogistics() {
                return syncOsLogistics;
            }

            public void setSyncOsLogistics(String syncOsLogistics) {
                this.syncOsLogistics = syncOsLogistics;
            }

            public String getSyncOsLogisticsName() {
                return syncOsLogisticsName;
            }

            public void setSyncOsLogisticsName(String syncOsLogisticsName) {
                this.syncOsLogisticsName = syncOsLogisticsName;
            }

            public String getSyncOsLogisticsTradeNo() {
                return syncOsLogisticsTradeNo;
            }

            public void setSyncOsLogisticsTradeNo(String syncOsLogisticsTradeNo) {
                this.syncOsLogisticsTradeNo = syncOsLogisticsTradeNo;
            }

            public String getSyncOsOrderId() {
                return syncOsOrderId;
            }

            public void setSyncOsOrderId(String syncOsOrderId) {
                this.syncOsOrderId = syncOsOrderId;
            }

            public String getSyncStatus() {
                return syncStatus;
            }

            public void setSyncStatus(String syncStatus) {
                this.syncStatus = syncStatus;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getUserDealTime() {
                return userDealTime;
            }

            public void setUserDealTime(String userDealTime) {
                this.userDealTime = userDealTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Product SKU attached to the warranty. Prices and quantity arrive as strings, while
         * isDeploy and sort are ints that read as 0 when absent.
         */
        public static class MallSkuDtoBean implements Serializable {

            @SerializedName("id")
            private String id;
            @SerializedName("isDeploy")
            private int isDeploy;
            @SerializedName("mallSkuFullName")
            private String mallSkuFullName;
            @SerializedName("mallSkuMainImg")
            private String mallSkuMainImg;
            @SerializedName("mallSkuName")
            private String mallSkuName;
            /**
             * Origin and sell price are separate strings that this class never compares. Showing a
             * discount means parsing both first.
             */
            @SerializedName("mallSkuOriginPrice")
            private String mallSkuOriginPrice;
            /**
             * Quantity is text, not an int like sort, so numeric checks need a conversion first.
             */
            @SerializedName("mallSkuQty")
            private String mallSkuQty;
            @SerializedName("mallSkuSellPrice")
            private String mallSkuSellPrice;
            @SerializedName("mallSkuSmallImg")
            private String mallSkuSmallImg;
            @SerializedName("mallSkuSmallText")
            private String mallSkuSmallText;
            @SerializedName("mallSkuSubtitle")
            private String mallSkuSubtitle;
            @SerializedName("osEanCode")
            private String osEanCode;
            @SerializedName("osPreview")
            private String osPreview;
            @SerializedName("osProdId")
            private String osProdId;
            @SerializedName("osProdName")
            private String osProdName;
            @SerializedName("osReleaseDate")
            private String osReleaseDate;
            @SerializedName("osRrpCnyPrice")
            private String osRrpCnyPrice;
            @SerializedName("seriesId")
            private String seriesId;
            @SerializedName("sort")
            private int sort;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the raw int. A missing key and an explicit 0 both give 0.
             */
            public int getIsDeploy() {
                return isDeploy;
            }

            public void setIsDeploy(int isDeploy) {
                this.isDeploy = isDeploy;
            }

            public String getMallSkuFullName() {
                return mallSkuFullName;
            }

            public void setMallSkuFullName(String mallSkuFullName) {
                this.mallSkuFullName = mallSkuFullName;
            }

            public String getMallSkuMainImg() {
                return mallSkuMainImg;
            }

            public void setMallSkuMainImg(String mallSkuMainImg) {
                this.mallSkuMainImg = mallSkuMainImg;
            }

            public String getMallSkuName() {
                return mallSkuName;
            }

            public void setMallSkuName(String mallSkuName) {
                this.mallSkuName = mallSkuName;
            }

            public String getMallSkuOriginPrice() {
                return mallSkuOriginPrice;
            }

            public void setMallSkuOriginPrice(String mallSkuOriginPrice) {
                this.mallSkuOriginPrice = mallSkuOriginPrice;
            }

            public String getMallSkuQty() {
                return mallSkuQty;
            }

            public void setMallSkuQty(String mallSkuQty) {
                this.mallSkuQty = mallSkuQty;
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

            public String getOsEanCode() {
                return osEanCode;
            }

            public void setOsEanCode(String osEanCode) {
                this.osEanCode = osEanCode;
            }

            public String getOsPreview() {
                return osPreview;
            }

            public void setOsPreview(String osPreview) {
                this.osPreview = osPreview;
            }

            public String getOsProdId() {
                return osProdId;
            }

            public void setOsProdId(String osProdId) {
                this.osProdId = osProdId;
            }

            public String getOsProdName() {
                return osProdName;
            }

            public void setOsProdName(String osProdName) {
                this.osProdName = osProdName;
            }

            public String getOsReleaseDate() {
                return osReleaseDate;
            }

            public void setOsReleaseDate(String osReleaseDate) {
                this.osReleaseDate = osReleaseDate;
            }

            public String getOsRrpCnyPrice() {
                return osRrpCnyPrice;
            }

            public void setOsRrpCnyPrice(String osRrpCnyPrice) {
                this.osRrpCnyPrice = osRrpCnyPrice;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }

            /**
             * Returns 0 when the reply had no sort key. That ties with any item actually sent 0,
             * so ordering by this value cannot separate the two.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
