/*
 * Parses the device mode lists into a tree. The envelope's result and returnMsg sit beside
 * returnData, returnData holds two lists of one mode type, and each mode holds its steps, its
 * step-change times and its video details. Every class in the tree implements Serializable, so the
 * whole reply can be put in an Intent extra; this works because Gson builds ArrayList instances
 * for the List fields. All step and time values stay as text, so each reader parses them itself.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of productModeOption/luna3 and luna3plus list: the custom anti-aging modes (LUNA 3) and
 * EMS modes (LUNA 3 plus). Serializable because it is passed to the mode screens in an intent.
 */
public class ProductModeOptionluna3ListEntity implements Serializable {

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

    public static class ReturnDataBean implements Serializable {

        /**
         * Null when the reply omits this key, since Gson leaves absent fields unset, so check it
         * before iterating.
         */
        @SerializedName("customAntiAgingMode")
        private List<CustomAntiAgingModeBean> customAntiAgingMode;
        /**
         * Uses the same element type as customAntiAgingMode, so code that walks one list walks the
         * other unchanged.
         */
        @SerializedName("emsMode")
        private List<CustomAntiAgingModeBean> emsMode;

        public List<CustomAntiAgingModeBean> getCustomAntiAgingMode() {
            return customAntiAgingMode;
        }

        public List<CustomAntiAgingModeBean> getEmsMode() {
            return emsMode;
        }

        /**
         * One mode: its run steps, the seconds at which a step changes (runModeTimeList) and its
         * video.
         */
        public static class CustomAntiAgingModeBean implements Serializable {

            /**
             * id is text even when it holds digits, so compare ids with equals, not ==.
             */
            @SerializedName("id")
            private String id;
            /**
             * Steps in the order the reply lists them. No field links a step to a time entry, so
             * any pairing with runModeTimeList can only be by list position.
             */
            @SerializedName("customRunModeList")
            private List<CustomRunModeListBean> customRunModeList;
            /**
             * Times as text, e.g. "30". Integer.parseInt throws NumberFormatException on a null,
             * empty or non-numeric entry, so guard each parse.
             */
            @SerializedName("runModeTimeList")
            private List<String> runModeTimeList;
            @SerializedName("videoUrl")
            private String videoUrl;
            /**
             * Text, not a number; its unit is whatever the server sends.
             */
            @SerializedName("videoSize")
            private String videoSize;

            public String getId() {
                return id;
            }

            public List<CustomRunModeListBean> getCustomRunModeList() {
                return customRunModeList;
            }

            public List<String> getRunModeTimeList() {
                return runModeTimeList;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoSize() {
                return videoSize;
            }

            /**
             * One step of a mode; all values are numbers as text.
             */
            public static class CustomRunModeListBean implements Serializable {

                /**
                 * Every step value is a String, so a missing key leaves null, and any reader that
                 * parses a value must handle that case.
                 */
                @SerializedName("runMode")
                private String runMode;
                @SerializedName("totalTime")
                private String totalTime;
                @SerializedName("highSpeed")
                private String highSpeed;
                @SerializedName("lowSpeed")
                private String lowSpeed;
                @SerializedName("highTime")
                private String highTime;
                @SerializedName("lowTime")
                private String lowTime;
                @SerializedName("ems")
                private String ems;

                public String getRunMode() {
                    return runMode;
                }

                public String getTotalTime() {
                    return totalTime;
                }

                public String getHighSpeed() {
                    return highSpeed;
                }

                public String getLowSpeed() {
                    return lowSpeed;
                }

                public String getHighTime() {
                    return highTime;
                }

                public String getLowTime() {
                    return lowTime;
                }

                public String getEms() {
                    return ems;
                }
            }
        }
    }
}
