/*
 * Handles the OTA dialog: confirming starts the OTA view, and cancelling moves a state that needs
 * OTA back to device ready.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

class OtaConfirmListener(private val fragment: FindMyDeviceFragment) : DeviceOtaFragment.OnConfirmListener {
    override fun onClickConfirm() {
        fragment.startOtaActionView()
    }

    override fun onClickCancel() {
        val current = fragment.viewModel.viewState.value
        // Only ConnectedNeedOTA is reset, so a null view state or any other connection state is
        // left as it is.
        if (current?.connectionState == ConnectionState.ConnectedNeedOTA) {
            fragment.viewModel.viewState.mutatePost(ResetToDeviceReadyOnCancel)
        }
    }
}
