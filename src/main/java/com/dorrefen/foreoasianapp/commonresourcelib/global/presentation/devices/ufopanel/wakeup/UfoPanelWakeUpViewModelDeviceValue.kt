/*
 * Replaces every alarm field of a wake-up view state with the values passed in and marks it
 * checked, leaving showReminder as it was. Unlike the default reducer, it keeps -1 indexes and
 * uses the week list unpadded.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

/**
 * The reducer to sync the device data with view model
 */
internal class UfoPanelWakeUpViewModelDeviceValue (
    private val durationIndex: Int,
    private val lightIntensityIndex: Int,
    private val localWeekList: List<Boolean>,
    private val local24Hour: Int,
    private val local24Minute: Int,
    private val isAnteMeridiem: Boolean
) : (WakeUpViewState) -> WakeUpViewState {
    override fun invoke(currentState: WakeUpViewState): WakeUpViewState {
        // copy returns a new state, so currentState itself is not modified.
        return currentState.copy(
            durationIndex = durationIndex,
            lightIntensityIndex = lightIntensityIndex,
            isChecked = true,
            weekList = localWeekList,
            hour = local24Hour,
            minute = local24Minute,
            isAnteMeridiem = isAnteMeridiem
        )
    }
}
