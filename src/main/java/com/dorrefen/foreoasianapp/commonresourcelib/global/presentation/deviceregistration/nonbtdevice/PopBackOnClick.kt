package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.view.View

/**
 * click listener that pops back and disconnects the device
 */
class PopBackOnClick(private val fragment: GlobalBarcodeScannerFragment) : (View) -> Unit {

    /**
     * The clicked view is ignored; any click triggers the same pop-back.
     */
    override fun invoke(view: View) {
        fragment.popBackDisConnectDevice()
    }
}
