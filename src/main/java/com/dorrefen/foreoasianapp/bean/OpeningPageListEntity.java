package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/openingPageList: the splash pages (image, gif or video) to download and show at
 * start.
 */
public class OpeningPageListEntity {

    @SerializedName("result")
    private boolean result;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("openingPageList")
        private List<OpeningPageListBean> openingPageList;

        public List<OpeningPageListBean> getOpeningPageList() {
            return openingPageList;
        }

        /**
         * One splash page. showType is "IMAGE", "GIF" or "VIDEO"; it is shown between beginDate
         * and endDate (milliseconds). linkType and link say where a tap leads, as for the banners.
         */
        public static class OpeningPageListBean {

            @SerializedName("showType")
            private String showType;
            @SerializedName("showUrl")
            private String showUrl;
            @SerializedName("skipColor")
            private String skipColor;
            @SerializedName("beginDate")
            private long beginDate;
            @SerializedName("endDate")
            private long endDate;
            @SerializedName("linkType")
            private String linkType;
            @SerializedName("link")
            private String link;

            public String getShowType() {
                return showType;
            }

            public String getShowUrl() {
                return showUrl;
            }

            public String getSkipColor() {
                return skipColor;
            }

            public long getBeginDate() {
                return beginDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
