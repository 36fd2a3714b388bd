/*
 * Shows the fragment's disconnect-device dialog when invoked; the Boolean argument is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

class SetupButtonStartClickDisconnect(private val fragment: GlobalSecureTheMaskFragment) :
        Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.disconnectDeviceDialog()
    }
}
