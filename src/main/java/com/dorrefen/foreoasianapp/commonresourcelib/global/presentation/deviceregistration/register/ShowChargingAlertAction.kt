/*
 * Callback that shows a charging alert message through the given fragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import com.dorrefen.foreoasianapp.commonresourcelib.R

private class ShowChargingAlertAction(private val fragment: GlobalRegisterDeviceFragment) : () -> Unit {
    override fun invoke() {
        // Posts to the view's UI thread; with no view yet or any longer, nothing is shown.
        fragment.view?.post {
            fragment.showMessage(
                fragment.getString(R.string.Alert),
                fragment.getString(R.string.device_charging_desc)
            )
        }
    }
}
