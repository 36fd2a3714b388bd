/*
 * Gson maps the reply's result, code, returnMsg and returnData keys onto these fields; returnData
 * holds the device list and the activeAnimation text. Nothing here checks the code, so callers
 * compare it themselves.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getDeviceInfoAndSnByMac, fqcHotfix and scanScratchCardSendCoupon: the registered device
 * under returnData.device. Code "422" means the product is not registered yet.
 */
public class DeviceInfoAndSnByMacEntity {

    /**
     * Gson leaves this false when the reply lacks the key.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("device")
        private List<DeviceBean> device;
        @SerializedName("activeAnimation")
        private String activeAnimation;

        /**
         * Returns the list Gson built, not a copy, so changes show through to this reply; it is
         * null when the device key is absent.
         */
        public List<DeviceBean> getDevice() {
            return device;
        }

        public String getActiveAnimation() {
            return activeAnimation;
        }
    }
}
