package com.dorrefen.bluetooth.fofo

import com.dorrefen.bluetooth.CommonDeviceMonitor

/**
 * Each callback property has a getter that returns a no-op lambda. An implementation overrides
 * only the events it handles, and the rest are silently ignored.
 */
interface FofoMonitor : CommonDeviceMonitor {
    /**
     * This action is triggered when the FOFO motor control is updated.
     */
    val motorControlUpdated: (MotorControl) -> Unit
        get() = {}

    /**
     * This action is triggered when the FOFO custom mode is updated
     */
    val customModeUpdated: (CustomMode) -> Unit
        get() = {}

    /**
     * This action is triggered when the humidity subscription state is updated.
     */
    val humiditySubscribeUpdated: (Boolean) -> Unit
        get() = {}

    /**
     * This action is triggered when we are notified that the humidity level was updated.
     */
    val humidityUpdated: (Humidity) -> Unit
        get() = {}

    /**
     * This action is triggered when we are notified that the usage record was updated.
     */
    val usageRecordUpdated: (UsageRecord) -> Unit
        get() = {}
}
