/*
 * Models the response envelope of a warranty lookup: a success flag, a ReturnDataBean with the
 * product's name, image, serial number, dates and warranty terms, and a list of ErrorsBean. Gson
 * fills the outer fields and the nested object from their JSON keys. The only logic is in the
 * nested class, whose two V2 getters pass the stored value through StrUtil.isEmpty. Where that
 * check reports the value empty they return "" instead, while every other getter returns its field
 * as stored.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallWarrantyBean implements Serializable {

    /**
     * success is false when the key is missing, so a response without it reads as a failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * data and errors are set independently of success in this class, and either can be null, so
     * callers should check them whatever the flag says.
     */
    @SerializedName("data")
    private ReturnDataBean data;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ReturnDataBean getData() {
        return data;
    }

    public void setData(ReturnDataBean data) {
        this.data = data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        // String concatenation turns a null data or errors into the text null; otherwise the text
        // embeds ReturnDataBean.toString and the list's own text.
        return "MallWarrantyBean{" +
                "success=" + success +
                ", data=" + data +
                ", errors=" + errors +
                '}';
    }

    /**
     * Static nested class, so it can be created without a MallWarrantyBean instance; its dates
     * stay Strings as received and are never parsed.
     */
    public static class ReturnDataBean implements Serializable {

        @SerializedName("applyDate")
        private String applyDate;
        @SerializedName("img")
        private String img;
        @SerializedName("name")
        private String name;
        @SerializedName("salesDate")
        private String salesDate;
        @SerializedName("sn")
        private String sn;
        @SerializedName("warrantyClaimId")
        private String warrantyClaimId;
        @SerializedName("warrantyYear")
        private String warrantyYear;
        @SerializedName("warrantyYearRangeV2")
        private String warrantyYearRangeV2;
        @SerializedName("warrantyYearV2")
        private String warrantyYearV2;

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSalesDate() {
            return salesDate;
        }

        public void setSalesDate(String salesDate) {
            this.salesDate = salesDate;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getWarrantyClaimId() {
            return warrantyClaimId;
        }

        public void setWarrantyClaimId(String warrantyClaimId) {
            this.warrantyClaimId = warrantyClaimId;
        }

        public String getWarrantyYear() {
            return warrantyYear;
        }

        public void setWarrantyYear(String warrantyYear) {
            this.warrantyYear = warrantyYear;
        }

        /**
         * For example, a stored value that StrUtil.isEmpty reports empty comes back as "", while
         * "2" comes back unchanged; getWarrantyYear has no such guard and returns its field as
         * stored, which may be null.
         */
        public String getWarrantyYearV2() {
            return StrUtil.isEmpty(warrantyYearV2) ? "" : warrantyYearV2;
        }

        public void setWarrantyYearV2(String warrantyYearV2) {
            this.warrantyYearV2 = warrantyYearV2;
        }

        public String getWarrantyYearRangeV2() {
            return StrUtil.isEmpty(warrantyYearRangeV2) ? "" : warrantyYearRangeV2;
        }

        public void setWarrantyYearRangeV2(String warrantyYearRangeV2) {
            this.warrantyYearRangeV2 = warrantyYearRangeV2;
        }

        @Override
        public String toString() {
            // Prints the fields from applyDate through warrantyYear, each in quotes; the two V2
            // fields do not appear in this text.
            return "ReturnDataBean{" +
                    "applyDate='" + applyDate + '\'' +
                    ", img='" + img + '\'' +
                    ", name='" + name + '\'' +
                    ", salesDate='" + salesDate + '\'' +
                    ", sn='" + sn + '\'' +
                    ", warrantyClaimId='" + warrantyClaimId + '\'' +
                    ", warrantyYear='" + warrantyYear + '\'' +
                    '}';
        }
    }

}
