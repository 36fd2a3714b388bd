package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

/**
 * Sets the clock of the device to the phone's time, so its usage logs carry the right times.
 */
class WriteUtcTimestampUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<WriteUtcTimestampUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        devicesRepository.writeUtcTimestamp(params.device)
    }

    data class Params(val device: Device)
}
