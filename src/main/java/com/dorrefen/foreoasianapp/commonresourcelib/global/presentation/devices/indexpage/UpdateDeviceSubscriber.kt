/*
 * Handles the result event for updating a device's version by serial number. Success clears the
 * device's FQC problem flag and posts the device to the view model's success event. Failure puts a
 * localized error string into the error event. Both cases unsubscribe using the view model's
 * hashCode, and all other event types are ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber

class UpdateDeviceSubscriber(
    private val device: Device,
    private val viewModel: GlobalAllDevicesViewModel
):MySubscriber<CommonEvent>() {
    override fun invoke(commonEvent: CommonEvent) {
        when (commonEvent.eventType) {
            // 更新设备信息成功
            EventType.UPDATE_DEVICE_VERSION_BY_SN_SUCCESS -> {
                device.isFQCProblemDevice = false
                viewModel.updateDeviceInfoSuccessEvent.postValue(device)
                unsubscribe(viewModel.hashCode())
            }
            // 更新设备信息失败
            EventType.UPDATE_DEVICE_VERSION_BY_SN_FAIL -> {
                viewModel.updateDeviceInfoerrorEvent.value =
                    viewModel.resources?.getString(R.string.remove_device_update_data_filed)
                unsubscribe(viewModel.hashCode())
            }
        }
    }

}
