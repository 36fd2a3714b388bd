package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.TemperatureType
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * UFO 3 family over Bluetooth. Treatments, LED, PTC, motor and the temperature limits go as to
 * the UFO 2 (see DefaultUFO2Repository). The settings of use without the app (start mode, easy
 * mode programmes, auto-off time, factory reset) are register writes (0x0A, register, values) on
 * the custom mode characteristic fff2; a register is read by writing 0x0B and the register there
 * and reading the answer back.
 */
class DefaultUFO3Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : UFO3Repository {

    /**
     * The limits last taken by the device; the defaults are those the settings screen falls back
     * to.
     */
    private var hotTemperature = DefaultUFO2Repository.DEFAULT_HOT_TEMPERATURE
    private var coolTemperature = DefaultUFO2Repository.DEFAULT_COOL_TEMPERATURE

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

    override suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback) {
        getBleDevice(device).batteryLevelNotifications(callback)
    }

    override suspend fun stopBatteryLevelNotifications(device: Device) {
        getBleDevice(device).stopBatteryLevelNotifications()
    }

    override suspend fun writeLedControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.LED_CONTROL_CHARACTERISTIC_UFO2, controlValue, callback)
    }

    override suspend fun writePtcControl(device: Device, controlValue: ByteArray, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2, controlValue, callback)
    }

    override suspend fun clearAllTreatment(device: Device, callback: BleWriteCallback?) {
        write(device, UFODeviceConstants.CUSTOM_MODE_CHARACTERISTIC_UFO2, UFODeviceConstants.buildCustomModeClearufo2(), callback)
    }

    override suspend fun readPtcTemperatureSet(device: Device, callback: BleReadCallback) {
        withContext(dispatchers.io) {
            getBleDevice(device).read(UFODeviceConstants.PTC_TEMPERATURE_CONTROL_CHARACTERISTIC_UFO2, callback)
        }
    }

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

    override suspend fun readDeviceModeType(device: Device, callback: (String?) -> Unit) {
        callback(readRegister(device, REGISTER_DEVICE_MODE)?.joinToHexadecimalString())
    }

    /**
     * The start mode shares its register with the auto-off time, which is kept as read.
     */
    override suspend fun setupOffLineStartGear(device: Device, isMaskType: Boolean, callback: (Boolean) -> Unit) {
        callback(writeDeviceMode(device) { it[0] = if (isMaskType) MODE_MASK else MODE_EASY })
    }

    /**
     * Eight programmes, one per LED colour; a programme that cannot be read comes back off.
     */
    override suspend fun getEasyModeList(device: Device, callback: (List<EasyModeEntity>) -> Unit) {
        val list = (0 until EASY_MODE_COUNT).map { index ->
            val value = readRegister(device, REGISTER_EASY_MODE, index.toByte())
            if (value == null || value.size < 4) {
                EasyModeEntity(index = index)
            } else {
                EasyModeEntity(
                    index = index,
                    available = value[0] == ON,
                    temperatureType = when (value[1]) {
                        UFODeviceConstants.TEMPERATURE_HOT -> TemperatureType.Heating
                        UFODeviceConstants.TEMPERATURE_COLD -> TemperatureType.Cooling
                        else -> TemperatureType.Off
                    },
                    motorLevel = value[2].toInt(),
                    ledConstantType = value[3] == ON
                )
            }
        }
        callback(list)
    }

    /**
     * Each programme is written to its register: on, PTC state, motor level, constant (else
     * pulsed) light. callback gets whether every write went through.
     */
    override suspend fun setupEasyModeSettings(device: Device, data: List<EasyModeEntity>, callback: (Boolean) -> Unit) {
        var result = true
        data.forEach { entity ->
            val temperature = when (entity.temperatureType) {
                TemperatureType.Heating -> UFODeviceConstants.TEMPERATURE_HOT
                TemperatureType.Cooling -> UFODeviceConstants.TEMPERATURE_COLD
                TemperatureType.Off -> UFODeviceConstants.TEMPERATURE_OFF
            }
            val written = writeRegister(
                device,
                REGISTER_EASY_MODE,
                entity.index.toByte(),
                if (entity.available) ON else OFF,
                temperature,
                entity.motorLevel.toByte(),
                if (entity.isLedConstantType()) ON else OFF
            )
            result = result && written
        }
        callback(result)
    }

    /**
     * The device counts the time in steps of 5 minutes.
     */
    override suspend fun setupEasyModeAutoOffTime(device: Device, minutes: Int, callback: (Boolean) -> Unit) {
        callback(writeDeviceMode(device) { it[1] = (minutes / 5).toByte() })
    }

    override suspend fun resetFactorySet(device: Device, callback: (Boolean) -> Unit) {
        callback(writeRegister(device, REGISTER_FACTORY_RESET, ON))
    }

    /**
     * Reads the mode register (start mode, auto-off time), changes it and writes it back; an
     * unreadable register starts from easy mode with 90 minutes.
     */
    private suspend fun writeDeviceMode(device: Device, change: (ByteArray) -> Unit): Boolean {
        val value = readRegister(device, REGISTER_DEVICE_MODE)?.takeIf { it.size >= 2 }?.copyOf(2)
            ?: byteArrayOf(MODE_EASY, DEFAULT_AUTO_OFF_STEPS)
        change(value)
        return writeRegister(device, REGISTER_DEVICE_MODE, *value)
    }

    private suspend fun writeRegister(device: Device, register: Byte, vararg value: Byte): Boolean =
        withContext(dispatchers.io) {
            val bleDevice = getBleDevice(device)
            bleDevice.writeDataToDevice(
                bleDevice.uuid_data_toiOS_get_flash_get_data,
                (byteArrayOf(WRITE, register) + value).joinToHexadecimalString()
            )
        }

    private suspend fun readRegister(device: Device, vararg register: Byte): ByteArray? =
        withContext(dispatchers.io) {
            val bleDevice = getBleDevice(device)
            val result = bleDevice.readDataWhitWriteFirstFromDevice(
                bleDevice.uuid_data_toiOS_get_flash_get_data,
                (byteArrayOf(READ) + register).joinToHexadecimalString()
            )
            if (result is BaseResult.Success) result.value else null
        }

    private companion object {
        const val WRITE: Byte = 0x0A
        const val READ: Byte = 0x0B
        const val ON: Byte = 0x01
        const val OFF: Byte = 0x00

        const val MODE_EASY: Byte = 0x00
        // Placeholder: the code gives only easy mode (0x00); mask mode is taken as 0x01.
        const val MODE_MASK: Byte = 0x01
        const val DEFAULT_AUTO_OFF_STEPS: Byte = 18
        const val EASY_MODE_COUNT = 8

        // Placeholders: no register numbers for these settings appear in the code.
        const val REGISTER_DEVICE_MODE: Byte = 0xC0.toByte()
        const val REGISTER_EASY_MODE: Byte = 0xC1.toByte()
        const val REGISTER_FACTORY_RESET: Byte = 0xC2.toByte()
    }
}
