/*
 * Drives TIANI toys over Bluetooth: pairing, remote control, motor patterns and stored settings.
 * Motor and settings commands are built as hex strings: a fixed prefix, a register, and values
 * padded by toLength2Command or toLength4Command. writeRegister turns them into bytes and writes
 * them to the custom mode characteristic. readRegister writes a read request to that
 * characteristic and reads the answer once the write finishes. The speed tables that the motor
 * commands look up live on HarmonyRemoteControl, so they are shared by every device.
 * setMotorParametersMap and setModesAndLevels fill those tables.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ModeMotorEntity
import com.dorrefen.common.model.ModesAndLevelsEntity
import com.dorrefen.common.model.MotorParameters
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.renbetra.bluetooth.f1s.tianiharmony.HarmonyRemoteControl
import com.renbetra.bluetooth.f1s.tianiharmony.TianiHarmonyConstants
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel

/**
 * The TIANI family over Bluetooth. Remote control frames go to the mode characteristic; the motor
 * and settings registers are written (0x0A, register, value) to the custom mode characteristic,
 * and read by writing 0x0B and the register there and reading the answer back.
 */
class DefaultTianiCommonRepository @Inject constructor(
    private val bluetoothProvider: BluetoothProvider,
    @Named("Lelo") private val sharedPreferencesManager: SharedPreferencesManager
) : TianiCommonRepository {

    /**
     * Null when the provider has no device for it, or the one it has is not a CommonDevice; most
     * methods below then do nothing.
     */
    override fun getBleDevice(device: Device): CommonDevice? =
        bluetoothProvider.getDevice(device) as? CommonDevice

    // -------------------------------- Pairing --------------------------------

    /**
     * The toy answers on the pairing characteristic: 010000 once the user has confirmed, 000000
     * while not; any other answer is its access data, which is written back to it and kept.
     */
    override suspend fun confirmConnection(device: Device): Result<Boolean> {
        // Without a device the call fails at once, and no read is started.
        val bleDevice = getBleDevice(device)
            ?: return Result.Failure(com.dorrefen.common.Error.F1SException("No device"))
        // Conflated, so a send from a Bluetooth callback never blocks, and only the latest result
        // is kept.
        val confirmedChannel = Channel<Result<Boolean>>(Channel.CONFLATED)
        bleDevice.read(
            TianiHarmonyConstants.PAIRING_UUID,
            ReadConfirmedCallback(confirmedChannel, bleDevice, this, device)
        )
        // Suspends until one of the read callbacks sends a result into the channel.
        return confirmedChannel.receive()
    }

    /**
     * After the access data was written back, the confirmation is read again.
     */
    internal fun onAccessDataWritten(device: Device, accessData: ByteArray, confirmedChannel: Channel<Result<Boolean>>) {
        // The access data is kept as hex under the toy's mac, and not kept when the mac is null.
        // The confirmation is read again either way.
        device.mac?.let { sharedPreferencesManager.putAccessData(it, accessData.joinToHexadecimalString()) }
        getBleDevice(device)?.read(TianiHarmonyConstants.PAIRING_UUID, OnWriteSuccessReadCallback(confirmedChannel))
    }

    // -------------------------------- Remote control --------------------------------

    private fun writeMode(device: Device, command: HarmonyRemoteControl, callback: BleWriteCallback?) {
        // Without a device nothing is written, and the callback is never called.
        getBleDevice(device)?.writeModeControlMode(command.value, callback)
    }

    private fun writeRegister(device: Device, command: String, callback: BleWriteCallback?) {
        // Without a device nothing is written, and the callback is never called.
        getBleDevice(device)?.let { it.write(it.uuid_data_toiOS_get_flash_get_data, command.hexStringToByteArray(), callback) }
    }

    override fun openRemoteControl(device: Device, bleWriteCallback: BleWriteCallback?) =
        writeMode(device, HarmonyRemoteControl.OPEN_REMOTECONTROL, bleWriteCallback)

    override fun closeRemoteControl(device: Device, bleWriteCallback: BleWriteCallback?) =
        writeMode(device, HarmonyRemoteControl.CLOSE_REMOTECONTROL, bleWriteCallback)

    override fun deviceAllFunctionsOFF(device: Device, bleWriteCallback: BleWriteCallback?) =
        writeMode(device, HarmonyRemoteControl.AllFunctionsOFF, bleWriteCallback)

    override fun stopAllMotor(device: Device, bleWriteCallback: BleWriteCallback?, has2Motor: Boolean) {
        // The same callback serves both writes, so with two motors it may be called twice.
        writeRegister(device, MAIN_MOTOR + STOP, bleWriteCallback)
        if (has2Motor) writeRegister(device, SMALL_MOTOR + STOP, bleWriteCallback)
    }

    override fun controlMainMotorModeAndSpeed(
        device: Device,
        mode: ModeMotorEntity,
        level: Int,
        bleWriteCallback: BleWriteCallback?
    ) {
        // Without a table entry for this mode and level nothing is sent. A null pattern number is
        // sent as 0.
        val value = HarmonyRemoteControl.getMainMotorSpeedValueV2(mode, level) ?: return
        writeRegister(device, MAIN_MOTOR + (mode.patternNo ?: 0).toLength2Command() + value.joinToHexadecimalString(), bleWriteCallback)
    }

    override fun controlSmallMotorModeAndSpeed(
        device: Device,
        mode: ModeMotorEntity,
        level: Int,
        bleWriteCallback: BleWriteCallback?
    ) {
        val value = HarmonyRemoteControl.getSmallMotorSpeedValueV2(mode, level) ?: return
        writeRegister(device, SMALL_MOTOR + (mode.patternNo ?: 0).toLength2Command() + value.joinToHexadecimalString(), bleWriteCallback)
    }

    /**
     * The continuous pattern takes the speed of its level table; the other patterns the times and
     * speeds of theirs.
     */
    override fun controlMainMotorModeAndSpeed(device: Device, pattern: Int, speed: Int, bleWriteCallback: BleWriteCallback?) {
        // Speed 0 sends the stop value and no pattern.
        if (speed == 0) {
            writeRegister(device, MAIN_MOTOR + STOP, bleWriteCallback)
            return
        }
        // Both tables are looked up by speed alone. The pattern only selects the table and goes
        // into the command ahead of the value.
        val value = (if (pattern == CONTINUOUS_PATTERN) HarmonyRemoteControl.getMainMotorSpeedValueV1(speed)
        else HarmonyRemoteControl.getMainMotorModeAndSpeedV1(speed)) ?: return
        writeRegister(device, MAIN_MOTOR + pattern.toLength2Command() + value.joinToHexadecimalString(), bleWriteCallback)
    }

    override fun controlSmallMotorModeAndSpeed(device: Device, pattern: Int, speed: Int, bleWriteCallback: BleWriteCallback?) {
        // Speed 0 sends the stop value and no pattern.
        if (speed == 0) {
            writeRegister(device, SMALL_MOTOR + STOP, bleWriteCallback)
            return
        }
        val value = (if (pattern == CONTINUOUS_PATTERN) HarmonyRemoteControl.getSmallMotorSpeedValueV1(speed)
        else HarmonyRemoteControl.getSmallMotorModeAndSpeedV1(speed)) ?: return
        writeRegister(device, SMALL_MOTOR + pattern.toLength2Command() + value.joinToHexadecimalString(), bleWriteCallback)
    }

    /**
     * A steady run at the given power, to feel the intensity being set.
     */
    override fun tryMainMotor(device: Device, power: Int, bleWriteCallback: BleWriteCallback?) =
        writeRegister(device, MAIN_MOTOR + CONTINUOUS_PATTERN.toLength2Command() + steadyRun(power), bleWriteCallback)

    /**
     * Built like tryMainMotor but sent to the small motor, so both motors run the same steady
     * pattern.
     */
    override fun trySmallMotor(device: Device, power: Int, bleWriteCallback: BleWriteCallback?) =
        writeRegister(device, SMALL_MOTOR + CONTINUOUS_PATTERN.toLength2Command() + steadyRun(power), bleWriteCallback)

    /**
     * No pauses (t1 and t2 zero) and the same highest and lowest power.
     */
    private fun steadyRun(power: Int): String =
        0.toLength4Command() + 0.toLength4Command() + power.toLength2Command() + power.toLength2Command()

    /**
     * Kept on HarmonyRemoteControl rather than per device, so it applies to every caller.
     */
    override fun setModesAndLevels(modesAndLevelsEntity: ModesAndLevelsEntity?) {
        HarmonyRemoteControl.MODES_AND_LEVELS_ENTITY = modesAndLevelsEntity
    }

    /**
     * Level n (from 1) takes entry n - 1 of each list, as hex; both motors share them.
     */
    override fun setMotorParametersMap(motorParameters: MotorParameters) {
        // Each entry goes into both the main and the small motor tables. Levels past the end of a
        // list keep their earlier values; three entries set levels 1 to 3 only.
        motorParameters.continueModeParameters.forEachIndexed { index, value ->
            HarmonyRemoteControl.PATTERN_1_MAIN_MOTOR_LEVEL_SPEED_MAP[index + 1] = value.hexStringToByteArray()
            HarmonyRemoteControl.PATTERN_1_SMALL_SMOTOR_LEVEL_SPEED_MAP[index + 1] = value.hexStringToByteArray()
        }
        motorParameters.waveModeParameters.forEachIndexed { index, value ->
            HarmonyRemoteControl.MAIN_MOTOR_LEVEL_MODE_AND_SPEED_MAP[index + 1] = value.hexStringToByteArray()
            HarmonyRemoteControl.SMALL_MOTOR_LEVEL_MODE_AND_SPEED_MAP[index + 1] = value.hexStringToByteArray()
        }
    }

    // -------------------------------- Stored settings --------------------------------

    /**
     * Asks for the register, then reads the answer from the same characteristic.
     */
    private fun readRegister(device: Device, register: String, bleReadCallback: BleReadCallback) {
        // Without a device nothing is written, and neither callback is called.
        val bleDevice = getBleDevice(device) ?: return
        val uuid = bleDevice.uuid_data_toiOS_get_flash_get_data
        bleDevice.write(uuid, (READ + register).hexStringToByteArray(), object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                // Reads once, after the last part of a possibly split write; earlier parts do
                // nothing.
                if (current >= total) bleDevice.read(uuid, bleReadCallback)
            }

            override fun onWriteFailure(exception: BleException?) {
                // A failed request reaches the caller as a read failure, so the caller needs only
                // one callback.
                bleReadCallback.onReadFailure(exception)
            }
        })
    }

    override fun readOfflineUseTime(device: Device, bleReadCallback: BleReadCallback) =
        readRegister(device, OFFLINE_USE_TIME, bleReadCallback)

    /**
     * The value sent is minutes times 60; 5 minutes goes out as 300.
     */
    override fun setOfflineUseTime(device: Device, minutes: Int, bleWriteCallback: BleWriteCallback) =
        writeRegister(device, WRITE + OFFLINE_USE_TIME + (minutes * 60).toLength4Command(), bleWriteCallback)

    override fun readPowerLevel(device: Device, bleReadCallback: BleReadCallback) =
        readRegister(device, POWER_LEVEL, bleReadCallback)

    override fun setPowerLevel(device: Device, powerLevel: Int, bleWriteCallback: BleWriteCallback) =
        writeRegister(device, WRITE + POWER_LEVEL + powerLevel.toLength2Command(), bleWriteCallback)

    override fun readValidModes(device: Device, bleReadCallback: BleReadCallback) =
        readRegister(device, VALID_MODES, bleReadCallback)

    /**
     * The mode number is followed by ON or OFF for isValid.
     */
    override fun setValidModes(device: Device, modeNum: Int, isValid: Boolean, bleWriteCallback: BleWriteCallback) =
        writeRegister(
            device,
            WRITE + VALID_MODES + modeNum.toLength2Command() + (if (isValid) ON else OFF),
            bleWriteCallback
        )

    private companion object {
        const val WRITE = "0A"
        const val READ = "0B"
        const val ON = "01"
        const val OFF = "00"
        // Written in place of a pattern and value to stop a motor.
        const val STOP = "00"

        const val MAIN_MOTOR = "0A10"
        const val SMALL_MOTOR = "0A11"
        const val POWER_LEVEL = "40"
        const val VALID_MODES = "41"
        const val OFFLINE_USE_TIME = "D0"

        /**
         * The pattern number of the steady run; every other pattern pulses.
         */
        const val CONTINUOUS_PATTERN = 8
    }
}
