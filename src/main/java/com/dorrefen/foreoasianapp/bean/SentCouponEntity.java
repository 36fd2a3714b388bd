package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of mallCoupon/sentCoupon: whether the user qualifies for the gift coupon and the picture
 * to show.
 */
public class SentCouponEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("qualification")
        private boolean qualification;
        @SerializedName("imageUrl")
        private String imageUrl;

        public boolean isQualification() {
            return qualification;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
