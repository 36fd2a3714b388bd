/*
 * Carries a reply describing a registered product's warranty. Unlike the V2ResultData-based beans,
 * it declares its own errors list, data object and success flag. DataBean holds the device image
 * and name, sn, sale and delivery times, a charge flag, sales and buy channels, warranty years and
 * ranges in two variants, warranty images and an invoice image list. Gson fills everything by the
 * SerializedName keys, and only the two V2 getters change the stored value on the way out.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetWarrantyImgListBean implements Serializable {

    /**
     * errors and data are null when absent and success is false, so read success before data
     * because a failed reply may leave data null.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;
    @SerializedName("data")
    private DataBean data;
    @SerializedName("success")
    private boolean success;

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("productDeviceImg")
        private String productDeviceImg;
        @SerializedName("productDeviceName")
        private String productDeviceName;
        @SerializedName("sn")
        private String sn;
        /**
         * salesDate and registerLogOsDeliveryDate are longs that default to 0 when missing; no
         * unit or range is enforced here.
         */
        @SerializedName("salesDate")
        private long salesDate;
        @SerializedName("osIsCharge")
        private boolean osIsCharge;
        @SerializedName("osSalesChannel")
        private String osSalesChannel;
        /**
         * The plain and V2 warranty year and range fields come from separate keys and can both be
         * set; this class never falls back from one to the other.
         */
        @SerializedName("warrantyYear")
        private String warrantyYear;
        @SerializedName("warrantyYearV2")
        private String warrantyYearV2;
        @SerializedName("warrantyYearRangeV2")
        private String warrantyYearRangeV2;
        /**
         * Both image lists stay null when the key is missing, while an empty JSON array gives an
         * empty list, so callers must handle both cases.
         */
        @SerializedName("warrantyImage")
        private List<String> warrantyImage;
        @SerializedName("warrantyYearRange")
        private String warrantyYearRange;
        @SerializedName("registerLogId")
        private String registerLogId;
        @SerializedName("registerLogOsDeliveryDate")
        private long registerLogOsDeliveryDate;
        @SerializedName("registerLogBuyChannel")
        private String registerLogBuyChannel;
        @SerializedName("registerLogB2bInvoice")
        private List<String> registerLogB2bInvoice;

        public List<String> getRegisterLogB2bInvoice() {
            return registerLogB2bInvoice;
        }

        public void setRegisterLogB2bInvoice(List<String> registerLogB2bInvoice) {
            this.registerLogB2bInvoice = registerLogB2bInvoice;
        }

        public String getRegisterLogBuyChannel() {
            return registerLogBuyChannel;
        }

        public void setRegisterLogBuyChannel(String registerLogBuyChannel) {
            this.registerLogBuyChannel = registerLogBuyChannel;
        }

        public String getRegisterLogId() {
            return registerLogId;
        }

        public void setRegisterLogId(String registerLogId) {
            this.registerLogId = registerLogId;
        }

        public long getRegisterLogOsDeliveryDate() {
            return registerLogOsDeliveryDate;
        }

        public void setRegisterLogOsDeliveryDate(long registerLogOsDeliveryDate) {
            this.registerLogOsDeliveryDate = registerLogOsDeliveryDate;
        }

        public String getWarrantyYear() {
            return warrantyYear;
        }

        public void setWarrantyYear(String warrantyYear) {
            this.warrantyYear = warrantyYear;
        }

        public String getWarrantyYearV2() {
            // Returns "" whenever StrUtil.isEmpty flags the stored value, so callers get that in
            // place of the raw value. The setter still stores whatever it is given, and
            // warrantyYear and warrantyYearRange get no such substitution.
            return StrUtil.isEmpty(warrantyYearV2) ? "" : warrantyYearV2;
        }

        public void setWarrantyYearV2(String warrantyYearV2) {
            this.warrantyYearV2 = warrantyYearV2;
        }

        public String getWarrantyYearRangeV2() {
            // Same substitution as getWarrantyYearV2: a value that StrUtil.isEmpty flags comes
            // back as "", and any other value is returned unchanged.
            return StrUtil.isEmpty(warrantyYearRangeV2) ? "" : warrantyYearRangeV2;
        }

        public void setWarrantyYearRangeV2(String warrantyYearRangeV2) {
            this.warrantyYearRangeV2 = warrantyYearRangeV2;
        }

        public String getProductDeviceName() {
            return productDeviceName;
        }

        public void setProductDeviceName(String productDeviceName) {
            this.productDeviceName = productDeviceName;
        }

        public String getProductDeviceImg() {
            return productDeviceImg;
        }

        public void setProductDeviceImg(String productDeviceImg) {
            this.productDeviceImg = productDeviceImg;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public long getSalesDate() {
            return salesDate;
        }

        public void setSalesDate(long salesDate) {
            this.salesDate = salesDate;
        }

        public boolean isOsIsCharge() {
            return osIsCharge;
        }

        public void setOsIsCharge(boolean osIsCharge) {
            this.osIsCharge = osIsCharge;
        }

        public String getOsSalesChannel() {
            return osSalesChannel;
        }

        public void setOsSalesChannel(String osSalesChannel) {
            this.osSalesChannel = osSalesChannel;
        }

        public List<String> getWarrantyImage() {
            return warrantyImage;
        }

        public void setWarrantyImage(List<String> warrantyImage) {
            this.warrantyImage = warrantyImage;
        }

        public String getWarrantyYearRange() {
            return warrantyYearRange;
        }

        public void setWarrantyYearRange(String warrantyYearRange) {
            this.warrantyYearRange = warrantyYearRange;
        }
    }

}
