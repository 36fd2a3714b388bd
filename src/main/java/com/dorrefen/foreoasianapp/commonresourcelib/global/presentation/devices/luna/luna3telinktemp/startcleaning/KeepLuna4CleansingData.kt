package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

// Re-emits the state with its current cleansing values unchanged.
internal object KeepLuna4CleansingData :
        (GlobalTelinkLuna3PlusStartCleaningViewState) -> GlobalTelinkLuna3PlusStartCleaningViewState {
    /**
     * All four values come from the incoming state, so the result matches it field for field.
     */
    override fun invoke(state: GlobalTelinkLuna3PlusStartCleaningViewState) = state.copy(
            cleansingHeatTreatment = state.cleansingHeatTreatment,
            gentleCleansingTreatment = state.gentleCleansingTreatment,
            deepCleansingTreatment = state.deepCleansingTreatment,
            ledNirHeatingSet = state.ledNirHeatingSet
    )
}
