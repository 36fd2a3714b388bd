package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Sets all three cleansing slots and ledNirHeatingSet in a single copy. Luna4OrPlusStateUpdate sets the
 * same slots but keeps the old ledNirHeatingSet.
 */
internal class Luna4OrPlusRegularStateUpdate(
    private val regularCleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment,
    private val readLedNirHeatingSet: Pair<Int, Int>
) : (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(
            cleansingTreatment = regularCleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment,
            ledNirHeatingSet = readLedNirHeatingSet
        )
    }
}
