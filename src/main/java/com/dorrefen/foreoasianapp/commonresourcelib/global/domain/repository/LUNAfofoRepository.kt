package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device

/**
 * Commands of the LUNA fofo.
 */
interface LUNAfofoRepository {

    /**
     * config is the raw mode-control command: mode, sub-mode and speed.
     */
    suspend fun setMotorModeAndSpeed(device: Device, config: ByteArray)

    suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment

    suspend fun saveCleansingData(device: Device, cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?)
}
