/*
 * Returns a copy of the view state with cleansingTreatment set to its own current value, so the
 * result holds the same field values as the input.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

internal object Luna3PlusSoftVersionType2CleansingUpdate :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    override fun invoke(LunaFamilyStartCleaningViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState =
        LunaFamilyStartCleaningViewState.copy(
            cleansingTreatment = LunaFamilyStartCleaningViewState.cleansingTreatment,
        )
}
