package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/homepageNew: the home banners and the greeting media.
 */
public class HomepageEntity extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("banner")
        private List<BannerBean> banner;
        @SerializedName("appMedia")
        private AppMediaBean appMedia;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public AppMediaBean getAppMedia() {
            return appMedia;
        }

        public static class BannerBean {

        }

        public static class AppMediaBean {

        }
    }
}
