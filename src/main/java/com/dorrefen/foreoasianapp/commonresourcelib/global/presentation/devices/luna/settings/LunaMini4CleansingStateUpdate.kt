package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

/**
 * Only regularCleansingTreatment changes. Gentle and deep treatments, ledNirData and glowTreatment
 * stay as they were.
 */
internal class LunaMini4CleansingStateUpdate(private val regularCleansingTreatment: CleansingTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(regularCleansingTreatment = regularCleansingTreatment)
    }
}
