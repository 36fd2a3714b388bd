/*
 * Declares callback properties, each taking one value type, that a listener can override. Every
 * getter returns a no-op lambda by default, so an implementer overrides only the updates it needs.
 */
package com.dorrefen.bluetooth.ufo

import com.dorrefen.bluetooth.CommonDeviceMonitor

interface UfoCommonMonitor : CommonDeviceMonitor {
    /**
     * Eight separate properties, mode1Updated to mode8Updated, each take a CustomMode.
     */
    val mode1Updated: (CustomMode) -> Unit get() = {}
    val mode2Updated: (CustomMode) -> Unit get() = {}
    val mode3Updated: (CustomMode) -> Unit get() = {}
    val mode4Updated: (CustomMode) -> Unit get() = {}
    val mode5Updated: (CustomMode) -> Unit get() = {}
    val mode6Updated: (CustomMode) -> Unit get() = {}
    val mode7Updated: (CustomMode) -> Unit get() = {}
    val mode8Updated: (CustomMode) -> Unit get() = {}
    val motorControlUpdated: (MotorControl) -> Unit get() = {}
    val usageLogUpdated: (UsageLog) -> Unit get() = {}
    val ledPowerUpdated: (LedPower) -> Unit get() = {}
    val ledControlUpdated: (LedColor) -> Unit get() = {}
    val modeUpdated: (Mode) -> Unit get() = {}
    val ptcControlUpdated: (PtcControl) -> Unit get() = {}
}
