package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the LUNA 3 plus OTA preference save: the device (mac, sn, chip id as uuid) and its
 * clean-mode settings under "luna3plusCleanMode".
 */
public class RequestLuna3plusOTASettingBean {

    @SerializedName("mac")
    private String mac;
    @SerializedName("sn")
    private String sn;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("luna3plusCleanMode")
    private Luna3plusCleanMode luna3plusCleanMode;

    public RequestLuna3plusOTASettingBean(String mac, String sn, String uuid, String cleanMode, String constantSet, String regionLeft, String regionRight, String regionForehead, String regionT) {
        this.mac = mac;
        this.sn = sn;
        this.uuid = uuid;
        this.luna3plusCleanMode = new Luna3plusCleanMode(cleanMode, constantSet, regionLeft, regionRight, regionForehead, regionT);
    }
}
