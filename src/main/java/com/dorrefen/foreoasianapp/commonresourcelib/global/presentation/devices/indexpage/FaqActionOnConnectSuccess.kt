/*
 * Callback that shows the popup_error string and the literal "Error" via showMessage;
 * faqActionOnConnectSuccess hands it to DeviceNavigateUtils.actionOnConnectSuccess as its last
 * argument.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class FaqActionOnConnectSuccess(val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        val errorName = fragment.getString(R.string.popup_error)
        fragment.showMessage(
            errorName,
            "Error"
        )
    }

}
