/*
 * Gson maps a warranty application's JSON onto sasa: serial number, reason and reason text, a B2B
 * channel, date and invoice, and a nested object of image lists. The classes only hold values:
 * setters store their arguments and getters return the held references. Keys absent from the JSON
 * leave Strings null and warrantyB2bDate at 0.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class sasa {

    @SerializedName("applyImageList")
    private ApplyImageListBean applyImageList;
    /**
     * applyReason and applyReasonTxt are independent keys; nothing here keeps them consistent.
     */
    @SerializedName("applyReason")
    private String applyReason;
    @SerializedName("applyReasonTxt")
    private String applyReasonTxt;
    @SerializedName("sn")
    private String sn;
    @SerializedName("warrantyB2bChannel")
    private String warrantyB2bChannel;
    /**
     * A long, so the date must arrive as a number, not as formatted text; its unit is not fixed
     * here.
     */
    @SerializedName("warrantyB2bDate")
    private long warrantyB2bDate;
    @SerializedName("warrantyB2bInvoice")
    private String warrantyB2bInvoice;

    public ApplyImageListBean getApplyImageList() {
        return applyImageList;
    }

    public void setApplyImageList(ApplyImageListBean applyImageList) {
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

    public long getWarrantyB2bDate() {
        return warrantyB2bDate;
    }

    public void setWarrantyB2bDate(long warrantyB2bDate) {
        this.warrantyB2bDate = warrantyB2bDate;
    }

    public String getWarrantyB2bInvoice() {
        return warrantyB2bInvoice;
    }

    public void setWarrantyB2bInvoice(String warrantyB2bInvoice) {
        this.warrantyB2bInvoice = warrantyB2bInvoice;
    }

    /**
     * Two lists of image strings under frontImage and buttonImage; each is null, not empty, when
     * its key is absent, and the getters return the held list itself.
     */
    public static class ApplyImageListBean {
        @SerializedName("frontImage")
        private List<String> frontImage;
        @SerializedName("buttonImage")
        private List<String> buttonImage;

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
