/*
 * Holds a server reply that Gson parses, with a result flag, a message and a nested object whose
 * single flag reports the cancellation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the unbind-device call: the usual result envelope, with returnData telling whether the
 * binding was cancelled.
 */
public class AppDefaultEntity implements Serializable {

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
         * A key missing from the JSON leaves this false, and the same holds for result. A missing
         * returnData stays null, so check it before calling isIsCancel.
         */
        @SerializedName("isCancel")
        private boolean isCancel;

        public boolean isIsCancel() {
            return isCancel;
        }
    }
}
