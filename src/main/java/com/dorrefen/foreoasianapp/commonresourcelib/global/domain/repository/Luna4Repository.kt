package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment

/**
 * Commands of the LUNA 4 family (LUNA 4, LUNA 4 men, LUNA 4 plus, LUNA mini 4 and the Telink
 * LUNA 3 plus). modeType is 1 for cleansing, 2 for gentle and 3 for deep.
 */
interface Luna4Repository {

    suspend fun queryMotorLevelTime(device: Device, modeType: Int): Pair<Boolean, CleansingTreatment>

    suspend fun saveMotorLevelTime(device: Device, data: Pair<Boolean, List<Pair<Int, Int>>>, modeType: Int): Boolean

    fun getMotorLevelAndTimeRange(device: Device, modeType: Int): List<Pair<Int, Int>>

    /**
     * Speed level 0 stops the motor.
     */
    fun startOrStopDeviceMotor(device: Device, speedLevel: Int)

    fun startOrStopDeviceMotorWithPattern(
        device: Device,
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int,
        patternType: String
    )

    suspend fun queryAutoOfTime(device: Device): Int

    suspend fun saveAutoOfTime(device: Device, autoOfTime: Int): Boolean

    suspend fun saveMassageModeMotorPattern(
        device: Device,
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int,
        patternType: String,
        modeType: Int
    ): Boolean

    /**
     * The raw values and the pattern name of one mode type.
     */
    suspend fun readMassageModeMotorPattern(device: Device, modeType: Int): Pair<List<Int>, String>

    fun startOrStopCustomMode(device: Device, isStart: Boolean)

    suspend fun readLedNirHeatingSet(device: Device): Pair<List<Int>, List<Int>>

    suspend fun saveLedNirHeatingData(device: Device, ledNirHeatingData: Pair<List<Int>, List<Int>>): Boolean

    suspend fun readTemperature(device: Device): Int

    suspend fun saveTemperature(device: Device, temperature: Int): Boolean

    suspend fun readEmsParams(device: Device, modeType: Int): List<Int>

    suspend fun writeEmsParams(device: Device, modeType: Int, emsParams: List<Int>): Boolean

    suspend fun startEmsControl(device: Device, emsParams: List<Int>)

    suspend fun checkNtcSampleIntervalAndDutyData(device: Device, ntcSampleInterval: Int, ntcDuty: Int)

    /**
     * Writes the default settings of the product to the device, then calls block.
     */
    fun writeDefaultDataToDevice(device: Device, block: () -> Unit)

    suspend fun startCleansing(device: Device, speedLevel: Int, modeType: Int, needCloseRegularMotor: Boolean)

    suspend fun startLuna4PlusCleansing(device: Device, speedLevel: Int, modeType: Int, needCloseRegularMotor: Boolean)

    suspend fun startLuna4Treatment(device: Device, treatment: Luna3Treatment)

    suspend fun stopLuna4Treatment(device: Device)

    suspend fun treatmentEmsControl(device: Device, isOn: Boolean)
}
