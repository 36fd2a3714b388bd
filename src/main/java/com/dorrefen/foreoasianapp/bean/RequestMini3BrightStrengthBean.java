/*
 * Request body that pairs a device's mac, sn and uuid with a nested object holding one
 * shineBrightStrength string. Gson writes it as the three identifiers plus
 * luna3miniShineBrightStrength: {shineBrightStrength: ...}. Callers build both levels through the
 * constructors, creating the inner BrightStrengtBean first and passing it to the outer one; the
 * setters allow later changes.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMini3BrightStrengthBean implements Serializable {

    @SerializedName("mac")
    private String mac;
    @SerializedName("sn")
    private String sn;
    @SerializedName("uuid")
    private String uuid;
    /**
     * The Java accessors are named getShineBrightStrength and setShineBrightStrength, but Gson
     * follows this annotation, so the key stays luna3miniShineBrightStrength.
     */
    @SerializedName("luna3miniShineBrightStrength")
    private BrightStrengtBean luna3miniShineBrightStrength;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public BrightStrengtBean getShineBrightStrength() {
        return luna3miniShineBrightStrength;
    }

    public void setShineBrightStrength(BrightStrengtBean shineBrightStrength) {
        this.luna3miniShineBrightStrength = shineBrightStrength;
    }

    public RequestMini3BrightStrengthBean(String mac, String sn, String uuid, BrightStrengtBean shineBrightStrength) {
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
        this.luna3miniShineBrightStrength = shineBrightStrength;
    }

    /**
     * Static nested, so it can be built on its own with the strength value as a string before
     * being handed to the outer constructor.
     */
    public static class BrightStrengtBean{

        @SerializedName("shineBrightStrength")
        private String shineBrightStrength;

        public String getShineBrightStrength() {
            return shineBrightStrength;
        }

        public void setShineBrightStrength(String shineBrightStrength) {
            this.shineBrightStrength = shineBrightStrength;
        }

        public BrightStrengtBean(String shineBrightStrength) {
            this.shineBrightStrength = shineBrightStrength;
        }
    }

}
