/*
 * Each state is a singleton object carrying no data, so states compare by identity and a when that
 * names all fifteen of them needs no else branch.
 */
package com.dorrefen.common.state

/**
 * Bluetooth connection state of a device, from scanning through connecting to ready.
 */
sealed class ConnectionState {

    object Scanning : ConnectionState()

    object DeviceNotFound : ConnectionState()

    object Connecting : ConnectionState()

    object Connected : ConnectionState()

    object DiscoveringServices : ConnectionState()

    object ServicesDiscovered : ConnectionState()

    object PerformingAdditionalSetup : ConnectionState()

    object DeviceReady : ConnectionState()

    object ConnectedNeedOTA : ConnectionState()

    object Charging : ConnectionState()

    object ConnectFail : ConnectionState()

    object Unpair : ConnectionState()

    object Disconnecting : ConnectionState()

    object Disconnected : ConnectionState()

    /**
     * Separate from Disconnected, so matching Disconnected alone does not catch this state.
     */
    object DisconnectedFromConnecting : ConnectionState()
}
