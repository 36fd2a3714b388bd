package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep

/**
 * Commands of the UFO 2 family.
 */
interface UFO2Repository {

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

    suspend fun ptcTemperatureNotify(device: Device, callback: BleNotifyCallback)

    suspend fun stopPtcTemperatureNotify(device: Device)

    /**
     * The highest heating and cooling temperatures a treatment may set.
     */
    fun getSetHotAndCoolTemperature(): Pair<Int, Int>

    /**
     * Removes every treatment stored on the device.
     */
    suspend fun clearAllTreatment(device: Device, callback: BleWriteCallback?)

    /**
     * Reads the heating and cooling limits set on the device.
     */
    suspend fun readPtcTemperatureSet(device: Device, callback: BleReadCallback)

    /**
     * Sets the highest heating (hot) and the lowest cooling (cool) temperature; callback gets
     * whether the device took them.
     */
    suspend fun writePtcTemperatureSet(
        device: Device,
        hot: Int,
        cool: Int,
        isStartedByUser: Boolean,
        callback: ((Boolean) -> Unit)? = null
    )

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
