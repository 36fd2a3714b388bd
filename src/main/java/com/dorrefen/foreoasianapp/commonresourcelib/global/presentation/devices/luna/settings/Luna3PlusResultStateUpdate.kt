package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingHeatTreatment
import kotlin.jvm.internal.Ref

/**
 * Holds the ref itself, not its value, so the update uses whatever result.element is when the
 * update runs.
 */
internal class Luna3PlusResultStateUpdate(private val result: Ref.ObjectRef<Any?>) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // A null element clears cleansingHeatTreatment. A non-null element that is not a
        // CleansingHeatTreatment throws ClassCastException.
        return state.copy(cleansingHeatTreatment = result.element as CleansingHeatTreatment? ?: CleansingHeatTreatment.NO_DATA)
    }
}
