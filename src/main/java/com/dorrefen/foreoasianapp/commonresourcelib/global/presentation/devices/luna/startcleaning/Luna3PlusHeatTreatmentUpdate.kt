/*
 * Replaces the view state's heat treatment with the one given at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingHeatTreatment

internal class Luna3PlusHeatTreatmentUpdate(val cleansingHeatTreatment: CleansingHeatTreatment) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {

    /**
     * The parameter name shadows the type name, so the copy call here runs on the argument.
     */
    override fun invoke(LunaFamilyStartCleaningViewState: LunaFamilyStartCleaningViewState) =
        LunaFamilyStartCleaningViewState.copy(
            cleansingHeatTreatment = cleansingHeatTreatment
        )
}
