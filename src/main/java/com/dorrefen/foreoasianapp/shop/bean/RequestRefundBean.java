package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the first refund request of an order line (createRefundOrderFromV1). The repeat request
 * sends RequestRefundAgainBean, which has the same fields.
 */
public class RequestRefundBean {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("refundReason")
    private String refundReason;
    @SerializedName("refundType")
    private String refundType;
    @SerializedName("remark")
    private String remark;
    @SerializedName("skuId")
    private String skuId;
    @SerializedName("uploadImg")
    private String uploadImg;

    public RequestRefundBean(String orderId, String refundReason, String refundType, String remark, String skuId, String uploadImg) {
        this.orderId = orderId;
        this.refundReason = refundReason;
        this.refundType = refundType;
        this.remark = remark;
        this.skuId = skuId;
        this.uploadImg = uploadImg;
    }
}
