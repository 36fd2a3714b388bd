/*
 * Holds five string settings, constantSet and four region values, each bound to its JSON key by
 * @SerializedName for Gson. The accessors only read and write fields, and any key missing from the
 * JSON leaves its field null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Has the region and constantSet keys of the LunaMini3PreferenceEntity setting objects but lacks
 * cleanMode and shineBrightStrength, so Gson drops those keys when it reads such JSON into this
 * class.
 */
public class LunaPlaySmart2CleanModeBean {

    @SerializedName("constantSet")
    private String constantSet;
    @SerializedName("regionLeft")
    private String regionLeft;
    @SerializedName("regionRight")
    private String regionRight;
    @SerializedName("regionForehead")
    private String regionForehead;
    @SerializedName("regionT")
    private String regionT;


    public String getConstantSet() {
        return constantSet;
    }

    public void setConstantSet(String constantSet) {
        this.constantSet = constantSet;
    }

    public String getRegionLeft() {
        return regionLeft;
    }

    public void setRegionLeft(String regionLeft) {
        this.regionLeft = regionLeft;
    }

    public String getRegionRight() {
        return regionRight;
    }

    public void setRegionRight(String regionRight) {
        this.regionRight = regionRight;
    }

    public String getRegionForehead() {
        return regionForehead;
    }

    public void setRegionForehead(String regionForehead) {
        this.regionForehead = regionForehead;
    }

    public String getRegionT() {
        return regionT;
    }

    public void setRegionT(String regionT) {
        this.regionT = regionT;
    }

}
