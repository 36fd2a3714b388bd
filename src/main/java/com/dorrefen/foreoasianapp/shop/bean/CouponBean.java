/*
 * Unwraps a coupon page in two levels: the outer data object, then its own data list of
 * CouponListItemBean. Either level is null when its key is missing.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of queryUserCouponPages and queryCouponPages: one page of coupons under data.data.
 */
public class CouponBean extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("data")
        private List<CouponListItemBean> data;

        public List<CouponListItemBean> getData() {
            return data;
        }
    }
}
