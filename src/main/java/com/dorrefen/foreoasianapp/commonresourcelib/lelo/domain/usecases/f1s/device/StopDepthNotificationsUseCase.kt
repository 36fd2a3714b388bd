/*
 * Ends the depth notifications started by GetDepthNotificationsUseCase, using the same DEPTH
 * characteristic.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Ends the depth notifications of the F1s.
 */
class StopDepthNotificationsUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StopDepthNotificationsUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // Does nothing when the repository holds no CommonDevice for the toy, for example after
        // the connection is gone.
        devicesRepository.getCommonDevice(params.device)?.stopNotify(F1SCharacteristics.DEPTH)
    }

    data class Params(val device: Device)
}
