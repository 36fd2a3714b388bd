/*
 * Maps the h5/getdeviceAndFirware reply to two lists under returnData: firmware entries and
 * registered UFO entries. Both are read only through getters, and either list is null when its key
 * is missing. The key "firewares" has to match the reply's spelling exactly for Gson to bind it.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of h5/getdeviceAndFirware: the firmware files on offer and the UFOs the user has
 * registered.
 */
public class RegisterDevicesInfo {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("firewares")
        private List<FirewaresBean> firewares;
        @SerializedName("userRegisteredUFO")
        private List<UserRegisteredUFOBean> userRegisteredUFO;

        public List<FirewaresBean> getFirewares() {
            return firewares;
        }

        public List<UserRegisteredUFOBean> getUserRegisteredUFO() {
            return userRegisteredUFO;
        }
    }
}
