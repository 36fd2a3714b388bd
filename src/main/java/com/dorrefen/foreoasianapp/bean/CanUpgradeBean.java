/*
 * Holds two version strings that Gson fills from the otaNewVersion and otaOldVersion keys; the
 * setters replace them and toString prints both.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CanUpgradeBean implements Serializable {

    @SerializedName("otaNewVersion")
    private String otaNewVersion;
    @SerializedName("otaOldVersion")
    private String otaOldVersion;

    public String getOtaNewVersion() {
        return otaNewVersion;
    }

    public void setOtaNewVersion(String otaNewVersion) {
        this.otaNewVersion = otaNewVersion;
    }

    public String getOtaOldVersion() {
        return otaOldVersion;
    }

    public void setOtaOldVersion(String otaOldVersion) {
        this.otaOldVersion = otaOldVersion;
    }


    /**
     * With no no-argument constructor, Gson creates parsed instances without calling this one, so
     * logic added here would not run on them.
     */
    public CanUpgradeBean(String otaNewVersion, String otaOldVersion) {
        this.otaNewVersion = otaNewVersion;
        this.otaOldVersion = otaOldVersion;
    }

    @Override
    public String toString() {
        // A null field prints as otaNewVersion='null'.
        return "CanUpgradeBean{" +
                "otaNewVersion='" + otaNewVersion + '\'' +
                ", otaOldVersion='" + otaOldVersion + '\'' +
                '}';
    }
}
