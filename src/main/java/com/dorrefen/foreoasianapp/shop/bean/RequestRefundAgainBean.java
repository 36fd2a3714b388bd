/*
 * Carries a repeat refund request for one sku of an original order, with all six String fields
 * written under their SerializedName keys. The single constructor fills every field, and setters
 * allow later changes.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has no empty constructor, so code that builds it must supply all six values, any of which may be
 * null.
 */
public class RequestRefundAgainBean implements Serializable {
    @SerializedName("originOrderId")
    private String originOrderId;             //售后单的原订单id
    @SerializedName("refundReason")
    private String refundReason;              //退款原因
    @SerializedName("refundType")
    private String refundType;                //退货类型
    @SerializedName("remark")
    private String remark;                    //退货描述
    @SerializedName("skuId")
    private String skuId;                     //退货产品skuId
    @SerializedName("uploadImg")
    private String uploadImg;                 //上传图片Md5

    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }

    /**
     * Parameters follow field declaration order and all are Strings, so refundReason and
     * refundType passed in swapped order would still compile.
     */
    public RequestRefundAgainBean(String originOrderId, String refundReason, String refundType, String remark, String skuId, String uploadImg) {
        this.originOrderId = originOrderId;
        this.refundReason = refundReason;
        this.refundType = refundType;
        this.remark = remark;
        this.skuId = skuId;
        this.uploadImg = uploadImg;
    }

    @Override
    public String toString() {
        // Lists all six fields, each wrapped in single quotes, e.g. remark='' for an empty remark
        // and remark='null' for a null one.
        return "RequestRefundAgainBean{" +
                "originOrderId='" + originOrderId + '\'' +
                ", refundReason='" + refundReason + '\'' +
                ", refundType='" + refundType + '\'' +
                ", remark='" + remark + '\'' +
                ", skuId='" + skuId + '\'' +
                ", uploadImg='" + uploadImg + '\'' +
                '}';
    }
}
