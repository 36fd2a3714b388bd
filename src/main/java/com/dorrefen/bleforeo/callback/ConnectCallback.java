/*
 * Every method has an empty default, so a subclass overrides only the events it needs; unlike
 * BleConnectListener, no method here passes an event on to an older name.
 */
package com.dorrefen.bleforeo.callback;

import android.bluetooth.BluetoothGatt;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;

/**
 * Events of BleManager.connect.
 */
public abstract class ConnectCallback {

    public void onStartConnect() {
    }

    public void onConnectFail(BleDevice bleDevice, BleException exception) {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
