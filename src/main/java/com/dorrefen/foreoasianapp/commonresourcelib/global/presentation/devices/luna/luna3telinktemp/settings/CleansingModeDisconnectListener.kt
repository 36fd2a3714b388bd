/*
 * Shows an error popup on the given fragment, using the popup error title and the
 * device-disconnected message, each time it is invoked; the Boolean argument is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class CleansingModeDisconnectListener constructor(
    private val fragment: GlobalLunaFamilySettingsCleansingModeLuna3PlusTempFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val errorTitle = fragment.getString(R.string.popup_error)
        val errorMessage = fragment.getString(R.string.error_device_disconnected)
        fragment.showMessage(errorTitle, errorMessage)
    }
}
