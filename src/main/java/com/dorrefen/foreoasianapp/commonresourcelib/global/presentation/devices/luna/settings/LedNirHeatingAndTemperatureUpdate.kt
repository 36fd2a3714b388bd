package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

/**
 * A function object that returns a copy of the given settings view state with ledNirHeatingSet and
 * temperature set to the constructor values.
 */
class LedNirHeatingAndTemperatureUpdate(
    private val ledNirPair: kotlin.Pair<Int, Int>,
    private val temperature: String
) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState) =
        state.copy(ledNirHeatingSet = ledNirPair, temperature = temperature)
}
