/*
 * Models a server reply with the same result, code, returnMsg and returnData envelope as the Luna3
 * preference reply, except that returnData wraps a luna3plusOTAAllConfig object. Inside it, only
 * luna3plusCleanMode is parsed into a typed bean, and every other setting, luna3CleanMode
 * included, is declared as a String. A caller walks getReturnData(), getLuna3plusOTAAllConfig()
 * and getLuna3plusCleanMode(), checking each for null because a missing key leaves the reference
 * null. Every level implements Serializable and exposes only getters and setters.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Luna3plusOTAPreferenceEntity implements Serializable {

    /**
     * Gson leaves this false when the key is missing, so absence cannot be told apart from an
     * explicit false.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when returnData is absent or JSON null; check it before reading the config.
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

    public static class ReturnDataBean implements Serializable {
        /**
         * This key differs from the Luna3 reply's luna3OTAPreference. Parsing a Luna3 reply with
         * this class leaves the field null instead of failing, because Gson ignores keys it does
         * not know.
         */
        @SerializedName("luna3plusOTAAllConfig")
        private Luna3plusOTAAllConfigBean luna3plusOTAAllConfig;

        public Luna3plusOTAAllConfigBean getLuna3plusOTAAllConfig() {
            return luna3plusOTAAllConfig;
        }

        public void setLuna3plusOTAAllConfig(Luna3plusOTAAllConfigBean luna3plusOTAAllConfig) {
            this.luna3plusOTAAllConfig = luna3plusOTAAllConfig;
        }

        public static class Luna3plusOTAAllConfigBean implements Serializable {
            /**
             * These String fields accept a JSON string, number or boolean as text, so a number 2
             * becomes "2". Gson throws a JsonSyntaxException if the reply puts an object or array
             * under one of these keys.
             */
            @SerializedName("luna3UserPreferenceDto")
            private String luna3UserPreferenceDto;
            /**
             * Declared as a String here, whereas the Luna3 reply maps the same key to a typed
             * bean. A clean-mode object under this key therefore cannot be read with this class.
             */
            @SerializedName("luna3CleanMode")
            private String luna3CleanMode;
            @SerializedName("luna3plusCleanMode")
            private Luna3plusCleanModeBean luna3plusCleanMode;
            @SerializedName("luna3miniCleanMode")
            private String luna3miniCleanMode;
            @SerializedName("luna3miniShineBrightStrength")
            private String luna3miniShineBrightStrength;
            @SerializedName("luna3plusSonic")
            private String luna3plusSonic;
            @SerializedName("luna3plusTemperature")
            private String luna3plusTemperature;
            @SerializedName("luna3plusEms")
            private String luna3plusEms;
            /**
             * sn, mac and uuid arrive as plain text, or null when the key is missing.
             */
            @SerializedName("sn")
            private String sn;
            @SerializedName("mac")
            private String mac;
            @SerializedName("uuid")
            private String uuid;

            public String getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(String luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
            }

            public String getLuna3CleanMode() {
                return luna3CleanMode;
            }

            public void setLuna3CleanMode(String luna3CleanMode) {
                this.luna3CleanMode = luna3CleanMode;
            }

            public Luna3plusCleanModeBean getLuna3plusCleanMode() {
                return luna3plusCleanMode;
            }

            public void setLuna3plusCleanMode(Luna3plusCleanModeBean luna3plusCleanMode) {
                this.luna3plusCleanMode = luna3plusCleanMode;
            }

            public String getLuna3miniCleanMode() {
                return luna3miniCleanMode;
            }

            public void setLuna3miniCleanMode(String luna3miniCleanMode) {
                this.luna3miniCleanMode = luna3miniCleanMode;
            }

            public String getLuna3miniShineBrightStrength() {
                return luna3miniShineBrightStrength;
            }

            public void setLuna3miniShineBrightStrength(String luna3miniShineBrightStrength) {
                this.luna3miniShineBrightStrength = luna3miniShineBrightStrength;
            }

            public String getLuna3plusSonic() {
                return luna3plusSonic;
            }

            public void setLuna3plusSonic(String luna3plusSonic) {
                this.luna3plusSonic = luna3plusSonic;
            }

            public String getLuna3plusTemperature() {
                return luna3plusTemperature;
            }

            public void setLuna3plusTemperature(String luna3plusTemperature) {
                this.luna3plusTemperature = luna3plusTemperature;
            }

            public String getLuna3plusEms() {
                return luna3plusEms;
            }

            public void setLuna3plusEms(String luna3plusEms) {
                this.luna3plusEms = luna3plusEms;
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

            /**
             * Holds the same six string keys as Luna3plusCleanMode plus shineBrightStrength. The
             * two classes share no type, so values are copied between them field by field.
             */
            public static class Luna3plusCleanModeBean implements Serializable {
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
                 * Typed String here, unlike the Luna3 counterpart where the same key is an untyped
                 * Object, so a numeric strength such as 5 arrives as the text "5".
                 */
                @SerializedName("shineBrightStrength")
                private String shineBrightStrength;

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
}
