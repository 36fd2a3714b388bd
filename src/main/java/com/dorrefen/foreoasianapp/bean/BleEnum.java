/*
 * Lists BLE characteristic short UUIDs with a description for each constant. getEnumByKey turns a
 * UUID string back into a constant by scanning values() in declaration order.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.bleforeo.utils.Logger;

/**
 * BLE characteristic short UUIDs with their descriptions
 *
 */
public enum BleEnum {

    SN_UUID("0a05","Luna3 sn相关shortUuid"),
    MAC_UUID("0a06","Luna3 mac相关shortUuid"),
    CHIP_UUID("0a07","Luna3 chip相关shortUuid"),
    
    WAKE_UP_CHARACTERISTIC_UUID("0a0d","Luna3 WAKE_UP_CHARACTERISTIC相关shortUuid"),
    /**
     * Shares key 0a0d with the constant above, so getEnumByKey("0a0d") always returns
     * WAKE_UP_CHARACTERISTIC_UUID, never this one.
     */
    WAKE_UP_CHARACTERISTIC_UUID_LUNA_MINI3("0a0d", "Luna MINI3 WAKE_UP_CHARACTERISTIC相关shortUuid"),
    /**
     * ACTIVATE_UUID_LUNA_MINI3 and TEMPERATURE_UUID_LUNA3_PLUS also use key 0a0e, and lookup by
     * key returns this one because it is declared first.
     */
    ACTIVATE_UUID("0a0e","Luna3 ACTIVATE_CHARACTERISTIC相关shortUuid"),
    ACTIVATE_UUID_LUNA3_PLUS("0a0f","Luna3 ACTIVATE_CHARACTERISTIC相关shortUuid"),
    ACTIVATE_UUID_LUNA_MINI3("0a0e","Luna mini3 ACTIVATE_CHARACTERISTIC相关shortUuid"),
    MODE_UUID_LUNA3_PLUS("0a0a","Luna3 PLUS select mode and return mode information.相关shortUuid"),
    EMS_TOUCH_UUID_LUNA3_PLUS("fff3","Luna3 PLUS EMS Touch.0x00 not touch, 0x01 touch.相关shortUuid"),
    EMS_TOUCH_UUID_LUNA_MINI3_INIT("fff1", "Motor Control (Write, Read) (3 bytes) .相关shortUuid"),
    TEMPERATURE_UUID_LUNA3_PLUS("0a0e","Luna3 PLUS Temperature .相关shortUuid"),
    /**
     * The key is uppercase and equals is case-sensitive, so getEnumByKey("2a26") returns null and
     * only "2A26" matches.
     */
    FIRMWARE_REVISION_UUID_LUNA3_PLUS("2A26","Firmware Revision configure.相关shortUuid"),
    SOFTWARE_REVISION_UUID_LUNA3_PLUS("2a28","Software  Revision configure.相关shortUuid");




    private static final String TAG = BleEnum.class.getSimpleName();
    private final String key;
    private final String value;

    BleEnum(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns null for a null key or when no constant matches; a duplicated key resolves to its
     * earliest constant.
     */
    public static BleEnum getEnumByKey(String key) {
        if (key == null) {
            return null;
        }
        for (BleEnum be : values()) {
            if (be.getKey().equals(key)) {
                return be;
            }
        }
        return null;
    }

    public String getKey() {
        // Logs on every call, so getEnumByKey writes one log line for each constant it checks
        // before it finds a match.
        Logger.d(TAG,this.key+this.value);
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
