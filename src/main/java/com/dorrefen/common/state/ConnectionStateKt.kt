/*
 * Sorts every ConnectionState into two groups: connected or still setting up (discovering
 * services, extra setup, awaiting OTA) versus not usable.
 */
package com.dorrefen.common.state

fun ConnectionState.isReadyOrGettingReady(): Boolean {
    return when (this) {
        ConnectionState.DeviceReady,
        ConnectionState.ConnectedNeedOTA,
        ConnectionState.PerformingAdditionalSetup,
        ConnectionState.DiscoveringServices,
        ConnectionState.ServicesDiscovered,
        ConnectionState.Connected -> true

        // Charging counts as not ready. The when lists each constant with no else branch, so a
        // newly added state must be placed in one group before this compiles.
        ConnectionState.Charging,
        ConnectionState.Scanning,
        ConnectionState.DeviceNotFound,
        ConnectionState.Connecting,
        ConnectionState.ConnectFail,
        ConnectionState.Unpair,
        ConnectionState.Disconnecting,
        ConnectionState.Disconnected,
        ConnectionState.DisconnectedFromConnecting -> false
    }
}
