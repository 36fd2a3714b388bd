package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import kotlinx.coroutines.flow.StateFlow

/**
 * Commands of the LUNA 3 family (LUNA 3, LUNA 3 men, LUNA mini 3 and the Telink LUNA 3 plus).
 */
interface Luna3Repository {

    suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback)

    suspend fun stopBatteryLevelNotifications(device: Device)

    suspend fun startOrStopRemoteControl(device: Device, isOpen: Boolean)

    /**
     * The cleansing segments (intensity and duration of each) and whether heating is on.
     */
    suspend fun queryMotorLevelTimeAndHeatSwitchState(device: Device): Pair<Boolean, CleansingTreatment>

    /**
     * first is the heating switch, second the (intensity, duration) of each segment.
     */
    suspend fun saveMotorLevelTimeAndHeatSwitchState(device: Device, data: Pair<Boolean, List<Pair<Int, Int>>>): Boolean

    /**
     * Index 0 is the (min, max) of the intensity, index 1 that of the duration.
     */
    fun getMotorLevelAndTimeRange(device: Device): List<Pair<Int, Int>>

    /**
     * The boost motor speed level and its duration.
     */
    suspend fun queryBoostMotorSpeedAndTime(device: Device): Pair<Int, Int>

    suspend fun saveBoostMotorSpeedAndTime(device: Device, speedLevel: Int, duration: Int): Boolean

    /**
     * Speed level 0 stops the motor.
     */
    fun startOrStopDeviceMotor(device: Device, speedLevel: Int)

    /**
     * Writes the default settings of the product to the device, then calls block.
     */
    fun writeDefaultDataToDevice(device: Device, block: () -> Unit)

    suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment

    suspend fun startLuna3Treatment(device: Device, treatment: Luna3Treatment)

    suspend fun stopLuna3Treatment(device: Device)

    suspend fun startLuna3MenMassage(device: Device, cleansingTreatment: CleansingTreatment)

    suspend fun stopLuna3MenMassage(device: Device)

    /**
     * The massage program phase the device reports while a massage runs.
     */
    fun getMassagePhaseStateFlow(device: Device): StateFlow<MassageProgramPhase>
}
