package com.dorrefen.bleforeo.ble.model;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a scan, with its latest signal strength and the activation flag read from its
 * advertising data.
 */
public class BleDevice2 {

    private final BluetoothDevice device;
    private int rssi;
    private boolean activated;

    public BleDevice2(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** True when the device reports itself activated. */
    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
