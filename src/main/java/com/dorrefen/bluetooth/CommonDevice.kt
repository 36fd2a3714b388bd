package com.dorrefen.bluetooth

import android.content.Context
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleRssiCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.bear.Activate
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.data.toFailed
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.hexStringToByteArray
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A device of the global modules: the standard battery and device information characteristics,
 * the vendor characteristics every family shares, and suspending read/write helpers on top of the
 * BaseDevice queue. Device families subclass it; devices without a family of their own (FAQ 202,
 * TianiHarmony, TOR3, ...) use it as it is.
 */
open class CommonDevice(context: Context, bleDevice: BleDevice) : BaseDevice(context, bleDevice) {

    open var motorControlCharacteristic: DeviceCharacteristic? = null
    open var customModeCharacteristic: DeviceCharacteristic? = null
    open var modeCharacteristic: DeviceCharacteristic? = null
    open var wakeUpCharacteristic: DeviceCharacteristic? = null
    open var batteryVoltageCharacteristic: DeviceCharacteristic? = null
    open var activateCharacteristic: DeviceCharacteristic? = null

    var batteryLevelCharacteristic: DeviceCharacteristic? = null
    var modelNumberCharacteristic: DeviceCharacteristic? = null
    var serialNumberCharacteristic: DeviceCharacteristic? = null
    var softwareRevisionCharacteristic: DeviceCharacteristic? = null

    /**
     * Set by readSoftwareRevision; Empty until the first successful read.
     */
    var softwareRevision: SoftwareRevision = SoftwareRevision.Empty

    /**
     * Security access attempts after the first one.
     */
    var accessCount = 0

    /**
     * The characteristic whose answers the commands of the custom mode characteristic are read
     * from.
     */
    val uuid_data_toiOS_get_flash_get_data: UUID = UUIDUtils.characteristicUuid(CUSTOM_MODE_UUID)

    /**
     * Binds the standard and the shared vendor characteristics; subclasses bind their own first.
     */
    override fun onServicesDiscovered(services: List<DeviceService>) {
        for (service in services) {
            for (characteristic in service.characteristics) {
                when (characteristic.uuid) {
                    BATTERY_LEVEL -> batteryLevelCharacteristic = characteristic
                    MODEL_NUMBER -> modelNumberCharacteristic = characteristic
                    SERIAL_NUMBER -> serialNumberCharacteristic = characteristic
                    SOFTWARE_REVISION -> softwareRevisionCharacteristic = characteristic
                    UUIDUtils.characteristicUuid(MOTOR_CONTROL_UUID) ->
                        if (motorControlCharacteristic == null) motorControlCharacteristic = characteristic
                    UUIDUtils.characteristicUuid(CUSTOM_MODE_UUID) ->
                        if (customModeCharacteristic == null) customModeCharacteristic = characteristic
                    UUIDUtils.characteristicUuid(MODE_UUID) ->
                        if (modeCharacteristic == null) modeCharacteristic = characteristic
                    UUIDUtils.characteristicUuid(BATTERY_VOLTAGE_UUID) ->
                        if (batteryVoltageCharacteristic == null) batteryVoltageCharacteristic = characteristic
                }
            }
        }
        super.onServicesDiscovered(services)
    }

    /**
     * After service discovery the device is made ready through the security access.
     */
    override fun performAdditionalDeviceSetup() {
        getSecurityAccessSuspend()
    }

    /**
     * Reads the software revision, then writes the pairing command. Only a successful pairing
     * makes the device ready; a failed one is retried three times.
     */
    open fun getSecurityAccessSuspend() {
        readSoftwareRevision(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                pairAndReady()
            }

            override fun onReadFailure(exception: BleException?) {
                logDebug("Software revision read failed: $exception")
                pairAndReady()
            }
        })
    }

    /**
     * Pairs the device and reports it ready; a failed pairing retries the security access.
     */
    protected fun pairAndReady() {
        scope.launch(Dispatchers.IO) {
            if (bluetoothPair()) {
                updateConnectionState(ConnectionState.DeviceReady)
            } else if (accessCount < SECURITY_ACCESS_RETRIES) {
                retrySecurityAccess(this@CommonDevice)
            }
        }
    }

    /**
     * "01A1" followed by the last three bytes of the address. Devices without the pairing
     * characteristic need no pairing.
     */
    private suspend fun bluetoothPair(): Boolean {
        val pairUUID = UUIDUtils.characteristicUuid(BLUETOOTH_PAIR_UUID).toString()
        if (getServiceUUID(bleDevice, pairUUID).isNullOrBlank()) return true
        val mac = address.hexStringToByteArray()
        if (mac.size < 6) return false
        return writeDataToDevice(pairUUID, "01A1" + Utils.byte2String(byteArrayOf(mac[3], mac[4], mac[5])))
    }

    /**
     * The software revision is stored before the callback gets the bytes.
     */
    fun readSoftwareRevision(callback: BleReadCallback) {
        read(UUIDUtils.characteristicUuid(SOFTWARE_REVISION_UUID), object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                softwareRevision = SoftwareRevision.from(data)
                callback.onReadSuccess(data)
            }

            override fun onReadFailure(exception: BleException?) {
                callback.onReadFailure(exception)
            }
        })
    }

    open fun readSerialNumber(callback: BleReadCallback) {
        read(UUIDUtils.characteristicUuid(VENDOR_SERIAL_NUMBER_UUID), callback)
    }

    open fun readBatteryLevel(callback: BleReadCallback) {
        read(BATTERY_LEVEL, callback)
    }

    open fun batteryLevelNotifications(callback: BleNotifyCallback) {
        notify(BATTERY_LEVEL, callback)
    }

    open fun stopBatteryLevelNotifications() {
        stopNotify(BATTERY_LEVEL)
    }

    fun notify(characteristic: DeviceCharacteristic?, callback: BleNotifyCallback?) {
        notify(characteristic?.uuid.toString(), callback)
    }

    open fun readMotorControl(callback: BleReadCallback) {
        read(motorControlCharacteristic?.uuid.toString(), callback)
    }

    open fun writeMotorControl(data: ByteArray, callback: BleWriteCallback?) {
        write(motorControlCharacteristic?.uuid.toString(), data, callback)
    }

    open fun readCustomMode(callback: BleReadCallback) {
        read(customModeCharacteristic?.uuid.toString(), callback)
    }

    open fun writeCustomMode(data: ByteArray, callback: BleWriteCallback?) {
        write(customModeCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * A command given as hex text, e.g. "0A7000".
     */
    fun writeCustomMode(command: String, callback: BleWriteCallback?) {
        writeCustomMode(command.hexStringToByteArray(), callback)
    }

    open fun readMode(callback: BleReadCallback) {
        read(modeCharacteristic?.uuid.toString(), callback)
    }

    open fun writeMode(data: ByteArray, callback: BleWriteCallback?) {
        write(modeCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * The mode characteristic drives the running functions of the device (motor, EMS, LED).
     */
    fun writeModeControlMode(data: ByteArray, callback: BleWriteCallback?) {
        writeMode(data, callback)
    }

    fun writeModeControlMode(command: String, callback: BleWriteCallback?) {
        writeMode(command.hexStringToByteArray(), callback)
    }

    open fun readWakeUp(callback: BleReadCallback) {
        read(getWakeUUID(), callback)
    }

    open fun writeWakeUp(data: ByteArray, callback: BleWriteCallback?) {
        write(getWakeUUID(), data, callback)
    }

    /**
     * The bound wake-up characteristic, else the first generation's 0a0d.
     */
    fun getWakeUUID(): UUID = wakeUpCharacteristic?.uuid ?: UUIDUtils.characteristicUuid(WAKE_UP_UUID)

    /**
     * Writes a hex command; a blank characteristic means the custom mode characteristic, whose
     * answer is then read from uuid_data_toiOS_get_flash_get_data.
     */
    fun write(uuid: String, data: String, callback: BleWriteCallback?) {
        val target = if (uuid.isBlank()) uuid_data_toiOS_get_flash_get_data.toString() else uuid
        write(target, data.hexStringToByteArray(), callback)
    }

    fun write(uuid: UUID, data: ByteArray, callback: BleWriteCallback?) {
        write(uuid.toString(), data, callback, false)
    }

    /**
     * Activates the device when its activate characteristic reads "00" (not activated), then
     * switches on the wake-up; the callback gets the last write's outcome.
     */
    open suspend fun activate(serialNumber: String, callback: BleWriteCallback?) {
        val activateUUID = activateCharacteristic?.uuid ?: UUIDUtils.characteristicUuid(ACTIVATE_UUID)
        read(
            activateUUID,
            ActivateReadCallback(false, this, activateUUID, serialNumber, false, callback)
        )
    }

    /**
     * Writes "00" to the activate characteristic.
     */
    open suspend fun deactivate(callback: BleWriteCallback) {
        writeActivate(Activate.Empty.command, callback)
    }

    open fun writeActivate(data: ByteArray, callback: BleWriteCallback?) {
        write(activateCharacteristic?.uuid ?: UUIDUtils.characteristicUuid(ACTIVATE_UUID), data, callback)
    }

    /**
     * [0x01, 0x02, chip id bytes]; with isVerify the value is read back after writing.
     */
    fun activateWithChipId(activateUUID: UUID, chipId: String, isVerify: Boolean) {
        writeActivateCommand(activateUUID, Activate.ActivateWithChipId(chipId.hexStringToByteArray()).command, isVerify)
    }

    /**
     * [0x01, 0x01, serial number characters]; with isVerify the value is read back after writing.
     */
    fun activateWithSerialNumber(activateUUID: UUID, serialNumber: String, isVerify: Boolean) {
        writeActivateCommand(activateUUID, Activate.ActivateWithSerialNumber(serialNumber.toByteArray()).command, isVerify)
    }

    private fun writeActivateCommand(activateUUID: UUID, command: ByteArray, isVerify: Boolean) {
        write(activateUUID.toString(), command, true, null, false, if (isVerify) VERIFY_WRITE_COUNT else 0)
    }

    /**
     * Makes the device vibrate so the user can find it. Only device families know their find
     * command; a plain CommonDevice has none.
     */
    open suspend fun findMyDevice() {
    }

    open suspend fun stopFindMyDevice() {
    }

    // ------------------------------------------------------------ suspending helpers

    /**
     * True when the write of the hex value to the characteristic (role, 16-bit id) succeeded.
     */
    suspend fun writeDataToDevice(uuid: Pair<String, String>, value: String): Boolean =
        writeDataToDevice(UUIDUtils.characteristicUuid(uuid.second).toString(), value)

    suspend fun writeDataToDevice(uuid: UUID, value: String): Boolean =
        writeDataToDevice(uuid.toString(), value)

    suspend fun writeDataToDevice(uuid: String, value: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            write(uuid, value.hexStringToByteArray(), object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // Split writes report each packet; the last one ends the write.
                    if (current >= total && continuation.isActive) continuation.resume(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    logDebug("Write $uuid failed: $exception")
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }

    /**
     * Queues the write without waiting for its outcome.
     */
    fun writeDataToDeviceNoResult(uuid: Pair<String, String>, value: String) {
        write(UUIDUtils.characteristicUuid(uuid.second).toString(), value.hexStringToByteArray())
    }

    /**
     * Writes and reads the value back; a read-back starting with FFFFFFFF counts as rejected and
     * the value is written again, at most VERIFY_WRITE_COUNT more times. The callback gets the
     * bytes read back.
     */
    suspend fun writeDataToDeviceAndVerify(
        uuid: Pair<String, String>,
        hexData: String,
        callback: BleWriteCallback? = null
    ): Boolean = writeDataToDeviceAndVerify(UUIDUtils.characteristicUuid(uuid.second).toString(), hexData, callback)

    suspend fun writeDataToDeviceAndVerify(
        uuid: UUID,
        hexData: String,
        callback: BleWriteCallback? = null
    ): Boolean = writeDataToDeviceAndVerify(uuid.toString(), hexData, callback)

    suspend fun writeDataToDeviceAndVerify(
        uuid: String,
        hexData: String,
        callback: BleWriteCallback? = null
    ): Boolean = suspendCancellableCoroutine { continuation ->
        write(uuid, hexData.hexStringToByteArray(), true, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                callback?.onWriteSuccess(current, total, justWrite)
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onWriteFailure(exception: BleException?) {
                callback?.onWriteFailure(exception)
                if (continuation.isActive) continuation.resume(false)
            }
        }, false, VERIFY_WRITE_COUNT)
    }

    suspend fun readDataFromDevice(uuid: Pair<String, String>): BaseResult<ByteArray> =
        readDataFromDevice(UUIDUtils.characteristicUuid(uuid.second))

    suspend fun readDataFromDevice(uuid: UUID): BaseResult<ByteArray> =
        suspendCancellableCoroutine { continuation ->
            read(uuid, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    if (continuation.isActive) continuation.resume(BaseResult.Success(data ?: byteArrayOf()))
                }

                override fun onReadFailure(exception: BleException?) {
                    if (continuation.isActive) continuation.resume(exception.toFailed())
                }
            })
        }

    /**
     * Held from a "get" command's write until its answer is read.
     */
    private val answerMutex = Mutex()

    /**
     * Writes the hex command (a "get" command of the device), then reads the answer from the same
     * characteristic. A failed write gives a Failed result without reading. The device holds one
     * answer at a time, so one command's write and read go together: another screen's command
     * (the two pages of the LUNA settings read at once) waits until the answer is read.
     */
    suspend fun readDataWhitWriteFirstFromDevice(uuid: Pair<String, String>, value: String): BaseResult<ByteArray> =
        readDataWhitWriteFirstFromDevice(UUIDUtils.characteristicUuid(uuid.second), value)

    suspend fun readDataWhitWriteFirstFromDevice(uuid: UUID, value: String): BaseResult<ByteArray> =
        answerMutex.withLock {
            if (!writeDataToDevice(uuid.toString(), value)) {
                return@withLock BaseResult.Failed(Exception("write $value to $uuid failed"))
            }
            readDataFromDevice(uuid)
        }

    /**
     * Subscribes to the characteristic's notifications; each notified value goes to onData. Success
     * once the subscription is set up.
     */
    suspend fun notifyDataFromDevice(
        characteristicUuid: String,
        onData: (ByteArray) -> Unit
    ): BaseResult<Unit> = suspendCancellableCoroutine { continuation ->
        notify(characteristicUuid, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                if (continuation.isActive) continuation.resume(BaseResult.Success(Unit))
            }

            override fun onNotifyFailure(exception: BleException?) {
                if (continuation.isActive) continuation.resume(exception.toFailed())
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                data?.let(onData)
            }
        })
    }

    /**
     * Asks for the MTU; Success holds the MTU the device agreed to.
     */
    suspend fun setMtu(mtu: Int): BaseResult<Int> = suspendCancellableCoroutine { continuation ->
        setMtu(mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                if (continuation.isActive) continuation.resume(exception.toFailed())
            }

            override fun onMtuChanged(mtu: Int) {
                if (continuation.isActive) continuation.resume(BaseResult.Success(mtu))
            }
        })
    }

    /**
     * The signal strength of the connection, in dBm.
     */
    suspend fun readRssi(): BaseResult<Int> = suspendCancellableCoroutine { continuation ->
        BleManager.getInstance().readRssi(bleDevice, object : BleRssiCallback() {
            override fun onRssiFailure(exception: BleException?) {
                if (continuation.isActive) continuation.resume(exception.toFailed())
            }

            override fun onRssiSuccess(rssi: Int) {
                if (continuation.isActive) continuation.resume(BaseResult.Success(rssi))
            }
        })
    }

    /**
     * Asks the custom mode characteristic for the motor setting with the given command and keeps
     * the pattern (reply byte 1) and the speed (reply byte 6) in bearSeriesMotorPatternValue and
     * bearSeriesMotorValue. Returns the first reply byte, the motor level, or 0.
     */
    suspend fun getMotorLevel(command: String): Int {
        val uuid = customModeCharacteristic?.uuid ?: UUIDUtils.characteristicUuid(CUSTOM_MODE_UUID)
        val result = readDataWhitWriteFirstFromDevice(uuid, command)
        if (result !is BaseResult.Success) return 0
        val reply = result.value
        reply.getOrNull(1)?.let { setBearSeriesMotorPatternValue(it.toInt() and 0xFF) }
        reply.getOrNull(6)?.let { setBearSeriesMotorValue(it.toInt() and 0xFF) }
        return reply.firstOrNull()?.toInt()?.and(0xFF) ?: 0
    }

    // ------------------------------------------------------------ treatments

    /**
     * The motor level of the step and its pattern: the step's pattern is looked up by id in the
     * treatment's motor patterns (the older firmware's with isOldVersion), and its highest motor
     * level at the step's intensity (1-based) is the level; 0 without one.
     */
    fun getMotorLevelValueByTreatment(
        treatment: Treatment,
        step: StepX,
        isOldVersion: Boolean
    ): Pair<Int, MotorPatternX?> {
        val motor = (if (isOldVersion) treatment.motorOld ?: treatment.motor else treatment.motor)
        val execute = step.motor?.execute
        val pattern = motor?.pattern?.find { it.patternId == execute?.pattern }
            ?: motor?.pattern?.firstOrNull()
        val intensity = execute?.intensity ?: 0
        val level = pattern?.patternMaxMotorLevel?.getOrNull(intensity - 1) ?: 0
        return level to pattern
    }

    /**
     * The EMS level of the step as two hex digits, and its pattern, looked up as in
     * getMotorLevelValueByTreatment; "00" without a level.
     */
    fun getEmsLevelValueByTreatment(
        treatment: Treatment,
        step: StepX,
        isOldVersion: Boolean
    ): Pair<String, EmsPatternX?> {
        val ems = (if (isOldVersion) treatment.emsOld ?: treatment.ems else treatment.ems)
        val execute = step.ems?.execute
        val pattern = ems?.pattern?.find { it?.patternId == execute?.pattern }
            ?: ems?.pattern?.firstOrNull()
        val intensity = execute?.intensity ?: 0
        val level = pattern?.patternEmsLevel?.getOrNull(intensity - 1)?.firstOrNull() ?: 0
        return String.format("%02X", level and 0xFF) to pattern
    }

    /**
     * The motor start command of a step on devices that take the treatment's own commands: the
     * step's (else the treatment's) start command followed by the motor level. Null when the
     * treatment has no start command.
     */
    fun getTelinkMotorCommand(treatment: Treatment, step: StepX): String? {
        val start = step.motor?.uuid?.start ?: treatment.motor?.uuid?.start ?: return null
        val (level, _) = getMotorLevelValueByTreatment(treatment, step, false)
        return start + String.format("%02X", level and 0xFF)
    }

    /**
     * The EMS start command of a step: the step's (else the treatment's) start command followed by
     * the EMS level. Null when the treatment has no start command.
     */
    fun getTelinkEmsCommand(device: Device, treatment: Treatment, step: StepX): String? {
        val start = step.ems?.uuid?.start ?: treatment.ems?.uuid?.start ?: return null
        val (level, _) = getEmsLevelValueByTreatment(treatment, step, false)
        logDebug("EMS level $level for ${device.name}")
        return start + level
    }

    private fun logDebug(message: String) {
        Log.d(this.javaClass.simpleName, message)
    }

    companion object {
        private const val MOTOR_CONTROL_UUID = "fff1"
        private const val CUSTOM_MODE_UUID = "fff2"
        private const val MODE_UUID = "0a0a"
        private const val BATTERY_VOLTAGE_UUID = "0a0c"
        private const val WAKE_UP_UUID = "0a0d"
        private const val ACTIVATE_UUID = "0a0e"
        private const val VENDOR_SERIAL_NUMBER_UUID = "0a05"
        private const val BLUETOOTH_PAIR_UUID = "0a10"
        private const val SOFTWARE_REVISION_UUID = "2a28"

        private val BATTERY_LEVEL: UUID = UUIDUtils.characteristicUuid("2a19")
        private val MODEL_NUMBER: UUID = UUIDUtils.characteristicUuid("2a24")
        private val SERIAL_NUMBER: UUID = UUIDUtils.characteristicUuid("2a25")
        private val SOFTWARE_REVISION: UUID = UUIDUtils.characteristicUuid(SOFTWARE_REVISION_UUID)

        private const val SECURITY_ACCESS_RETRIES = 3

        /**
         * Rewrites of a verified write whose read-back is rejected.
         */
        private const val VERIFY_WRITE_COUNT = 2

        private var motorValue = 0
        private var motorPatternValue = 0

        /**
         * The BEAR motor speed last read from a device.
         */
        val bearSeriesMotorValue: Int get() = motorValue

        /**
         * The BEAR motor pattern last read from a device.
         */
        val bearSeriesMotorPatternValue: Int get() = motorPatternValue

        fun setBearSeriesMotorValue(value: Int) {
            motorValue = value
        }

        fun setBearSeriesMotorPatternValue(value: Int) {
            motorPatternValue = value
        }
    }
}
