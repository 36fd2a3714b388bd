/*
 * Declares the operations the app calls on a treatment device. These cover getting its Bluetooth
 * handle and starting and stopping treatments in two forms: with explicit EMS and motor stop
 * commands, or driven by a Treatment and its steps. It also covers subscribing to battery-level
 * notifications and saving the last motor state, EMS level and per-device first-use flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment

interface CommonDeviceRepository {

    fun getBleDevice(device: Device): CommonDevice

    suspend fun startTreatment(
        device: Device,
        pulsationEnabled: Boolean,
        microcurrentIntensityLevel: Int,
        preflightEMSLevels: CommonTreatmentEmsData,
        actionDataItem: CommonTreatmentActionDataItem,
        emsStopCMD: String,
        motorStopCMD: String
    )

    suspend fun stopTreatment(
        device: Device,
        emsStopCMD: String,
        motorStopCMD: String
    )

    fun isNeedUpdateMotorIntensity(device: Device): Boolean

    fun registerDeviceDescriptionAndType(
        deviceName: String,
        bluetoothName: String
    )

    /**
     * startTime defaults to 0 when the caller does not pass one.
     */
    suspend fun startCommonTreatment(
        device: Device,
        treatment: Treatment,
        startTime: Long = 0
    )

    suspend fun executeTreatmentStep(
        device: Device,
        treatment: Treatment,
        step: StepX
    )

    suspend fun stopCommonTreatment(
        device: Device,
        treatment: Treatment
    )

    suspend fun batteryLevelNotifications(
        device: Device,
        bleNotifyCallback: BleNotifyCallback
    )

    suspend fun stopBatteryLevelNotifications(
        device: Device
    )

    fun isTelinkVersion(device: Device): Boolean

    fun saveMotorStateAndEMSLevel(motorState: Boolean, emsLevel: Int)

    /**
     * The returned pair holds the motor state first and the EMS level second, the reverse of the
     * order of the default parameters.
     */
    fun getMotorStateAndEMSLevel(
        defaultEmsLevel: Int,
        defaultMotorLevel: Boolean
    ): Pair<Boolean, Int>

    // for first time using device
    fun saveIsFirstTimeUsingDevice(deviceKey: String?, isFirstTime: Boolean)

    /**
     * deviceKey may be null, so the contract allows a lookup with no key.
     */
    fun getIsFirstTimeUsingDevice(deviceKey: String?): Boolean

}
