/*
 * Reducer for the start-cleaning view state, for places that need a reducer but must leave the
 * cleansing values as they are.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.LunaFamilyStartCleaningViewState

// Re-emits the state with its current cleansing values unchanged.
internal object KeepLuna4CleansingData :
        (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    /**
     * Each named argument is read from the same incoming state, so the result holds the same
     * values as the input.
     */
    override fun invoke(state: LunaFamilyStartCleaningViewState) = state.copy(
            cleansingHeatTreatment = state.cleansingHeatTreatment,
            gentleCleansingTreatment = state.gentleCleansingTreatment,
            deepCleansingTreatment = state.deepCleansingTreatment,
            ledNirHeatingSet = state.ledNirHeatingSet
    )
}
