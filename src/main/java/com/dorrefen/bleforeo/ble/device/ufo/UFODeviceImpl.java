package com.dorrefen.bleforeo.ble.device.ufo;

/**
 * The UFO as BluetoothLeService drives it.
 */
public class UFODeviceImpl {

    /**
     * Set while the UFO runs its firmware update (OAD) image. BluetoothLeService then drops the
     * pending operations before each write, so the update's writes go out alone.
     */
    public static boolean isOADmodel;
}
