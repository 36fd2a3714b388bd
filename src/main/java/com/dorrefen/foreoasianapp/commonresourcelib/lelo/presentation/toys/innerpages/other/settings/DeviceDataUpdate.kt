/*
 * No-argument action that refreshes the settings view state from the model by passing a
 * DeviceDataMutation to mutatePost on model.state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class DeviceDataUpdate(
    private val model: OtherDeviceSettingsViewModel
) : () -> Unit {

    override fun invoke() {
        model.state.mutatePost(DeviceDataMutation(model))
    }
}
