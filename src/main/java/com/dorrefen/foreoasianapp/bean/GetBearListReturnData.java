/*
 * Gson maps the reply's result and returnMsg and a returnData object whose bearMode list holds one
 * entry per BEAR mode. Each entry carries only strings: name, description, image, duration text
 * and icon, and a video url with its size. Any number in durationTxt or videoSize therefore stays
 * text for the caller to parse or show.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of productModeOption/bear/list: the BEAR treatment modes.
 */
public class GetBearListReturnData {

    /**
     * False by default, so a reply without result reads as a failure.
     */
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

        @SerializedName("bearMode")
        private List<BearModeBean> bearMode;

        public List<BearModeBean> getBearMode() {
            return bearMode;
        }

        /**
         * Every field is a String and nothing is parsed here; a missing key leaves null, so views
         * must allow for an absent image or video.
         */
        public static class BearModeBean {

            @SerializedName("modeName")
            private String modeName;
            @SerializedName("modeDesc")
            private String modeDesc;
            @SerializedName("modeImg")
            private String modeImg;
            @SerializedName("durationTxt")
            private String durationTxt;
            @SerializedName("durationIcon")
            private String durationIcon;
            @SerializedName("videoUrl")
            private String videoUrl;
            /**
             * Kept as the text the server sent; this class fixes no unit for it.
             */
            @SerializedName("videoSize")
            private String videoSize;

            public String getModeName() {
                return modeName;
            }

            public String getModeDesc() {
                return modeDesc;
            }

            public String getModeImg() {
                return modeImg;
            }

            public String getDurationTxt() {
                return durationTxt;
            }

            public String getDurationIcon() {
                return durationIcon;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoSize() {
                return videoSize;
            }
        }
    }
}
