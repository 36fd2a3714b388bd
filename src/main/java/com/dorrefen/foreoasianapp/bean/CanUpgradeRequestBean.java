/*
 * Gson fills these fields from the reply. A missing returnData makes getReturnData return null. A
 * missing flag reads as false.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of productVersionCanUpgrade: returnData.canUpgrade tells whether a newer firmware exists
 * for the device.
 */
public class CanUpgradeRequestBean {

    @SerializedName("result")
    private boolean result;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * False either when no newer firmware exists or when the key is absent.
         */
        @SerializedName("canUpgrade")
        private boolean canUpgrade;

        public boolean isCanUpgrade() {
            return canUpgrade;
        }
    }
}
