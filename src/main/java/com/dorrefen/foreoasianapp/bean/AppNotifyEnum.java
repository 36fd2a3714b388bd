package com.dorrefen.foreoasianapp.bean;

/**
 * Notices shown to the user in a dialog while a device is in use (BaseActivity.handnotifyMessage
 * picks title, text and button per value). name is only for the log.
 */
public enum AppNotifyEnum {
    CODE_LOW_POWER("low power"),
    CODE_DEVICE_DISCONNECT("device disconnected"),
    CODE_DEVICE_OTA_DISCONNECT("device disconnected during upgrade"),
    CODE_DEVICE_OTA_IS_LAST_SOFTVERSION("device firmware is the latest");

    private final String name;

    AppNotifyEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
