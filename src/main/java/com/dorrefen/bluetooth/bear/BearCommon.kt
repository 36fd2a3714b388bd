/*
 * Drives one family of BLE massage devices that speak one of three command sets, covering
 * activation, keep-alive, motor and EMS control, treatment playback and reading or saving
 * settings. getSecurityAccessSuspend reads the software revision and picks deviceUUIDAndCommand
 * from it, then realConnectDevice pairs, starts the keep-alive ticker and reports DeviceReady.
 * Almost every other method reads deviceUUIDAndCommand first and returns a default when it is
 * still null, then branches on whether its command is BearSeriesFirstCommand,
 * BearSeriesSecondCommand or BearSeriesThirdCommand to build a hex command string. Commands go to
 * the mode characteristic for live actions and to customMode for stored settings, with reads
 * coming back through customMode after a prior get command.
 */
package com.dorrefen.bluetooth.bear

import android.content.Context
import android.util.Log
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.bluetooth.SoftwareRevision
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommandFactory
import com.dorrefen.bluetooth.device.bear.BearSeriesFirstCommand
import com.dorrefen.bluetooth.device.bear.BearSeriesSecondCommand
import com.dorrefen.bluetooth.device.bear.BearSeriesThirdCommand
import com.dorrefen.bluetooth.f1s.MotorSpeed
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Step
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.bear.BearSettingsActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.toHexString
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

abstract class BearCommon constructor(context: Context, bleDevice: BleDevice) :
    CommonDevice(context, bleDevice) {
    /**
     * Each of these characteristic fields is filled by onServicesDiscovered from the UUID table in
     * the companion object and stays null if the device does not offer that UUID.
     */
    override var motorControlCharacteristic: DeviceCharacteristic? = null
    override var customModeCharacteristic: DeviceCharacteristic? = null
    override var wakeUpCharacteristic: DeviceCharacteristic? = null
    private var emsTouchCharacteristic: DeviceCharacteristic? = null
    override var batteryVoltageCharacteristic: DeviceCharacteristic? = null
    override var activateCharacteristic: DeviceCharacteristic? = null
    override var modeCharacteristic: DeviceCharacteristic? = null
    private var emsParameterCharacteristic: DeviceCharacteristic? = null

    private var treatmentJob: Job? = null

    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Null until the software revision has been read; methods that need it return early with their
     * default value while it is null.
     */
    private var deviceUUIDAndCommand: DeviceUUIDAndCommand? = null

    /**
     * Revisions in this list are compared with spaces removed and case ignored, so "Bear F.Rev.G"
     * matches "BEAR F.REV.G"; for these devices openOrCloseWakeUp always writes "00".
     */
    private val closeWakeUpSoftwareVersionList = listOf("BEAR_MINI F.REV.H", "BEAR F.REV.G")

    private fun logDebug(msg: String?) {
        Log.d(this::class.java.simpleName, msg)
    }

    /**
     * Wake-up is turned off before the serial number is read and the deactivation command is
     * written, so the keep-alive value on the device is cleared first.
     */
    override suspend fun deactivate(callback: BleWriteCallback) {
        openOrCloseWakeUp(false)
        deactivateBySerialNumber(callback)
    }

    /**
     * Returns false without writing when no command set has been chosen; otherwise writes "01"
     * only when opening on a revision not in closeWakeUpSoftwareVersionList, and "00" in every
     * other case.
     */
    private suspend fun openOrCloseWakeUp(open: Boolean): Boolean {
        val isCurrentTheCloseWakeUpDevice = closeWakeUpSoftwareVersionList.any {
            it.replace(" ", "").lowercase() == softwareRevision.value.replace(" ", "").lowercase()
        }
        val command = deviceUUIDAndCommand ?: return false
        return writeDataToDevice(
            command.uuid.wakeUp,
            if (open && !isCurrentTheCloseWakeUpDevice) "01" else "00"
        )
    }

    override fun readBatteryLevel(callback: BleReadCallback) {
        val batteryService = batteryLevelCharacteristic
        read(batteryService?.uuid.toString(), callback)
    }

    override fun batteryLevelNotifications(callback: BleNotifyCallback) {
        val batteryService = batteryLevelCharacteristic
        notify(batteryService?.uuid.toString(), callback)
    }

    override fun stopBatteryLevelNotifications() {
        val batteryService = batteryLevelCharacteristic
        stopNotify(batteryService?.uuid.toString())
    }

    /**
     * If the read fails, the callback gets onWriteFailure. If it returns null, the callback is
     * never called.
     */
    private fun deactivateBySerialNumber(callback: BleWriteCallback) {
        readSerialNumber(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                logDebug("serialNumber = ${byte2String(data)} ")
                val deactivate = if (data != null) Activate.DeactivateWithSerialNumber(data) else null
                deactivate?.let {
                    writeActivate(it.command, callback)
                }
            }

            override fun onReadFailure(exception: BleException?) {
                logDebug(exception.toString())
                callback.onWriteFailure(exception)
            }
        })
    }

    /**
     * The callback gets onWriteSuccess(1, 1, [0]) when the device is already active or activation
     * is confirmed, and onWriteFailure when activation fails.
     */
    override suspend fun activate(serialNumber: String, callback: BleWriteCallback?) {
        // The && short-circuits: when readActivateState already reports active, activateDevice is
        // never called and the callback goes straight to success.
        if (!readActivateState() && !activateDevice(serialNumber)) {
            callback?.onWriteFailure(OtherException("activate failed"))
            return
        }
        callback?.onWriteSuccess(1, 1, byteArrayOf(0))
    }

    /**
     * Activation only counts as done when the write succeeds and a fresh read of the activate
     * characteristic confirms it; only then is the wake-up loop started.
     */
    private suspend fun activateDevice(serialNumber: String): Boolean {
        if (!activateDeviceWithSerialNumber(serialNumber)) {
            return false
        }
        return if (readActivateState()) {
            loopWriteWakeUp()
            true
        } else {
            false
        }
    }

    /**
     * Silently does nothing when no command set has been chosen, so the callback is not invoked in
     * that case.
     */
    override fun writeActivate(data: ByteArray, callback: BleWriteCallback?) {
        val command = deviceUUIDAndCommand ?: return
        write(
            UUIDUtils.characteristicUuid(command.uuid.activate.second).toString(),
            data,
            callback
        )
    }

    /**
     * Any earlier ticker is cancelled first so only one keep-alive loop runs; the new ticker fires
     * at once and then every 2 * 60 * 1000 = 120000 ms.
     */
    private suspend fun loopWriteWakeUp() {
        tickerChannel?.cancel()
        val channel = ticker(
            delayMillis = 2 * 60 * 1000,
            initialDelayMillis = 0
        )
        tickerChannel = channel
        // The for loop over the ticker ends when the channel is cancelled, which ends this
        // coroutine as well.
        scope.launch(Dispatchers.IO) {
            for (unit in channel) {
                openOrCloseWakeUp(true)
            }
        }
        // Suspends 200 ms before returning to the caller, after the loop has been launched.
        delay(200)
    }

    override fun notifyConnectionStateChange(newState: ConnectionState) {
        super.notifyConnectionStateChange(newState)
        // Cancelling the ticker on disconnect stops the periodic wake-up writes to a device that
        // is no longer reachable.
        if (newState is ConnectionState.Disconnected) {
            tickerChannel?.cancel()
        }
    }

    /**
     * Characteristics whose UUID is not in the table are ignored, and a later characteristic with
     * the same UUID replaces an earlier one.
     */
    override fun onServicesDiscovered(services: List<DeviceService>) {

        services.forEach { service ->
            service.characteristics.forEach { characteristic ->
                when (characteristic.uuid) {
                    MOTOR_CONTROL_UUID -> motorControlCharacteristic = characteristic
                    CUSTOM_MODE_UUID -> customModeCharacteristic = characteristic
                    WAKE_UP_UUID -> wakeUpCharacteristic = characteristic
                    BATTERY_VOLTAGE_UUID -> batteryVoltageCharacteristic = characteristic
                    EMS_TOUCH_UUID -> emsTouchCharacteristic = characteristic
                    EMS_PARAMETER_UUID -> emsParameterCharacteristic = characteristic
                    ACTIVATE_UUID -> activateCharacteristic = characteristic
                    MODE_UUID -> modeCharacteristic = characteristic
                }
            }
        }
        // super runs after the fields are assigned, so it sees the characteristics found here.
        super.onServicesDiscovered(services)
    }

    /**
     * When the revision is unknown to the factory, the listener is told its value and a fallback
     * revision is used: any value containing "mini" in any case maps to "BEAR_MINI F.REV.H", all
     * others to "BEAR F.REV.G".
     */
    override fun getSecurityAccessSuspend() {
        readSoftwareRevision(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                val softwareRevision = SoftwareRevision.from(data)
                val command =
                    DeviceUUIDAndCommandFactory.createBeanFromVersion(
                        "command_type_bear_series",
                        softwareRevision.value
                    )

                if (command == null) {
                    hintUserUpdateAppListener?.invoke(softwareRevision.value)
                    val rev =
                        if (softwareRevision.value.contains("mini", true)) "BEAR_MINI F.REV.H" else "BEAR F.REV.G"
                    deviceUUIDAndCommand = DeviceUUIDAndCommandFactory.createBeanFromVersion(
                        "command_type_bear_series",
                        rev
                    )
                    realConnectDevice()
                } else {
                    deviceUUIDAndCommand = command
                    realConnectDevice()
                }
            }

            // On a failed read realConnectDevice is never called, so deviceUUIDAndCommand stays
            // null and the state never reaches DeviceReady.
            override fun onReadFailure(exception: BleException?) {
                hintUserUpdateAppListener?.invoke("")
            }
        })
    }

    /**
     * Runs on the IO dispatcher; if pairing is not confirmed, no keep-alive loop starts and
     * DeviceReady is not reported.
     */
    private fun realConnectDevice() {
        scope.launch(Dispatchers.IO) {
            if (bluetoothPair()) {
                loopWriteWakeUp()
                updateConnectionState(ConnectionState.DeviceReady)
            }
        }
    }

    /*
    * 首次连接时将默认马达模式写入设备（仅第二代协议）
    * */
    suspend fun writeDefaultDataToDevice(): Boolean {
        // Returns true when nothing has to be written: no command set yet, or a generation other
        // than the second.
        val command = deviceUUIDAndCommand ?: return true
        if (command == AllVersionDeviceUUIDAndCommand.BEAR_SERIES_SECOND) {
            val bearSeriesCommand = command.command as BearSeriesSecondCommand
            val firstMotorLevel = "01"
            val value =
                bearSeriesCommand.motorModeSetPrefixCustom + firstMotorLevel
            return writeDataToDevice(
                command.uuid.customMode,
                value
            )
        }
        return true
    }

    private suspend fun readDeviceSerialNumber(): String {
        // Returns an empty string when no command set exists or the read does not succeed; on
        // success the last two hex characters are dropped before the rest is turned back into
        // ASCII.
        val command = deviceUUIDAndCommand ?: return ""
        val result = readDataFromDevice(command.uuid.serialNumber)
        if (result is BaseResult.Success) {
            val serialByte = result.value
            val serialString = Utils.byte2String(serialByte)
            val serialStringRemoveLastTwo = serialString.substring(0, serialString.length - 2)
            return Utils.hexToAscii(serialStringRemoveLastTwo) ?: ""
        }
        return ""
    }

    private suspend fun activateDeviceWithSerialNumber(serialNumber: String): Boolean {
        val command = deviceUUIDAndCommand ?: return false
        // The payload is "0101" followed by the serial number's ASCII characters as hex.
        val value = "0101${Utils.asciiToHex(serialNumber)}"
        return writeDataToDevice(
            command.uuid.activate,
            value
        )
    }

    private suspend fun readActivateState(): Boolean {
        val command = deviceUUIDAndCommand ?: return false
        val result = readDataFromDevice(command.uuid.activate)
        if (result is BaseResult.Success) {
            // Any successful read whose hex form does not begin with "00" counts as active; a
            // failed read counts as inactive.
            if (!Utils.byte2String(result.value).startsWith("00")) {
                return true
            }
        }
        return false
    }

    private suspend fun bluetoothPair(): Boolean {
        val command = deviceUUIDAndCommand ?: return false
        // Takes the bytes at indices 3, 4 and 5 of the parsed address and appends their hex after
        // "01A1" as the pairing payload.
        val macHexArray = address.hexStringToByteArray()

        val macStr = Utils.byte2String(byteArrayOf(macHexArray[3], macHexArray[4], macHexArray[5]))
        val value = "01A1${macStr}"

        return writeDataToDevice(
            command.uuid.bluetoothPair,
            value
        )
    }

    /**
     * The first generation prefixes its find command with mode, while the second and third use
     * motorPrefixMode; the result is written to the mode characteristic without waiting for a
     * result.
     */
    override suspend fun findMyDevice() {
        val command = deviceUUIDAndCommand ?: return
        val finalCommand = when (command.command) {
            is BearSeriesFirstCommand -> {
                (command.command as BearSeriesFirstCommand).mode + (command.command as BearSeriesFirstCommand).findDeviceMode
            }

            is BearSeriesSecondCommand -> {
                (command.command as BearSeriesSecondCommand).motorPrefixMode + (command.command as BearSeriesSecondCommand).findDeviceMode
            }

            else -> {
                (command.command as BearSeriesThirdCommand).motorPrefixMode + (command.command as BearSeriesThirdCommand).findDeviceMode
            }
        }
        writeDataToDeviceNoResult(
            command.uuid.mode,
            finalCommand
        )
    }

    /**
     * Built the same way as findMyDevice, but with each generation's stopFindMode suffix.
     */
    override suspend fun stopFindMyDevice() {
        val command = deviceUUIDAndCommand ?: return
        val finalCommand = when (command.command) {
            is BearSeriesFirstCommand -> {
                (command.command as BearSeriesFirstCommand).mode + (command.command as BearSeriesFirstCommand).stopFindMode
            }

            is BearSeriesSecondCommand -> {
                (command.command as BearSeriesSecondCommand).motorPrefixMode + (command.command as BearSeriesSecondCommand).stopFindMode
            }

            else -> {
                (command.command as BearSeriesThirdCommand).motorPrefixMode + (command.command as BearSeriesThirdCommand).stopFindMode
            }
        }
        writeDataToDeviceNoResult(
            command.uuid.mode,
            finalCommand
        )
    }

    /**
     * A stop string carried by the treatment takes priority over the built default; the first
     * generation reads it from motorOld, the others from motor and ems.
     */
    fun stopBearMotorAndEms(treatment: Treatment?) {
        val command = deviceUUIDAndCommand ?: return
        if (command.command is BearSeriesFirstCommand) {
            // "0000" clears both bytes that startBearMotorAndEms writes after mode: the EMS value
            // and the motor switch.
            val stopCommand = (command.command as BearSeriesFirstCommand).mode + "0000"
            val finalStopCommand = treatment?.motorOld?.uuid?.stop ?: stopCommand
            writeDataToDeviceNoResult(
                command.uuid.mode,
                finalStopCommand
            )
        } else if (command.command is BearSeriesSecondCommand) {
            val bearProtocol = (command.command as BearSeriesSecondCommand)
            val finalStopCommand =
                treatment?.motor?.uuid?.stop ?: (bearProtocol.motorPrefixMode + "00")
            // Second and third generations stop the motor and the EMS with two separate writes,
            // motor first, each made of a prefix plus "00".
            writeDataToDeviceNoResult(
                command.uuid.mode,
                finalStopCommand
            )
            val stopCommand = treatment?.ems?.uuid?.stop ?: (bearProtocol.emsPrefixMode + "00")
            writeDataToDeviceNoResult(
                command.uuid.mode,
                stopCommand
            )
        } else if (command.command is BearSeriesThirdCommand) {
            val bearProtocol = (command.command as BearSeriesThirdCommand)
            val finalStopCommand =
                treatment?.motor?.uuid?.stop ?: (bearProtocol.motorPrefixMode + "00")
            writeDataToDeviceNoResult(
                command.uuid.mode,
                finalStopCommand
            )
            val stopCommand = treatment?.ems?.uuid?.stop ?: (bearProtocol.emsPrefixMode + "00")
            writeDataToDeviceNoResult(
                command.uuid.mode,
                stopCommand
            )
        }
    }

    /**
     * For the second and third generations motorLevel is an index into motorLevelDataCustom, not a
     * displayed level, and buttonIndex picks what is sent: 0 EMS only, 1 motor only, 2 EMS then
     * motor; any other value writes nothing.
     */
    fun startBearMotorAndEms(
        emsBearData: Int,
        emsNewBearData: List<Int>,
        motorState: Boolean,
        motorLevel: Int,
        buttonIndex: Int
    ) {
        val command = deviceUUIDAndCommand ?: return
        if (command.command is BearSeriesFirstCommand) {
            val bearProtocol = (command.command as BearSeriesFirstCommand)
            // First generation packs both channels into one command: mode, then the EMS value in
            // hex, then "01" when the motor is on or "00" when it is off.
            val startCommand = bearProtocol.mode + emsBearData.toHexString() + if (!motorState) "00" else "01"
            writeDataToDeviceNoResult(
                command.uuid.mode,
                startCommand
            )
        } else if (command.command is BearSeriesSecondCommand) {
            val bearProtocol = (command.command as BearSeriesSecondCommand)
            var newEmsBearData = ""
            // Each EMS value is turned to hex and appended in list order; an empty list leaves
            // only the prefix and the "01" switch.
            emsNewBearData.forEach {
                newEmsBearData += it.toHexString()
            }
            val emsCommand = bearProtocol.emsPrefixMode + "01" + newEmsBearData
            // Both commands are built before the when, so motorLevel is looked up in
            // motorLevelDataCustom even when only the EMS command is sent.
            val motorCommand = bearProtocol.motorPrefixMode + bearProtocol.motorLevelDataCustom[motorLevel]
            when (buttonIndex) {
                0 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        emsCommand
                    )
                }

                1 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        motorCommand
                    )
                }
                2 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        emsCommand
                    )
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        motorCommand
                    )
                }
            }
        } else if (command.command is BearSeriesThirdCommand) {
            val bearProtocol = (command.command as BearSeriesThirdCommand)
            var newEmsBearData = ""
            emsNewBearData.forEach {
                newEmsBearData += it.toHexString()
            }
            val emsCommand = bearProtocol.emsPrefixMode + "01" + newEmsBearData
            val motorCommand = bearProtocol.motorPrefixMode + bearProtocol.motorLevelDataCustom[motorLevel]
            when (buttonIndex) {
                0 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        emsCommand
                    )
                }

                1 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        motorCommand
                    )
                }
                2 -> {
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        emsCommand
                    )
                    writeDataToDeviceNoResult(
                        command.uuid.mode,
                        motorCommand
                    )
                }
            }
        }
    }

    /**
     * How the chosen preset is stored depends on the generation: one write for the first, one
     * write per parameter string for the second, and one EMS channel write per group for the
     * third.
     */
    suspend fun saveBearSeriesProModeSelected(selectProMode: Boolean, actionDataBean: BearSettingsActionData?): Boolean {
        val command = deviceUUIDAndCommand ?: return false
        if (command.command is BearSeriesFirstCommand) {
            val bearProtocol = (command.command as BearSeriesFirstCommand)
            return writeDataToDevice(
                command.uuid.customMode,
                bearProtocol.emsSavePrefixCustom + if (selectProMode) {
                    bearProtocol.proCustom
                } else {
                    bearProtocol.basicCustom
                }
            )
        } else if (command.command is BearSeriesSecondCommand) {
            val bearProtocol = (command.command as BearSeriesSecondCommand)
            val targetMode = if (selectProMode) {
                bearProtocol.proCustom
            } else {
                bearProtocol.basicCustom
            }
            var isSuccess: Boolean = false
            // Parameters are written in order and the loop returns at the first failed write; an
            // empty target list leaves isSuccess false.
            targetMode.forEach { parameter ->
                isSuccess = writeDataToDevice(
                    command.uuid.customMode,
                    bearProtocol.emsParameterSetPrefixCustom + parameter
                )
                if (!isSuccess) {
                    return isSuccess
                }
            }
            return isSuccess
        } else if (command.command is BearSeriesThirdCommand && actionDataBean != null) {
            val emsLevels =
                if (selectProMode) actionDataBean.proEmsLevel else actionDataBean.basicEmsLevel
            // Each group's position in the list is used as its channel index, and a group with
            // fewer than four values is skipped.
            emsLevels?.forEachIndexed { index, it ->
                if (it.size >= 4) {
                    writeEMSSettings(
                        index,
                        true,
                        it[0],
                        it[1],
                        it[2],
                        it[3]
                    )
                }
            }
        }
        return false
    }

    /**
     * Fields follow "0A20" in the order channel, switch, frequency, PWM duty, level and discharge
     * time, which is the order readEMSSetting reads back from bytes 1 to 5; the target is always
     * the third-generation customMode characteristic.
     */
    private suspend fun writeEMSSettings(index: Int, isEnable: Boolean, frequency: Int, pwmDuty: Int, level: Int, disctime: Int) {
        val value = "0A20" + index.toLength2Command() + (if (isEnable) "01" else "00") + frequency.toLength2Command() + pwmDuty.toLength2Command() + level.toLength2Command() +
                disctime.toLength2Command()
        writeDataToDeviceAndVerify(
            AllVersionDeviceUUIDAndCommand.BEAR_SERIES_THIRD.uuid.customMode,
            value
        )
    }

    suspend fun saveCustomMotorLevel(motorLevel: Int): Boolean {
        val command = deviceUUIDAndCommand ?: return false
        val value = if (command.command is BearSeriesFirstCommand) {
            val bearProtocol = (command.command as BearSeriesFirstCommand)
            // A motorLevel that is absent from motorShowLevel gives index -1 here.
            val targetLevelIndex = bearProtocol.motorShowLevel.indexOf(motorLevel)
            val targetLevel = bearProtocol.motorLevelDataCustom[targetLevelIndex]
            // First-generation payload: prefix, "000000", then the chosen level code twice.
            bearProtocol.motorSavePrefixCustom + "000000" + targetLevel + targetLevel

        } else {
            // The third generation (BearSeriesThirdCommand) has no motor level command here, so
            // nothing is written for it and false is returned.
            val bearProtocol = (command.command as? BearSeriesSecondCommand) ?: return false
            val targetLevelIndex = bearProtocol.motorShowLevel.indexOf(motorLevel)
            // A level not found in motorShowLevel falls back to the last code in
            // motorLevelDataCustom.
            val targetLevel = if (targetLevelIndex in bearProtocol.motorLevelDataCustom.indices) {
                bearProtocol.motorLevelDataCustom[targetLevelIndex]
            } else {
                bearProtocol.motorLevelDataCustom.last()
            }
            // The BEAR variant repeats the level code five times and other second-generation
            // variants three times; for example, with a code of "20", BEAR sends prefix +
            // "2020202020".
            val currentTargetLevel = if (bearProtocol == BearSeriesSecondCommand.BEAR) {
                targetLevel + targetLevel + targetLevel + targetLevel + targetLevel
            } else {
                targetLevel + targetLevel + targetLevel
            }
            bearProtocol.motorLevelSetPrefixCustom + currentTargetLevel
        }
        return writeDataToDevice(
            command.uuid.customMode,
            value,
        )
    }

    /**
     * These three checks compare the whole chosen command set, so each is false while
     * deviceUUIDAndCommand is null.
     */
    fun isFirstVersion(): Boolean {
        return deviceUUIDAndCommand == AllVersionDeviceUUIDAndCommand.BEAR_SERIES_FIRST
    }

    fun isSecondVersion(): Boolean {
        return deviceUUIDAndCommand == AllVersionDeviceUUIDAndCommand.BEAR_SERIES_SECOND
    }

    fun isTelinkVersion(): Boolean {
        return deviceUUIDAndCommand == AllVersionDeviceUUIDAndCommand.BEAR_SERIES_THIRD
    }
    /*
    * 返回马达功能是否开启
    * true: 开启
    * false：关闭
    * */
    suspend fun readCustomModeMotorMode(): Boolean {
        // Defaults to true (motor enabled) when there is no command set, for the first generation,
        // when the get command fails to write and when the read fails.
        val command = deviceUUIDAndCommand ?: return true

        val value = when (command.command) {
            is BearSeriesFirstCommand -> {
                return true
            }

            is BearSeriesSecondCommand -> {
                (command.command as BearSeriesSecondCommand).motorModeGetCommandCustom
            }

            is BearSeriesThirdCommand -> {
                (command.command as BearSeriesThirdCommand).motorModeGetCommandCustom
            }

            else -> {
                return true
            }
        }

        // The get command has to be written before reading customMode, since the read returns the
        // answer to the last command.
        if (!writeDataToDevice(
                command.uuid.customMode,
                value
            )
        ) {
            return true
        }

        val result = readDataFromDevice(command.uuid.customMode)
        if (result is BaseResult.Success) {
            // Only the first byte of the reply is used: zero means off, and any other value means
            // on.
            return result.value[0] != 0.toByte()
        }
        return true
    }

    /*
    * 自动关机时间
    * */
    suspend fun readCustomModeAutoCloseTime(): Int {
        // 120 is the fallback returned whenever no valid value is obtained.
        var quoters = 120
        val command = deviceUUIDAndCommand ?: return quoters

        val value = when (command.command) {
            is BearSeriesFirstCommand -> {
                return quoters
            }

            is BearSeriesSecondCommand -> {
                (command.command as BearSeriesSecondCommand).autoCloseDeviceTimeGetCommandCustom
            }

            is BearSeriesThirdCommand -> {
                // The third generation sends "0BD0" through a verified write, and the callback
                // takes the time from the first two bytes of the returned data.
                val uuidString = UUIDUtils.characteristicUuid(command.uuid.customMode.second).toString()
                writeDataToDeviceAndVerify(
                    uuidString,
                    "0BD0",
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            val data = justWrite ?: return
                            val decimalValue = Utils.hex2Decimal(Utils.byte2String(data.take(2).toByteArray()))
                            // Values outside 60 to 300 are ignored, so the fallback stays in
                            // place.
                            if (decimalValue in 60..300) {
                                quoters = decimalValue
                            }
                        }

                        override fun onWriteFailure(exception: BleException?) {
                        }
                    }
                )
                return quoters
            }

            else -> {
                return quoters
            }
        }

        if (!writeDataToDevice(
                command.uuid.customMode,
                value
            )
        ) {
            return quoters
        }

        val result = readDataFromDevice(command.uuid.customMode)
        if (result is BaseResult.Success) {
            // Only the first two bytes are used, read as one big-endian hex number; for example
            // 0x01 0x2C gives 300, which is kept, and 0x01 0x2D gives 301, which is rejected so
            // 120 is returned.
            val byteArrayList = result.value.take(2).toByteArray()

            val hexString = Utils.byte2String(byteArrayList)
            val decimalValue = Utils.hex2Decimal(hexString)

            if (decimalValue in 60..300) {
                quoters = decimalValue
            }
        }

        return quoters
    }

    /*
    * 保存motorMode
    * true: 开启
    * false: 关闭
    * */
    suspend fun saveCustomModeMotorMode(isOpen: Boolean): Boolean {
        // Returns false without writing for the first generation and when no command set is
        // chosen; otherwise the payload is motorModeSetPrefixCustom plus "01" to open or "00" to
        // close.
        val command = deviceUUIDAndCommand ?: return false

        val value = when (command.command) {
            is BearSeriesFirstCommand -> {
                return false
            }

            else -> {
                // The third generation (BearSeriesThirdCommand) has no motor mode command here, so
                // nothing is written for it and false is returned.
                ((command.command as? BearSeriesSecondCommand) ?: return false).motorModeSetPrefixCustom + if (isOpen) "01" else "00"
            }
        }

        return writeDataToDevice(
            command.uuid.customMode,
            value
        )
    }

    /*
    * 保存autoCloseTime
    *
    * */
    suspend fun saveCustomModeAutoCloseTime(value: Int): Boolean {
        val command = deviceUUIDAndCommand ?: return false

        // The first generation cannot store this value and returns false.
        val targetValue = when (command.command) {
            is BearSeriesFirstCommand -> {
                return false
            }

            is BearSeriesSecondCommand -> {
                (command.command as BearSeriesSecondCommand).autoCloseDeviceTimeSetPrefixCustom + value.toHexString().let {
                    // A two-character hex value is padded to four characters, so 120 gives "78"
                    // and is sent as "0078".
                    if (it.length == 2) "00$it" else it
                }
            }

            else -> {
                "0AD0" + value.toLength4Command()
            }
        }

        when (command.command) {
            is BearSeriesSecondCommand -> {
                return writeDataToDevice(
                    command.uuid.customMode,
                    targetValue
                )
            }
            else -> {
                // This path uses the verified write and does not pass its result back to the
                // caller.
                writeDataToDeviceAndVerify(
                    command.uuid.customMode,
                    targetValue
                )
                return false
            }
        }
    }

    /*
    * 获取自定义马达模式下可选的马达档位
    * */
    fun getCustomMotorLevelRange(): List<Int> {
        // Returns the generation's displayable motor levels, or 1 to 5 when no command set has
        // been chosen.
        val command = deviceUUIDAndCommand?.command
        val motorRange = when (command) {
            null -> {
                null
            }

            is BearSeriesFirstCommand -> {
                command.motorShowLevel
            }

            is BearSeriesSecondCommand -> {
                command.motorShowLevel
            }

            else -> {
                (command as BearSeriesThirdCommand).motorShowLevel
            }
        }
        return motorRange ?: listOf(1, 2, 3, 4, 5)
    }

    /**
     * coroutineScope suspends until every step has run or treatmentJob is cancelled; storing the
     * child job lets stopTreatment end playback between steps.
     */
    suspend fun startTreatment(pulsationEnabled: Boolean, microcurrentIntensityLevel: Int, preflightEMSLevels: CommonTreatmentEmsData, actionDataItem: CommonTreatmentActionDataItem) {
        coroutineScope {
            treatmentJob = launch {
                actionDataItem.steps?.forEach { step ->
                    executeTreatmentStep(pulsationEnabled, microcurrentIntensityLevel, preflightEMSLevels, step)
                    // Each step is sent and then held for step.time seconds, so a step with time
                    // 30 waits 30000 ms before the next step starts.
                    delay(step.time * 1000L)
                }
            }
        }
    }

    suspend fun executeTreatmentStep(
        pulsationEnabled: Boolean,
        microcurrentIntensityLevel: Int,
        preflightEMSLevels: CommonTreatmentEmsData,
        step: Step
    ) {
        val command = deviceUUIDAndCommand ?: return

        if (command.command is BearSeriesFirstCommand) {
            // First generation sends the timed motor profile to customMode: prefix, "00", step
            // time, start speed and last speed, each in hex.
            val finalOldBearCommand = (command.command as BearSeriesFirstCommand).motorSetPrefixCustom + "00" + step.time.toHexString() +
                    step.startSpeed.toHexString() + step.lastSpeed.toHexString()
            writeDataToDeviceNoResult(
                command.uuid.customMode,
                finalOldBearCommand
            )
            val sonicSwitchValue = if (step.tsonicSwitch == 1 && pulsationEnabled) "01" else "00"
            // microcurrentIntensityLevel is 1-based here: level 1 reads emslevel[0].
            val emsSwitchValue = if (step.emsSwitch == 1) preflightEMSLevels.emslevel[microcurrentIntensityLevel - 1].toHexString() else "00"
            val motorAndEmsCommand = (command.command as BearSeriesFirstCommand).mode + emsSwitchValue + sonicSwitchValue
            writeDataToDeviceNoResult(
                command.uuid.mode,
                motorAndEmsCommand
            )
        } else if (command.command is BearSeriesSecondCommand) {
            var emsCommand = (command.command as BearSeriesSecondCommand).emsPrefixMode + (if (step.emsSwitch == 1) "01" else "00")
            // getOrNull means an intensity level with no matching row adds no level bytes, and
            // only the prefix and switch are sent.
            preflightEMSLevels.newEmslevel?.getOrNull(microcurrentIntensityLevel - 1)?.forEach { level ->
                emsCommand += level.toHexString()
            }
            writeDataToDeviceNoResult(
                command.uuid.mode,
                emsCommand
            )

            // The motor runs at startSpeed only when the step turns the tonic switch on and
            // pulsation is enabled; otherwise "00" stops it.
            val motorCommand = (command.command as BearSeriesSecondCommand).motorPrefixMode + if (step.tsonicSwitch == 1 && pulsationEnabled) step.startSpeed.toHexString() else "00"
            writeDataToDeviceNoResult(
                command.uuid.mode,
                motorCommand
            )
        } else if (command.command is BearSeriesThirdCommand) {
            var emsCommand = (command.command as BearSeriesThirdCommand).emsPrefixMode + (if (step.emsSwitch == 1) "01" else "00")
            preflightEMSLevels.newEmslevel?.getOrNull(microcurrentIntensityLevel - 1)?.forEach { level ->
                emsCommand += level.toHexString()
            }
            writeDataToDeviceNoResult(
                command.uuid.mode,
                emsCommand
            )

            val motorCommand = (command.command as BearSeriesThirdCommand).motorPrefixMode + if (step.tsonicSwitch == 1 && pulsationEnabled) step.startSpeed.toHexString() else "00"
            writeDataToDeviceNoResult(
                command.uuid.mode,
                motorCommand
            )
        }
    }

    fun executeTreatmentStep(
        treatment: Treatment,
        step: StepX,
        isSubscription: Boolean
    ) {
        val command = deviceUUIDAndCommand ?: return
        // Only steps of type 2 are sent; all other types return without writing.
        if (step.type != 2) return

        if (command.command is BearSeriesFirstCommand) {
            val (motorValue, motorPatternValue) = getMotorLevelValueByTreatment(
                treatment,
                step,
                true
            )
            // The interval byte is the motor value minus the pattern's interval, with nulls
            // counted as 0; for example, a value of 10 and an interval of 4 give 6.
            val mt_interval = (motorValue ?: 0) - (motorPatternValue?.interval ?: 0)
            val mt_peak = motorPatternValue?.value ?: 0
            val mt_ramp = motorPatternValue?.t1 ?: 0
            val mt_plateau = motorPatternValue?.t2 ?: 0
            val emsMotorCommand = (command.command as BearSeriesFirstCommand).motorSetPrefixCustom + mt_peak.toHexString() + mt_ramp.toHexString() +
                    mt_plateau.toHexString() + motorValue.toHexString() + mt_interval.toHexString()
            writeDataToDeviceNoResult(
                command.uuid.customMode,
                emsMotorCommand
            )
            val (ms_level, _) = getEmsLevelValueByTreatment(
                treatment,
                step,
                true
            )
            // Same two-part layout as startBearMotorAndEms for this generation: EMS level or "00",
            // then the motor switch "01" or "00", each decided by whether its intensity is above
            // 0.
            val motorAndEmsCommand = (command.command as BearSeriesFirstCommand).mode +
                    (if ((step.ems?.execute?.intensity ?: 0) > 0) ms_level else "00") + (if ((step.motor?.execute?.intensity ?: 0) > 0) "01" else "00")

            writeDataToDeviceNoResult(
                command.uuid.mode,
                motorAndEmsCommand
            )
        } else if (command.command is BearSeriesSecondCommand) {
            // The motor write is skipped only when the intensity is exactly 0; a null motor or
            // intensity still sends a command and takes the fallback branch below.
            if (step.motor?.execute?.intensity != 0) {
                val (motorLevel, motorPattern) = getMotorLevelValueByTreatment(
                    treatment,
                    step,
                    true
                )

                val finalMotorCommand =
                    (command.command as BearSeriesSecondCommand).motorPrefixMode + if ((step.motor?.execute?.intensity
                            ?: 0) > 0
                    ) {
                        motorLevel.toHexString()
                    } else {
                        // 强度未设置时使用patternMaxMotorLevel中的第一个值，没有则使用0
                        val firstMaxLevel = motorPattern?.patternMaxMotorLevel?.firstOrNull() ?: 0
                        firstMaxLevel.toHexString()
                    }
                writeDataToDeviceNoResult(
                    command.uuid.mode,
                    finalMotorCommand
                )
            }

            // The second generation passes true to the motor lookup and false to the EMS lookup,
            // while the third passes false to both.
            val (ms_level, _) = getEmsLevelValueByTreatment(
                treatment,
                step,
                false
            )

            // The switch byte is "01" only when the EMS intensity is above 0, yet ms_level is
            // appended in both cases.
            val emsCommand = (command.command as BearSeriesSecondCommand).emsPrefixMode +
                    (if ((step.ems?.execute?.intensity ?: 0) > 0) "01" else "00") + ms_level
            writeDataToDeviceNoResult(
                command.uuid.mode,
                emsCommand
            )
        } else if (command.command is BearSeriesThirdCommand) {
            if (step.motor?.execute?.intensity != 0) {
                val (motorLevel, motorPattern) = getMotorLevelValueByTreatment(
                    treatment,
                    step,
                    false
                )

                val finalMotorCommand =
                    (command.command as BearSeriesThirdCommand).motorPrefixMode + if ((step.motor?.execute?.intensity
                            ?: 0) > 0
                    ) {
                        motorLevel.toHexString()
                    } else {
                        // 强度未设置时使用patternMaxMotorLevel中的第一个值，没有则使用0
                        val firstMaxLevel = motorPattern?.patternMaxMotorLevel?.firstOrNull() ?: 0
                        firstMaxLevel.toHexString()
                    }
                writeDataToDeviceNoResult(
                    command.uuid.mode,
                    finalMotorCommand
                )
            }

            val (ms_level, _) = getEmsLevelValueByTreatment(
                treatment,
                step,
                false
            )

            val emsCommand = (command.command as BearSeriesThirdCommand).emsPrefixMode +
                    (if ((step.ems?.execute?.intensity ?: 0) > 0) "01" else "00") + ms_level
            writeDataToDeviceNoResult(
                command.uuid.mode,
                emsCommand
            )
        }
    }

    /**
     * The job is cancelled before the stop commands are sent, so a running step loop cannot send
     * another start command after them.
     */
    fun stopTreatment(treatment: Treatment?) {
        treatmentJob?.cancel()
        stopBearMotorAndEms(treatment)
    }

    /*
    * 根据EMS状态判断是进阶模式还是基础模式 true：进阶模式 false：基础模式
    * */
    suspend fun isBearSeriesProMode(proEmsLevel: List<List<Int>>): Boolean {
        // Returns false when there is no command set and for the first generation; proEmsLevel is
        // used only by the third-generation branch.
        val command = deviceUUIDAndCommand ?: return false

        var useProMode = false
        val lastIndex = proEmsLevel.size - 1

        if (command.command is BearSeriesSecondCommand) {
            val bearMode = (command.command as BearSeriesSecondCommand)
            // The BEAR variant keeps its last EMS group at index "04" and other second-generation
            // variants at "02"; that index is requested and then read back.
            val targetIndex = if (bearMode == BearSeriesSecondCommand.BEAR) "04" else "02"
            if (!writeDataToDevice(
                    command.uuid.customMode,
                    (bearMode.emsParameterGetPrefixCustom + targetIndex)
                )
            ) {
                return useProMode
            }

            // 读取最后一组 EMS 参数
            val result = readDataFromDevice(command.uuid.customMode)
            if (result is BaseResult.Success) {
                var decryptedCharacteristic = Utils.byte2String(result.value)
                // Keeps the first 8 hex characters (4 bytes) of the reply; pro mode is chosen when
                // the index plus those characters equals the last entry of proCustom.
                decryptedCharacteristic = decryptedCharacteristic.substring(0, 8)
                // 匹配最后一组 EMS 参数
                useProMode = ("$targetIndex$decryptedCharacteristic") == bearMode.proCustom.last()
            }
        } else if (command.command !is BearSeriesFirstCommand) {
            // With an empty proEmsLevel lastIndex is -1, so no default group is defined for it and
            // useProMode stays false if the device read fails.
            readEMSSetting(lastIndex) { isEnable, frequency, pwmDuty, level, disctime ->
                useProMode = isEnable &&
                        proEmsLevel.getOrNull(lastIndex)?.take(4) == listOf(frequency, pwmDuty, level, disctime)
            }
        }
        return useProMode
    }

    /**
     * Asks for one channel with "0B20" plus the index on the third-generation customMode
     * characteristic and parses the echoed data; short data or a failed write falls back to the
     * built-in defaults.
     */
    private suspend fun readEMSSetting(targetIndex: Int, onReceive: (Boolean, Int, Int, Int, Int) -> Unit) {
        val targetCommand = AllVersionDeviceUUIDAndCommand.BEAR_SERIES_THIRD
        val uuidString = UUIDUtils.characteristicUuid(targetCommand.uuid.customMode.second).toString()
        writeDataToDeviceAndVerify(
            uuidString,
            "0B20" + targetIndex.toLength2Command(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    val data = justWrite
                    if (data == null || data.size < 6) {
                        returnDefaultEMSSeting(targetIndex, onReceive)
                        return
                    }
                    // 按写入时的字段顺序解析：通道、开关、频率、占空比、强度、放电时间
                    onReceive(
                        data[1].toInt() != 0,
                        data[2].toInt() and 0xFF,
                        data[3].toInt() and 0xFF,
                        data[4].toInt() and 0xFF,
                        data[5].toInt() and 0xFF
                    )
                }

                override fun onWriteFailure(exception: BleException?) {
                    returnDefaultEMSSeting(targetIndex, onReceive)
                }
            }
        )
    }

    /*
    * 返回马达的档位
    * */
    suspend fun getMotorLevel(): Int {
        // The result is an index into motorLevelDataCustom; 1 is returned when there is no command
        // set, when the get command fails, or when the reply's first byte is not in the list.
        var indexOffset = 1
        val command = deviceUUIDAndCommand ?: return indexOffset
        if (command.command is BearSeriesSecondCommand) {
            val bearMode = (command.command as BearSeriesSecondCommand)
            if (!writeDataToDevice(
                    command.uuid.customMode,
                    bearMode.motorLevelGetCommandCustom,
                )
            ) {
                return indexOffset
            }

            val result = readDataFromDevice(command.uuid.customMode)
            if (result is BaseResult.Success) {
                // Only the first byte of the reply, as two hex characters, is matched against
                // motorLevelDataCustom.
                val motorLevel = Utils.byte2String(result.value).substring(0, 2)
                val indexValue = bearMode.motorLevelDataCustom.indexOf(motorLevel)
                indexOffset = if (indexValue != -1) indexValue else 1

                // Besides the returned index, the reply is also passed to MotorSpeed with offset 1
                // and stored in the shared CommonDevice motor value, using 0 when nothing is
                // parsed.
                val rawData = MotorSpeed.fromByteToSpeedLevel(result.value, 1)
                CommonDevice.setBearSeriesMotorValue(rawData ?: 0)
            }

        } else if (command.command is BearSeriesThirdCommand) {
            val bearMode = (command.command as BearSeriesThirdCommand)
            if (!writeDataToDevice(
                    command.uuid.customMode,
                    bearMode.motorLevelGetCommandCustom,
                )
            ) {
                return indexOffset
            }

            val result = readDataFromDevice(command.uuid.customMode)
            if (result is BaseResult.Success) {
                val motorLevel = Utils.byte2String(result.value).substring(0, 2)
                val indexValue = bearMode.motorLevelDataCustom.indexOf(motorLevel)
                indexOffset = if (indexValue != -1) indexValue else 1

                // The third generation stores two values from the same reply: a pattern parsed at
                // offset 1 and a motor value parsed at offset 6.
                val rawPattern = MotorSpeed.fromByteToSpeedLevel(result.value, 1)
                CommonDevice.setBearSeriesMotorPatternValue(rawPattern ?: 0)
                val rawData = MotorSpeed.fromByteToSpeedLevel(result.value, 6)
                CommonDevice.setBearSeriesMotorValue(rawData ?: 0)
            }
        }

        return indexOffset
    }


    /**
     * Closing writes the remote-control prefix plus "01" and opening writes it plus "f001"; the
     * first generation is not handled, so nothing is sent for it.
     */
    fun openOrCloseRemoteControl(isOpen: Boolean) {
        val command = deviceUUIDAndCommand ?: return
        if (command.command is BearSeriesSecondCommand) {
            val bearMode = (command.command as BearSeriesSecondCommand)
            val finalStopCommand =
                bearMode.remoteControlPrefixMode + (if (!isOpen) "01" else "f001")
            writeDataToDeviceNoResult(
                command.uuid.mode,
                finalStopCommand
            )
        } else if (command.command is BearSeriesThirdCommand) {
            val bearMode = (command.command as BearSeriesThirdCommand)
            val finalStopCommand =
                bearMode.remoteControlPrefixMode + (if (!isOpen) "01" else "f001")
            writeDataToDeviceNoResult(
                command.uuid.mode,
                finalStopCommand
            )
        }
    }

    companion object {
        /**
         * Short ids are expanded by UUIDUtils into full characteristic UUIDs, which
         * onServicesDiscovered matches exactly against discovered characteristics.
         */
        private val MOTOR_CONTROL_UUID: UUID = UUIDUtils.characteristicUuid("fff1")
        private val CUSTOM_MODE_UUID: UUID = UUIDUtils.characteristicUuid("fff2")
        private val EMS_TOUCH_UUID: UUID = UUIDUtils.characteristicUuid("fff3")
        private val MODE_UUID: UUID = UUIDUtils.characteristicUuid("0a0a")
        private val EMS_PARAMETER_UUID: UUID = UUIDUtils.characteristicUuid("0a0b")
        private val BATTERY_VOLTAGE_UUID: UUID = UUIDUtils.characteristicUuid("0a0c")
        private val WAKE_UP_UUID: UUID = UUIDUtils.characteristicUuid("0a0d")
        private val ACTIVATE_UUID: UUID = UUIDUtils.characteristicUuid("0a0f")


        // 读取失败时各EMS通道的默认参数
        internal fun returnDefaultEMSSeting(index: Int, onReceive: (Boolean, Int, Int, Int, Int) -> Unit) {
            when(index) {
                0 -> {
                    onReceive(true, 100, 23, 1, 128)
                }
                1 -> {
                    onReceive(true, 100, 41, 1, 128)
                }
                2 -> {
                    onReceive(true, 100, 23, 2, 128)
                }
                3 -> {
                    onReceive(true, 100, 45, 2, 128)
                }
                4 -> {
                    onReceive(true, 100, 55, 2, 128)
                }
            }
        }
    }
}
