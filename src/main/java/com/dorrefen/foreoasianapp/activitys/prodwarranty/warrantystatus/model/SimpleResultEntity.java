package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimpleResultEntity {

    /**
     * data : true
     * errors : [{"code":"xxxx","message":"xxx"}]
     * success : true
     */

    @SerializedName("data")
    private boolean data;
    @SerializedName("success")
    private boolean success;
    /**
     * Gson leaves this null, not empty, when the reply omits errors, so check it for null before
     * iterating.
     */
    @SerializedName("errors")
    private List<ErrorInfoBean> errors;

    /**
     * A missing data key deserializes as false.
     */
    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {this.data = data;}

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ErrorInfoBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorInfoBean> errors) {
        this.errors = errors;
    }

    /**
     * Each entry carries the server's code and message strings, and either one is null if its key
     * is absent.
     */
    public static class ErrorInfoBean {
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
