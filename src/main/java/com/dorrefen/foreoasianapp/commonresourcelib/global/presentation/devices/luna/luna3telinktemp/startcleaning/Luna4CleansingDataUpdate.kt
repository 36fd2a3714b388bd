/*
 * Reducer that writes three cleansing treatments and a heating pair, all captured at construction,
 * into a copy of the start-cleaning view state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.LunaFamilyStartCleaningViewState

/**
 * Each constructor value replaces exactly one field of the state, and the Pair<Int, Int> is stored
 * as given, with no range check here.
 */
internal class Luna4CleansingDataUpdate(
        private val regularCleansingTreatment: CleansingTreatment,
        private val gentleCleansingTreatment: CleansingTreatment,
        private val deepCleansingTreatment: CleansingTreatment,
        private val readLedNirHeatingSet: Pair<Int, Int>
) : (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {
    /**
     * Fields not named in this copy keep their values from the incoming state.
     */
    override fun invoke(state: LunaFamilyStartCleaningViewState) =
            state.copy(
                    cleansingTreatment = regularCleansingTreatment,
                    gentleCleansingTreatment = gentleCleansingTreatment,
                    deepCleansingTreatment = deepCleansingTreatment,
                    ledNirHeatingSet = readLedNirHeatingSet
            )
}
