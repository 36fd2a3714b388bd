package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment
import kotlin.jvm.internal.Ref

/**
 * Reads result.element when the update runs. A null there clears cleansingTreatment rather
 * than keeping the old one.
 */
internal class LunaFofoCleansingStateUpdate(private val result: Ref.ObjectRef<CleansingTreatment?>) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(cleansingTreatment = result.element ?: CleansingTreatment.NO_DATA)
    }
}
