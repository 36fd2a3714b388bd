package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import com.dorrefen.common.state.ConnectionState

/**
 * Only Disconnected acts, and only while a device is connected; other states are dropped.
 */
internal class MonitorCallback(private val model: FAQOtaViewModel) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        if (state == ConnectionState.Disconnected) {
            model.connectedDevice?.let { model.onDisconnect(it) }
        }
    }
}
