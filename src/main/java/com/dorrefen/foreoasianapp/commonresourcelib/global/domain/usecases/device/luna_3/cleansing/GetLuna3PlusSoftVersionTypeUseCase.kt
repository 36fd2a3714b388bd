package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import javax.inject.Inject

/**
 * The firmware version type (0, 1 or 2) of a LUNA 3 plus, which decides the commands it takes.
 */
class GetLuna3PlusSoftVersionTypeUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : UseCase<GetLuna3PlusSoftVersionTypeUseCase.Params, Int>() {

    override fun doWork(params: Params): Int =
        repository.getVersionType(params.device)

    data class Params(
        val device: Device
    )
}
