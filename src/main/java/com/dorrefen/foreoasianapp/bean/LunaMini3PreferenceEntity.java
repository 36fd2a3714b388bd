/*
 * Holds the reply to a settings query, decoded by Gson: a result flag, a code and a message at the
 * top, then returnData carrying luna3miniAllConfig. That config pairs the identifiers sn, mac and
 * uuid with two objects, one under luna3miniCleanMode and one under luna3miniShineBrightStrength,
 * which share the same seven string keys. All nested classes are static plain holders whose
 * accessors only read and write fields. The only default value is in Luna3miniCleanModeBean, and
 * everything else stays null or false until set.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class LunaMini3PreferenceEntity {

    /**
     * A primitive boolean, so a reply that leaves this key out reads as false.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when the reply carries no returnData, so callers must check it before calling
     * getLuna3miniAllConfig.
     */
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("luna3miniAllConfig")
        private Luna3miniAllConfigBean luna3miniAllConfig;

        public Luna3miniAllConfigBean getLuna3miniAllConfig() {
            return luna3miniAllConfig;
        }

        public void setLuna3miniAllConfig(Luna3miniAllConfigBean luna3miniAllConfig) {
            this.luna3miniAllConfig = luna3miniAllConfig;
        }

        /**
         * Groups the identifiers with the two setting objects. Those objects are separate
         * instances, so setting cleanMode on one leaves the other's cleanMode unchanged.
         */
        public static class Luna3miniAllConfigBean {

            @SerializedName("sn")
            private String sn;
            /**
             * Each setting object holds a full set of seven values, cleanMode and
             * shineBrightStrength included, not only the value its key names.
             */
            @SerializedName("luna3miniCleanMode")
            private Luna3miniCleanModeBean luna3miniCleanMode;
            @SerializedName("luna3miniShineBrightStrength")
            private Luna3miniShineBrightStrengthBean luna3miniShineBrightStrength;
            @SerializedName("mac")
            private String mac;
            @SerializedName("uuid")
            private String uuid;

            public Luna3miniCleanModeBean getLuna3miniCleanMode() {
                return luna3miniCleanMode;
            }

            public void setLuna3miniCleanMode(Luna3miniCleanModeBean luna3miniCleanMode) {
                this.luna3miniCleanMode = luna3miniCleanMode;
            }

            public Luna3miniShineBrightStrengthBean getLuna3miniShineBrightStrength() {
                return luna3miniShineBrightStrength;
            }

            public void setLuna3miniShineBrightStrength(Luna3miniShineBrightStrengthBean luna3miniShineBrightStrength) {
                this.luna3miniShineBrightStrength = luna3miniShineBrightStrength;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * constantSet, cleanMode and the four region values are all strings with no range or
         * format check here, so any text the server sends is kept exactly as sent.
         */
        public static class Luna3miniCleanModeBean {

            @SerializedName("cleanMode")
            private String cleanMode;
            /**
             * Defaults to "3". This class has an implicit no-argument constructor that Gson calls,
             * so the initializer runs before parsing. A reply without the key keeps "3", while an
             * explicit JSON null overwrites it with null. Instances made with new also start at
             * "3".
             */
            @SerializedName("shineBrightStrength")
            private String shineBrightStrength = "3";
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

            public String getShineBrightStrength() {
                return shineBrightStrength;
            }

            public void setShineBrightStrength(String shineBrightStrength) {
                this.shineBrightStrength = shineBrightStrength;
            }
        }

        /**
         * Same seven keys as Luna3miniCleanModeBean but with no default, so shineBrightStrength
         * here is null unless the JSON supplies it. The two classes share no supertype, so one
         * cannot be passed where the other is expected.
         */
        public static class Luna3miniShineBrightStrengthBean {

            @SerializedName("cleanMode")
            private String cleanMode;
            @SerializedName("shineBrightStrength")
            private String shineBrightStrength;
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

            public String getShineBrightStrength() {
                return shineBrightStrength;
            }

            public void setShineBrightStrength(String shineBrightStrength) {
                this.shineBrightStrength = shineBrightStrength;
            }
        }
    }
}
