/*
 * Models a refund response with three parts, each filled by Gson from its SerializedName key.
 * These are a success flag, a ReturnDataBean with the original and refund order ids and a refund
 * result flag, and a list of ErrorsBean entries.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReturnRefundBean implements Serializable {


    /**
     * success and data.refundSuccess are separate flags; with Gson each stays false when its key
     * is missing from the JSON.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ReturnDataBean data;

    /**
     * Stays null when the JSON has no errors key, so check for null before iterating.
     */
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

    public static class ReturnDataBean implements Serializable{
        @SerializedName("originOrderId")
        private String originOrderId;
        @SerializedName("refundOrderId")
        private String refundOrderId;
        @SerializedName("refundSuccess")
        private boolean refundSuccess;

        public String getOriginOrderId() {
            return originOrderId;
        }

        public void setOriginOrderId(String originOrderId) {
            this.originOrderId = originOrderId;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public boolean isRefundSuccess() {
            return refundSuccess;
        }

        public void setRefundSuccess(boolean refundSuccess) {
            this.refundSuccess = refundSuccess;
        }
    }
}
