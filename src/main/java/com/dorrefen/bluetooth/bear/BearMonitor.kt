package com.dorrefen.bluetooth.bear

import com.dorrefen.bluetooth.BatteryVoltage
import com.dorrefen.bluetooth.CommonDeviceMonitor
import com.dorrefen.bluetooth.WakeUp

/**
 * These aliases are private to this file, so code elsewhere sees and overrides the members by
 * their plain function types, such as (WakeUp) -> Unit.
 */
private typealias WakeUpUpdated = (WakeUp) -> Unit
private typealias BatteryUpdated = (BatteryVoltage) -> Unit
private typealias BatterySubscribed = (Boolean) -> Unit
private typealias ActivateUpdated = (Activation) -> Unit
private typealias ModeUpdated = (Mode) -> Unit
private typealias CustomModeUpdated = (CustomMode) -> Unit
private typealias MotorControlUpdated = (MotorControl) -> Unit
private typealias UsageLogUpdated = (UsageLog) -> Unit

/**
 * Every callback defaults to a no-op lambda, so an implementation overrides only the
 * characteristics it handles and invoking any other one does nothing. Each default getter builds
 * its lambda on access rather than storing it.
 */
internal interface BearMonitor : CommonDeviceMonitor {
    // wake up
    /**
     * Informs of updates for Wake-Up characteristic
     */
    val wakeUpUpdated: WakeUpUpdated get() = {}

    // Information
    /**
     * Informs of read action for Battery Voltage characteristic
     */
    val batteryVoltageUpdated: BatteryUpdated
        get() = {}

    /**
     * Informs of read action for Battery Voltage Subscribed characteristic
     */
    val batteryVoltageSubscribeUpdated: BatterySubscribed
        get() = {}

    // General control
        /**
     * Informs of read action for Activate characteristic
     */
    val activateUpdated: ActivateUpdated
        get() = {}

    /**
     * Informs of read action for Mode characteristic
     */
    val modeUpdated: ModeUpdated
        get() = {}

    /**
     * Informs of read action for CustomMode characteristic
     */
    val customModeUpdated: CustomModeUpdated
        get() = {}

    /**
     * Informs of read action for Motor Control characteristic
     */
    val motorControlUpdated: MotorControlUpdated
        get() = {}

    // History
    val usageLogUpdated: UsageLogUpdated
        get() = {}

    // Electrode Stimulation
    /**
     * Informs of the read action for Ems Touch Subscribed characteristic
     */
    val emsTouchSubscribeUpdated: (Boolean) -> Unit
        get() = {}

    /**
     * Informs of read action for Ems Touch characteristic
     */
    val emsTouchUpdated: (EmsTouch) -> Unit
        get() = {}

    /**
     * Informs of read action for Ems Parameter characteristic
     */
    val emsParameterUpdated: (EmsParameter) -> Unit
        get() = {}

    /**
     * Informs of the read action for Ems Parameter Subscribed characteristic
     */
    val emsParameterSubscribeUpdated: (Boolean) -> Unit
        get() = {}

}
