package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

/**
 * Copies the model's current device data into the view state. modeCount is always set from
 * the same list, so it matches mode.
 */
internal class DeviceDataMutation(
    private val model: OtherDeviceSettingsViewModel
) : (OtherDeviceSettingsViewState) -> OtherDeviceSettingsViewState {
    /**
     * The model is read when the mutation runs, not when it is built.
     */
    override fun invoke(viewState: OtherDeviceSettingsViewState): OtherDeviceSettingsViewState = viewState.copy(
        mode = model.defaultModes,
        modeCount = model.defaultModes.size,
        intensity = model.intensityValue,
        autoPowerOffTime = model.powerOffTime
    )
}
