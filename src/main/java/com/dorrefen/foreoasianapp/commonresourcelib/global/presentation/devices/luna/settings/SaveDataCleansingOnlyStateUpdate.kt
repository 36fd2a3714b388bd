package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Only the regular slot changes. Gentle, deep, glow and ledNirHeatingSet values are carried over from
 * the current state.
 */
internal class SaveDataCleansingOnlyStateUpdate(private val cleansingTreatment: CleansingTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(cleansingTreatment = cleansingTreatment)
    }
}
