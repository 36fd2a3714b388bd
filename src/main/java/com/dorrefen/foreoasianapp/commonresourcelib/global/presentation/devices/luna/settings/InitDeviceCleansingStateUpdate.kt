package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Overwrites only the regular slot. Gentle, deep, glow and ledNirHeatingSet values already in the state
 * are left untouched.
 */
internal class InitDeviceCleansingStateUpdate(private val cleansingTreatment: CleansingTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(cleansingTreatment = cleansingTreatment)
    }
}
