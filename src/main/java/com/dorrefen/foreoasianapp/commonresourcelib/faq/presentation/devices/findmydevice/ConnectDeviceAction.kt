/*
 * Starts a device connection through the view model, passing the function name key from the
 * fragment's arguments.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

internal class ConnectDeviceAction(private val fragment: FindMyDeviceFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.connectDevice(fragment.args.functionNameKey)
    }
}
