/*
 * Updates the view state with a regular cleansing treatment read from a shared reference, clears
 * the gentle and deep treatments, and stores the given ledNirHeatingSet pair.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment
import kotlin.jvm.internal.Ref

internal class Luna3PlusTreatmentStateUpdate(
    private val result: Ref.ObjectRef<Any?>,
    private val readLedNirHeatingSet: Pair<Int, Int>
) : (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // result.element is read when invoke runs, not at construction. A null becomes
        // CleansingTreatment.NO_DATA, and a non-null element of another type throws
        // ClassCastException.
        return state.copy(
            cleansingTreatment = result.element as CleansingTreatment? ?: CleansingTreatment.NO_DATA,
            gentleCleansingTreatment = null,
            deepCleansingTreatment = null,
            ledNirHeatingSet = readLedNirHeatingSet
        )
    }
}
