/*
 * Builds a view-state update that sets the regular cleansing treatment and a new glow treatment
 * built from an integer pair, keeping every other field from the incoming state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.luna3.GlowTreatment

internal class InitDeviceGlowStateUpdate(
    private val cleansingTreatment: CleansingTreatment,
    private val result2: Pair<Int, Int>
) : (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // result2.first becomes the glow intensity and result2.second the frequency, so a pair of
        // (3, 5) gives intensity 3 and frequency 5.
        return state.copy(
            cleansingTreatment = cleansingTreatment,
            glowTreatment = GlowTreatment(
                intensity = result2.first,
                frequency = result2.second
            )
        )
    }
}
