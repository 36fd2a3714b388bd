/*
 * Chain step that ignores its Boolean argument and calls model.readOfflineUseTime for the device,
 * passing ReadDeviceDataDone(unit) as the completion callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.common.model.Device

internal class ReadDeviceDataStep(
    private val model: OtherDeviceSettingsViewModel,
    private val device: Device,
    private val unit: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(catchError: Boolean) {
        model.readOfflineUseTime(device, ReadDeviceDataDone(unit))
    }
}
