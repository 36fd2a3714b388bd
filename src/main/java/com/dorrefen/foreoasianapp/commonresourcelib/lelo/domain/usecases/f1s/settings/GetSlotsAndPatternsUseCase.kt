/*
 * Reads the slots characteristic of an F1s and splits the reply into numbered Slot objects wrapped
 * in SlotsAndPatterns. A missing device, a read error or a reply shorter than two bytes each give
 * a Failure with an F1SException. Otherwise there is one slot per full byte pair.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.f1s.Slot
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Reads the offline mode slots of an F1s: two bytes per slot, the pattern of the main and of the
 * small motor, slot 1 first.
 */
class GetSlotsAndPatternsUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<GetSlotsAndPatternsUseCase.Params, Result<GetSlotsAndPatternsUseCase.SlotsAndPatterns>>() {

    override suspend fun doWork(params: Params): Result<SlotsAndPatterns> {
        val commonDevice = devicesRepository.getCommonDevice(params.device)
            ?: return Result.Failure(Error.F1SException("No device"))
        return when (val result = commonDevice.readDataFromDevice(F1SCharacteristics.SLOTS)) {
            is BaseResult.Success -> {
                val data = result.value
                // Fewer than two bytes cannot hold one pair, so an empty reply fails instead of
                // giving an empty list.
                if (data.size < 2) return Result.Failure(Error.F1SException("No slots"))
                // Integer division drops a trailing odd byte: a five byte reply gives slot 1 from
                // bytes 0 and 1 and slot 2 from bytes 2 and 3, and byte 4 is ignored. The mask
                // with 0xFF reads each byte as 0 to 255, so a byte of -1 becomes pattern 255.
                val slots = (0 until data.size / 2).map { index ->
                    Slot(index + 1, data[index * 2].toInt() and 0xFF, data[index * 2 + 1].toInt() and 0xFF)
                }
                Result.Success(SlotsAndPatterns(slots))
            }
            is BaseResult.Error -> Result.Failure(Error.F1SException(result.exception.toString()))
        }
    }

    data class Params(val device: Device)

    data class SlotsAndPatterns(val slots: List<Slot>)
}
