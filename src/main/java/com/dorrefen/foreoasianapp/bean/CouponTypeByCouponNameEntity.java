/*
 * Gson fills this reply by field name: the data object carries couponShowName and couponTypeEffect
 * as plain strings, next to whatever the V2ResultData parent declares.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of mallCoupon/getCouponTypeByCouponName: the coupon type behind a scratch card.
 */
public class CouponTypeByCouponNameEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    /**
     * Returns null when the reply has no data key, so neither string can be read without a check.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("couponShowName")
        private String couponShowName;
        @SerializedName("couponTypeEffect")
        private String couponTypeEffect;

        public String getCouponShowName() {
            return couponShowName;
        }

        public String getCouponTypeEffect() {
            return couponTypeEffect;
        }
    }
}
