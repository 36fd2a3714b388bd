package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

/**
 * The reducer that sets whether the light intensity is running
 */
internal class UfoPanelWakeUpViewModelIsLightIntensityRunning (private val value: Boolean) : (TryNowState) -> TryNowState {
    override fun invoke(currentState: TryNowState): TryNowState {
        // Only isLightIntensityRunning changes; every other field is copied unchanged.
        return currentState.copy(
            isLightIntensityRunning = value
        )
    }
}
