/*
 * Holds one mode index string that Gson maps to and from the JSON key modeIndex; Java code can
 * create it only by passing that index to its constructor.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BearMiniPreferenceDtoBean implements Serializable {
    @SerializedName("modeIndex")
    private String modeIndex;

    public String getModeIndex() {
        return modeIndex;
    }

    public void setModeIndex(String modeIndex) {
        this.modeIndex = modeIndex;
    }
    public BearMiniPreferenceDtoBean(String modeIndex) {
        this.modeIndex = modeIndex;
    }
}
