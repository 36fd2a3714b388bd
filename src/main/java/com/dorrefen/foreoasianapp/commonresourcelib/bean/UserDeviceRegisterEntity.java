/*
 * Holds the registration reply that Gson parses: a result flag, a code, a message, and a nested
 * list of the newly registered device entries. Each entry exposes only its name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the device registration call. On success registerNewProductDevice lists the devices
 * now registered to the user.
 */
public class UserDeviceRegisterEntity implements Serializable {

    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * returnData and its list are null whenever the reply omits them, so check both before reading
     * names.
     */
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

    public static class ReturnDataBean implements Serializable {

        @SerializedName("registerNewProductDevice")
        private List<RegisterNewProductDeviceBean> registerNewProductDevice;

        public List<RegisterNewProductDeviceBean> getRegisterNewProductDevice() {
            return registerNewProductDevice;
        }
    }

    /**
     * Only the name key of each device entry is read. Gson ignores any other keys in the entry.
     */
    public static class RegisterNewProductDeviceBean implements Serializable {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
