/*
 * Loads regular, gentle and deep cleansing treatments into the view state, all captured at
 * construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment

internal class Luna4Or4PlusCleansingTreatmentsUpdate(
    private val regularCleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment,
) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(currentViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        // Unlike Luna4Or4PlusCleansingDataUpdate, this leaves ledNirHeatingSet untouched, so the
        // pair already in the state carries over.
        return currentViewState.copy(
            cleansingTreatment = regularCleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment,
        )
    }
}
