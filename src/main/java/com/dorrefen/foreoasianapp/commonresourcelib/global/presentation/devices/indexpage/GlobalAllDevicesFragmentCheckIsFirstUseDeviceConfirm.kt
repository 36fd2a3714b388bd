/*
 * Callback that first marks the fragment's device as no longer in first-time use, then runs the
 * fragment's OTA flag check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

private class GlobalAllDevicesFragmentCheckIsFirstUseDeviceConfirm(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModelGlobal.setIsFirstTimeUsingDevice(fragment.device, false)
        fragment.checkOTAFlag()
    }
}
