/*
 * Reduces a wake-up view state to default settings: unchecked, at 6:00 AM, with the week list
 * padded to seven entries.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

internal class UfoPanelWakeUpViewModelDefaultValue(
    private val durationIndex: Int,
    private val lightIntensityIndex: Int,
) : (WakeUpViewState) -> WakeUpViewState {
    override fun invoke(currentState: WakeUpViewState): WakeUpViewState {
        // -1 maps to the first option, so -1 becomes 0 while 3 stays 3; the light index below
        // follows the same rule.
        val durationIndexPadding = if (durationIndex==-1) 0 else durationIndex
        val lightIntensityIndexPadding = if (lightIntensityIndex==-1) 0 else lightIntensityIndex
        return currentState.copy(
            durationIndex = durationIndexPadding,
            lightIntensityIndex = lightIntensityIndexPadding,
            isChecked = false,
            weekList = currentState.weekList.weekPadding,
            hour = 6,
            minute = 0,
            isAnteMeridiem = true
        )
    }
}
