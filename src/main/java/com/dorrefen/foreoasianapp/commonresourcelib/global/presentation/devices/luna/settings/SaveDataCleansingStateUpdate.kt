/*
 * Holds three cleansing treatments fixed at construction and applies them to any view state it
 * receives, so repeated calls on one instance always write identical slot values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Replaces all three cleansing slots together. ledNirHeatingSet and glowTreatment keep the values
 * already in the state.
 */
internal class SaveDataCleansingStateUpdate(
    private val cleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment
) : (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // The incoming state is not modified, because copy returns a new state, so callers must
        // use the returned value to see the change.
        return state.copy(
            cleansingTreatment = cleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment
        )
    }
}
