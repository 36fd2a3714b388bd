/*
 * Returns a copy of the view state in which heat treatment, gentle and deep treatments and
 * ledNirHeatingSet are each set to their own current values, so the output matches the input field
 * for field.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

internal object Luna4Or4PlusDataToDeviceUpdate :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(LunaFamilyStartCleaningViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState =
        LunaFamilyStartCleaningViewState.copy(
            cleansingHeatTreatment = LunaFamilyStartCleaningViewState.cleansingHeatTreatment,
            gentleCleansingTreatment = LunaFamilyStartCleaningViewState.gentleCleansingTreatment,
            deepCleansingTreatment = LunaFamilyStartCleaningViewState.deepCleansingTreatment,
            ledNirHeatingSet = LunaFamilyStartCleaningViewState.ledNirHeatingSet
        )
}
