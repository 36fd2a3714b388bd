/*
 * Listens for connection state changes and, on Disconnected, passes the view model's connected
 * device to onDisconnect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.util.Log
import com.dorrefen.common.state.ConnectionState

internal class GlobalOtaRegisterMonitorCallback(private val model: GlobalOtaViewModel): ((ConnectionState) -> Unit) {
    override fun invoke(data: ConnectionState) {
        if (data == ConnectionState.Disconnected) {
            // With no connectedDevice stored, a Disconnected report is ignored.
            model.connectedDevice?.let {
                Log.d("OtaViewModel", "onDisConnected: 2222222")
                model.onDisconnect(it)
            }
        }
    }
}
