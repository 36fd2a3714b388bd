package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallCustomBanner/mallCustomBannerList: the coupon banners of the home page.
 */
public class CouponBannerListBean extends V2ResultData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
