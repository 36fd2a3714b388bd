/*
 * A function object that takes a settings view state and returns a copy whose cleansingTreatment
 * is replaced by the captured value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

class FoFoCleansingUpdate(private val cleansingTreatment: CleansingTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState) =
        state.copy(cleansingTreatment = cleansingTreatment)
}
