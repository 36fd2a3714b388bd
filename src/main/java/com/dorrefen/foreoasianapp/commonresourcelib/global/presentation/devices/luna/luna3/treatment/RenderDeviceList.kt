/*
 * Sets device-related view visibility from whether the fragment's own device appears in a fetched
 * list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.common.model.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlobalLuna3TreatmentFragment.renderDeviceList(deviceList: List<Device>?) {
    // A null or empty list counts as not found; matching is by serial number only.
    val isDeviceFound = deviceList?.firstOrNull { item -> item.serialNumber == device.serialNumber } != null
    var hasInternetConnection = false
    // findDevice is asked only when the device is missing; missing plus true shows the group and
    // hides the message, forget and FAQ views.
    if (!isDeviceFound) hasInternetConnection = mViewModelGlobal?.findDevice(deviceList) == true
    withContext(Dispatchers.Main) {
        renderGroupVisibility(!isDeviceFound)
        renderForgetDeviceMessageVisibility(isDeviceFound || !hasInternetConnection)
        renderForgetDeviceVisibility(isDeviceFound)
        renderFaqCareOrderButtonVisibility(isDeviceFound)
    }
}
