/*
 * Sends FAQ device commands over Bluetooth by getting a CommonDevice from BluetoothProvider and
 * choosing the command encoding from the firmware letter. Mode control methods build bytes from
 * ModeControl frames for older firmware or from joined hex command text for version D, then pass
 * them to writeModeControl. Custom control methods go through writeCustomControl, which always
 * writes to the custom mode characteristic. Both helpers move the write onto the IO dispatcher. No
 * state is kept between calls: each version check reads the device's software revision again, and
 * caller write callbacks go to the BLE writes unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.SoftwareRevision
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.faq.CustomModeEMSControl
import com.dorrefen.faq.CustomModeMotorControl
import com.dorrefen.faq.CustomModeRFControl
import com.dorrefen.faq.CustomModeRGBControl
import com.dorrefen.faq.ModeControl
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * FAQ 100 series over Bluetooth. Versions A to C take the 0x04 frames of ModeControl on the mode
 * characteristic for remote control; version D takes the 0x0A register commands on the custom
 * mode characteristic. The stored program settings always go to the custom mode characteristic.
 * The firmware version is the last letter of the software revision.
 */
class DefaultFaqRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : FaqRepository {

    /**
     * Every method reaches the device through this cast, so the provider must return a
     * CommonDevice for the given Device, or the cast throws ClassCastException.
     */
    private fun getBleDevice(device: Device): CommonDevice =
        bluetoothProvider.getDevice(device) as CommonDevice

    /**
     * Takes the last character of the revision text, so a revision ending in "C" gives 'C'.
     * SoftwareRevision.Empty gives null, which matches none of the letter checks, so every caller
     * takes its non-D branch.
     */
    private fun getVersionLetter(device: Device): Char? {
        val softwareRevision = getBleDevice(device).softwareRevision
        return if (softwareRevision == SoftwareRevision.Empty) null else softwareRevision.value.lastOrNull()
    }

    /**
     * Used only where version A needs its own frames: RF control, RF custom control and the LED
     * pulse setting.
     */
    private fun isVersionADeviceVersion(device: Device): Boolean = getVersionLetter(device) == 'A'

    override fun isVersionBDeviceVersion(device: Device): Boolean = getVersionLetter(device) == 'B'

    override fun isVersionCDeviceVersion(device: Device): Boolean = getVersionLetter(device) == 'C'

    override fun isVersionDDeviceVersion(device: Device): Boolean = getVersionLetter(device) == 'D'

    /**
     * Returns the full revision text rather than its last letter, with the same null for
     * SoftwareRevision.Empty.
     */
    override fun getDeviceVersion(device: Device): String? {
        val softwareRevision = getBleDevice(device).softwareRevision
        return if (softwareRevision == SoftwareRevision.Empty) null else softwareRevision.value
    }

    /**
     * The value comes back only through the callback; the version checks in this class read
     * CommonDevice's softwareRevision instead.
     */
    override fun readSoftVersion(device: Device, callback: BleReadCallback) {
        getBleDevice(device).readSoftwareRevision(callback)
    }

    /**
     * The raw bytes of the battery voltage characteristic go to the callback without being
     * decoded.
     */
    override fun readDeviceChargingState(device: Device, callback: BleReadCallback) {
        val bleDevice = getBleDevice(device)
        bleDevice.read(bleDevice.batteryVoltageCharacteristic?.uuid.toString(), callback)
    }

    /**
     * Version D answers the LED register with the running color command: three command bytes,
     * three color bytes and the blinking frequency last. Older versions have no blinking.
     */
    override fun readLEDBlinkingFrequency(device: Device, callback: (Int?) -> Unit) {
        // Non-D devices get null at once, with no Bluetooth traffic.
        if (!isVersionDDeviceVersion(device)) {
            callback(null)
            return
        }
        val bleDevice = getBleDevice(device)
        // Works in two steps: write the read command to the flash characteristic, then read that
        // characteristic. The read starts only from the write's success callback, so the two never
        // overlap.
        bleDevice.write(bleDevice.uuid_data_toiOS_get_flash_get_data.toString(), READ_LED_COMMAND, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                bleDevice.read(bleDevice.uuid_data_toiOS_get_flash_get_data, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        // Reads the last byte as unsigned: byte 0xC8 is -56 when signed, and
                        // toInt().and(0xFF) turns it into 200. Null or empty data gives null.
                        callback(data?.lastOrNull()?.toInt()?.and(0xFF))
                    }

                    // A failure in either step gives null, the same result a non-D device gets, so
                    // callers cannot tell the two apart.
                    override fun onReadFailure(exception: BleException?) {
                        callback(null)
                    }
                })
            }

            override fun onWriteFailure(exception: BleException?) {
                callback(null)
            }
        })
    }

    /**
     * Passes the notify subscription straight to the device without changing it.
     */
    override fun batteryLevelNotifications(device: Device, notifyCallback: BleNotifyCallback) {
        getBleDevice(device).batteryLevelNotifications(notifyCallback)
    }

    // -------------------------------- Mode control --------------------------------

    private suspend fun writeModeControl(device: Device, data: ByteArray, callback: BleWriteCallback?) =
        withContext(dispatchers.io) {
            // The version is read again on each write, so the target characteristic follows
            // whatever revision the device holds at that moment.
            val bleDevice = getBleDevice(device)
            if (isVersionDDeviceVersion(device)) {
                bleDevice.writeCustomMode(data, callback)
            } else {
                bleDevice.writeModeControlMode(data, callback)
            }
        }

    /**
     * Writes to the mode characteristic for every version and passes no callback, so the caller
     * gets no report that the write finished.
     */
    override suspend fun setRemoteControl(device: Device, isOpen: Boolean) {
        withContext(dispatchers.io) {
            getBleDevice(device).writeModeControlMode(
                if (isOpen) OPEN_REMOTE_CONTROL else CLOSE_REMOTE_CONTROL,
                null
            )
        }
    }

    /**
     * For version D, sends the close-remote-control register command instead of the ModeControl
     * init frame. Both go through writeModeControl, which picks the characteristic by version.
     */
    override suspend fun initConnectDefaultStatusOnModeControl(device: Device, callback: BleWriteCallback?) {
        val data = if (isVersionDDeviceVersion(device)) {
            CLOSE_REMOTE_CONTROL.hexStringToByteArray()
        } else {
            ModeControl.buildInitStatusData().value
        }
        writeModeControl(device, data, callback)
    }

    override suspend fun setRGBColorModelOnModeControl(
        device: Device,
        level: Int,
        startCmd: String,
        color: Int,
        ledBlinkingFrequency: Int,
        callback: BleWriteCallback?
    ) {
        // For version D, the color is masked to 24 bits and printed as six upper-case hex digits,
        // so 0xFF336699 gives "336699" and the alpha byte is dropped. A start command of any
        // length other than four is passed on unchanged. Older versions send only the level frame
        // and ignore the start command, color and blinking frequency.
        val data = if (isVersionDDeviceVersion(device)) {
            // The start command takes the on byte, the color its three RGB bytes.
            ModeControl.build100VersionDRGBData(
                if (startCmd.length == 4) startCmd + ON else startCmd,
                String.format("%06X", color and 0xFFFFFF),
                ledBlinkingFrequency
            ).value
        } else {
            ModeControl.buildRGBData(level).value
        }
        writeModeControl(device, data, callback)
    }

    override suspend fun setEmsModelOnModeControl(
        device: Device,
        level: Int,
        frequency: String,
        levels: String,
        value: String,
        startCmd: String?,
        callback: BleWriteCallback?
    ) {
        // For version D, the start command (EMS_START_COMMAND when null) is joined with frequency,
        // levels and value exactly as given, and only then converted to bytes. Older versions use
        // only level.
        val data = if (isVersionDDeviceVersion(device)) {
            ((startCmd ?: EMS_START_COMMAND) + frequency + levels + value).hexStringToByteArray()
        } else {
            ModeControl.buildEMSData(level).value
        }
        writeModeControl(device, data, callback)
    }

    /**
     * Builds the frame from level only and passes no callback.
     */
    override suspend fun setEmsModelOnModeControl(device: Device, level: Int) {
        writeModeControl(device, ModeControl.buildEMSData(level).value, null)
    }

    override suspend fun setMotorModelOnModeControl(
        device: Device,
        level: Int,
        value: Int,
        t1: Int,
        t2: Int,
        maxSpeed: Int,
        minSpeed: Int,
        callback: BleWriteCallback?
    ) {
        // Older versions use only level; the value, time and speed arguments apply to version D
        // alone.
        val data = if (isVersionDDeviceVersion(device)) {
            // Level 0 stops the motor; otherwise the pattern runs between the two speeds, t1 and
            // t2 being its times in milliseconds.
            if (level == 0) {
                // The stop command ignores every pattern argument.
                MOTOR_STOP_COMMAND.hexStringToByteArray()
            } else {
                (MOTOR_START_COMMAND + value.toLength2Command() + t1.toLength4Command() +
                    t2.toLength4Command() + maxSpeed.toLength2Command() + minSpeed.toLength2Command())
                    .hexStringToByteArray()
            }
        } else {
            ModeControl.buildMotorData(level).value
        }
        writeModeControl(device, data, callback)
    }

    /**
     * Builds the frame from level only and passes no callback.
     */
    override suspend fun setMotorModelOnModeControl(device: Device, level: Int) {
        writeModeControl(device, ModeControl.buildMotorData(level).value, null)
    }

    override suspend fun setRfModelOnModeControl(
        device: Device,
        startCmd: String,
        level: Int,
        frequency: Int,
        duty: Int,
        callback: BleWriteCallback?
    ) {
        // Version D takes only on or off from level: 3 gives 1, while 0 or a negative level gives
        // 0. Frequency and duty carry the settings. Older versions ignore startCmd, frequency and
        // duty, and version A gets its own RF frame.
        val data = if (isVersionDDeviceVersion(device)) {
            ModeControl.build100VersionDRFData(startCmd, if (level > 0) 1 else 0, frequency, duty).value
        } else {
            ModeControl.buildRFData(level, isVersionADeviceVersion(device)).value
        }
        writeModeControl(device, data, callback)
    }

    /**
     * Version D sends the caller's stop command bytes as given, while older versions send a fixed
     * close frame; the RF and motor close methods below follow the same split.
     */
    override suspend fun closeEmsModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?) {
        val data = if (isVersionDDeviceVersion(device)) {
            stopCmd.hexStringToByteArray()
        } else {
            ModeControl.buildCloseEMSData().value
        }
        writeModeControl(device, data, callback)
    }

    override suspend fun closeRfModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?) {
        val data = if (isVersionDDeviceVersion(device)) {
            stopCmd.hexStringToByteArray()
        } else {
            ModeControl.buildCloseRFData(isVersionADeviceVersion(device)).value
        }
        writeModeControl(device, data, callback)
    }

    /**
     * Version D falls back to LED_STOP_COMMAND when stopCmd is null. Older versions pick the frame
     * by device type: Faq101 gets one frame, and every other type gets the other.
     */
    override suspend fun closeRGBColorModelOnModeControl(device: Device, stopCmd: String?, callback: BleWriteCallback?) {
        val data = if (isVersionDDeviceVersion(device)) {
            (stopCmd ?: LED_STOP_COMMAND).hexStringToByteArray()
        } else if (device.deviceType == DeviceType.Faq101) {
            ModeControl.buildCloseRGBData101().value
        } else {
            ModeControl.buildCloseRGBDataUn101().value
        }
        writeModeControl(device, data, callback)
    }

    override suspend fun closeMotorModelOnModeControl(device: Device, stopCmd: String, callback: BleWriteCallback?) {
        val data = if (isVersionDDeviceVersion(device)) {
            stopCmd.hexStringToByteArray()
        } else {
            ModeControl.buildCloseMotorData().value
        }
        writeModeControl(device, data, callback)
    }

    // -------------------------------- Custom control --------------------------------

    private suspend fun writeCustomControl(device: Device, data: ByteArray, callback: BleWriteCallback?) =
        withContext(dispatchers.io) {
            // Writes to the custom mode characteristic whatever the version, on the IO dispatcher.
            getBleDevice(device).writeCustomMode(data, callback)
        }

    /**
     * Version D takes one register command per level: the RF register, the level index, the on
     * byte and the level values.
     */
    override suspend fun configRfModelOnCustomControl(
        device: Device,
        isBasic: Boolean,
        basicLevels: List<List<Int>>?,
        proLevels: List<List<Int>>?,
        callback: BleWriteCallback?
    ) {
        // Picks the basic or pro list. A null list returns without writing, and an empty list
        // writes nothing. For example, index 0 with level [a, b] becomes RF_CUSTOM_COMMAND,
        // encoded 0, ON, encoded a and encoded b. Writes go out in list order, each awaited
        // through withContext before the next, and all share the one callback.
        if (isVersionDDeviceVersion(device)) {
            val levels = (if (isBasic) basicLevels else proLevels) ?: return
            levels.forEachIndexed { index, level ->
                writeCustomControl(
                    device,
                    (RF_CUSTOM_COMMAND + index.toLength2Command() + ON +
                        level.joinToString("") { it.toLength2Command() }).hexStringToByteArray(),
                    callback
                )
            }
        } else {
            // Older versions ignore both level lists; each frame from CustomModeRFControl is
            // written in turn.
            CustomModeRFControl.buildData(isBasic, isVersionADeviceVersion(device)).forEach {
                writeCustomControl(device, it.value, callback)
            }
        }
    }

    override suspend fun configEmsModelOnCustomControl(
        device: Device,
        isBasic: Boolean,
        basicLevels: List<List<Int>>?,
        proLevels: List<List<Int>>?,
        callback: BleWriteCallback?
    ) {
        // Version D hands both lists to the builder and writes each frame it returns, in order.
        // Older versions write a single frame chosen by isBasic.
        if (isVersionDDeviceVersion(device)) {
            CustomModeEMSControl.buildVersionDData(isBasic, basicLevels, proLevels).forEach {
                writeCustomControl(device, it.value, callback)
            }
        } else {
            writeCustomControl(device, CustomModeEMSControl.buildData(isBasic).value, callback)
        }
    }

    /**
     * Version D takes the pulse value of the level from the server's list.
     */
    override suspend fun configRGBLEDPulseModelOnCustomControl(
        device: Device,
        level: Int,
        ledPulse: List<Int>?,
        callback: BleWriteCallback?
    ) {
        // The order of the branches matters, because version A is checked first. Version D uses
        // the list only when it is present and level is a valid index: level 2 with three values
        // sends ledPulse[2], while level 3 falls through. Every other case gets the version B
        // frame, including version D with no list.
        val data = when {
            isVersionADeviceVersion(device) -> CustomModeRGBControl.buildVersionAPulseData(level).value
            isVersionDDeviceVersion(device) && ledPulse != null && level in ledPulse.indices ->
                (LED_PULSE_CUSTOM_COMMAND + ledPulse[level].toLength2Command()).hexStringToByteArray()
            else -> CustomModeRGBControl.buildVersionBPulseData(level).value
        }
        writeCustomControl(device, data, callback)
    }

    override suspend fun configRGBLEDLightModelOnCustomControl(
        device: Device,
        levelBytes: ByteArray,
        callback: BleWriteCallback?
    ) {
        // Every firmware version gets the same frame built from the raw level bytes.
        writeCustomControl(device, CustomModeRGBControl.buildData(levelBytes).value, callback)
    }

    override suspend fun configMotorModelStateOnCustomControl(
        device: Device,
        motorStatus: Int,
        level: Int,
        value: Int,
        t1: Int,
        t2: Int,
        maxSpeed: Int,
        minSpeed: Int,
        callback: BleWriteCallback?
    ) {
        // Version D sends the status together with the full pattern, while older versions send
        // only motorStatus.
        val data = if (isVersionDDeviceVersion(device)) {
            (MOTOR_CUSTOM_COMMAND + motorStatus.toLength2Command() + value.toLength2Command() +
                t1.toLength4Command() + t2.toLength4Command() + maxSpeed.toLength2Command() +
                minSpeed.toLength2Command()).hexStringToByteArray()
        } else {
            CustomModeMotorControl.buildStateData(motorStatus).value
        }
        writeCustomControl(device, data, callback)
    }

    override suspend fun configMotorModelLeveOnCustomControl(
        device: Device,
        level: Int,
        withPattern: Boolean,
        value: Int,
        t1: Int,
        t2: Int,
        maxSpeed: Int,
        minSpeed: Int,
        callback: BleWriteCallback?
    ) {
        // Branches on withPattern rather than on the version, so the caller chooses the encoding.
        val data = if (withPattern) {
            (MOTOR_CUSTOM_LEVEL_COMMAND + level.toLength2Command() + value.toLength2Command() +
                t1.toLength4Command() + t2.toLength4Command() + maxSpeed.toLength2Command() +
                minSpeed.toLength2Command()).hexStringToByteArray()
        } else {
            CustomModeMotorControl.buildLevelData(level).value
        }
        writeCustomControl(device, data, callback)
    }

    /**
     * Hex text of the command prefixes and fixed commands; the methods above append parameter
     * fields to these before converting to bytes.
     */
    private companion object {
        const val OPEN_REMOTE_CONTROL = "0AF001"
        const val CLOSE_REMOTE_CONTROL = "0A01"
        const val ON = "01"
        const val READ_LED_COMMAND = "0B70"
        const val LED_STOP_COMMAND = "0A7000"
        const val EMS_START_COMMAND = "0A22"
        const val MOTOR_START_COMMAND = "0A12"
        const val MOTOR_STOP_COMMAND = "0A1200"
        const val RF_CUSTOM_COMMAND = "0A71"
        const val LED_PULSE_CUSTOM_COMMAND = "0A72"
        const val MOTOR_CUSTOM_COMMAND = "0A13"
        const val MOTOR_CUSTOM_LEVEL_COMMAND = "0A14"
    }
}
