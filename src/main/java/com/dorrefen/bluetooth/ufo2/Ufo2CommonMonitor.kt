/*
 * Extends CommonDeviceMonitor with function-typed properties, one for each kind of reported value.
 * Each property's getter defaults to a do-nothing lambda, so an implementer overrides only the
 * callbacks it needs, and any it leaves alone are ignored.
 */
package com.dorrefen.bluetooth.ufo2

import com.dorrefen.bluetooth.BatteryVoltage
import com.dorrefen.bluetooth.CommonDeviceMonitor
import com.dorrefen.bluetooth.WakeUp

interface Ufo2CommonMonitor : CommonDeviceMonitor {
    val motorControlUpdated: (MotorControl) -> Unit
        get() = {}
    val modeUpdated: (Mode) -> Unit
        get() = {}
    val activationUpdated: (Activation) -> Unit
        get() = {}
    val customModeUpdated: (CustomMode) -> Unit
        get() = {}
    val ledControlUpdated: (LedColor) -> Unit
        get() = {}
    val ledPowerControlUpdated: (LedPower) -> Unit
        get() = {}
    val ptcControlUpdated: (PtcControl) -> Unit
        get() = {}
    val batteryVoltageUpdated: (BatteryVoltage) -> Unit
        get() = {}
    /**
     * Unlike the other callbacks, this one receives only a Boolean rather than a value object.
     */
    val batteryVoltageSubscribeUpdated: (Boolean) -> Unit
        get() = {}
    val modeUsageLogUpdated: (ModeUsageLog) -> Unit
        get() = {}
    val wakeUpUpdated: (WakeUp) -> Unit
        get() = {}
}
