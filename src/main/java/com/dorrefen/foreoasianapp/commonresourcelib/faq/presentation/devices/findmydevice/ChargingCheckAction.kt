/*
 * Hands the view model's charging check two callbacks, one for each outcome, both bound to this
 * fragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal class ChargingCheckAction(
    private val fragment: FindMyDeviceFragment,
    private val state: ConnectionViewState
) : Function0<Unit> {
    override fun invoke() {
        val check = ShowChargingAlert(fragment)
        val noCheck = MarkFoundAndRender(fragment, state)
        // The view model picks which callback runs, and the state is rendered only through
        // noCheck.
        fragment.viewModel.checkDeviceChargingState(check, noCheck)
    }
}
