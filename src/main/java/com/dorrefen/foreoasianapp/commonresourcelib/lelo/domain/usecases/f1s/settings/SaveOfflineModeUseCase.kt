package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bluetooth.f1s.Slot
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Stores an offline mode slot on an F1s: its number and the pattern of each motor. The callback,
 * when given, hears how the write went.
 */
class SaveOfflineModeUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<SaveOfflineModeUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        val slot = params.slot
        devicesRepository.getCommonDevice(params.device)?.write(
            F1SCharacteristics.SLOTS,
            byteArrayOf(slot.number.toByte(), slot.motorMode1.toByte(), slot.motorMode2.toByte()),
            params.callback
        )
    }

    data class Params(val device: Device, val slot: Slot, val callback: BleWriteCallback?)
}
