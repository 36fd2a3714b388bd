/*
 * Loads the regular cleansing treatment, an autoOfTime value and a glow boost treatment into the
 * view state; the glow boost value passes through the view model before it is stored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.GlowBoostTreatment

internal class LunaMini4CleansingDataUpdate(
    private val regularCleansingTreatment: CleansingTreatment,
    private val fixWrongAutoOfTime: Int,
    private val viewModel: GlobalLunaFamilyStartCleaningViewModel,
    private val glowBoostTreatment: GlowBoostTreatment
) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(currentViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        return currentViewState.copy(
            cleansingTreatment = regularCleansingTreatment,
            autoOfTime = fixWrongAutoOfTime,
            glowBoostTreatment = viewModel.fixWrongData(glowBoostTreatment)
        )
    }
}
