/*
 * Callback that, when invoked, hands control to the fragment's back-press handling.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

private class GlobalAllDevicesFragmentCheckIsFirstUseDeviceBack(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
