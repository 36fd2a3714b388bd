/*
 * A function object that returns a copy of the given settings view state with only
 * cleansingHeatTreatment replaced by the captured value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingHeatTreatment

class Luna3PlusCleansingUpdate(private val cleansingHeatTreatment: CleansingHeatTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState) =
        state.copy(cleansingHeatTreatment = cleansingHeatTreatment)
}
