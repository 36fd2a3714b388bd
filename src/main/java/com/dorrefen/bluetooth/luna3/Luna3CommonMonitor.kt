/*
 * Declares typed callbacks for Luna 3 values such as mode, battery voltage, motor control and
 * usage log; each defaults to a lambda that does nothing, so an implementer overrides only the
 * updates it handles.
 */
package com.dorrefen.bluetooth.luna3

import com.dorrefen.bluetooth.BatteryVoltage
import com.dorrefen.bluetooth.CommonDeviceMonitor
import com.dorrefen.bluetooth.WakeUp

interface Luna3CommonMonitor : CommonDeviceMonitor {

    /**
     * Interfaces hold no state, so each default is a getter returning an empty lambda.
     */
    val modeUpdated: (Mode) -> Unit
        get() = {}

    val customModeUpdated: (CustomMode) -> Unit
        get() = {}

    val batteryVoltageUpdated: (BatteryVoltage) -> Unit
        get() = {}

    val wakeUpUpdated: (WakeUp) -> Unit
        get() = {}

    val speedLevelSubscribeUpdated: (Boolean) -> Unit
        get() = {}

    val motorControlUpdated: (MotorControl) -> Unit
        get() = {}

    val antiAgingModeUpdated: (AntiAgingMode) -> Unit
        get() = {}

    val usageLogUpdated: (UsageLog) -> Unit
        get() = {}
}
