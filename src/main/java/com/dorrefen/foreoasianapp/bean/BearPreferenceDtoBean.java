/*
 * Carries one mode index string that Gson maps to the JSON key modeIndex; no no-argument
 * constructor is declared, so Java code must supply the index when it creates one.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BearPreferenceDtoBean implements Serializable {
    @SerializedName("modeIndex")
    private String modeIndex;

    public String getModeIndex() {
        return modeIndex;
    }

    public void setModeIndex(String modeIndex) {
        this.modeIndex = modeIndex;
    }
    public BearPreferenceDtoBean(String modeIndex) {
        this.modeIndex = modeIndex;
    }
}
