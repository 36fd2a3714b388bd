package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Only cleansingTreatment changes. Gentle and deep treatments, ledNirHeatingSet and glowTreatment
 * stay as they were.
 */
internal class LunaMini4CleansingStateUpdate(private val regularCleansingTreatment: CleansingTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(cleansingTreatment = regularCleansingTreatment)
    }
}
