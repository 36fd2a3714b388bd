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

        public static class OpeningPageListBean {
        }
    }
}
