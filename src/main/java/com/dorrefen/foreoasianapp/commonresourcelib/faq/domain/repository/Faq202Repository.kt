package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device

/**
 * Bluetooth control of the FAQ 200 series: the remote control of its light treatments and the
 * reads of its stored light settings. Reads give the bytes of the device's answer, or null when
 * the read failed.
 */
interface Faq202Repository {

    /**
     * The software revision of the device, or an empty string while it is not known.
     */
    fun getDeviceVersion(device: Device): String

    fun readSoftVersion(device: Device, callback: BleReadCallback)

    fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback)

    /**
     * Brings the device to the state the app expects after connecting, then runs callback.
     */
    fun writeDefaultDataToDevice(device: Device, callback: () -> Unit)

    suspend fun setRemoteControl(device: Device, isOpen: Boolean)

    suspend fun allFunctionsOff(device: Device)

    suspend fun writeRemoteControl(device: Device, data: ByteArray, callback: BleWriteCallback?)

    suspend fun readRemoteControl(device: Device, data: ByteArray): ByteArray?

    /**
     * Runs the LED with the three RGB channel values and the NIR value, level being the color dot.
     */
    suspend fun setRGBColorModelOnModeControl(
        device: Device,
        ledValue: ByteArray,
        nirValue: Byte,
        level: Byte,
        callback: BleWriteCallback?
    )

    suspend fun closeLedLightOnRemoteControl(device: Device, callback: BleWriteCallback?)

    /**
     * One byte per color dot, nonzero when the dot may be used.
     */
    suspend fun readLevelAvailable(device: Device): ByteArray?

    /**
     * The stored RGB and NIR values of the color dot of that index.
     */
    suspend fun readLevelRgbSettings(device: Device, index: Int): ByteArray?

    suspend fun readLightIntensityGearValue(device: Device, callback: BleReadCallback?): ByteArray?

    suspend fun readAndCheckSlotPercentageSet(device: Device, callback: BleReadCallback?): ByteArray?

    /**
     * Two bytes: the seconds until the device switches itself off.
     */
    suspend fun readAutoOffTime(device: Device): ByteArray?
}
