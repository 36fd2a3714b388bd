/*
 * Acts as a connection callback: each connection state it receives is posted to the view model as
 * a mutation that replaces the current connection state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

class ConnectionStateMonitor(private val model: GlobalAICommonTreatmentViewModel): (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        model.connectionState.mutatePost(ConnectionStateMutation(state))
    }
}
