/*
 * Turns battery updates into a refresh signal by flipping refreshDeviceBatteryInfo, and ignores a
 * level of -1. A missing value counts as false, so the first post is true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.util.Log

private class DeviceBatteryInfoObserver(private val model: GlobalAllDevicesViewModel) {
     fun onBatteryInfo(batteryLevel: Int) {
        if (batteryLevel != -1) {
            Log.d("tesetset", "observeDeviceBatteryInfo: $batteryLevel")
            model.refreshDeviceBatteryInfo.postValue(
                !(model.refreshDeviceBatteryInfo.value ?: false)
            )
        }
    }
}
