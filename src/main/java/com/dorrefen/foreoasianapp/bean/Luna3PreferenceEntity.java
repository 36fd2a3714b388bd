/*
 * Holds a preference-query reply that Gson decodes: a top-level status made of a result flag, a
 * code and a message, plus a returnData object with two branches. One branch, luna3plusAllConfig,
 * carries per-device settings as strings alongside uuid, sn and mac. The other branch,
 * UserProductPreference, wraps a nested DTO whose only value is a sonic string. Every class is a
 * plain holder whose getters and setters only read and write fields, with no checks, copies or
 * defaults, so any key absent from the JSON comes back as null, or as false for the result flag.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class Luna3PreferenceEntity {

    /**
     * A primitive, so a reply without this key reads as false rather than null, and callers cannot
     * tell a missing flag from a false one.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when the reply has no returnData key or sends it as null, so callers must check it
     * before reaching into either branch.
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
     * Static nested, so it needs no outer instance to be built. It holds the two payload branches,
     * and either may be null independently of the other.
     */
    public static class ReturnDataBean {

        /**
         * Declared with the Luna3plusTemperatureBean type, so this JSON object is read through
         * that class's seven keys, and Gson ignores any key that class does not declare.
         */
        @SerializedName("luna3plusAllConfig")
        private Luna3plusTemperatureBean luna3plusAllConfig;

        /**
         * The capitalised field name matches the JSON key, which is also given explicitly here.
         * The getter and setter use the usual casing.
         */
        @SerializedName("UserProductPreference")
        private UserProductPreferenceBean UserProductPreference;

        public Luna3plusTemperatureBean getLuna3plusAllConfig() {
            return luna3plusAllConfig;
        }

        public void setLuna3plusAllConfig(Luna3plusTemperatureBean luna3plusAllConfig) {
            this.luna3plusAllConfig = luna3plusAllConfig;
        }

        public UserProductPreferenceBean getUserProductPreference() {
            return UserProductPreference;
        }

        public void setUserProductPreference(UserProductPreferenceBean UserProductPreference) {
            this.UserProductPreference = UserProductPreference;
        }

        /**
         * An inner class, not static, so building one in code needs an enclosing ReturnDataBean,
         * as in outer.new Luna3plusSonicBean(). It has the same keys as Luna3plusTemperatureBean,
         * with every setting held as a string.
         */
        public class Luna3plusSonicBean {

            @SerializedName("uuid")
            private String uuid;
            @SerializedName("sn")
            private String sn;
            @SerializedName("mac")
            private String mac;
            @SerializedName("luna3plusSonic")
            private String luna3plusSonic;
            @SerializedName("luna3plusTemperature")
            private String luna3plusTemperature;
            @SerializedName("luna3plusEms")
            private String luna3plusEms;
            /**
             * Typed Object, so Gson fills it with a generic shape that depends on the JSON: a map
             * for an object, a list for an array, a Double for a number, or a String.
             */
            @SerializedName("luna3UserPreferenceDto")
            private Object luna3UserPreferenceDto;

            public Object getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(Object luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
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
        }

        /**
         * Also an inner class tied to an enclosing ReturnDataBean. It is the declared type of
         * luna3plusAllConfig, so it is what this reply yields for the sonic, temperature and ems
         * settings.
         */
        public class Luna3plusTemperatureBean {

            /**
             * Same generic Object typing as in Luna3plusSonicBean. Unlike the typed DTO in
             * UserProductPreferenceBean, any sonic value under it can only be reached by casting.
             */
            @SerializedName("luna3UserPreferenceDto")
            private Object luna3UserPreferenceDto;
            @SerializedName("luna3plusTemperature")
            private String luna3plusTemperature;
            @SerializedName("mac")
            private String mac;
            @SerializedName("uuid")
            private String uuid;
            @SerializedName("luna3plusSonic")
            private String luna3plusSonic;
            @SerializedName("luna3plusEms")
            private String luna3plusEms;
            @SerializedName("sn")
            private String sn;

            public Object getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(Object luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
            }

            public String getLuna3plusTemperature() {
                return luna3plusTemperature;
            }

            public void setLuna3plusTemperature(String luna3plusTemperature) {
                this.luna3plusTemperature = luna3plusTemperature;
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

            public String getLuna3plusSonic() {
                return luna3plusSonic;
            }

            public void setLuna3plusSonic(String luna3plusSonic) {
                this.luna3plusSonic = luna3plusSonic;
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
        }

        /**
         * An inner class like the two above, but only the ems setting is typed as String. Sonic,
         * temperature and the DTO are Object, so reading them needs a cast that matches whatever
         * JSON value arrived.
         */
        public class Luna3plusEmsBean {

            @SerializedName("luna3UserPreferenceDto")
            private Object luna3UserPreferenceDto;
            /**
             * A JSON number here becomes a Double, so 2 arrives as 2.0 and String.valueOf gives
             * "2.0", not "2". Code comparing it to a string must convert it with that in mind.
             */
            @SerializedName("luna3plusSonic")
            private Object luna3plusSonic;
            @SerializedName("luna3plusTemperature")
            private Object luna3plusTemperature;
            @SerializedName("luna3plusEms")
            private String luna3plusEms;
            @SerializedName("sn")
            private String sn;
            @SerializedName("mac")
            private String mac;
            @SerializedName("uuid")
            private String uuid;

            public Object getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(Object luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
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
        }

        /**
         * Static nested wrapper for the second branch. The value is reached through
         * returnData.getUserProductPreference().getLuna3UserPreferenceDto().getSonic(), and any
         * step along that chain may return null.
         */
        public static class UserProductPreferenceBean {

            @SerializedName("luna3UserPreferenceDto")
            private Luna3UserPreferenceDtoBean luna3UserPreferenceDto;

            public Luna3UserPreferenceDtoBean getLuna3UserPreferenceDto() {
                return luna3UserPreferenceDto;
            }

            public void setLuna3UserPreferenceDto(Luna3UserPreferenceDtoBean luna3UserPreferenceDto) {
                this.luna3UserPreferenceDto = luna3UserPreferenceDto;
            }

            public static class Luna3UserPreferenceDtoBean {

                /**
                 * Held as a String. Gson also accepts a bare JSON number or boolean here and
                 * stores its text, so 3 arrives as "3".
                 */
                @SerializedName("sonic")
                private String sonic;

                public String getSonic() {
                    return sonic;
                }

                public void setSonic(String sonic) {
                    this.sonic = sonic;
                }
            }
        }
    }
}
