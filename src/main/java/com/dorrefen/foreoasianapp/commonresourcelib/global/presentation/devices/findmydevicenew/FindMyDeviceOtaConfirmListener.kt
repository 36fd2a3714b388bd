/*
 * Reacts to the OTA confirmation dialog buttons. Confirming asks the fragment to show its OTA
 * view. Cancelling moves a connection that was waiting for OTA back to DeviceReady.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

/** Handles the buttons of the OTA confirmation dialog. */
class FindMyDeviceOtaConfirmListener(private val fragment: FindMyDeviceFragment) :
    GlobalDeviceTelinkOtaFragment.OnConfirmListener {
    override fun onClickConfirm() {
        fragment.startOtaActionView()
    }

    override fun onClickCancel() {
        // Only ConnectedNeedOTA is reset here. A null view state or any other connection state is
        // left untouched, so cancelling never overwrites an unrelated state.
        if (fragment.viewModel.viewState.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
            fragment.viewModel.viewState.mutatePost {
                copy(connectionState = ConnectionState.DeviceReady)
            }
        }
    }
}
