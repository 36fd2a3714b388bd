/*
 * Callback that hands the fragment's device to the view model's charging check along with two
 * outcome callbacks, FaqConnectingDialogCharging and FaqShowLoadingAndConnect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class FaqCheckChargingState(val fragment: GlobalAllDevicesFragment):()->Unit{
    override fun invoke() {
        // check device charging state
      fragment.mFaqAllDevicesViewModel.checkDeviceChargingState(fragment.device,FaqConnectingDialogCharging(fragment), FaqShowLoadingAndConnect(fragment))
    }
}
