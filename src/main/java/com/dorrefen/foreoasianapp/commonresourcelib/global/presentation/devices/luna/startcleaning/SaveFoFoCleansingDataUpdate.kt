/*
 * Replaces the cleansing treatment in the start-cleaning view state with the one given at
 * construction, keeping all other fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment

/**
 * LunaFofo Cleansing Data to View
 */
internal class SaveFoFoCleansingDataUpdate(val cleansingTreatment: CleansingTreatment) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {

    /**
     * The parameter name shadows the type name, so the copy call here runs on the argument.
     */
    override fun invoke(LunaFamilyStartCleaningViewState: LunaFamilyStartCleaningViewState) =
        LunaFamilyStartCleaningViewState.copy(
            cleansingTreatment = cleansingTreatment
        )
}
