package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /mallWarranty/userFillExpressAndSendBack, the user entering the courier of the product
 * sent back: success, or the errors that say why not.
 */
public class UserFillExpressAndSendBackEntity {

    /**
     * success : true
     * errors : [{"code":"xxxx","message":"xxx"}]
     */

    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public static class ErrorsBean {
        @SerializedName("code")
        private String code;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
