/*
 * Gson fills a three-level chain: returnData, then userPoint, then the two counts. A missing level
 * makes its getter return null, so each step must be checked before reading the next.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/getUserPoints: the user's charm points under returnData.userPoint.
 */
public class CharmNumBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Holds only the userPoint object.
     */
    public static class ReturnDataBean {

        @SerializedName("userPoint")
        private UserPointBean userPoint;

        public UserPointBean getUserPoint() {
            return userPoint;
        }

        public static class UserPointBean {

            @SerializedName("userPoints")
            private int userPoints;
            /**
             * If the key is absent, Gson leaves this int at 0, the same as for userPoints.
             */
            @SerializedName("redeemAmount")
            private int redeemAmount;

            public int getUserPoints() {
                return userPoints;
            }

            public int getRedeemAmount() {
                return redeemAmount;
            }
        }
    }
}
