/*
 * Relays fastble scan-and-connect events into GlobalOtaViewModel. A connect start or failure
 * becomes a deviceConnectStatus value, success goes to deviceConnected, and a disconnect goes to
 * onDisconnect. While isChangeA2BFlag is set, the Connecting state is held back and a failed
 * connect also writes an OTA upgrade log entry. Scan events do nothing here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.bluetooth.BluetoothGatt
import android.util.Log
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils

internal class GlobalOtaConnectCallback(private val model: GlobalOtaViewModel) :
    BleScanAndConnectCallback() {
    override fun onScanStarted(success: Boolean) {}
    override fun onScanning(bleDevice: BleDevice) {}
    override fun onScanFinished(scanResult: BleDevice) {}
    override fun onStartConnect() {
        // During the A-to-B change the Connecting state is not posted, so observers keep the state
        // they already show.
        if (!model.isChangeA2BFlag) {
            model.deviceConnectStatus.postValue(ConnectionState.Connecting)
        }
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        // ConnectFail is posted whatever the flag is; postValue lets this callback run off the
        // main thread.
        model.deviceConnectStatus.postValue(ConnectionState.ConnectFail)
        if (model.isChangeA2BFlag) {
            model.addProductOtaUpgradeLog(
                "0",
                "2",
                "Reconnect device(upgrading mac address)",
                "connect fails" + "," + bleDevice.mac + "," + AppUtils.getVersionName(model.context) + "," + model.comeFrom
            )
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        model.deviceConnected(bleDevice)
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice,
        gatt: BluetoothGatt,
        status: Int
    ) {
        Log.d("OtaViewModel", "onDisConnected: 111111")
        model.onDisconnect(device)
    }

    override fun onScanFailed(errorCode: Int) {}

}
