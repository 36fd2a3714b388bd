/*
 * Forwards every connection-state change, unchanged and unfiltered, to the connectionStateBlock
 * held in the supplied use-case params.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.common.state.ConnectionState

internal class ConnectionStateListener(
    private val params: MonitorDeviceUseCase.Params
) : (ConnectionState) -> Unit {
    override fun invoke(connectionState: ConnectionState) {
        params.connectionStateBlock.invoke(connectionState)
    }
}
