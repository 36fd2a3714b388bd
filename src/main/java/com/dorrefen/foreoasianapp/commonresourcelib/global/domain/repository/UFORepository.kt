package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep

/**
 * Commands of the first UFO family (UFO and UFO mini).
 */
interface UFORepository {

    /**
     * Starts the treatment stored in slot index (from 1).
     */
    suspend fun startTreatment(device: Device, index: Int)

    suspend fun stopTreatment(device: Device)

    /**
     * Writes the steps of a treatment into slot index.
     */
    suspend fun writeTreatment(
        device: Device,
        index: Int,
        treatmentSteps: List<UfoTreatmentStep>,
        callback: BleWriteCallback?
    )

    /**
     * Removes every treatment stored on the device.
     */
    suspend fun clearAllTreatment(device: Device, callback: BleWriteCallback?)

    suspend fun ptcTemperatureNotify(device: Device, callback: BleNotifyCallback)

    suspend fun stopPtcTemperatureNotify(device: Device)

    /**
     * The highest heating and the lowest cooling temperature the device may reach.
     */
    suspend fun writeTemperatureSet(device: Device, temperatureHeatingMax: Int, temperatureCoolingMin: Int)

    /**
     * controlValue is the raw motor control command.
     */
    suspend fun writeMotorControl(device: Device, controlValue: ByteArray)

    /**
     * controlValue is the raw LED control command.
     */
    suspend fun writeLedControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?)

    /**
     * controlValue is the raw PTC (heating and cooling) control command.
     */
    suspend fun writePtcControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback? = null)
}
