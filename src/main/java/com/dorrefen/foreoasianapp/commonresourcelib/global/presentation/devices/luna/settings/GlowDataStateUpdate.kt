/*
 * Produces a new settings view state whose glow treatment is the captured one, with every other
 * field taken from the incoming state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.luna3.GlowTreatment

internal class GlowDataStateUpdate(private val glowData: GlowTreatment) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(glowTreatment = glowData)
    }
}
