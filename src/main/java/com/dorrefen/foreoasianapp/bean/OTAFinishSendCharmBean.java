package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of productOtaUpgradeLog/sendProductOtaUpgradePoint: returnData.isCurrentSend is true when
 * the points for this upgrade were given now.
 */
public class OTAFinishSendCharmBean {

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

        @SerializedName("isCurrentSend")
        private boolean isCurrentSend;

        public boolean isCurrentSend() {
            return isCurrentSend;
        }
    }
}
