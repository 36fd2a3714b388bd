/*
 * Receives the light intensity gear, then requests the slot percentage set. Each step in this
 * chain wraps the values gathered so far in the next callback, because only the use case is shared
 * between steps.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device

class Faq202SlotPercentageCallback(
    private val useCase: ReadUsageLogUseCase, private val device: Device, private val block: (String) -> Unit,
    private val levelAvailableArray: ByteArray, private val nirAvailable: Boolean
) : (Int) -> Unit {
    override fun invoke(lightIntensityGear: Int) {
        useCase.readSlotPercentageSet(
            device, Faq202AutoOffTimeCallback(
                useCase,
                device,
                block,
                levelAvailableArray,
                nirAvailable,
                lightIntensityGear
            )
        )
    }
}
