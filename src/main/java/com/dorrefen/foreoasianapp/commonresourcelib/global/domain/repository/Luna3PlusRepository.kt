package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna4.Luna4MassageBean

/**
 * Commands of the LUNA 3 plus. Its firmware comes in versions 0, 1 and 2, which take different
 * commands.
 */
interface Luna3PlusRepository {

    /**
     * The firmware version type of the device: 0, 1 or 2.
     */
    fun getVersionType(device: Device): Int

    fun startMotorControlVersion(device: Device, modeType: Int, speedLevel: Int)

    /**
     * A CleansingHeatTreatment for version types 0 and 1, a CleansingTreatment for type 2.
     */
    suspend fun getCleansingTreatmentData(device: Device): Any

    suspend fun saveCleansingData(device: Device, cleansingHeatTreatment: CleansingHeatTreatment, callback: BleWriteCallback?)

    /**
     * first tells whether the LED/NIR heating is on, second the gear it is set to.
     */
    suspend fun getLedNirHeatingSet(device: Device, luna4MassageBean: Luna4MassageBean?): Pair<Boolean, Int>

    suspend fun saveLedNirHeatingSet(device: Device, gear: Int?, luna4MassageBean: Luna4MassageBean?)

    suspend fun saveMotorLevelTime(device: Device, data: Pair<Boolean, List<Pair<Int, Int>>>): Boolean

    suspend fun changeTemperature(device: Device, temperature: Int)

    /**
     * Stops the motor and the heating, as after connecting.
     */
    suspend fun resetDefaultBleState(device: Device)

    suspend fun startLuna3PlusTreatment(device: Device, treatment: Luna3Treatment, emsLevel: Int)

    suspend fun stopLuna3PlusTreatment(device: Device)

    suspend fun treatmentEmsSwitchControl(device: Device, isOn: Boolean)
}
