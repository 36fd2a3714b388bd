/*
 * Reacts to a connection callback by showing the fragment's disconnected popup, built from the
 * error title string and the device-disconnected message string.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.foreoasianapp.commonresourcelib.R

class DeepStartDisconnectedHandler(
    private val fragment: GlobalLunaFamilyCleaningFragment
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        fragment.showDisconnectedMessage(
            fragment.getString(R.string.popup_error),
            fragment.getString(R.string.error_device_disconnected)
        )
    }
}
