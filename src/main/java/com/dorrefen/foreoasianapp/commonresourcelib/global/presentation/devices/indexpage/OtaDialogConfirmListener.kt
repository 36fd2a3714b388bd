/*
 * Reacts to the two buttons of the OTA prompt on behalf of the devices fragment. Confirm starts
 * the OTA view. Cancel acts only while the device still reports ConnectedNeedOTA and is connected
 * over BLE: it then shows the full-screen loading and posts a DeviceReady state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.BleManager
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class OtaDialogConfirmListener(
    private val fragment: GlobalAllDevicesFragment,
) : GlobalDeviceTelinkOtaFragment.OnConfirmListener {
    override fun onClickConfirm() {
        fragment.startOtaActionView()
    }

    override fun onClickCancel() {
        // Both checks are needed because the state may have changed, or the link may have dropped,
        // since the dialog opened. If either check fails, cancel does nothing.
        if (fragment.mViewModelGlobal.viewState.value?.connectionState
            == ConnectionState.ConnectedNeedOTA
            &&
            BleManager.getInstance().isConnected(fragment.device.mac)) {
            fragment.showFullScreenLoading()
            (fragment.mViewModelGlobal.viewState as MutableLiveData<ConnectionViewState>)
                .mutatePost(DeviceReadyStateMutator)
        }
    }
}
