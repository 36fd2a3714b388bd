/*
 * Declares the Bluetooth commands for a LUNA smart 2 device; each one suspends and takes the
 * target Device. Battery reads and notification subscriptions hand their data to FastBle
 * callbacks, while the cleansing and glow getters return their models directly. Battery
 * notifications, skin analysis, cleansing treatment and remote control each have a matching stop
 * or close call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.GlowTreatment

interface LUNASmart2Repository {

    suspend fun setMotorModeAndSpeed(device: Device, speedLevel: Int)

    suspend fun readBatteryLevel(device: Device, callback: BleReadCallback)

    suspend fun startSkinAnalysis(device: Device)

    /**
     * This overload also takes a notify callback to receive the analysis data; the one above takes
     * none.
     */
    suspend fun startSkinAnalysis(device: Device, callback: BleNotifyCallback)

    suspend fun batteryLevelNotifications(device: Device, bleNotifyCallback: BleNotifyCallback)

    suspend fun stopBatteryLevelNotifications(device: Device)

    suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment

    /**
     * The result of the write arrives through callback, not through the return value.
     */
    suspend fun saveCleansingData(device: Device, cleansingTreatment: CleansingTreatment, callback: BleWriteCallback)

    suspend fun startCleansingPhase(device: Device, durationSeconds: Long, pulsationIntensity: Int)

    suspend fun startCleansingTreatment(device: Device)

    suspend fun stopCleansingTreatment(device: Device)

    suspend fun stopSkinAnalysis(device: Device)

    suspend fun getGlowData(device: Device): GlowTreatment

    suspend fun saveGlowData(device: Device, glowTreatment: GlowTreatment, bleWriteCallback: BleWriteCallback): Unit?

    suspend fun openRemoteControl(device: Device): Unit?

    suspend fun closeRemoteControl(device: Device): Unit?
}
