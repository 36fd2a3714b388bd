package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.bear.ReadAutoCloseTimeCallback
import com.dorrefen.bluetooth.bear.ReadEmsSettingCallback
import com.dorrefen.bluetooth.device.bear.BearSeriesThirdCommand
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2CommandConstants
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2Repository
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * BEAR 2 family over Bluetooth, with the command set of the third BEAR protocol. Online commands go
 * to the remote control characteristic; the settings are register writes (0x0A, register, values)
 * on the custom mode characteristic, and a register is read by writing 0x0B and the register there
 * and reading the answer back.
 */
class DefaultBear2Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : Bear2Repository {

    private val command = BearSeriesThirdCommand.BEAR

    /**
     * Null when the provider has no device or it isn't a CommonDevice, which makes the callers do
     * nothing.
     */
    private fun getConnectedDevice(device: Device): CommonDevice? =
        bluetoothProvider.getDevice(device) as? CommonDevice

    private suspend fun writeOnline(device: Device, value: String) {
        getConnectedDevice(device)?.writeDataToDevice(Bear2CommandConstants.REMOTE_CONTROL_UUID, value)
    }

    /**
     * Writes the setting and reads it back; the callback gets the bytes read back.
     */
    private suspend fun writeSetting(device: Device, value: String, callback: BleWriteCallback? = null) {
        val bleDevice = getConnectedDevice(device) ?: return
        bleDevice.writeDataToDeviceAndVerify(bleDevice.uuid_data_toiOS_get_flash_get_data, value, callback)
    }

    override suspend fun openOrCloseRemoteControl(device: Device, isOpen: Boolean) = withIoContext {
        // Opening sends "f001" and closing "01", as for the BEAR.
        writeOnline(device, command.remoteControlPrefixMode + if (isOpen) "f001" else "01")
    }

    /**
     * Motor and EMS are stopped, then the device leaves remote control.
     */
    override suspend fun allFunctionsOff(device: Device) {
        stopMotorOnline(device)
        stopEMSOnline(device)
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
     * EMS on, then the frequency, the levels and the pattern value (given in decimal).
     */
    override suspend fun startEMSOnline(
        device: Device,
        frequency: String,
        emsLevel: String,
        patternValue: String
    ) = withIoContext {
        val pattern = (patternValue.toIntOrNull() ?: 0).toLength2Command()
        writeOnline(device, command.emsPrefixMode + "01" + frequency + emsLevel + pattern)
    }

    override suspend fun stopEMSOnline(device: Device) = withIoContext {
        writeOnline(device, command.emsPrefixMode + "00")
    }

    /**
     * Laid out as the motor setting, without the enable flag: pattern, the two times (two bytes
     * each), the two speeds.
     */
    override suspend fun startMotorOnline(
        device: Device,
        motorId: Int,
        time1: Int,
        time2: Int,
        maxSpeed: Int,
        speed: Int
    ) = withIoContext {
        writeOnline(device, command.motorPrefixMode + motorValue(motorId, time1, time2, maxSpeed, speed))
    }

    override suspend fun stopMotorOnline(device: Device) = withIoContext {
        writeOnline(device, command.motorPrefixMode + "00")
    }

    /**
     * The reply holds the enable flag, the pattern at byte 1, the two times, and the speeds at
     * bytes 6 and 7. A failed or short reply leaves the callback uncalled.
     */
    override suspend fun readMotorSettings(
        device: Device,
        callback: (enable: Boolean, motorId: Int, time1: Int, time2: Int, maxSpeed: Int, speed: Int) -> Unit
    ) = withIoContext {
        writeSetting(device, command.motorLevelGetCommandCustom, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                val data = justWrite ?: return
                if (data.size < 8) return
                callback(
                    data[0].toInt() != 0,
                    data[1].toInt() and 0xFF,
                    ((data[2].toInt() and 0xFF) shl 8) or (data[3].toInt() and 0xFF),
                    ((data[4].toInt() and 0xFF) shl 8) or (data[5].toInt() and 0xFF),
                    data[6].toInt() and 0xFF,
                    data[7].toInt() and 0xFF
                )
            }

            override fun onWriteFailure(exception: BleException?) {}
        })
    }

    override suspend fun writeMotorSettings(
        device: Device,
        enable: Boolean,
        motorId: Int,
        time1: Int,
        time2: Int,
        maxSpeed: Int,
        speed: Int
    ) = withIoContext {
        writeSetting(
            device,
            MOTOR_SETTINGS_SET_PREFIX + (if (enable) "01" else "00") +
                motorValue(motorId, time1, time2, maxSpeed, speed)
        )
    }

    /**
     * A failed or short reply gives the default setting of the index.
     */
    override suspend fun readEMSSettings(
        index: Int,
        device: Device,
        callback: (status: Boolean, time: Int, mod: Int, frq: Int, pwm: Int) -> Unit
    ) = withIoContext {
        writeSetting(device, EMS_SETTINGS_GET_PREFIX + index.toLength2Command(), ReadEmsSettingCallback(callback, index))
    }

    /**
     * Index, switch, then the four values, one byte each.
     */
    override suspend fun writeEMSSettings(
        index: Int,
        device: Device,
        enable: Boolean,
        time: Int,
        mod: Int,
        frq: Int,
        pwm: Int
    ) = withIoContext {
        writeSetting(
            device,
            command.emsPrefixMode + index.toLength2Command() + (if (enable) "01" else "00") +
                time.toLength2Command() + mod.toLength2Command() + frq.toLength2Command() + pwm.toLength2Command()
        )
    }

    /**
     * Seconds; a failed or short reply gives 180.
     */
    override suspend fun readAutoOffTime(device: Device, callback: (Int) -> Unit) = withIoContext {
        getConnectedDevice(device) ?: return@withIoContext
        val autoOffTime = Ref.IntRef()
        writeSetting(device, AUTO_OFF_TIME_GET_COMMAND, ReadAutoCloseTimeCallback(autoOffTime))
        callback(autoOffTime.element)
    }

    override suspend fun writeAutoOffTime(device: Device, autoOffTime: Int) = withIoContext {
        writeSetting(device, AUTO_OFF_TIME_SET_PREFIX + autoOffTime.toLength4Command())
    }

    private fun motorValue(motorId: Int, time1: Int, time2: Int, maxSpeed: Int, speed: Int): String =
        motorId.toLength2Command() + time1.toLength4Command() + time2.toLength4Command() +
            maxSpeed.toLength2Command() + speed.toLength2Command()

    /**
     * Runs the block on dispatchers.io and returns its result.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)

    companion object {
        /** The write form of BearSeriesThirdCommand.motorLevelGetCommandCustom. */
        private const val MOTOR_SETTINGS_SET_PREFIX = "0A41"
        private const val EMS_SETTINGS_GET_PREFIX = "0B20"
        private const val AUTO_OFF_TIME_SET_PREFIX = "0AD0"
        private const val AUTO_OFF_TIME_GET_COMMAND = "0BD0"
    }
}
