/*
 * Turns connection events for the device being upgraded into model updates. Start and failure are
 * posted to deviceConnectStatus, a success goes on to readLedControl, and a disconnect passes the
 * device to onDisconnect. While isChangeA2BFlag is set, Connecting is not posted, and a failed
 * connect also adds an upgrade log entry with the MAC, app version and comeFrom.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils

/**
 * Connection outcomes of the device being upgraded. A connected device is first checked for
 * charging through its LED control state.
 */
internal class OtaGattCallback(private val model: FAQOtaViewModel) : BleGattCallback() {

    override fun onStartConnect() {
        // Connecting is posted only outside the A-to-B switch, while ConnectFail below is posted
        // in both cases.
        if (!model.isChangeA2BFlag) {
            model.deviceConnectStatus.postValue(ConnectionState.Connecting)
        }
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
        model.deviceConnectStatus.postValue(ConnectionState.ConnectFail)
        if (model.isChangeA2BFlag) {
            model.addProductOtaUpgradeLog(
                "0",
                "2",
                "Reconnect device(upgrading mac address)",
                "connect fails," + bleDevice.mac + "," + AppUtils.getVersionName(model.context) + "," + model.comeFrom
            )
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
        model.readLedControl(bleDevice)
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
        model.onDisconnect(device)
    }
}
