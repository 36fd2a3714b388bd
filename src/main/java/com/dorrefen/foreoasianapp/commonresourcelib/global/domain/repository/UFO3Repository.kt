package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity

/**
 * Commands of the UFO 3 family.
 */
interface UFO3Repository {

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

    suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback)

    suspend fun stopBatteryLevelNotifications(device: Device)

    /**
     * controlValue is the raw LED control command.
     */
    suspend fun writeLedControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?)

    /**
     * controlValue is the raw PTC (heating and cooling) control command.
     */
    suspend fun writePtcControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback? = null)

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
     * Reads the mode the device starts in without the app; callback gets the raw reply as hex
     * (byte 0 is 0x00 in easy mode, byte 1 the easy mode auto-off time in steps of 5 minutes),
     * null when it cannot be read.
     */
    suspend fun readDeviceModeType(device: Device, callback: (String?) -> Unit)

    /**
     * Makes the device start in mask mode (isMaskType true) or easy mode without the app.
     */
    suspend fun setupOffLineStartGear(device: Device, isMaskType: Boolean, callback: (Boolean) -> Unit)

    /**
     * The LED programmes of easy mode stored on the device.
     */
    suspend fun getEasyModeList(device: Device, callback: (List<EasyModeEntity>) -> Unit)

    suspend fun setupEasyModeSettings(device: Device, data: List<EasyModeEntity>, callback: (Boolean) -> Unit)

    /**
     * minutes is the auto-off time of easy mode.
     */
    suspend fun setupEasyModeAutoOffTime(device: Device, minutes: Int, callback: (Boolean) -> Unit)

    /**
     * Puts the device back to its factory settings; callback gets whether it did.
     */
    suspend fun resetFactorySet(device: Device, callback: (Boolean) -> Unit)
}
