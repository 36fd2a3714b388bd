/*
 * Holds three cleansing treatments fixed at construction and, when invoked on a settings view
 * state, returns a copy carrying them without changing the incoming state object.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Replaces the three cleansing slots only. ledNirHeatingSet and glowTreatment keep the values already in
 * the state.
 */
internal class Luna4OrPlusStateUpdate(
    private val regularCleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment
) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // Each slot takes its own constructor argument, so passing the treatments in a different
        // order would swap regular, gentle and deep in the result.
        return state.copy(
            cleansingTreatment = regularCleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment
        )
    }
}
