/*
 * Reads the cap sensor characteristic of an F1s through the common device that the repository
 * finds for the given device, and turns the reply into a Boolean result. A missing device, an
 * empty reply and a read error each become a Failure carrying an F1SException.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Whether the cap sensor of an F1s is on, that is whether it starts when touched.
 */
class GetCapSensorUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<GetCapSensorUseCase.Params, Result<Boolean>>() {

    override suspend fun doWork(params: Params): Result<Boolean> {
        // When the repository has no common device for this device, no read is tried.
        val commonDevice = devicesRepository.getCommonDevice(params.device)
            ?: return Result.Failure(Error.F1SException("No device"))
        // Only the first byte counts: 1 gives Success(true), and any other value, such as 0 or 2,
        // gives Success(false).
        return when (val result = commonDevice.readDataFromDevice(F1SCharacteristics.CAP_SENSOR)) {
            is BaseResult.Success -> result.value.firstOrNull()?.let { Result.Success(it.toInt() == 1) }
                ?: Result.Failure(Error.F1SException("Empty cap sensor value"))
            is BaseResult.Error -> Result.Failure(Error.F1SException(result.exception.toString()))
        }
    }

    data class Params(val device: Device)
}
