package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.util.Log

import com.clj.fastble.BleManager

suspend fun establishConnection(fragment: GlobalAllDevicesFragment) {
    // Not connected means connect first. When already connected, navigate only if the OTA check is
    // exactly false.
    if (!BleManager.getInstance().isConnected(fragment.device.mac)) {
        //如果没有连接设备
        connectFaqDevice(fragment, fragment.functionNameKey)
    } else {
        // isOtaStatus returns a nullable result, so a null result also falls through to
        // reconnecting.
        val erroStatus = fragment.mFaqAllDevicesViewModel.isOtaStatus(fragment.device)
        if (erroStatus == false) {
            //已经连接
            actionFAQConnectSuccessNavigate(fragment)
        } else {
            //处理其他的因素
            connectFaqDevice(fragment, fragment.functionNameKey)
        }
    }
}

suspend fun checkFaqOtaStatus(fragment: GlobalAllDevicesFragment) {
    val isOtaStatus = fragment.mFaqAllDevicesViewModel.isOtaStatus(fragment.device)
    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
    // Only an explicit true opens the OTA screen. A false or null result goes on to the version
    // check.
    if (isOtaStatus == true){
        showFAQDeviceOtaFragment(fragment)
    }else{
        // check device version
       fragment. mFaqAllDevicesViewModel.isShowUpdateAppWhitDeviceVersion(fragment.device, FaqShowAppUpdateMessage(fragment), FaqCheckChargingState(fragment))
    }
}
