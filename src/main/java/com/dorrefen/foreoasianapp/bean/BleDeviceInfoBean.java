package com.dorrefen.foreoasianapp.bean;

/**
 * What has been read from the BLE device in use: its address and name, serial number, chip id,
 * firmware version, the FOFO record (hex text) and the product and cleansing levels looked up for
 * it. One shared instance is kept (getInstance); UserManager replaces it with a fresh one on
 * logout.
 */
public class BleDeviceInfoBean {

    private static BleDeviceInfoBean instance;

    private String mac;
    private String name;
    private String sn;
    private String chipId;
    private String version;
    private String record;
    private DeviceBean deviceBean;
    private ResultLevelBean resultLevelBean;

    public static synchronized BleDeviceInfoBean getInstance() {
        if (instance == null) {
            instance = new BleDeviceInfoBean();
        }
        return instance;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public ResultLevelBean getResultLevelBean() {
        return resultLevelBean;
    }

    public void setResultLevelBean(ResultLevelBean resultLevelBean) {
        this.resultLevelBean = resultLevelBean;
    }
}
