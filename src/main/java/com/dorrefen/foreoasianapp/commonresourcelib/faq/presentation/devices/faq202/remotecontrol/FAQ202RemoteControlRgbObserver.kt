/*
 * Re-sends the view model's current RGB value to setRGBControl each time it is invoked, and does
 * nothing while that value is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

class FAQ202RemoteControlRgbObserver(
    private val fragment: FAQ202RemoteControlFragment
) : (Boolean) -> Unit {
    override fun invoke(isPause: Boolean) {
        val currentRgbValue = fragment.viewModel.currentRgbValue.value
        currentRgbValue?.let {
            fragment.viewModel.setRGBControl(it)
        }
    }
}
