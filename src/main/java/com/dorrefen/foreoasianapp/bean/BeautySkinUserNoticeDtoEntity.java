package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of beautySkinUserNotice/getBeautySkinUserNotice: the user's skin-care reminder for a plan.
 * isDeleted 1 means the reminder is on; noticeDate is the reminder time in milliseconds.
 */
public class BeautySkinUserNoticeDtoEntity {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private DataBean data;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("noticeDate")
        private long noticeDate;
        @SerializedName("isDeleted")
        private int isDeleted;

        public String getId() {
            return id;
        }

        public long getNoticeDate() {
            return noticeDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }
    }

    /**
     * The shop ErrorsBean, so an entry can be read as either.
     */
    public static class ErrorsBean extends com.dorrefen.foreoasianapp.shop.bean.ErrorsBean {
    }
}
