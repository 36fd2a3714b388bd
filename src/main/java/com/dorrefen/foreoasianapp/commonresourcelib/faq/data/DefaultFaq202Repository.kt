/*
 * Implements Faq202Repository on top of BluetoothProvider. Each call resolves the Device to a
 * CommonDevice, then sends a byte frame, reads one back, or forwards to the device's own revision,
 * battery and mode-control calls. Frames are assembled from the companion's command and register
 * bytes, and readRegister adds the read prefix. Device calls run on dispatchers.io.
 * writeDefaultDataToDevice, the one call the caller does not wait for, switches to
 * dispatchers.main for its callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data

import android.content.Context
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.OtherException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FAQ 200 series over Bluetooth. Commands are register writes (0x0A, register, values) on the
 * custom mode characteristic fff2; a register is read by writing 0x0B and the register there and
 * reading the answer back. The remote control switch goes to the mode characteristic.
 */
class DefaultFaq202Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider,
    private val context: Context
) : Faq202Repository {

    private val customModeUuid = UUIDUtils.characteristicUuid(CUSTOM_MODE_UUID)

    /**
     * Kotlin's as throws if the provider returns anything other than a CommonDevice, null
     * included.
     */
    private fun getBleDevice(device: Device): CommonDevice =
        bluetoothProvider.getDevice(device) as CommonDevice

    /**
     * Reads the revision property directly, while readSoftVersion reports through a
     * BleReadCallback.
     */
    override fun getDeviceVersion(device: Device): String =
        getBleDevice(device).softwareRevision.value

    override fun readSoftVersion(device: Device, callback: BleReadCallback) {
        getBleDevice(device).readSoftwareRevision(callback)
    }

    override fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback) {
        getBleDevice(device).batteryLevelNotifications(callback)
    }

    /**
     * A device being initialised, one not activated yet (the initialisation of a new device runs
     * this use case, InitializationFormatAction), starts with every light off and out of remote
     * control; an activated device keeps its state. The callback runs either way.
     */
    override fun writeDefaultDataToDevice(device: Device, callback: () -> Unit) {
        // GlobalScope ties this work to no caller's lifecycle. For an activated device the
        // callback runs on main right away; otherwise it runs after both writes of
        // allFunctionsOff.
        GlobalScope.launch {
            if (!getBleDevice(device).isActivate) allFunctionsOff(device)
            withContext(dispatchers.main) { callback() }
        }
    }

    override suspend fun setRemoteControl(device: Device, isOpen: Boolean) {
        withContext(dispatchers.io) {
            // Unlike the frame writes, this passes a string command to writeModeControlMode. The
            // null callback means no result is reported.
            getBleDevice(device).writeModeControlMode(
                if (isOpen) OPEN_REMOTE_CONTROL else CLOSE_REMOTE_CONTROL,
                null
            )
        }
    }

    override suspend fun allFunctionsOff(device: Device) {
        // Frame 0A 70 00 turns the LED register off first, then remote control is closed. Neither
        // step reports a result.
        writeRemoteControl(device, byteArrayOf(WRITE, REGISTER_LED, OFF), null)
        setRemoteControl(device, false)
    }

    override suspend fun writeRemoteControl(device: Device, data: ByteArray, callback: BleWriteCallback?) {
        withContext(dispatchers.io) {
            getBleDevice(device).write(customModeUuid, data, callback)
        }
    }

    /**
     * data is turned into a string by joinToHexadecimalString before the write-then-read. Any
     * BaseResult other than Success comes back as null.
     */
    override suspend fun readRemoteControl(device: Device, data: ByteArray): ByteArray? =
        withContext(dispatchers.io) {
            val result = getBleDevice(device).readDataWhitWriteFirstFromDevice(
                customModeUuid,
                data.joinToHexadecimalString()
            )
            if (result is BaseResult.Success) result.value else null
        }

    override suspend fun setRGBColorModelOnModeControl(
        device: Device,
        ledValue: ByteArray,
        nirValue: Byte,
        level: Byte,
        callback: BleWriteCallback?
    ) {
        // A 3-byte ledValue gives 0A 70 01, then level, those 3 bytes and nirValue: 8 bytes in
        // all.
        writeRemoteControl(
            device,
            byteArrayOf(WRITE, REGISTER_LED, ON, level) + ledValue + nirValue,
            callback
        )
    }

    override suspend fun closeLedLightOnRemoteControl(device: Device, callback: BleWriteCallback?) {
        writeRemoteControl(device, byteArrayOf(WRITE, REGISTER_LED, OFF), callback)
    }

    /**
     * The frame is READ followed by the register bytes. For example, readLevelRgbSettings with
     * index 2 sends 0B 73 02.
     */
    private suspend fun readRegister(device: Device, vararg register: Byte): ByteArray? =
        readRemoteControl(device, byteArrayOf(READ) + register)

    override suspend fun readLevelAvailable(device: Device): ByteArray? =
        readRegister(device, REGISTER_LEVEL_AVAILABLE)

    /**
     * toByte keeps the low 8 bits, so index 258 is sent as 2 and 300 as 44.
     */
    override suspend fun readLevelRgbSettings(device: Device, index: Int): ByteArray? =
        readRegister(device, REGISTER_LEVEL_RGB_SETTINGS, index.toByte())

    /**
     * The callback, when given, gets the answer as well.
     */
    override suspend fun readLightIntensityGearValue(device: Device, callback: BleReadCallback?): ByteArray? =
        readRegister(device, REGISTER_LIGHT_INTENSITY).also { callback?.deliver(it) }

    /**
     * Reads register 0x75. A non-null callback gets the answer on the caller's context once the io
     * switch has ended.
     */
    override suspend fun readAndCheckSlotPercentageSet(device: Device, callback: BleReadCallback?): ByteArray? =
        readRegister(device, REGISTER_SLOT_PERCENTAGE).also { callback?.deliver(it) }

    override suspend fun readAutoOffTime(device: Device): ByteArray? =
        readRegister(device, REGISTER_AUTO_OFF_TIME)

    /**
     * A null answer becomes onReadFailure with an OtherException, so a given callback is called
     * exactly once.
     */
    private fun BleReadCallback.deliver(data: ByteArray?) {
        if (data != null) onReadSuccess(data) else onReadFailure(OtherException("read failed"))
    }

    private companion object {
        const val CUSTOM_MODE_UUID = "fff2"
        /**
         * These two are strings passed to writeModeControlMode, unlike the Byte constants below,
         * which are used in frames.
         */
        const val OPEN_REMOTE_CONTROL = "0AF001"
        const val CLOSE_REMOTE_CONTROL = "0A01"

        const val WRITE: Byte = 0x0A
        const val READ: Byte = 0x0B
        const val ON: Byte = 0x01
        const val OFF: Byte = 0x00

        const val REGISTER_LED: Byte = 0x70
        const val REGISTER_LEVEL_AVAILABLE: Byte = 0x72
        const val REGISTER_LEVEL_RGB_SETTINGS: Byte = 0x73
        const val REGISTER_LIGHT_INTENSITY: Byte = 0x74
        const val REGISTER_SLOT_PERCENTAGE: Byte = 0x75
        /**
         * 0xD0 is the Int 208, beyond Byte's maximum of 127, so it needs toByte and is stored as
         * -48. Its bit pattern stays D0.
         */
        const val REGISTER_AUTO_OFF_TIME: Byte = 0xD0.toByte()
    }
}
