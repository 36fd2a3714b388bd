package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device

/**
 * Bluetooth control of the FAQ 100 series (FAQ 101, 102, 103): remote control of its functions
 * (mode control), the stored settings of its own program (custom control), and the reads the
 * screens make. Firmware versions A to D differ in their commands.
 */
interface FaqRepository {

    fun isVersionBDeviceVersion(device: Device): Boolean

    fun isVersionCDeviceVersion(device: Device): Boolean

    fun isVersionDDeviceVersion(device: Device): Boolean

    /**
     * The software revision of the device, or null while it is not known.
     */
    fun getDeviceVersion(device: Device): String?

    fun readSoftVersion(device: Device, callback: BleReadCallback)

    /**
     * The last byte of the answer is 1 while the device is charging.
     */
    fun readDeviceChargingState(device: Device, callback: BleReadCallback)

    /**
     * The blinking frequency of the LED, or null when the device cannot tell it.
     */
    fun readLEDBlinkingFrequency(device: Device, callback: (Int?) -> Unit)

    fun batteryLevelNotifications(device: Device, notifyCallback: BleNotifyCallback)

    // -------------------------------- Mode control --------------------------------

    suspend fun setRemoteControl(device: Device, isOpen: Boolean)

    /**
     * Switches every function off, as right after connecting.
     */
    suspend fun initConnectDefaultStatusOnModeControl(device: Device, callback: BleWriteCallback? = null)

    suspend fun setRGBColorModelOnModeControl(
        device: Device,
        level: Int,
        startCmd: String,
        color: Int,
        ledBlinkingFrequency: Int,
        callback: BleWriteCallback?
    )

    suspend fun setEmsModelOnModeControl(
        device: Device,
        level: Int,
        frequency: String,
        levels: String,
        value: String,
        startCmd: String?,
        callback: BleWriteCallback?
    )

    suspend fun setEmsModelOnModeControl(device: Device, level: Int)

    suspend fun setMotorModelOnModeControl(
        device: Device,
        level: Int,
        value: Int,
        t1: Int,
        t2: Int,
        maxSpeed: Int,
        minSpeed: Int,
        callback: BleWriteCallback?
    )

    suspend fun setMotorModelOnModeControl(device: Device, level: Int)

    suspend fun setRfModelOnModeControl(
        device: Device,
        startCmd: String,
        level: Int,
        frequency: Int,
        duty: Int,
        callback: BleWriteCallback?
    )

    suspend fun closeEmsModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?)

    suspend fun closeRfModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?)

    suspend fun closeRGBColorModelOnModeControl(device: Device, stopCmd: String?, callback: BleWriteCallback?)

    suspend fun closeMotorModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?)

    // -------------------------------- Custom control --------------------------------

    suspend fun configRfModelOnCustomControl(
        device: Device,
        isBasic: Boolean,
        basicLevels: List<List<Int>>?,
        proLevels: List<List<Int>>?,
        callback: BleWriteCallback?
    )

    suspend fun configEmsModelOnCustomControl(
        device: Device,
        isBasic: Boolean,
        basicLevels: List<List<Int>>?,
        proLevels: List<List<Int>>?,
        callback: BleWriteCallback?
    )

    suspend fun configRGBLEDPulseModelOnCustomControl(
        device: Device,
        level: Int,
        ledPulse: List<Int>?,
        callback: BleWriteCallback?
    )

    suspend fun configRGBLEDLightModelOnCustomControl(
        device: Device,
        levelBytes: ByteArray,
        callback: BleWriteCallback?
    )

    suspend fun configMotorModelStateOnCustomControl(
        device: Device,
        motorStatus: Int,
        level: Int,
        value: Int = 0,
        t1: Int = 1000,
        t2: Int = 1000,
        maxSpeed: Int = 0,
        minSpeed: Int = 0,
        callback: BleWriteCallback?
    )

    suspend fun configMotorModelLeveOnCustomControl(
        device: Device,
        level: Int,
        withPattern: Boolean,
        value: Int = 0,
        t1: Int = 1000,
        t2: Int = 1000,
        maxSpeed: Int = 0,
        minSpeed: Int = 0,
        callback: BleWriteCallback?
    )
}
