/*
 * Gson maps returnData into two parts: a list of banners and one appMedia greeting. Each banner
 * carries its title, description, image, a linkType code with its link, and a share set (isShare,
 * title, description, link, small icon, type). All of these are strings except an int id, and the
 * greeting has a title, description and image. Nothing here interprets linkType or isShare;
 * callers walk the banner list and act on those values.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/homepageNew: the home banners and the greeting media.
 */
public class HomepageEntity extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    /**
     * Null when the reply has no returnData, so both banner and appMedia must be reached through a
     * check.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * Null when the banner key is missing and empty when no banners come; the getter returns
         * the list itself.
         */
        @SerializedName("banner")
        private List<BannerBean> banner;
        /**
         * A single object, not a list, so each reply carries at most one greeting.
         */
        @SerializedName("appMedia")
        private AppMediaBean appMedia;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public AppMediaBean getAppMedia() {
            return appMedia;
        }

        /**
         * One home banner. linkType "1" opens link as a web page (shared unless isShare is "0"),
         * "2" the series whose id is link, "3" an app page named by link; "4" and "5" are handled
         * by PushManager.
         */
        public static class BannerBean {

            /**
             * The int id defaults to 0 when missing.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("bannerTitle")
            private String bannerTitle;
            @SerializedName("bannerDescription")
            private String bannerDescription;
            @SerializedName("bannerImage")
            private String bannerImage;
            /**
             * Kept as a String, so a code such as "2" must be compared as text, not as a number.
             */
            @SerializedName("linkType")
            private String linkType;
            @SerializedName("link")
            private String link;
            /**
             * Text, not a boolean; a missing key leaves null.
             */
            @SerializedName("isShare")
            private String isShare;
            /**
             * Each share field stays null when its key is absent.
             */
            @SerializedName("shareTitle")
            private String shareTitle;
            @SerializedName("shareDescription")
            private String shareDescription;
            @SerializedName("shareLink")
            private String shareLink;
            @SerializedName("shareSmallIcon")
            private String shareSmallIcon;
            @SerializedName("shareType")
            private String shareType;

            public int getId() {
                return id;
            }

            public String getBannerTitle() {
                return bannerTitle;
            }

            public String getBannerDescription() {
                return bannerDescription;
            }

            public String getBannerImage() {
                return bannerImage;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getLink() {
                return link;
            }

            public String getIsShare() {
                return isShare;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public String getShareLink() {
                return shareLink;
            }

            public String getShareSmallIcon() {
                return shareSmallIcon;
            }

            public String getShareType() {
                return shareType;
            }
        }

        /**
         * The greeting shown on the home page and offered for sharing.
         */
        public static class AppMediaBean {

            /**
             * All three strings stay null when the greeting lacks them.
             */
            @SerializedName("mediaTitle")
            private String mediaTitle;
            @SerializedName("mediaDescription")
            private String mediaDescription;
            @SerializedName("mediaImage")
            private String mediaImage;

            public String getMediaTitle() {
                return mediaTitle;
            }

            public String getMediaDescription() {
                return mediaDescription;
            }

            public String getMediaImage() {
                return mediaImage;
            }
        }
    }
}
