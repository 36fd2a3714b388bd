package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Switches off every function the app has started on the connected device: the device leaves
 * remote control and stops what runs in it. True when the write succeeded.
 */
class AllFunctionsOffUseCase @Inject constructor(
    private val bluetoothProvider: BluetoothProvider
) : SuspendUseCase<AllFunctionsOffUseCase.Params, Boolean>() {

    data class Params(val device: Device)

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = bluetoothProvider.getDevice(params.device) as? CommonDevice ?: return false
        val modeUuid = commonDevice.modeCharacteristic?.uuid ?: return false
        return commonDevice.writeDataToDevice(
            modeUuid,
            OpenCloseRemoteControlUseCase.CLOSE_REMOTE_CONTROL
        )
    }
}
