/*
 * Gson fills these fields from the reply. result is the success flag, returnMsg the message, and
 * returnData holds the list of groups.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/allVedioDownloadPage: the video groups offered for download.
 */
public class AllVedioDownloadEntity {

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

    /**
     * If the reply has no returnData, or no videoDownloadPage inside it, the getter returns null,
     * not an empty list.
     */
    public static class ReturnDataBean {

        @SerializedName("videoDownloadPage")
        private List<VideoDownloadPageBean> videoDownloadPage;

        public List<VideoDownloadPageBean> getVideoDownloadPage() {
            return videoDownloadPage;
        }
    }
}
