/*
 * Routes the confirm and cancel callbacks of DeviceOtaFragment.OnConfirmListener to
 * GlobalAllDevicesFragment. Confirm starts the fragment's OTA action view. Cancel reads the
 * connection state from the fragment's view model and, only when it is ConnectedNeedOTA, shows
 * full-screen loading and posts DeviceReady.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

class FaqOtaConfirmListener(
    private val allDevicesFragment: GlobalAllDevicesFragment
) : DeviceOtaFragment.OnConfirmListener {

    override fun onClickConfirm() {
        allDevicesFragment.startFaqOtaActionView()
    }

    override fun onClickCancel() {
        val faqAllDevicesViewModel = allDevicesFragment.mFaqAllDevicesViewModel

        // In any other connection state, cancel changes neither the screen nor the state.
        if (faqAllDevicesViewModel.deviceConnectStateLiveData.value == ConnectionState.ConnectedNeedOTA) {
            allDevicesFragment.showFullScreenLoading()
            // Post DeviceReady so observers react to the cancelled OTA prompt
            (faqAllDevicesViewModel.deviceConnectStateLiveData as MutableLiveData<ConnectionState>).mutatePost { ConnectionState.DeviceReady }
        }
    }
}
