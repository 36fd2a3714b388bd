/*
 * Bridges a Boolean callback to the fragment's disconnect-device dialog; the Boolean value itself
 * is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class DisconnectDeviceListener(
    private val fragment: GlobalUfoMaskSetFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.disconnectDeviceDialog()
    }
}
