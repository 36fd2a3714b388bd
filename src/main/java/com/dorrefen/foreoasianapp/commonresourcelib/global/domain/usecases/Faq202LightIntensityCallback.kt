/*
 * Receives nirAvailable, then requests the light intensity gear value. It carries
 * levelAvailableArray and the flag forward inside Faq202SlotPercentageCallback, since the chain
 * passes values only through constructor arguments.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device

class Faq202LightIntensityCallback(
    private val useCase: ReadUsageLogUseCase, private val device: Device, private val block: (String) -> Unit,
    private val levelAvailableArray: ByteArray
) : (Boolean) -> Unit {
    override fun invoke(nirAvailable: Boolean) {
        useCase.readFaq202LightIntensityGearValue(
            device,
            Faq202SlotPercentageCallback(
                useCase, device, block, levelAvailableArray, nirAvailable
            )
        )
    }
}
