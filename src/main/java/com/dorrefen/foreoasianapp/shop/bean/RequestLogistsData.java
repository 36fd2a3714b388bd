/*
 * Carries the return-shipping details of an after-sale record, with each field mapped to its JSON
 * key by SerializedName. The constructor fills the courier fields, the tracking number and the two
 * ids. The remaining fields, from beRejectReason down, stay null until a setter or Gson
 * deserialization fills them. Every value, dates and ids included, is held as a String, so nothing
 * here parses it or checks its format or range.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization of an instance needs no other Serializable type.
 */
public class RequestLogistsData implements Serializable {
    @SerializedName("contractNo")          //联保编号
    private String contractNo;
    @SerializedName("expressDesc")          //快递描述
    private String expressDesc;
    @SerializedName("expressId")           //快递id
    private String expressId;
    @SerializedName("expressImg")          //快递图片
    private String expressImg;
    @SerializedName("expressTradeNo")      //快递单号
    private String expressTradeNo;
    @SerializedName("id")                  //售后单id
    private String id;
    @SerializedName("orderId")             //订单id
    private String orderId;
    /**
     * expressName is the constructor's last argument, coming after orderId rather than beside the
     * other courier fields.
     */
    @SerializedName("expressName")
    private String expressName;

    /**
     * All eight parameters are Strings, so the compiler cannot catch two of them passed in the
     * wrong order; passing the order id where the after-sale id belongs would compile and send it
     * under the id key.
     */
    public RequestLogistsData(String contractNo, String expressDesc, String expressId, String expressImg, String expressTradeNo, String id, String orderId, String expressName) {
        this.contractNo = contractNo;
        this.expressDesc = expressDesc;
        this.expressId = expressId;
        this.expressImg = expressImg;
        this.expressTradeNo = expressTradeNo;
        this.id = id;
        this.orderId = orderId;
        this.expressName = expressName;
    }

    /**
     * This field and the ones below are not set by the constructor and stay null until set, so
     * with Gson's default settings a freshly built request leaves their keys out.
     */
    @SerializedName("beRejectReason")        //被拒绝原因
    private String beRejectReason;
    /**
     * Kept as raw text; no date format is enforced or parsed here.
     */
    @SerializedName("createDate")            //创建时间
    private String createDate;
    @SerializedName("description")           //售后描述
    private String description;
    @SerializedName("orderType")             //售后类型
    private String orderType;
    @SerializedName("reason")                //售后原因
    private String reason;
    @SerializedName("uploadImg")             //上传图片
    private String uploadImg;
    @SerializedName("warehouseRejectReason") //仓库拒绝原因
    private String warehouseRejectReason;

    public String getBeRejectReason() {
        return beRejectReason;
    }

    public void setBeRejectReason(String beRejectReason) {
        this.beRejectReason = beRejectReason;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpressDesc() {
        return expressDesc;
    }

    public void setExpressDesc(String expressDesc) {
        this.expressDesc = expressDesc;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressImg() {
        return expressImg;
    }

    public void setExpressImg(String expressImg) {
        this.expressImg = expressImg;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressTradeNo() {
        return expressTradeNo;
    }

    public void setExpressTradeNo(String expressTradeNo) {
        this.expressTradeNo = expressTradeNo;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }

    public String getWarehouseRejectReason() {
        return warehouseRejectReason;
    }

    public void setWarehouseRejectReason(String warehouseRejectReason) {
        this.warehouseRejectReason = warehouseRejectReason;
    }
}
