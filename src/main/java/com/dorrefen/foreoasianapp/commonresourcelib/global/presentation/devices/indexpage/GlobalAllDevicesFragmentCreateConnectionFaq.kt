/*
 * Callback that runs the fragment's FAQ device connection when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

internal class GlobalAllDevicesFragmentCreateConnectionFaq(private val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.connectFaqDevice()
    }
}
