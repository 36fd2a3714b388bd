/*
 * Writes the cleansing segments of a LUNA 3 plus through Luna3PlusRepository. It returns the
 * repository's Boolean result to the caller as is.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the cleansing segments, (intensity, duration) each, to a LUNA 3 plus of firmware type 2.
 */
class SaveLuna3PlusMotorLevelTimeUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<SaveLuna3PlusMotorLevelTimeUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean =
        repository.saveMotorLevelTime(params.device, params.data)

    /**
     * The second value of data is the ordered segment list, where each inner pair is (intensity,
     * duration). For example, [(3, 20), (5, 40)] holds two segments, sent in that order.
     */
    data class Params(
        val device: Device,
        val data: Pair<Boolean, List<Pair<Int, Int>>>
    )
}
