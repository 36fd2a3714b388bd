package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/getLatestVersioin: the latest app version under returnData.appVersion.
 */
public class VersionBean {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("appVersion")
        private AppVersionBean appVersion;

        public AppVersionBean getAppVersion() {
            return appVersion;
        }

        public static class AppVersionBean {
        }
    }
}
