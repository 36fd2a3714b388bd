/*
 * Relays each connection state change, unchanged, to the onConnectionStateChange callback held by
 * the use-case params.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.state.ConnectionState

internal class DevicesMonitorConnectionStateChanged(
    private val params: DevicesMonitorUseCase.Params
) : (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        params.onConnectionStateChange.invoke(it)
    }
}
