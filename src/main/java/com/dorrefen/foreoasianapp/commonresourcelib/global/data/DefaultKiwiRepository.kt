package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.KiwiRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * KIWI family over Bluetooth. Online commands (pump, blue light or motor, remote control) go to
 * the mode characteristic; the settings are register writes (0x0A, register, values) on the custom
 * mode characteristic fff2, and a register is read by writing 0x0B and the register there and
 * reading the answer back.
 */
class DefaultKiwiRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : KiwiRepository {

    /**
     * Null when the provider has no device or it isn't a CommonDevice, which makes the callers do
     * nothing.
     */
    private fun getConnectedDevice(device: Device): CommonDevice? =
        bluetoothProvider.getDevice(device) as? CommonDevice

    /**
     * True when the write to the mode characteristic succeeded.
     */
    private suspend fun writeOnline(device: Device, value: String): Boolean {
        val bleDevice = getConnectedDevice(device) ?: return false
        val modeUuid = bleDevice.modeCharacteristic?.uuid ?: return false
        return bleDevice.writeDataToDevice(modeUuid, value)
    }

    private suspend fun writeSetting(device: Device, value: String) {
        val bleDevice = getConnectedDevice(device) ?: return
        bleDevice.writeDataToDeviceAndVerify(bleDevice.uuid_data_toiOS_get_flash_get_data, value)
    }

    /**
     * The answer of the register, or null when it could not be read.
     */
    private suspend fun readSetting(device: Device, value: String): ByteArray? {
        val bleDevice = getConnectedDevice(device) ?: return null
        val result = bleDevice.readDataWhitWriteFirstFromDevice(bleDevice.uuid_data_toiOS_get_flash_get_data, value)
        return if (result is BaseResult.Success) result.value else null
    }

    override suspend fun openOrCloseRemoteControl(device: Device, isOpen: Boolean) = withIoContext {
        writeOnline(
            device,
            if (isOpen) OpenCloseRemoteControlUseCase.OPEN_REMOTE_CONTROL
            else OpenCloseRemoteControlUseCase.CLOSE_REMOTE_CONTROL
        )
        Unit
    }

    /**
     * Pump and blue light or motor are stopped, then the device leaves remote control.
     */
    override suspend fun allFunctionsOff(device: Device) {
        stopPUMP(device)
        stopBlueOrMotor(device)
        openOrCloseRemoteControl(device, false)
    }

    override suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback) {
        getConnectedDevice(device)?.batteryLevelNotifications(callback)
            ?: throw IllegalStateException("Failed to get device")
    }

    override suspend fun stopBatteryLevelNotifications(device: Device) {
        getConnectedDevice(device)?.stopBatteryLevelNotifications()
            ?: throw IllegalStateException("Failed to get device")
    }

    /**
     * The start command followed by the level.
     */
    override suspend fun startPUMP(device: Device, start: String, level: Int, callback: (Boolean) -> Unit) =
        withIoContext {
            callback(writeOnline(device, start + level.toLength2Command()))
        }

    override suspend fun stopPUMP(device: Device) = withIoContext {
        writeOnline(device, WRITE + REGISTER_PUMP + "00")
        Unit
    }

    override suspend fun startBlueOrMotor(device: Device, level: Int, pulse: Int) = withIoContext {
        writeOnline(device, WRITE + REGISTER_BLUE_OR_MOTOR + level.toLength2Command() + pulse.toLength2Command())
        Unit
    }

    /**
     * Level 0 and pulse 0.
     */
    override suspend fun stopBlueOrMotor(device: Device) = startBlueOrMotor(device, 0, 0)

    /**
     * The slot number is one byte, the auto-off time two (seconds). The callback runs only when
     * both are read.
     */
    override suspend fun readCurrentSlotNumberAndAutoOffTime(
        device: Device,
        callback: (slotNumber: Int, autoOffTime: Int) -> Unit
    ) = withIoContext {
        val slotNumber = readSetting(device, READ + REGISTER_SLOT_NUMBER)?.firstOrNull()
            ?: return@withIoContext
        val autoOffTime = readSetting(device, READ + REGISTER_AUTO_OFF_TIME)
        if (autoOffTime == null || autoOffTime.size < 2) return@withIoContext
        callback(
            slotNumber.toInt() and 0xFF,
            ((autoOffTime[0].toInt() and 0xFF) shl 8) or (autoOffTime[1].toInt() and 0xFF)
        )
    }

    /**
     * The answer is laid out as writeSlot writes it: enable flag, the three colour bytes, level,
     * pump duty, pulse. A failed or short answer leaves the callback uncalled.
     */
    override suspend fun readSlot(device: Device, slot: Int, callback: (level: Int, pulse: Int) -> Unit) =
        withIoContext {
            val data = readSetting(device, READ + REGISTER_SLOT + slot.toLength2Command())
            if (data == null || data.size < 7) return@withIoContext
            callback(data[4].toInt() and 0xFF, data[6].toInt() and 0xFF)
        }

    /**
     * rgb is six hex digits. The block runs once the write is done, also when no device is
     * connected.
     */
    override fun writeSlot(
        device: Device,
        slot: Int,
        enableFlag: Int,
        rgb: String,
        level: Int,
        pumpDuty: Int,
        pulse: Int,
        block: () -> Unit
    ) {
        GlobalScope.launch(dispatchers.io) {
            writeSetting(
                device,
                WRITE + REGISTER_SLOT + slot.toLength2Command() + enableFlag.toLength2Command() + rgb +
                    level.toLength2Command() + pumpDuty.toLength2Command() + pulse.toLength2Command()
            )
            block()
        }
    }

    override suspend fun writeAutoOffTime(device: Device, autoOffTime: Int, block: () -> Unit) = withIoContext {
        writeSetting(device, WRITE + REGISTER_AUTO_OFF_TIME + autoOffTime.toLength4Command())
        block()
    }

    /**
     * Runs the block on dispatchers.io and returns its result.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)

    private companion object {
        const val WRITE = "0A"
        const val READ = "0B"

        /** Seconds until the device switches off, as on the BEAR, LUNA and FAQ 200 devices. */
        const val REGISTER_AUTO_OFF_TIME = "D0"

        // Placeholder: the code gives no KIWI pump stop register.
        const val REGISTER_PUMP = "50"

        // Placeholder: the code gives no KIWI blue light / motor register.
        const val REGISTER_BLUE_OR_MOTOR = "60"

        // Placeholder: the code gives no KIWI slot register.
        const val REGISTER_SLOT = "61"

        // Placeholder: the code gives no KIWI current slot register.
        const val REGISTER_SLOT_NUMBER = "62"
    }
}
