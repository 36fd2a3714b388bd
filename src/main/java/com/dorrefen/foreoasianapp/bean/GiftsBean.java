/*
 * Gson reads returnData.pointGiftList into gift entries, each with an int id and an int
 * requirePoint price. Each entry also holds three image strings (bright, dark, big), an amount
 * text and a period. startTime and endTime stay as text, so any comparison with the present moment
 * needs the caller to parse them.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/getPointGift: the gifts that can be bought with charm points.
 */
public class GiftsBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    /**
     * Null when returnData is missing, in which case there is no gift list to read.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * Null when the key is absent; the getter returns this list itself.
         */
        @SerializedName("pointGiftList")
        private List<PointGiftListBean> pointGiftList;

        public List<PointGiftListBean> getPointGiftList() {
            return pointGiftList;
        }

        /**
         * One gift: requirePoint is its price in charm points; startTime and endTime bound the
         * exchange period as text.
         */
        public static class PointGiftListBean {

            /**
             * Ints default to 0 when missing, so an entry without id or requirePoint reads as id 0
             * costing 0 points.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("requirePoint")
            private int requirePoint;
            @SerializedName("imageBright")
            private String imageBright;
            @SerializedName("imageDark")
            private String imageDark;
            @SerializedName("imageBig")
            private String imageBig;
            @SerializedName("amountDescription")
            private String amountDescription;
            /**
             * Both bounds stay null when missing, and nothing here checks that startTime comes
             * before endTime.
             */
            @SerializedName("startTime")
            private String startTime;
            @SerializedName("endTime")
            private String endTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRequirePoint() {
                return requirePoint;
            }

            public String getImageBright() {
                return imageBright;
            }

            public String getImageDark() {
                return imageDark;
            }

            public String getImageBig() {
                return imageBig;
            }

            public String getAmountDescription() {
                return amountDescription;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
