/*
 * Puts whichever connecting dialogs exist into charging status and cancels the scan, the same
 * steps as the Charging branch in setFaqObserver.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class FaqConnectingDialogCharging(val fragment: GlobalAllDevicesFragment):()->Unit {
    override fun invoke() {
        fragment.newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
        fragment.connectingDialog?.setChargingStatus()
        fragment.mFaqAllDevicesViewModel.cancelScan()
    }
}
