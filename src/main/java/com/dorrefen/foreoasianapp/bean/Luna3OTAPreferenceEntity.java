/*
 * Models a server reply as a Gson-mapped envelope in which result, code and returnMsg describe the
 * outcome and returnData wraps one luna3OTAPreference object of per-device settings. Only
 * luna3CleanMode is parsed into a typed bean, while every other preference and the sn, mac and
 * uuid keys are kept as plain Object values in whatever generic form Gson produced. A caller reads
 * the settings by walking getReturnData(), then getLuna3OTAPreference(), then getLuna3CleanMode(),
 * and must check each step for null because a missing key leaves that reference null. Every level
 * implements Serializable and offers only getters and setters.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Luna3OTAPreferenceEntity implements Serializable {

    /**
     * Gson leaves this false when the key is absent, so a reply with no result key reads the same
     * as an explicit false.
     */
    @SerializedName("result")
    private boolean result;
    /**
     * Kept as text, so a numeric code such as 200 arrives as "200"; a missing key leaves it null.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when the reply has no returnData key or carries JSON null there, so check it before
     * descending.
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

    /**
     * A wrapper with a single key; Gson skips any other key inside returnData instead of failing
     * on it.
     */
    public static class ReturnDataBean implements Serializable {
        @SerializedName("luna3OTAPreference")
        private Luna3OTAPreferenceBean luna3OTAPreference;

        public Luna3OTAPreferenceBean getLuna3OTAPreference() {
            return luna3OTAPreference;
        }

        public void setLuna3OTAPreference(Luna3OTAPreferenceBean luna3OTAPreference) {
            this.luna3OTAPreference = luna3OTAPreference;
        }

        public static class Luna3OTAPreferenceBean implements Serializable {
            /**
             * With Gson's default settings, an Object field takes the generic form of the JSON
             * value: a map for an object, a list for an array, a Double for any number, or a
             * String or Boolean. A numeric setting sent as 3 therefore comes back as 3.0 and must
             * be cast or converted by the caller.
             */
            @SerializedName("luna3UserPreferenceDto")
            private Object luna3UserPreferenceDto;
            /**
             * The only preference parsed into a typed bean; it is null when the reply omits
             * luna3CleanMode.
             */
            @SerializedName("luna3CleanMode")
            private Luna3CleanModeBean luna3CleanMode;
            @SerializedName("luna3plusCleanMode")
            private Object luna3plusCleanMode;
            @SerializedName("luna3miniCleanMode")
            private Object luna3miniCleanMode;
            @SerializedName("luna3miniShineBrightStrength")
            private Object luna3miniShineBrightStrength;
            @SerializedName("luna3plusSonic")
            private Object luna3plusSonic;
            @SerializedName("luna3plusTemperature")
            private Object luna3plusTemperature;
            @SerializedName("luna3plusEms")
            private Object luna3plusEms;
            /**
             * sn, mac and uuid are untyped as well, so a caller comparing them with a String must
             * check the runtime type first.
             */
            @SerializedName("sn")
            private Object sn;
            @SerializedName("mac")
            private Object mac;
            @SerializedName("uuid")
            private Object uuid;

            public Object getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(Object luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
            }

            public Luna3CleanModeBean getLuna3CleanMode() {
                return luna3CleanMode;
            }

            public void setLuna3CleanMode(Luna3CleanModeBean luna3CleanMode) {
                this.luna3CleanMode = luna3CleanMode;
            }

            public Object getLuna3plusCleanMode() {
                return luna3plusCleanMode;
            }

            public void setLuna3plusCleanMode(Object luna3plusCleanMode) {
                this.luna3plusCleanMode = luna3plusCleanMode;
            }

            public Object getLuna3miniCleanMode() {
                return luna3miniCleanMode;
            }

            public void setLuna3miniCleanMode(Object luna3miniCleanMode) {
                this.luna3miniCleanMode = luna3miniCleanMode;
            }

            public Object getLuna3miniShineBrightStrength() {
                return luna3miniShineBrightStrength;
            }

            public void setLuna3miniShineBrightStrength(Object luna3miniShineBrightStrength) {
                this.luna3miniShineBrightStrength = luna3miniShineBrightStrength;
            }

            public Object getLuna3plusSonic() {
                return luna3plusSonic;
            }

            public void setLuna3plusSonic(Object luna3plusSonic) {
                this.luna3plusSonic = luna3plusSonic;
            }

            public Object getLuna3plusTemperature() {
                return luna3plusTemperature;
            }

            public void setLuna3plusTemperature(Object luna3plusTemperature) {
                this.luna3plusTemperature = luna3plusTemperature;
            }

            public Object getLuna3plusEms() {
                return luna3plusEms;
            }

            public void setLuna3plusEms(Object luna3plusEms) {
                this.luna3plusEms = luna3plusEms;
            }

            public Object getSn() {
                return sn;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public Object getMac() {
                return mac;
            }

            public void setMac(Object mac) {
                this.mac = mac;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            /**
             * Carries the same six string keys as Luna3CleanMode plus shineBrightStrength. Because
             * the types differ, values are copied between the two classes field by field.
             */
            public static class Luna3CleanModeBean implements Serializable {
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
                /**
                 * Unlike the six string fields, this may arrive as a Double, a map or another
                 * generic value depending on the JSON, so it needs a type check before use.
                 */
                @SerializedName("shineBrightStrength")
                private Object shineBrightStrength;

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

                public Object getShineBrightStrength() {
                    return shineBrightStrength;
                }

                public void setShineBrightStrength(Object shineBrightStrength) {
                    this.shineBrightStrength = shineBrightStrength;
                }
            }
        }
    }
}
