/*
 * When invoked, shows the fragment's connecting dialog first, then asks its view model to connect
 * the fragment's device under the screen's function name key.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

class FAQ202RemoteControlConnectAction(
    private val fragment: FAQ202RemoteControlFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showConnectingDialog()
        fragment.viewModel.connectDevice(fragment.args.functionNameKey, fragment.device)
    }
}
