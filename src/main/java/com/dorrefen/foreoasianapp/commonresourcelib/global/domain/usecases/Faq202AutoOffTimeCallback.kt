/*
 * One step in the Faq202 settings chain: it receives the slot percentages, then asks the use case
 * for the auto-off time. It hands every value gathered so far to Faq202SettingCallback, which
 * builds the final result.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device

class Faq202AutoOffTimeCallback(
    private val useCase: ReadUsageLogUseCase, private val device: Device, private val block: (String
) -> Unit,
private val levelAvailableArray: ByteArray, private val nirAvailable: Boolean, private val lightIntensityGear: Int
) : (ByteArray) -> Unit {
    override fun invoke(slotPercentage: ByteArray) {
        useCase.readFaq202AutoOffTime(
            device,
            Faq202SettingCallback(
                block,
                useCase,
                levelAvailableArray,
                nirAvailable,
                lightIntensityGear,
                slotPercentage
            )
        )
    }
}
