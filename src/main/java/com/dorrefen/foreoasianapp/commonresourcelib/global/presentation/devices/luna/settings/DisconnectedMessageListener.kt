/*
 * Each call shows the device-disconnected error popup on the cleansing-mode fragment, with the
 * popup_error title and the error_device_disconnected message.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class DisconnectedMessageListener(private val fragment: GlobalLunaFamilySettingsCleansingModeFragment) : (Boolean) -> Unit {
    override fun invoke(disconnected: Boolean) {
        fragment.showMessage(
            fragment.getString(R.string.popup_error),
            fragment.getString(R.string.error_device_disconnected)
        )
    }
}
