package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the LUNA 3 OTA preference save: the device (mac, sn, chip id as uuid) and its clean-mode
 * settings under "luna3CleanMode".
 */
public class RequestLuna3OTASettingBean {

    @SerializedName("mac")
    private String mac;
    @SerializedName("sn")
    private String sn;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("luna3CleanMode")
    private Luna3CleanMode luna3CleanMode;

    public RequestLuna3OTASettingBean(String mac, String sn, String uuid, String cleanMode, String constantSet, String regionLeft, String regionRight, String regionForehead, String regionT) {
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
        this.luna3CleanMode = new Luna3CleanMode(cleanMode, constantSet, regionLeft, regionRight, regionForehead, regionT);
    }
}
