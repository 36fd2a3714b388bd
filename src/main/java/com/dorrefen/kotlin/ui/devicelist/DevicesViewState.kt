/*
 * Represents the device list screen as exactly one of three states: loading, error, or content
 * holding the device items and an optional selected device.
 */
package com.dorrefen.kotlin.ui.devicelist

import com.dorrefen.common.model.Device

sealed class DevicesViewState {
    object Loading : DevicesViewState()
    object Error : DevicesViewState()

    data class Content(
        val deviceItems: List<Device>,
        val selectedDevice: Device?
    ) : DevicesViewState()
}
