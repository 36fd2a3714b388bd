/*
 * Returns a view-state copy in which the regular, gentle and deep cleansing treatments and
 * ledNirHeatingSet are all replaced by captured values, while glowTreatment and other fields carry
 * over.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

internal class SaveDataCleansingLedNirStateUpdate(
    private val cleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment,
    private val ledNirData: Pair<Int, Int>
) : (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // ledNirData replaces ledNirHeatingSet as a whole pair, and neither number is merged with
        // the previous pair.
        return state.copy(
            cleansingTreatment = cleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment,
            ledNirHeatingSet = ledNirData
        )
    }
}
