package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One firmware file: firware_device names the device kind ("ufo", ...), link the download,
 * filekbsize the file length in bytes and crcode its CRC32 checksum.
 */
public class FirewaresBean {

    @SerializedName("firware_device")
    private String firware_device;
    @SerializedName("version")
    private String version;
    @SerializedName("link")
    private String link;
    @SerializedName("filekbsize")
    private long filekbsize;
    @SerializedName("crcode")
    private String crcode;

    public String getFirware_device() {
        return firware_device;
    }

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public long getFilekbsize() {
        return filekbsize;
    }

    public String getCrcode() {
        return crcode;
    }
}
