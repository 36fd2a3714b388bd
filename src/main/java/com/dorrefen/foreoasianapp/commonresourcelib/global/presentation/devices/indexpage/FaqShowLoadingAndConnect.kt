/*
 * Shows full-screen loading, then starts the usage-log read via onDeviceConnect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class FaqShowLoadingAndConnect(val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.showFullScreenLoading()
        fragment.onDeviceConnect()
    }
}
