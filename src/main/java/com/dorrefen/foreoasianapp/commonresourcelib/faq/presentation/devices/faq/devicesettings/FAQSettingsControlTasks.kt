package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils

/**
 * Logs the analytics event for this device, with the place the phone is at.
 */
internal fun fbLogEventTask(device: Device, viewModel: FAQSettingsControlViewModel, eventName: String) {
    StatisticsAnalyzeUtils.fbDeviceLogEvent(
        device,
        viewModel.locationInfo.value,
        viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
        eventName,
        true
    )
}

/**
 * Runs after a battery notification has updated the view state; the new level is already shown
 * there, so nothing more is done, as on the FAQ 100 remote control screen.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun onBatteryLevelChanged(viewModel: FAQSettingsControlViewModel) = Unit
