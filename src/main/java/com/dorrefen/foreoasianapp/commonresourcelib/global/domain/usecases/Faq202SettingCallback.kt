/*
 * Ends the Faq202 chain. When the auto-off time arrives, it joins that time with the level array,
 * nirAvailable, light gear and slot percentages from earlier callbacks. The use case turns them
 * into a JSON string, which goes to block.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

class Faq202SettingCallback(
    private val block: (String) -> Unit, private val useCase: ReadUsageLogUseCase,
    private val levelAvailableArray: ByteArray, private val nirAvailable: Boolean, private val lightIntensityGear: Int, private val slotPercentage: ByteArray
) : (Int) -> Unit {
    override fun invoke(autoOffTime: Int) {
        val current = useCase.getFaq202CurrentSettingJsonString(
            levelAvailableArray,
            nirAvailable,
            lightIntensityGear,
            slotPercentage,
            autoOffTime
        )
        block(current)
    }
}
