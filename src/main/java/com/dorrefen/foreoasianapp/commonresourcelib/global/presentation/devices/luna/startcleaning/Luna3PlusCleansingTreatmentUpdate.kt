/*
 * Sets the regular cleansing treatment and the ledNirHeatingSet pair on the view state, and clears
 * the gentle and deep treatments.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment
import kotlin.Pair

internal class Luna3PlusCleansingTreatmentUpdate(
    private val newResult: CleansingTreatment,
    private val readLedNirHeatingSet: Pair<Int, Int>

) : (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(currentViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        // Gentle and deep are set to null here, so any gentle or deep treatment already in the
        // state is dropped rather than carried over.
        return currentViewState.copy(
            cleansingTreatment = newResult,
            gentleCleansingTreatment = null,
            deepCleansingTreatment = null,
            ledNirHeatingSet = readLedNirHeatingSet
        )
    }
}
