package com.dorrefen.bleforeo.callback;

import android.bluetooth.BluetoothGatt;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;

/**
 * Events of a scan followed by the connection to the first matching device. onScanStart and
 * onConnectFailure are older names of onScanStarted and onConnectFail: the defaults of those pass
 * the event on to them.
 */
public abstract class BleConnectListener {

    public void onScanStarted(boolean success) {
        onScanStart();
    }

    public void onScanStart() {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    /** The first matching device, or null when the scan ended without one. */
    public void onScanFinished(BleDevice scanResult) {
    }

    /** The scan has stopped; isScanTimeOut when it ran out of time without a match. */
    public void onScanStop(boolean isScanTimeOut) {
    }

    /** The connection to the found device is about to be made. */
    public void onReconnectStart(BleDevice bleDevice) {
    }

    public void onStartConnect() {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        onConnectFailure(bleDevice, exception);
    }

    public void onConnectFailure(BleDevice bleDevice, BleException exception) {
    }

    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
