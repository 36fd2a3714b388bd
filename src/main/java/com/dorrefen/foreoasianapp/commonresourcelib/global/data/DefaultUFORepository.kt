/*
 * Turns each UFORepository call into one Bluetooth operation (a write, a notify subscription or
 * its stop) on a characteristic of the CommonDevice that the BluetoothProvider resolves. Each call
 * looks the device up again, and every write and notify call runs on the io dispatcher. A
 * treatment goes from steps to frame this way: steps are filtered, mapped through colorOf,
 * temperatureOf and speedLevelOf into UFOCustomSet stages, and packed into a UFOCustomMode. That
 * frame is written to the characteristic that CUSTOM_MODE_SLOTS gives for the slot. The class
 * keeps no state between calls, so they may come in any order.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.OtherException
import com.dorrefen.bleforeo.ble.device.ufo.UFOCustomMode
import com.dorrefen.bleforeo.ble.device.ufo.UFOCustomSet
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * UFO and UFO mini over Bluetooth, with the characteristics and frames of UFODeviceConstants: the
 * eight treatment slots are the custom mode characteristics fff2 and 0b00 to 0b06, a slot is
 * started on the mode characteristic fff3, and motor, LED and PTC each have their own
 * characteristic.
 */
class DefaultUFORepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : UFORepository {

    /**
     * Throws IllegalStateException when the provider has no device or returns one that is not a
     * CommonDevice. Every method here lets it reach the caller, so no write callback is invoked in
     * that case.
     */
    private fun getBleDevice(device: Device): CommonDevice =
        bluetoothProvider.getDevice(device) as? CommonDevice
            ?: throw IllegalStateException("Failed to get device")

    /**
     * Runs the lookup and the write on the io dispatcher, so a caller on the main thread waits
     * without blocking it. A null callback leaves the write's outcome unreported.
     */
    private suspend fun write(device: Device, uuid: String, data: ByteArray, callback: BleWriteCallback?) =
        withContext(dispatchers.io) {
            getBleDevice(device).write(uuid, data, callback)
        }

    override suspend fun startTreatment(device: Device, index: Int) {
        // The index becomes the slot byte unchanged. stopTreatment sends MODE_STOP through the
        // same play-slot frame.
        write(device, UFODeviceConstants.MODE_CHARACTERISTIC, UFODeviceConstants.buildPlaySlotCommand(index.toByte()), null)
    }

    override suspend fun stopTreatment(device: Device) {
        write(
            device,
            UFODeviceConstants.MODE_CHARACTERISTIC,
            UFODeviceConstants.buildPlaySlotCommand(UFODeviceConstants.MODE_STOP.toByte()),
            null
        )
    }

    /**
     * index counts from 0 (slot index + 1). The device holds three stages per slot: the first three
     * steps that have a time; missing stages stay zero. The frame fits one packet, so the callback
     * hears once.
     */
    override suspend fun writeTreatment(
        device: Device,
        index: Int,
        treatmentSteps: List<UfoTreatmentStep>,
        callback: BleWriteCallback?
    ) {
        // Only indices 0 to 7 find a characteristic. For example, index 8 or -1 yields null, so
        // the callback fails with OtherException and nothing is written.
        val uuid = CUSTOM_MODE_SLOTS.getOrNull(index)
        if (uuid == null) {
            callback?.onWriteFailure(OtherException("no treatment slot $index"))
            return
        }
        // Steps with a time of 0 or less are dropped before the first three are taken. For
        // example, times 0, 60, 0, 30, 45, 20 give stages of 60, 30 and 45. Each time is narrowed
        // with toByte, which keeps only its low eight bits.
        val sets = treatmentSteps.filter { it.time > 0 }.take(3).map {
            // Unknown or null names map to COLOR_OFF, TEMPERATURE_OFF and speed 0.
            UFOCustomSet(it.time.toByte(), colorOf(it.color), temperatureOf(it.temperature), speedLevelOf(it.speed).toByte())
        }
        val pattern = UFOCustomMode().apply {
            set1 = sets.getOrNull(0) ?: UFOCustomSet()
            set2 = sets.getOrNull(1) ?: UFOCustomSet()
            set3 = sets.getOrNull(2) ?: UFOCustomSet()
        }
        write(device, uuid, UFODeviceConstants.buildCustomMode(pattern), callback)
    }

    override suspend fun clearAllTreatment(device: Device, callback: BleWriteCallback?) {
        // Writes the clear frame only to the first slot's characteristic. The other seven
        // characteristics are not written by this call.
        write(device, UFODeviceConstants.CUSTOM_MODE_1_CHARACTERISTIC, UFODeviceConstants.buildCustomModeClear(), callback)
    }

    override suspend fun ptcTemperatureNotify(device: Device, callback: BleNotifyCallback) {
        withContext(dispatchers.io) {
            // Notifications arrive through the callback until stopPtcTemperatureNotify stops this
            // same characteristic.
            getBleDevice(device).notify(UFODeviceConstants.PTC_TEMPERATURE_CHARACTERISTIC, callback)
        }
    }

    override suspend fun stopPtcTemperatureNotify(device: Device) {
        withContext(dispatchers.io) {
            getBleDevice(device).stopNotify(UFODeviceConstants.PTC_TEMPERATURE_CHARACTERISTIC)
        }
    }

    /**
     * The device class's frame snaps heating to 40 or 50 and cooling to 4 or 15.
     */
    override suspend fun writeTemperatureSet(device: Device, temperatureHeatingMax: Int, temperatureCoolingMin: Int) {
        // The builder takes the cooling minimum first and the heating maximum second, the reverse
        // of this method's parameter order.
        write(
            device,
            UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC,
            UFODeviceConstants.buildPTCTemperatureControlCommand(temperatureCoolingMin, temperatureHeatingMax),
            null
        )
    }

    override suspend fun writeMotorControl(device: Device, controlValue: ByteArray) {
        // Written without a callback, so the caller learns nothing of the write's outcome.
        write(device, UFODeviceConstants.MOTOR_CHARACTERISTIC, controlValue, null)
    }

    override suspend fun writeLedControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        // Uses the UFO characteristics, not the _UFO2 ones that DefaultUFO3Repository writes.
        write(device, UFODeviceConstants.LED_CONTROL_CHARACTERISTIC, controlValue, callback)
    }

    override suspend fun writePtcControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.PTC_CONTROL_CHARACTERISTIC, controlValue, callback)
    }

    /**
     * Names are compared case-sensitively, so "red" maps to COLOR_OFF.
     */
    private fun colorOf(color: String?): Byte = when (color) {
        "WHITE" -> UFODeviceConstants.COLOR_WHITE
        "RED" -> UFODeviceConstants.COLOR_RED
        "GREEN" -> UFODeviceConstants.COLOR_GREEN
        "BLUE" -> UFODeviceConstants.COLOR_BLUE
        "RED_GREEN" -> UFODeviceConstants.COLOR_RED_GREEN
        "RED_BLUE" -> UFODeviceConstants.COLOR_RED_BLUE
        "BLUE_GREEN" -> UFODeviceConstants.COLOR_BLUE_GREEN
        else -> UFODeviceConstants.COLOR_OFF
    }

    private companion object {
        /**
         * List position is the slot index: 0 is CUSTOM_MODE_1 and 7 is CUSTOM_MODE_8. Its size of
         * eight bounds the indices writeTreatment accepts.
         */
        val CUSTOM_MODE_SLOTS = listOf(
            UFODeviceConstants.CUSTOM_MODE_1_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_2_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_3_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_4_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_5_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_6_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_7_CHARACTERISTIC,
            UFODeviceConstants.CUSTOM_MODE_8_CHARACTERISTIC
        )
    }
}

/**
 * The PTC state of a treatment step: HOT, COLD, anything else off.
 */
internal fun temperatureOf(temperature: String?): Byte = when (temperature) {
    "HOT" -> UFODeviceConstants.TEMPERATURE_HOT
    "COLD" -> UFODeviceConstants.TEMPERATURE_COLD
    else -> UFODeviceConstants.TEMPERATURE_OFF
}

/**
 * The motor level 0..10 of a treatment step (SPEED_ONE..SPEED_TEN, LOW 1, HIGH 10, else 0).
 */
internal fun speedLevelOf(speed: String?): Int = when (speed) {
    "SPEED_ONE", "LOW" -> 1
    "SPEED_TWO" -> 2
    "SPEED_THREE" -> 3
    "SPEED_FOUR" -> 4
    "SPEED_FIVE" -> 5
    "SPEED_SIX" -> 6
    "SPEED_SEVEN" -> 7
    "SPEED_EIGHT" -> 8
    "SPEED_NINE" -> 9
    "SPEED_TEN", "HIGH" -> 10
    else -> 0
}
