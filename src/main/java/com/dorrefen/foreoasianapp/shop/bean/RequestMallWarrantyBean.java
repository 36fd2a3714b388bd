/*
 * Holds a warranty application, each field a String mapped to a JSON key by SerializedName. The
 * fields cover its images, reason, device serial number, B2B purchase data, final channel and
 * registration record id. The single constructor sets all nine fields at once, and setters let a
 * caller change any of them later. toString prints seven fields, leaving out warrantyFinalChannel
 * and productRegisterLogId. The nested ImageData type holds two lists of image strings under
 * frontImage and buttonImage, and no field of the outer class refers to it.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Image references such as applyImageList and warrantyB2bInvoice are carried as single Strings,
 * not as lists.
 */
public class RequestMallWarrantyBean implements Serializable {
    @SerializedName("applyImageList")
    private String applyImageList;            //申请图片Md5string
    @SerializedName("applyReason")
    private String applyReason;               //申请原因
    @SerializedName("applyReasonTxt")
    private String applyReasonTxt;            //申请原因描述
    @SerializedName("sn")
    private String sn;                        //机器码string
    @SerializedName("warrantyB2bChannel")
    private String warrantyB2bChannel;        //B2b渠道（例如：天猫，京东）
    @SerializedName("warrantyB2bDate")
    private String warrantyB2bDate;           //B2b购买日期
    @SerializedName("warrantyB2bInvoice")
    private String warrantyB2bInvoice;        //B2b发票图片Md5string
    @SerializedName("warrantyFinalChannel")
    private String warrantyFinalChannel;      //最终渠道
    @SerializedName("productRegisterLogId")
    private String productRegisterLogId;      //申请保修id

    /**
     * All nine parameters are Strings given in field declaration order; swapping two, e.g.
     * warrantyB2bChannel and warrantyFinalChannel, still compiles but sends each value under the
     * other's key.
     */
    public RequestMallWarrantyBean(String applyImageList, String applyReason, String applyReasonTxt, String sn, String warrantyB2bChannel, String warrantyB2bDate, String warrantyB2bInvoice, String warrantyFinalChannel, String productRegisterLogId) {
        this.applyImageList = applyImageList;
        this.applyReason = applyReason;
        this.applyReasonTxt = applyReasonTxt;
        this.sn = sn;
        this.warrantyB2bChannel = warrantyB2bChannel;
        this.warrantyB2bDate = warrantyB2bDate;
        this.warrantyB2bInvoice = warrantyB2bInvoice;
        this.warrantyFinalChannel = warrantyFinalChannel;
        this.productRegisterLogId = productRegisterLogId;
    }

    public String getProductRegisterLogId() {
        return productRegisterLogId;
    }

    public void setProductRegisterLogId(String productRegisterLogId) {
        this.productRegisterLogId = productRegisterLogId;
    }

    public String getWarrantyFinalChannel() {
        return warrantyFinalChannel;
    }

    public void setWarrantyFinalChannel(String warrantyFinalChannel) {
        this.warrantyFinalChannel = warrantyFinalChannel;
    }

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

    public String getApplyReasonTxt() {
        return applyReasonTxt;
    }

    public void setApplyReasonTxt(String applyReasonTxt) {
        this.applyReasonTxt = applyReasonTxt;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    @Override
    public String toString() {
        // Leaves out warrantyFinalChannel and productRegisterLogId, so log output does not show
        // them; a null field prints inside the quotes as text, e.g. sn='null'.
        return "RequestMallWarrantyBean{" +
                "applyImageList='" + applyImageList + '\'' +
                ", applyReason='" + applyReason + '\'' +
                ", applyReasonTxt='" + applyReasonTxt + '\'' +
                ", sn='" + sn + '\'' +
                ", warrantyB2bChannel='" + warrantyB2bChannel + '\'' +
                ", warrantyB2bDate='" + warrantyB2bDate + '\'' +
                ", warrantyB2bInvoice='" + warrantyB2bInvoice + '\'' +
                '}';
    }

    /**
     * Declares no constructor, so Java supplies the empty one and both lists start null until set.
     */
    public static class ImageData implements Serializable {
        @SerializedName("frontImage")
        private List<String> frontImage;
        @SerializedName("buttonImage")
        private List<String> buttonImage;

        /**
         * Returns the stored list itself rather than a copy.
         */
        public List<String> getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(List<String> frontImage) {
            this.frontImage = frontImage;
        }

        public List<String> getButtonImage() {
            return buttonImage;
        }

        public void setButtonImage(List<String> buttonImage) {
            this.buttonImage = buttonImage;
        }
    }
}
