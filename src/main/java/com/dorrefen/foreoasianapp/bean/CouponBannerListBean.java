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

    /**
     * One coupon banner. drawType "coupon" or "couponList" makes a tap claim the coupons
     * (drawMallCustomBanner), "common" follows linkType and linkUrl.
     */
    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("customBannerImg")
        private String customBannerImg;
        @SerializedName("drawType")
        private String drawType;
        @SerializedName("linkType")
        private String linkType;
        @SerializedName("linkUrl")
        private String linkUrl;

        public String getId() {
            return id;
        }

        public String getCustomBannerImg() {
            return customBannerImg;
        }

        public String getDrawType() {
            return drawType;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
