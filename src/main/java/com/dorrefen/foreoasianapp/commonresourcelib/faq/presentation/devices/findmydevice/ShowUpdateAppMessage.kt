/*
 * Shows a message dialog with the message string first and the app update text second;
 * handleOtaStatus passes it as the version check's first callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class ShowUpdateAppMessage(private val fragment: FindMyDeviceFragment) : Function0<Unit> {
    override fun invoke() {
        val message = fragment.getString(R.string.message)
        val title = fragment.getString(R.string.app_update_message)
        fragment.showMessage(message, title)
    }
}
