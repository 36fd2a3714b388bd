/*
 * Shows the unsupported-mask message when invoked, ignoring the Boolean it receives; the title
 * depends on whether the screen displays temperature.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.commonresourcelib.R

class UnsupportedMaskMessageListener(
    private val fragment: GlobalUfoMaskSetFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Temperature screens get the error title, all others the alert title.
        val title = if (fragment.isDisplayTemperature()) {
            fragment.getString(R.string.popup_error)
        } else {
            fragment.getString(R.string.Alert)
        }
        val message = fragment.getString(R.string.barcode_ufo_mini_mask_not_supported_message)
        fragment.showMessage(title, message)
    }
}
