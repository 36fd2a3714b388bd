/*
 * Starts notifications on the F1s accelerometer characteristic and sends each value to the
 * caller's callback. StopAccelerometerNotificationsUseCase ends them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Subscribes to the accelerometer of the F1s.
 */
class GetAccelerometerNotificationsUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<GetAccelerometerNotificationsUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // If the repository holds no CommonDevice for the toy, no subscription is made and the
        // callback is never called.
        devicesRepository.getCommonDevice(params.device)?.notify(F1SCharacteristics.ACCELEROMETER, params.callback)
    }

    data class Params(val device: Device, val callback: BleNotifyCallback)
}
