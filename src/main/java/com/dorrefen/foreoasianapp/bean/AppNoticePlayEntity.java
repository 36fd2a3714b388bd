package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of beautySkinUserNotice/addBeautySkinUserNotice and editBeautySkinUserNotice; only success
 * and errors are read.
 */
public class AppNoticePlayEntity {

    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    /**
     * The shop ErrorsBean, so an entry can be read as either.
     */
    public static class ErrorsBean extends com.dorrefen.foreoasianapp.shop.bean.ErrorsBean {
    }
}
