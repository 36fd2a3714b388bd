package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.model.Device
import javax.inject.Inject

/**
 * Connects to a device found in OTA mode. Such a device advertises under its OTA address, so the
 * scanned BleDevice is connected as it is and the outcome goes to the callback.
 */
class OtaConnectDevicesUseCase @Inject constructor() : SuspendUseCase<OtaConnectDevicesUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        BleManager.getInstance().connect(params.bleDevice, params.callback)
    }

    data class Params(
        val device: Device,
        val bleDevice: BleDevice,
        val callback: BleGattCallback
    )
}
