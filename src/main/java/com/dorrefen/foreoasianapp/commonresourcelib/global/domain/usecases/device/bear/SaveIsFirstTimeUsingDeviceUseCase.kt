package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import javax.inject.Inject

/**
 * Keeps whether the device (by its MAC) still has to be introduced as used for the first time.
 */
class SaveIsFirstTimeUsingDeviceUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : UseCase<SaveIsFirstTimeUsingDeviceUseCase.Params, Unit>() {

    override fun doWork(params: Params) {
        repository.saveIsFirstTimeUsingDevice(params.deviceKey, params.isFirstTime)
    }

    data class Params(
        val deviceKey: String,
        val isFirstTime: Boolean
    )
}
