/*
 * Loads regular, gentle and deep cleansing treatments plus the ledNirHeatingSet pair into the
 * start-cleaning view state in one update, all captured at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment
import kotlin.Pair

internal class Luna4Or4PlusCleansingDataUpdate(
    private val regularCleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment,
    private val readLedNirHeatingSet: Pair<Int, Int>
) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(currentViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        // All four fields are overwritten together; fields not named here, such as
        // cleansingHeatTreatment, carry over from the given state.
        return currentViewState.copy(
            cleansingTreatment = regularCleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment,
            ledNirHeatingSet = readLedNirHeatingSet
        )
    }
}
