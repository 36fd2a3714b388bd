package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.Device

/**
 * Commands of the KIWI family: the pump, and the blue light or the motor.
 */
interface KiwiRepository {

    suspend fun openOrCloseRemoteControl(device: Device, isOpen: Boolean)

    suspend fun allFunctionsOff(device: Device)

    suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback)

    suspend fun stopBatteryLevelNotifications(device: Device)

    /**
     * start is the hex start command of the pump; the callback tells whether the write worked.
     */
    suspend fun startPUMP(device: Device, start: String, level: Int, callback: (Boolean) -> Unit)

    suspend fun stopPUMP(device: Device)

    suspend fun startBlueOrMotor(device: Device, level: Int, pulse: Int)

    suspend fun stopBlueOrMotor(device: Device)

    suspend fun readCurrentSlotNumberAndAutoOffTime(device: Device, callback: (slotNumber: Int, autoOffTime: Int) -> Unit)

    /**
     * The callback gets the level and the pulse of the slot.
     */
    suspend fun readSlot(device: Device, slot: Int, callback: (level: Int, pulse: Int) -> Unit)

    /**
     * Writes one slot, then calls block.
     */
    fun writeSlot(
        device: Device,
        slot: Int,
        enableFlag: Int,
        rgb: String,
        level: Int,
        pumpDuty: Int,
        pulse: Int,
        block: () -> Unit
    )

    /**
     * Writes the auto-off time, then calls block.
     */
    suspend fun writeAutoOffTime(device: Device, autoOffTime: Int, block: () -> Unit)
}
