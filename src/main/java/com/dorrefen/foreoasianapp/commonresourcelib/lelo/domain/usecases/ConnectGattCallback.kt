package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * Logs how the connection to the toy goes: each step of the connection is recorded with the toy's
 * name and MAC address. The connection state itself reaches the caller through the device
 * monitor.
 */
internal fun connectGattCallback(
    params: ConnectDevicesUseCase.Params,
    useCase: ConnectDevicesUseCase
): BleGattCallback = object : BleGattCallback() {

    override fun onStartConnect() {
        useCase.recordLogUseFun(params.device.name, params.device.mac, params, "connect", "start", null)
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        useCase.recordLogUseFun(
            bleDevice?.name, bleDevice?.mac, params, "connect", "fail", exception?.toString()
        )
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        useCase.recordLogUseFun(
            bleDevice?.name, bleDevice?.mac, params, "connect", "success", "status=$status"
        )
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        useCase.recordLogUseFun(
            device?.name, device?.mac, params, "connect", "disconnected",
            "isActiveDisConnected=$isActiveDisConnected;status=$status"
        )
    }
}
