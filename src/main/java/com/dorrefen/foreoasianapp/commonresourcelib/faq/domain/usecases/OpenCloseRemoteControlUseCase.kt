package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Puts the connected device into remote control (the app drives its functions) or takes it out
 * again, by writing to its mode characteristic. True when the write succeeded.
 */
class OpenCloseRemoteControlUseCase @Inject constructor(
    private val bluetoothProvider: BluetoothProvider
) : SuspendUseCase<OpenCloseRemoteControlUseCase.Params, Boolean>() {

    data class Params(val device: Device, val isOpen: Boolean)

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = bluetoothProvider.getDevice(params.device) as? CommonDevice ?: return false
        val modeUuid = commonDevice.modeCharacteristic?.uuid ?: return false
        return commonDevice.writeDataToDevice(
            modeUuid,
            if (params.isOpen) OPEN_REMOTE_CONTROL else CLOSE_REMOTE_CONTROL
        )
    }

    companion object {
        const val OPEN_REMOTE_CONTROL = "0AF001"
        const val CLOSE_REMOTE_CONTROL = "0A01"
    }
}
