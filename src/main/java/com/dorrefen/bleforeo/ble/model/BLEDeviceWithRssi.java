package com.dorrefen.bleforeo.ble.model;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a scan, with its latest signal strength and the activation state read from
 * its advertising data.
 */
public class BLEDeviceWithRssi {

    private final BluetoothDevice device;
    private int rssi;
    private boolean activate;

    public BLEDeviceWithRssi(BluetoothDevice device, int rssi) {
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

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }
}
