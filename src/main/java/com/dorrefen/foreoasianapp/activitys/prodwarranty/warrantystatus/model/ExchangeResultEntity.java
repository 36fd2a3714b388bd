/*
 * Gson-mapped shape of a server reply to an exchange request: a boolean data result, an overall
 * success flag and a list of code/message errors. Each field is matched to its JSON key by
 * @SerializedName, so a Java field can be renamed freely, but changing an annotation value breaks
 * the mapping.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeResultEntity {
    /**
     * data : true
     * errors : []
     * success : true
     */

    @SerializedName("data")
    private boolean data;
    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorDetailBean> errors;

    /**
     * If the reply has no data key, Gson leaves this primitive at false, so false here cannot be
     * told apart from an absent value.
     */
    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ErrorDetailBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorDetailBean> errors) {
        this.errors = errors;
    }

    public static class ErrorDetailBean {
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
