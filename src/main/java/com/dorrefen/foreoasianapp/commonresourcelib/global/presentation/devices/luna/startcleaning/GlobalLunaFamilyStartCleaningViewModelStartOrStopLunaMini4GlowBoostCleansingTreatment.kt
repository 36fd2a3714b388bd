/*
 * Starts or stops a LUNA mini 4 glow boost cleansing treatment by sending one parameter set to the
 * mini 4 cleansing use case, building the start values from the view model's current view state
 * and massage bean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLunaMini4CleansingUseCase

suspend fun GlobalLunaFamilyStartCleaningViewModel.startOrStopLunaMini4GlowBoostCleansingTreatment(switchOn: Boolean) {
    // Each start value falls back on its own when the state is not a
    // LunaFamilyStartCleaningViewState or has no glowBoostTreatment: both times become
    // DEFAULT_TIME, intensity 0 and the pattern LYMPHATIC_DRAINAGE, while manualMode becomes 20
    // when no interval is set.
    if(switchOn){
        startLunaMini4CleansingUseCase(
            StartLunaMini4CleansingUseCase.Params(
            device,
            highTime = (cleansingViewStateEvent.value as? LunaFamilyStartCleaningViewState)?.glowBoostTreatment?.highTime ?: GlowBoostTreatment.DEFAULT_TIME,
            lowTime = (cleansingViewStateEvent.value as? LunaFamilyStartCleaningViewState)?.glowBoostTreatment?.lowTime ?: GlowBoostTreatment.DEFAULT_TIME,
            intensity = (cleansingViewStateEvent.value as? LunaFamilyStartCleaningViewState)?.glowBoostTreatment?.intensity ?: 0,
            manualMode = luna4MassageBean?.interval ?: 20,
            selfMode = (cleansingViewStateEvent.value as? LunaFamilyStartCleaningViewState)?.glowBoostTreatment?.patternType ?: "LYMPHATIC_DRAINAGE",
            switchOn = true
        ))
    }else{
        // Stopping zeroes every numeric field, clears the pattern and sets switchOn false.
        startLunaMini4CleansingUseCase(StartLunaMini4CleansingUseCase.Params(
            device,
            0,
            0,
            0,
            0,
            "",
            false
        ))
    }
}
