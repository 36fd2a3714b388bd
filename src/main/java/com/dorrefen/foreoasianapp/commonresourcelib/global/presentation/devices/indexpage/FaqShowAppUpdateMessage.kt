/*
 * Callback that closes the connecting dialog and then shows the app_update_message text under the
 * message title; checkFaqOtaStatus passes it to the device-version check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class FaqShowAppUpdateMessage(val fragment: GlobalAllDevicesFragment):()->Unit {
    override fun invoke() {
        fragment.dismissConnectingDialog()
        fragment.showMessage(fragment.getString(R.string.message),fragment.getString(R.string.app_update_message))
    }
}
