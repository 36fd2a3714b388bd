package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the POS coupon log check (action sms_SmsActivityCouponLog): status is true when the
 * member has a log for the store, message is "no log" otherwise.
 */
public class VerificationBindingShopEntity {

    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon of the log: its value ("5" or "100"), its code and the store it belongs to.
     */
    public static class DataBean {

        @SerializedName("couponValue")
        private String couponValue;
        @SerializedName("code")
        private String code;
        @SerializedName("storeId")
        private String storeId;

        public String getCouponValue() {
            return couponValue;
        }

        public String getCode() {
            return code;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
