// Stand-in for the FastBle fork (com.clj.fastble): BleGattCallback, the connection callbacks of BleManager.connect.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public void onStartConnect() {
    }

    public void onConnectFail(BleDevice bleDevice, BleException exception) {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
