/*
 * Callback that starts the fragment's device connection when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class GlobalAllDevicesFragmentCreateConnectionDevice(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.connectDevice()
    }
}
