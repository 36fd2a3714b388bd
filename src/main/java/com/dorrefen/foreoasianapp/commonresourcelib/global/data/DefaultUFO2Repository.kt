package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bleforeo.ble.device.ufo.UFO2CustomMode
import com.dorrefen.bleforeo.ble.device.ufo.UFO2CustomSet
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * UFO 2 and UFO mini 2 over Bluetooth, with the characteristics and frames of UFODeviceConstants:
 * treatments go to the custom mode characteristic fff4, LED control to 0a14, PTC control and the
 * temperature limits to 0a13. Starting a slot, the motor and the temperature readings use the
 * characteristics of the first UFO (fff3, fff1, 0a01).
 */
class DefaultUFO2Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : UFO2Repository {

    /**
     * The limits last taken by the device; the defaults are those the settings screen falls back
     * to.
     */
    private var hotTemperature = DEFAULT_HOT_TEMPERATURE
    private var coolTemperature = DEFAULT_COOL_TEMPERATURE

    private fun getBleDevice(device: Device): CommonDevice =
        bluetoothProvider.getDevice(device) as? CommonDevice
            ?: throw IllegalStateException("Failed to get device")

    private suspend fun write(device: Device, uuid: String, data: ByteArray, callback: BleWriteCallback?) =
        withContext(dispatchers.io) {
            getBleDevice(device).write(uuid, data, callback)
        }

    override suspend fun startTreatment(device: Device, index: Int) {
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
     * index counts from 0; the frame carries slot index + 1. It fits one packet, so the callback
     * hears once.
     */
    override suspend fun writeTreatment(
        device: Device,
        index: Int,
        treatmentSteps: List<UfoTreatmentStep>,
        callback: BleWriteCallback?
    ) {
        write(
            device,
            UFODeviceConstants.CUSTOM_MODE_CHARACTERISTIC_UFO2,
            UFODeviceConstants.buildCustomModeUfo2(treatmentSteps.toUfo2CustomMode(), (index + 1).toByte()),
            callback
        )
    }

    override suspend fun ptcTemperatureNotify(device: Device, callback: BleNotifyCallback) {
        withContext(dispatchers.io) {
            getBleDevice(device).notify(UFODeviceConstants.PTC_TEMPERATURE_CHARACTERISTIC, callback)
        }
    }

    override suspend fun stopPtcTemperatureNotify(device: Device) {
        withContext(dispatchers.io) {
            getBleDevice(device).stopNotify(UFODeviceConstants.PTC_TEMPERATURE_CHARACTERISTIC)
        }
    }

    override fun getSetHotAndCoolTemperature(): Pair<Int, Int> = hotTemperature to coolTemperature

    override suspend fun clearAllTreatment(device: Device, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.CUSTOM_MODE_CHARACTERISTIC_UFO2, UFODeviceConstants.buildCustomModeClearufo2(), callback)
    }

    override suspend fun readPtcTemperatureSet(device: Device, callback: BleReadCallback) {
        withContext(dispatchers.io) {
            getBleDevice(device).read(UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2, callback)
        }
    }

    /**
     * The frame is 0x01, hot, 0x02, cool, as the device reads it back.
     */
    override suspend fun writePtcTemperatureSet(
        device: Device,
        hot: Int,
        cool: Int,
        isStartedByUser: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        val result = withContext(dispatchers.io) {
            getBleDevice(device).writeDataToDevice(
                UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2,
                ptcTemperatureSetCommand(hot, cool)
            )
        }
        if (result) {
            hotTemperature = hot
            coolTemperature = cool
        }
        callback?.invoke(result)
    }

    override suspend fun writeMotorControl(device: Device, controlValue: ByteArray) {
        write(device, UFODeviceConstants.MOTOR_CHARACTERISTIC, controlValue, null)
    }

    override suspend fun writeLedControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.LED_CONTROL_CHARACTERISTIC_UFO2, controlValue, callback)
    }

    override suspend fun writePtcControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2, controlValue, callback)
    }

    companion object {
        const val DEFAULT_HOT_TEMPERATURE = 43
        const val DEFAULT_COOL_TEMPERATURE = 18
    }
}

/**
 * Hex of the temperature limits frame: 0x01 then the heating, 0x02 then the cooling temperature.
 */
internal fun ptcTemperatureSetCommand(hot: Int, cool: Int): String =
    byteArrayOf(0x01, hot.toByte(), 0x02, cool.toByte()).joinToHexadecimalString()

/**
 * The three stages of a UFO 2 or UFO 3 slot: the first three steps that have a time, each with its
 * time in seconds, PTC state, light (red, green, blue from 0 to 255) and motor speed (0 off, else
 * 50 + 5 per level, as the remote control sends it). Missing stages stay zero.
 */
internal fun List<UfoTreatmentStep>.toUfo2CustomMode(): UFO2CustomMode {
    val sets = filter { it.time > 0 }.take(3).map { step ->
        UFO2CustomSet().apply {
            time = step.time.toByte()
            ptcTemperature = temperatureOf(step.temperature)
            stageColorRgb = stepRgb(step)
            speed = speedLevelOf(step.speed).let { if (it == 0) 0 else 50 + 5 * it }.toByte()
        }
    }
    return UFO2CustomMode().apply {
        set1 = sets.getOrNull(0)
        set2 = sets.getOrNull(1)
        set3 = sets.getOrNull(2)
    }
}

/**
 * "r,g,b" in decimal, the form the frame builder reads. The colour the custom mode screen sets
 * (#rrggbb) comes first, then the step's rgb ("r,g,b" or hex), then the colour names of the
 * first UFO; anything else is dark.
 */
private fun stepRgb(step: UfoTreatmentStep): String {
    val named = when (step.color) {
        "WHITE" -> "255,255,255"
        "RED" -> "255,0,0"
        "GREEN" -> "0,255,0"
        "BLUE" -> "0,0,255"
        "RED_GREEN" -> "255,255,0"
        "RED_BLUE" -> "255,0,255"
        "BLUE_GREEN" -> "0,255,255"
        else -> null
    }
    return hexRgb(step.color) ?: decimalRgb(step.rgb) ?: hexRgb(step.rgb) ?: named ?: "0,0,0"
}

private fun hexRgb(text: String?): String? {
    val hex = text?.trim()?.removePrefix("#") ?: return null
    if (hex.length != 6) return null
    val channels = hex.chunked(2).map { it.toIntOrNull(16) ?: return null }
    return channels.joinToString(",")
}

private fun decimalRgb(text: String?): String? {
    val parts = text?.split(",")?.map { it.trim().toIntOrNull() ?: return null } ?: return null
    return if (parts.size == 3) parts.joinToString(",") else null
}
