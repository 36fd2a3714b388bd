/*
 * Models a Gson-parsed reply whose status is in result, code and returnMsg and whose payload is
 * reached through returnData, bearMiniPreference, bearMiniPreferenceDto and then its initialData
 * list. A caller reads it by walking the getters down that chain and checking each level for null,
 * because Gson leaves a field null when its key is absent. Only the mini preference DTO and its
 * initial data get concrete types; every other preference key is kept as a raw Object.
 * BearPreferenceReturnBean has the same shape with the roles swapped: it types bearPreferenceDto
 * and leaves bearMiniPreferenceDto untyped.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable, so the whole reply tree can go through Java
 * serialization, which still needs the runtime values held in the Object fields to be
 * serializable.
 */
public class BearMiniPreferenceReturnBean implements Serializable {

    /**
     * A primitive, so a reply without the result key reads as false rather than null.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Stays null when the reply has no returnData key or sends it as JSON null; test it before
     * calling getBearMiniPreference.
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
     * ReturnDataBean does not override toString, so returnData prints as its class name and hash
     * code rather than its contents, and a null returnData prints as null.
     */
    @Override
    public String toString() {
        return "BearMiniPreferenceReturnBean{" +
                "result=" + result +
                ", code='" + code + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean implements Serializable {

        @SerializedName("bearMiniPreference")
        private BearMiniPreferenceBean bearMiniPreference;

        public BearMiniPreferenceBean getBearMiniPreference() {
            return bearMiniPreference;
        }

        public void setBearMiniPreference(BearMiniPreferenceBean bearMiniPreference) {
            this.bearMiniPreference = bearMiniPreference;
        }

        public static class BearMiniPreferenceBean implements Serializable {

            /**
             * Declared as Object, so Gson fills it with whatever JSON sits under this key: objects
             * become maps, arrays become lists, numbers become Double and text becomes String.
             */
            @SerializedName("bearPreferenceDto")
            private Object bearPreferenceDto;
            /**
             * uuid, mac, sn and the luna3 keys below are untyped in the same way, so each getter
             * hands back the raw parsed value and the caller must check its runtime type before
             * casting.
             */
            @SerializedName("uuid")
            private Object uuid;
            @SerializedName("mac")
            private Object mac;
            @SerializedName("sn")
            private Object sn;
            /**
             * This simple name resolves to the member class declared further down inside this
             * class, not to the top-level BearMiniPreferenceDtoBean of the same package, so it
             * carries gearIndex and initialData as well as modeIndex.
             */
            @SerializedName("bearMiniPreferenceDto")
            private BearMiniPreferenceDtoBean bearMiniPreferenceDto;
            @SerializedName("luna3plusSonic")
            private Object luna3plusSonic;
            @SerializedName("luna3plusTemperature")
            private Object luna3plusTemperature;
            @SerializedName("luna3plusEms")
            private Object luna3plusEms;
            @SerializedName("luna3CleanMode")
            private Object luna3CleanMode;
            @SerializedName("luna3UserPreferenceDto")
            private Object luna3UserPreferenceDto;
            @SerializedName("luna3plusCleanMode")
            private Object luna3plusCleanMode;
            @SerializedName("luna3miniCleanMode")
            private Object luna3miniCleanMode;
            @SerializedName("luna3miniShineBrightStrength")
            private Object luna3miniShineBrightStrength;
            public Object getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }
            public void setLuna3UserPreferenceDto(Object luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
            }

            public Object getLuna3CleanMode() {
                return luna3CleanMode;
            }

            public void setLuna3CleanMode(Object luna3CleanMode) {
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
            /**
             * Returns the raw parsed value; a JSON object here arrives as a Gson map, so it cannot
             * be cast to the top-level BearPreferenceDtoBean.
             */
            public Object getBearPreferenceDto() {
                return bearPreferenceDto;
            }

            public void setBearPreferenceDto(Object bearPreferenceDto) {
                this.bearPreferenceDto = bearPreferenceDto;
            }

            public BearMiniPreferenceDtoBean getBearMiniPreferenceDto() {
                return bearMiniPreferenceDto;
            }

            public void setBearMiniPreferenceDto(BearMiniPreferenceDtoBean bearMiniPreferenceDto) {
                this.bearMiniPreferenceDto = bearMiniPreferenceDto;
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
             * Typed mini preference payload with modeIndex as text, gearIndex untyped, and
             * initialData as a list of mode and gear values; for example
             * {"modeIndex":"1","gearIndex":2} gives getModeIndex() "1" and getGearIndex() the
             * Double 2.0.
             */
            public static class BearMiniPreferenceDtoBean implements Serializable {

                @SerializedName("gearIndex")
                private Object gearIndex;
                @SerializedName("modeIndex")
                private String modeIndex;
                /**
                 * Null, not an empty list, when the key is missing; an empty JSON array gives an
                 * empty list.
                 */
                @SerializedName("initialData")
                private List<InitialDataBean> initialData;

                public String getModeIndex() {
                    return modeIndex;
                }

                public void setModeIndex(String modeIndex) {
                    this.modeIndex = modeIndex;
                }

                /**
                 * Hands back the parsed Object as it is, so a JSON number needs a cast to Number
                 * before use; for example ((Number) value).intValue() turns 2.0 into 2.
                 */
                public Object getGearIndex() {
                    return gearIndex;
                }

                public void setGearIndex(Object gearIndex) {
                    this.gearIndex = gearIndex;
                }

                public List<InitialDataBean> getInitialData() {
                    return initialData;
                }

                public void setInitialData(List<InitialDataBean> initialData) {
                    this.initialData = initialData;
                }

                /**
                 * One element of initialData, pairing a modeValue string with the gearValue
                 * strings listed for it; {"modeValue":"a","gearValue":["x","y"]} yields a gear
                 * list of size 2.
                 */
                public static class InitialDataBean implements Serializable {

                    @SerializedName("modeValue")
                    private String modeValue;
                    @SerializedName("gearValue")
                    private List<String> gearValue;

                    public String getModeValue() {
                        return modeValue;
                    }

                    public void setModeValue(String modeValue) {
                        this.modeValue = modeValue;
                    }

                    /**
                     * Returns the stored list itself, which is null when gearValue was absent, so
                     * edits made through the returned list change this bean.
                     */
                    public List<String> getGearValue() {
                        return gearValue;
                    }

                    public void setGearValue(List<String> gearValue) {
                        this.gearValue = gearValue;
                    }
                }
            }
        }
    }
}
