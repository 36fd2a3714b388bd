/*
 * Provides a state transform that returns a copy of a SettingsViewState holding seven given
 * setting values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import kotlin.jvm.internal.Ref

private class ApplyReadValues(
        private val durationIndex: Int, private val nirChecked: Ref.BooleanRef,
        private val redledIntensityIndex: Ref.IntRef, private val pulsedLightIndex: Int,
        private val pulsedLightIntensityIndex: Ref.IntRef, private val calibrationIndex: Int,
        private val deviceCalibrationInfo: DeviceCalibrationInfo
) : (SettingsViewState) -> SettingsViewState {
    override fun invoke(state: SettingsViewState): SettingsViewState {
        // The arguments are passed by position, so their order must match the first seven
        // parameters of copy; the Ref elements are read here, at invoke time, not at construction.
        return state.copy(durationIndex, nirChecked.element, redledIntensityIndex.element,
        pulsedLightIndex, pulsedLightIntensityIndex.element,
        calibrationIndex, deviceCalibrationInfo)
    }
}
