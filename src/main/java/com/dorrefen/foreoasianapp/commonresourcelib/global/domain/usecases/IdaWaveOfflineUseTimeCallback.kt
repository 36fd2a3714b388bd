/*
 * Receives a power level, which may be null, then asks the use case for the offline use time. It
 * passes both, along with the valid mode array, to IdaWaveSettingCallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device

class IdaWaveOfflineUseTimeCallback(
    private val useCase: ReadUsageLogUseCase, private val device: Device,
    private val validModeArray: BooleanArray,
    private val onResult: (String) -> Unit

) : (Int?) -> Unit {

    override fun invoke(powerLevel: Int?) {
        useCase.readOfflineUseTime(
            device,
            IdaWaveSettingCallback(
                validModeArray,
                powerLevel,
                useCase,onResult
            ))
    }
}
