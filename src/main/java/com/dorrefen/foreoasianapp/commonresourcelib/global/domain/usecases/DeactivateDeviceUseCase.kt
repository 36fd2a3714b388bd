/*
 * Deactivates a device by handing the device and an optional BLE write callback straight to the
 * devices repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

class DeactivateDeviceUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository,
) : SuspendUseCase<DeactivateDeviceUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // A null callback is passed to the repository as is.
        devicesRepository.deactivateDevice(params.device, params.callback)
    }

    data class Params(
        val device: Device,
        val callback: BleWriteCallback?,
    )
}
