package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of mallCoupon/exchangeCoupon: the coupon type to exchange charm points for.
 */
public class RequestExchangeBean {

    @SerializedName("couponTypeId")
    private String couponTypeId;

    public RequestExchangeBean(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }
}
