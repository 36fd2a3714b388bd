/*
 * Models a warranty-list reply in three layers. The outer object holds success, errors and data.
 * Data is a DataBeanX holding a total count and a list, and each list entry is a DataBean holding
 * one warranty record. Gson fills every level from the annotated keys, and both inner classes are
 * static so they can be built without an outer instance. Nearly every accessor just stores or
 * returns its field; the two V2 warranty-year getters are the exception, replacing any value
 * StrUtil.isEmpty flags with an empty string.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserWarrantyListBean implements Serializable {

    /**
     * Primitive boolean, so a reply without a success key reads as false.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Null whenever the reply lacks a data key, so check it before reading total or the list.
     */
    @SerializedName("data")
    private DataBeanX data;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle layer. The JSON data object itself contains a second key named data that holds the
     * list, so reading the entries takes getData().getData().
     */
    public static class DataBeanX implements Serializable {

        /**
         * Read as sent and not computed from the list, so it can differ from the list's size, and
         * nothing here checks one against the other.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("data")
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One warranty entry. Dates are primitive longs that default to 0 when absent. Every other
         * value except isDeleted and existWarranty is a raw String, including applyImageList,
         * which this class never splits.
         */
        public static class DataBean implements Serializable {

            @SerializedName("applyImageList")
            private String applyImageList;
            @SerializedName("createDate")
            private long createDate;
            @SerializedName("id")
            private String id;
            @SerializedName("isDeleted")
            private int isDeleted;
            @SerializedName("osDeliveryDate")
            private long osDeliveryDate;
            @SerializedName("osIsCharge")
            private String osIsCharge;
            @SerializedName("osProductId")
            private String osProductId;
            @SerializedName("osRetData")
            private String osRetData;
            @SerializedName("osRrpPrice")
            private String osRrpPrice;
            @SerializedName("osSalesChannel")
            private String osSalesChannel;
            @SerializedName("productDeviceImg")
            private String productDeviceImg;
            @SerializedName("productDeviceName")
            private String productDeviceName;
            @SerializedName("userId")
            private String userId;
            @SerializedName("warrantySn")
            private String warrantySn;
            @SerializedName("warrantyStatus")
            private String warrantyStatus;
            @SerializedName("warrantyStatusDesc")
            private String warrantyStatusDesc;
            /**
             * warrantyYear and warrantyYearV2, like warrantyYearRange and warrantyYearRangeV2, are
             * separate keys. Only the V2 getters normalise their value; the others return the
             * field exactly as stored, null included.
             */
            @SerializedName("warrantyYear")
            private String warrantyYear;
            @SerializedName("warrantyYearV2")
            private String warrantyYearV2;
            @SerializedName("warrantyYearRangeV2")
            private String warrantyYearRangeV2;
            @SerializedName("applyReason")
            private String applyReason;
            @SerializedName("applyReasonTxt")
            private String applyReasonTxt;
            @SerializedName("warrantyB2bDate")
            private long warrantyB2bDate;
            @SerializedName("warrantyB2bChannel")
            private String warrantyB2bChannel;
            @SerializedName("warrantyB2bInvoice")
            private String warrantyB2bInvoice;
            @SerializedName("warrantyFinalChannel")
            private String warrantyFinalChannel;
            @SerializedName("warrantyYearRange")
            private String warrantyYearRange;
            @SerializedName("warrantySource")
            private String warrantySource;
            /**
             * Primitive boolean, so a missing existWarranty key reads the same as an explicit
             * false.
             */
            @SerializedName("existWarranty")
            private boolean existWarranty;

            public String getWarrantyYearRange() {
                return warrantyYearRange;
            }

            public void setWarrantyYearRange(String warrantyYearRange) {
                this.warrantyYearRange = warrantyYearRange;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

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

            public String getWarrantySn() {
                return warrantySn;
            }

            public void setWarrantySn(String warrantySn) {
                this.warrantySn = warrantySn;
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

            public String getOsProductId() {
                return osProductId;
            }

            public void setOsProductId(String osProductId) {
                this.osProductId = osProductId;
            }

            /**
             * osDeliveryDate, createDate and warrantyB2bDate come back as the raw long from the
             * JSON, with no unit conversion or formatting here.
             */
            public long getOsDeliveryDate() {
                return osDeliveryDate;
            }

            public void setOsDeliveryDate(long osDeliveryDate) {
                this.osDeliveryDate = osDeliveryDate;
            }

            public String getOsIsCharge() {
                return osIsCharge;
            }

            public void setOsIsCharge(String osIsCharge) {
                this.osIsCharge = osIsCharge;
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

            public String getOsRetData() {
                return osRetData;
            }

            public void setOsRetData(String osRetData) {
                this.osRetData = osRetData;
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

            public String getApplyImageList() {
                return applyImageList;
            }

            public void setApplyImageList(String applyImageList) {
                this.applyImageList = applyImageList;
            }

            public String getWarrantySource() {
                return warrantySource;
            }

            public void setWarrantySource(String warrantySource) {
                this.warrantySource = warrantySource;
            }

            public String getWarrantyYear() {
                return warrantyYear;
            }

            public void setWarrantyYear(String warrantyYear) {
                this.warrantyYear = warrantyYear;
            }

            /**
             * Returns "" in place of any value StrUtil.isEmpty flags, and the field unchanged
             * otherwise. The check happens on read only: the stored field keeps whatever Gson or
             * setWarrantyYearV2 put there.
             */
            public String getWarrantyYearV2() {
                return StrUtil.isEmpty(warrantyYearV2) ? "" : warrantyYearV2;
            }

            public void setWarrantyYearV2(String warrantyYearV2) {
                this.warrantyYearV2 = warrantyYearV2;
            }

            /**
             * Same rule as getWarrantyYearV2, for the range field; setWarrantyYearRangeV2 stores
             * its argument without that check.
             */
            public String getWarrantyYearRangeV2() {
                return StrUtil.isEmpty(warrantyYearRangeV2) ? "" : warrantyYearRangeV2;
            }

            public void setWarrantyYearRangeV2(String warrantyYearRangeV2) {
                this.warrantyYearRangeV2 = warrantyYearRangeV2;
            }

            public long getWarrantyB2bDate() {
                return warrantyB2bDate;
            }

            public void setWarrantyB2bDate(long warrantyB2bDate) {
                this.warrantyB2bDate = warrantyB2bDate;
            }

            public String getWarrantyB2bChannel() {
                return warrantyB2bChannel;
            }

            public void setWarrantyB2bChannel(String warrantyB2bChannel) {
                this.warrantyB2bChannel = warrantyB2bChannel;
            }

            public String getWarrantyB2bInvoice() {
                return warrantyB2bInvoice;
            }

            public void setWarrantyB2bInvoice(String warrantyB2bInvoice) {
                this.warrantyB2bInvoice = warrantyB2bInvoice;
            }

            public String getWarrantyFinalChannel() {
                return warrantyFinalChannel;
            }

            public void setWarrantyFinalChannel(String warrantyFinalChannel) {
                this.warrantyFinalChannel = warrantyFinalChannel;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public boolean isExistWarranty() {
                return existWarranty;
            }

            public void setExistWarranty(boolean existWarranty) {
                this.existWarranty = existWarranty;
            }

            /**
             * Int flag read as sent; this class gives its values no meaning, and a missing key
             * gives 0.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

        }
    }
}
