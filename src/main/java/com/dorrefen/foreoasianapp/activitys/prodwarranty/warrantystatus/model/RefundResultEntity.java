package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundResultEntity {
    /**
     * data : {"originOrderId":"xxx","refundOrderId":"yyy","refundSuccess":true}
     * errors : [{"code":"xxxx","message":"xxx"}]
     * success : true
     */

    @SerializedName("data")
    private RefundDataBean data;
    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorBean> errors;

    /**
     * Returns null when the reply has no data key or data is JSON null, because Gson then leaves
     * the object field unset; check for null before calling its getters.
     */
    public RefundDataBean getData() {
        return data;
    }

    public void setData(RefundDataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Null rather than an empty list when the reply omits errors.
     */
    public List<ErrorBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorBean> errors) {
        this.errors = errors;
    }

    public static class RefundDataBean {
        /**
         * originOrderId : xxx
         * refundOrderId : yyy
         * refundSuccess : true
         */

        @SerializedName("originOrderId")
        private String originOrderId;
        @SerializedName("refundOrderId")
        private String refundOrderId;
        /**
         * This is a primitive boolean, so a missing refundSuccess key reads as false.
         */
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

    /**
     * Holds the same code/message pair as the error types in the other reply classes, but as its
     * own nested class, so each reply type deserializes on its own.
     */
    public static class ErrorBean {
        /**
         * code : xxxx
         * message : xxx
         */

        @SerializedName("code")
        private String code;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
