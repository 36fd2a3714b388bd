/*
 * Models a Gson-parsed reply with status in result, code and returnMsg and a payload reached
 * through returnData, bearPreference, bearPreferenceDto and then its initialData list. Readers
 * walk the getters down that chain and must check each level for null, because Gson leaves a field
 * null when its key is absent. Only the bear preference DTO and its initial data get concrete
 * types; every other preference key, including bearMiniPreferenceDto, stays a raw Object. It
 * mirrors BearMiniPreferenceReturnBean with the two DTO roles swapped, and unlike that class it
 * declares no toString.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BearPreferenceReturnBean implements Serializable {

    /**
     * A primitive, so an absent result key reads as false, and false alone does not show whether
     * the key was sent.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when returnData is absent or JSON null; check it before calling getBearPreference.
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

        @SerializedName("bearPreference")
        private BearPreferenceBean bearPreference;

        public BearPreferenceBean getBearPreference() {
            return bearPreference;
        }

        public void setBearPreference(BearPreferenceBean bearPreference) {
            this.bearPreference = bearPreference;
        }

        public static class BearPreferenceBean implements Serializable {

            /**
             * Resolves to the member class declared inside this class, not to the top-level
             * BearPreferenceDtoBean of this package, which carries only modeIndex.
             */
            @SerializedName("bearPreferenceDto")
            private BearPreferenceDtoBean bearPreferenceDto;
            @SerializedName("uuid")
            private Object uuid;
            @SerializedName("mac")
            private Object mac;
            @SerializedName("sn")
            private Object sn;
            /**
             * Kept untyped here, so a JSON object under this key arrives as a Gson map and cannot
             * be cast to either BearMiniPreferenceDtoBean class.
             */
            @SerializedName("bearMiniPreferenceDto")
            private Object bearMiniPreferenceDto;
            /**
             * The luna3 fields, like uuid, mac and sn above, hold whatever Gson produces by
             * default: maps for objects, lists for arrays, Double for numbers, String for text and
             * Boolean for true or false.
             */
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
             * Returns the typed member DTO; a reply with "bearPreferenceDto":{"modeIndex":"2"}
             * gives getModeIndex() "2", while gearIndex and initialData stay null.
             */
            public BearPreferenceDtoBean getBearPreferenceDto() {
                return bearPreferenceDto;
            }

            public void setBearPreferenceDto(BearPreferenceDtoBean bearPreferenceDto) {
                this.bearPreferenceDto = bearPreferenceDto;
            }

            public Object getBearMiniPreferenceDto() {
                return bearMiniPreferenceDto;
            }

            public void setBearMiniPreferenceDto(Object bearMiniPreferenceDto) {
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
             * Typed bear preference payload with the same three keys as the mini variant; its
             * nested InitialDataBean is a separate class from the mini variant's InitialDataBean
             * of the same simple name.
             */
            public static class BearPreferenceDtoBean implements Serializable {
                /**
                 * Untyped, so a JSON number such as 3 comes back as the Double 3.0, and a quoted
                 * "3" comes back as the String "3".
                 */
                @SerializedName("gearIndex")
                private Object gearIndex;
                @SerializedName("modeIndex")
                private String modeIndex;
                /**
                 * Null when the key is missing, while an empty array yields an empty list, so a
                 * caller iterating it should test for null first.
                 */
                @SerializedName("initialData")
                private List<InitialDataBean> initialData;
                /**
                 * Pairs one modeValue string with its list of gearValue strings; a JSON object or
                 * array inside that list makes Gson's parse fail, because each element must be
                 * read as a String.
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
                     * Returns the field's own list rather than a copy, so edits through it change
                     * this bean.
                     */
                    public List<String> getGearValue() {
                        return gearValue;
                    }

                    public void setGearValue(List<String> gearValue) {
                        this.gearValue = gearValue;
                    }
                }
                /**
                 * Returns the stored list itself, which stays null unless the reply carried
                 * initialData or setInitialData was given a list.
                 */
                public List<InitialDataBean> getInitialData() {
                    return initialData;
                }

                public void setInitialData(List<InitialDataBean> initialData) {
                    this.initialData = initialData;
                }

                public String getModeIndex() {
                    return modeIndex;
                }

                public void setModeIndex(String modeIndex) {
                    this.modeIndex = modeIndex;
                }

                /**
                 * Cast the result to Number before arithmetic; for example ((Number)
                 * getGearIndex()).intValue() turns 3.0 into 3, while a String value would make
                 * that cast throw.
                 */
                public Object getGearIndex() {
                    return gearIndex;
                }

                public void setGearIndex(Object gearIndex) {
                    this.gearIndex = gearIndex;
                }
            }
        }
    }
}
