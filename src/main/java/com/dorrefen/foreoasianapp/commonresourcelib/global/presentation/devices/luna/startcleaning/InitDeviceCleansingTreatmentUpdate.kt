/*
 * Seeds the start-cleaning view state with the cleansing treatment given at construction,
 * replacing whatever treatment it held while every other field carries over.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment

internal class InitDeviceCleansingTreatmentUpdate(private val cleansingTreatment: CleansingTreatment) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {

    override fun invoke(state: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState {
        return state.copy(cleansingTreatment = cleansingTreatment)
    }
}
