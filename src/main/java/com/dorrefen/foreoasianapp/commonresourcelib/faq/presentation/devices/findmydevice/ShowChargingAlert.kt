/*
 * Shows the fragment's message dialog with the Alert string as its first argument and the device
 * charging description as its second.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.foreoasianapp.commonresourcelib.R

class ShowChargingAlert(private val fragment: FindMyDeviceFragment) : Function0<Unit> {
    override fun invoke() {
        val message = fragment.getString(R.string.Alert)
        val title = fragment.getString(R.string.device_charging_desc)
        fragment.showMessage(message, title)
    }
}
