/*
 * Declares callbacks for Luna3Plus updates on top of the common monitor; each defaults to a lambda
 * that does nothing, so an implementer overrides only the updates it needs.
 */
package com.dorrefen.bluetooth.luna3.luna3plus

import com.dorrefen.bluetooth.luna3.Activation
import com.dorrefen.bluetooth.luna3.CustomMode
import com.dorrefen.bluetooth.luna3.Luna3CommonMonitor

interface Luna3PlusMonitor : Luna3CommonMonitor {
    val emsTouchUpdated: (EmsTouch) -> Unit get() = {}
    val temperatureUpdated: (Temperature) -> Unit get() = {}
    val temperatureSettingUpdated: (TemperatureSetting) -> Unit get() = {}
    /**
     * The two subscribe callbacks carry only a Boolean flag, while the others carry a parsed
     * value.
     */
    val temperatureSubscribeUpdated: (Boolean) -> Unit get() = {}
    val emsTouchSubscribeUpdated: (Boolean) -> Unit get() = {}
    val luna3PlusAntiAgingModeUpdated: (Luna3PlusAntiAgingMode) -> Unit get() = {}
    val luna3PlusCustomModeUpdated: (CustomMode) -> Unit get() = {}
    val luna3PlusSpeedLevelUpdated: (Luna3PlusSpeedLevel) -> Unit get() = {}
    val activationUpdated: (Activation) -> Unit get() = {}
    val luna3PlusUsageLogUpdated: (Luna3PlusUsageLog) -> Unit get() = {}
}
