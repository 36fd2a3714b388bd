/*
 * Every method here is non-suspending, and only getBleDevice returns its result directly. The
 * motor level, cooling level, removal mode and Peach 2 new-version mode each have a read paired
 * with a save. Reads answer with a nullable value, and saves answer with a Boolean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.peach2.Peach2SettingsBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.RemovalMode

/**
 * Offline settings of the Peach devices, read and written over Bluetooth; results come back
 * through the callbacks.
 */
interface PeachRepository {

    fun getBleDevice(device: Device): CommonDevice

    fun readMotorLevel(device: Device, isShowMotor: Boolean, callback: (Int?) -> Unit)

    /**
     * The cooling read needs the Peach2SettingsBean and answers with a Boolean and an optional
     * String rather than a level.
     */
    fun readCoolingLevel(
        device: Device,
        peach2SettingsBean: Peach2SettingsBean,
        callback: (Pair<Boolean, String?>) -> Unit
    )

    fun readRemovalMode(device: Device, callback: (Int?) -> Unit)

    fun readPeach2NewVersionMode(device: Device, callback: (Int?) -> Unit)

    /**
     * isShowMotor is passed to both the motor-level read and the motor-level save.
     */
    fun saveMotorLevel(device: Device, level: Int, isShowMotor: Boolean, callback: (Boolean) -> Unit)

    fun saveCoolingLevel(
        device: Device,
        level: Int,
        peach2SettingsBean: Peach2SettingsBean,
        callback: (Boolean) -> Unit
    )

    fun isNewVersion(device: Device, callback: (Boolean?) -> Unit)

    fun getShowPeachModeResult(device: Device, callback: (Boolean?) -> Unit)

    fun saveRemovalMode(device: Device, removalMode: RemovalMode, callback: (Boolean) -> Unit)

    fun savePeach2NewVersionMode(device: Device, removalMode: RemovalMode, callback: (Boolean) -> Unit)

    /**
     * This callback takes no argument, so it signals completion but not success.
     */
    fun resetNewVersionAutoCoolingSettings(device: Device, callback: () -> Unit)
}
