/*
 * Holds the app update check three levels deep: returnData, then appVersion, then the version
 * fields. Each level is null if its key is missing, so callers need a null check at every step.
 * Every version field is text.
 */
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

        /**
         * versionCode is the version name, e.g. "3.6.8"; forceUpdate "0" means the update may be
         * skipped; feature is the release note.
         */
        public static class AppVersionBean {

            /**
             * Holds a version name such as "3.6.8". Compared as plain strings, "3.10.0" sorts
             * before "3.6.8", so an ordering check has to compare the parts as numbers one by one.
             */
            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("downloadUrl")
            private String downloadUrl;
            @SerializedName("forceUpdate")
            private String forceUpdate;
            @SerializedName("feature")
            private String feature;

            public String getVersionCode() {
                return versionCode;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getForceUpdate() {
                return forceUpdate;
            }

            public String getFeature() {
                return feature;
            }
        }
    }
}
