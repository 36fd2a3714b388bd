package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment
import kotlin.jvm.internal.Ref

/**
 * Reads result.element when the update runs. A null element clears cleansingTreatment
 * instead of keeping the previous value.
 */
internal class LunaSmart2CleansingStateUpdate(private val result: Ref.ObjectRef<CleansingTreatment?>) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        return state.copy(cleansingTreatment = result.element ?: CleansingTreatment.NO_DATA)
    }
}
