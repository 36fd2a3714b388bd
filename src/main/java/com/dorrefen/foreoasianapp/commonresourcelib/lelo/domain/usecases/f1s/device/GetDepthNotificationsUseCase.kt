/*
 * Starts notifications on the F1s depth characteristic, and each notified value goes to the
 * caller's callback. They last until StopDepthNotificationsUseCase is run for the same toy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Subscribes to the depth sensor of the F1s: how many of its sensors are touched.
 */
class GetDepthNotificationsUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<GetDepthNotificationsUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // When the repository holds no CommonDevice for the toy, the ?. call skips the
        // subscription without any error, and the callback never fires.
        devicesRepository.getCommonDevice(params.device)?.notify(F1SCharacteristics.DEPTH, params.notifyCallback)
    }

    data class Params(val device: Device, val notifyCallback: BleNotifyCallback)
}
