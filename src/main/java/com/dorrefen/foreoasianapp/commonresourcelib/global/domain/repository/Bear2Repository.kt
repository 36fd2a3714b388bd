package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.Device

/**
 * Commands of the BEAR 2 family. Online commands run the motor or the EMS at once; the settings
 * are what the device runs offline.
 */
interface Bear2Repository {

    suspend fun openOrCloseRemoteControl(device: Device, isOpen: Boolean)

    suspend fun allFunctionsOff(device: Device)

    suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback)

    suspend fun stopBatteryLevelNotifications(device: Device)

    /**
     * frequency and emsLevel are hex command parts.
     */
    suspend fun startEMSOnline(device: Device, frequency: String, emsLevel: String, patternValue: String)

    suspend fun stopEMSOnline(device: Device)

    /**
     * The motor runs pattern motorId, alternating time1 at maxSpeed and time2 at speed.
     */
    suspend fun startMotorOnline(device: Device, motorId: Int, time1: Int, time2: Int, maxSpeed: Int, speed: Int)

    suspend fun stopMotorOnline(device: Device)

    /**
     * The callback gets the enable flag, motor id, the two times and the two speeds.
     */
    suspend fun readMotorSettings(
        device: Device,
        callback: (enable: Boolean, motorId: Int, time1: Int, time2: Int, maxSpeed: Int, speed: Int) -> Unit
    )

    suspend fun writeMotorSettings(
        device: Device,
        enable: Boolean,
        motorId: Int,
        time1: Int,
        time2: Int,
        maxSpeed: Int,
        speed: Int
    )

    /**
     * The callback gets the enable flag and the four EMS values of setting index.
     */
    suspend fun readEMSSettings(
        index: Int,
        device: Device,
        callback: (status: Boolean, time: Int, mod: Int, frq: Int, pwm: Int) -> Unit
    )

    suspend fun writeEMSSettings(index: Int, device: Device, enable: Boolean, time: Int, mod: Int, frq: Int, pwm: Int)

    suspend fun readAutoOffTime(device: Device, callback: (Int) -> Unit)

    suspend fun writeAutoOffTime(device: Device, autoOffTime: Int)
}
