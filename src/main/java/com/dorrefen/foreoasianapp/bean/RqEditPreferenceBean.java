/*
 * Request body for editing device preferences. It holds three identifiers (mac, sn, uuid), three
 * top-level luna3plus strings and an optional nested object with one sonic value. Three
 * constructors cover the nested object alone, the identifiers alone, or both, while the luna3plus
 * fields are reached only through setters. Anything a caller does not set stays null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

public class RqEditPreferenceBean {

    @SerializedName("luna3UserPreferenceDto")
    private Luna3UserPreferenceDtoBean luna3UserPreferenceDto;
    /**
     * None of the three luna3plus fields is set by any constructor, so each stays null unless its
     * setter is called after construction.
     */
    @SerializedName("luna3plusEms")
    private String luna3plusEms;
    /**
     * Separate from the nested sonic value: it is written under luna3plusSonic at the top level,
     * while the other appears as sonic inside luna3UserPreferenceDto.
     */
    @SerializedName("luna3plusSonic")
    private String luna3plusSonic;
    @SerializedName("luna3plusTemperature")
    private String luna3plusTemperature;
    @SerializedName("mac")
    private String mac;
    @SerializedName("sn")
    private String sn;
    @SerializedName("uuid")
    private String uuid;

    /**
     * Leaves mac, sn and uuid null, so a request built this way carries no device identifiers.
     */
    public RqEditPreferenceBean(Luna3UserPreferenceDtoBean luna3UserPreferenceDto) {
        this.luna3UserPreferenceDto = luna3UserPreferenceDto;
    }

    /**
     * Leaves luna3UserPreferenceDto null; it must be set afterwards, or the four-argument form
     * used, if the request needs it.
     */
    public RqEditPreferenceBean(String mac, String sn, String uuid) {
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
    }

    public RqEditPreferenceBean(Luna3UserPreferenceDtoBean luna3UserPreferenceDtoBean, String mac, String sn, String uuid) {
        this.luna3UserPreferenceDto = luna3UserPreferenceDtoBean;
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
    }

    public Luna3UserPreferenceDtoBean getLuna3UserPreferenceDto() {
        return luna3UserPreferenceDto;
    }

    public void setLuna3UserPreferenceDto(Luna3UserPreferenceDtoBean luna3UserPreferenceDto) {
        this.luna3UserPreferenceDto = luna3UserPreferenceDto;
    }

    public String getLuna3plusEms() {
        return luna3plusEms;
    }

    public void setLuna3plusEms(String luna3plusEms) {
        this.luna3plusEms = luna3plusEms;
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
     * Static nested, so it can be built directly as new
     * RqEditPreferenceBean.Luna3UserPreferenceDtoBean(value) and passed to the first or third
     * constructor.
     */
    public static class Luna3UserPreferenceDtoBean {

        @SerializedName("sonic")
        private String sonic;

        public Luna3UserPreferenceDtoBean(String sonic) {
            this.sonic = sonic;
        }

        public String getSonic() {
            return sonic;
        }

        public void setSonic(String sonic) {
            this.sonic = sonic;
        }
    }
}
