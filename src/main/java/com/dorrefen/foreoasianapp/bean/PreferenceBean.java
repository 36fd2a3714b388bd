package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of myufo/preference/get: returnData.preference holds the UFO settings as
 * "motor,warm,cold", e.g. "1,0,1".
 */
public class PreferenceBean {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("preference")
        private String preference;

        public String getPreference() {
            return preference;
        }
    }
}
