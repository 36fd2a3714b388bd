/*
 * Request body that sends a device's mac, sn and uuid together with a nested luna3miniCleanMode
 * object of six string settings: cleanMode, constantSet and four region values. The only
 * constructor takes all nine values flat and builds the nested object itself, so callers never
 * create Luna3miniCleanMode directly. The outer class has accessors only for the three
 * identifiers; the nested object has no outer getter or setter and is reached mainly when Gson
 * writes it out.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMini3settingBean implements Serializable{

    @SerializedName("mac")
    private String mac;
    @SerializedName("sn")
    private String sn;
    @SerializedName("uuid")
    private String uuid;
    /**
     * Set once in the constructor and written by Gson under this key.
     */
    @SerializedName("luna3miniCleanMode")
    private Luna3miniCleanMode luna3miniCleanMode;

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

    /**
     * Argument order matters: the six trailing strings pass positionally into Luna3miniCleanMode,
     * and all are String. Swapping, for example, regionLeft and regionRight at a call site would
     * compile and silently send each value under the other key.
     */
    public RequestMini3settingBean(String mac, String sn, String uuid, String cleanMode, String constantSet, String regionLeft, String regionRight, String regionForehead, String regionT) {
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
        // Creating the inner class here, inside an instance method context, supplies the enclosing
        // RequestMini3settingBean instance that a non-static inner class requires.
        luna3miniCleanMode = new Luna3miniCleanMode(cleanMode, constantSet, regionLeft, regionRight, regionForehead, regionT);
    }
    /**
     * Non-static, so each instance carries a hidden reference to its outer
     * RequestMini3settingBean. Gson skips that synthetic reference and writes only the six
     * annotated fields.
     */
    class Luna3miniCleanMode{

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

        public Luna3miniCleanMode(String cleanMode, String constantSet, String regionLeft, String regionRight, String regionForehead, String regionT) {
            this.cleanMode = cleanMode;
            this.constantSet = constantSet;
            this.regionLeft = regionLeft;
            this.regionRight = regionRight;
            this.regionForehead = regionForehead;
            this.regionT = regionT;
        }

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
}
