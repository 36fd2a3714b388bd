package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

/**
 * Runs once Bluetooth, location and their permissions are ready: starts looking for the device.
 */
internal class ConnectCheckSucceeded(
    private val fragment: GlobalFindDeviceFragment
) : () -> Unit {

    override fun invoke() {
        fragment.connectDevice()
    }
}
