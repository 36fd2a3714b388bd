/*
 * Refreshes the fragment's battery view with one delegating call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

private fun GlobalAllDevicesFragment.onViewCreatedRefreshBattery() {
    refreshBatteryView()
}
