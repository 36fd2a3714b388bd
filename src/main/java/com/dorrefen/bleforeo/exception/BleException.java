/*
 * Immutable pair of a numeric code and a text description; being Serializable, it can be put into
 * an Intent or Bundle.
 */
package com.dorrefen.bleforeo.exception;

import java.io.Serializable;

/**
 * Why a BLE operation failed, as handed to every failure callback.
 */
public class BleException implements Serializable {

    /**
     * Consecutive codes from 100; the constructor checks nothing, so any int may appear as a code.
     */
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
