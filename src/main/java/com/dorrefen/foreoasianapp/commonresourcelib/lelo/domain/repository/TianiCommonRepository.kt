package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ModeMotorEntity
import com.dorrefen.common.model.ModesAndLevelsEntity
import com.dorrefen.common.model.MotorParameters

/**
 * Bluetooth control of the toys of the TIANI family (one or two motors): pairing, remote control of
 * the motors, and the stored settings (intensity, enabled modes, auto power off).
 */
interface TianiCommonRepository {

    fun getBleDevice(device: Device): CommonDevice?

    /**
     * Waits until the user has confirmed the pairing on the toy; false while not confirmed yet.
     */
    suspend fun confirmConnection(device: Device): Result<Boolean>

    // -------------------------------- Remote control --------------------------------

    fun openRemoteControl(device: Device, bleWriteCallback: BleWriteCallback?)

    fun closeRemoteControl(device: Device, bleWriteCallback: BleWriteCallback?)

    fun deviceAllFunctionsOFF(device: Device, bleWriteCallback: BleWriteCallback?)

    fun stopAllMotor(device: Device, bleWriteCallback: BleWriteCallback?, has2Motor: Boolean = true)

    /**
     * Runs the main motor in the mode at the speed of the level (1 to 10) of the current modes and
     * levels.
     */
    fun controlMainMotorModeAndSpeed(
        device: Device,
        mode: ModeMotorEntity,
        level: Int,
        bleWriteCallback: BleWriteCallback?
    )

    fun controlSmallMotorModeAndSpeed(
        device: Device,
        mode: ModeMotorEntity,
        level: Int,
        bleWriteCallback: BleWriteCallback?
    )

    /**
     * Runs the main motor in the pattern of that number at the speed level (1 to 10); speed 0
     * stops it.
     */
    fun controlMainMotorModeAndSpeed(device: Device, pattern: Int, speed: Int, bleWriteCallback: BleWriteCallback?)

    fun controlSmallMotorModeAndSpeed(device: Device, pattern: Int, speed: Int, bleWriteCallback: BleWriteCallback?)

    fun tryMainMotor(device: Device, power: Int, bleWriteCallback: BleWriteCallback?)

    fun trySmallMotor(device: Device, power: Int, bleWriteCallback: BleWriteCallback?)

    /**
     * The modes and levels of the toy, which the mode and speed commands are built from; null
     * forgets them.
     */
    fun setModesAndLevels(modesAndLevelsEntity: ModesAndLevelsEntity?)

    /**
     * The speed of each level in the continuous and the wave patterns.
     */
    fun setMotorParametersMap(motorParameters: MotorParameters)

    // -------------------------------- Stored settings --------------------------------

    /**
     * Two bytes: the seconds until the toy switches itself off.
     */
    fun readOfflineUseTime(device: Device, bleReadCallback: BleReadCallback)

    fun setOfflineUseTime(device: Device, minutes: Int, bleWriteCallback: BleWriteCallback)

    /**
     * One byte: the intensity level.
     */
    fun readPowerLevel(device: Device, bleReadCallback: BleReadCallback)

    fun setPowerLevel(device: Device, powerLevel: Int, bleWriteCallback: BleWriteCallback)

    /**
     * A bit per mode, mode 1 in the lowest bit; a set bit means the mode is enabled.
     */
    fun readValidModes(device: Device, bleReadCallback: BleReadCallback)

    fun setValidModes(device: Device, modeNum: Int, isValid: Boolean, bleWriteCallback: BleWriteCallback)
}
