/*
 * Holds one clean-mode setting as six strings that Gson maps to and from the JSON keys cleanMode,
 * constantSet, regionLeft, regionRight, regionForehead and regionT. The nested clean-mode beans of
 * the OTA preference entities use the same six keys plus shineBrightStrength. No getter or setter
 * checks or converts a value, so any range or format rule is left to whoever builds or reads the
 * object.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

class Luna3CleanMode {
    /**
     * Arguments are assigned by position and all six are Strings, so swapping two of them, for
     * example regionLeft and regionRight, still compiles and silently stores each value under the
     * other JSON key.
     */
    public Luna3CleanMode(String cleanMode, String constantSet, String regionLeft, String regionRight, String regionForehead, String regionT) {
        this.cleanMode = cleanMode;
        this.constantSet = constantSet;
        this.regionLeft = regionLeft;
        this.regionRight = regionRight;
        this.regionForehead = regionForehead;
        this.regionT = regionT;
    }

    @SerializedName("cleanMode")
    private String cleanMode;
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

    public String getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(String cleanMode) {
        this.cleanMode = cleanMode;
    }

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
