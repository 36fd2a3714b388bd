/*
 * Drives one connected BLE device through two layers: thin read, write and notify wrappers keyed
 * by characteristic UUIDs that onServicesDiscovered records, and higher-level routines that build
 * hex command strings from the device's command set and send them. Connection runs as a chain:
 * getSecurityAccessSuspend reads the software revision, picks a DeviceUUIDAndCommand for it, then
 * realConnectDevice pairs, starts a two-minute wake-up ticker and reports DeviceReady. Until that
 * chain has stored deviceUUIDAndCommand, the command-based methods return fixed defaults or do
 * nothing. Most of them act only when the command set is a LunaSeriesFirstCommand. Settings go to
 * uuid.customMode with a verified write, and live control goes to uuid.mode. treatmentRoutineEms
 * links a running startLuna4Treatment to treatmentEmsControl and stopLuna4Treatment.
 */
package com.dorrefen.bluetooth.luna3.luna4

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
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommandFactory
import com.dorrefen.bluetooth.device.luna.LunaSeriesFirstCommand
import com.dorrefen.bluetooth.device.luna.LunaSeriesHandleDataHelper
import com.dorrefen.bluetooth.device.luna.LunaSeriesSecondCommand
import com.dorrefen.bluetooth.luna3.AntiAgingMode
import com.dorrefen.bluetooth.luna3.MotorControl
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Open base for the device family. Several treatment paths check at runtime whether the instance
 * is a Luna4Plus and add EMS writes only in that case. The empty activation hooks and
 * writeDefaultDataToDevice exist for subclasses to override.
 */
open class Luna4Common(
    val context: Context,
    bleDevice: BleDevice
) : CommonDevice(context, bleDevice) {

    /**
     * Each characteristic field stays null until onServicesDiscovered finds a matching UUID. While
     * a field is null, the `?.uuid.toString()` calls below pass the string "null" to read or write
     * rather than skipping the call.
     */
    override var modeCharacteristic: DeviceCharacteristic? = null
    override var customModeCharacteristic: DeviceCharacteristic? = null
    override var motorControlCharacteristic: DeviceCharacteristic? = null
    /**
     * setCleansingPulsationIntensity writes live only while this job is active, and stopCleansing
     * cancels it.
     */
    protected var cleansingJob: Job? = null
    /**
     * Holds the latest intensity even when no cleansing job is running, so the value chosen is
     * kept before a job starts.
     */
    protected var cleansingPulsationSpeed: Speed? = null

    /**
     * Runs the motor at one speed for a fixed time, then stops it and pauses. The write callback
     * is empty, so a failed start write is not reported and the timing still runs. Example: a
     * segment of 30 seconds starts the motor, waits 30 000 ms, sends the stop commands, then waits
     * 1 000 ms more, so one segment takes at least 31 s.
     */
    protected suspend fun executeCleansingSegment(
        speed: Speed,
        segmentDurationSeconds: Long
    ) {
        writeMotorControl(
            MotorControl(
                MotorControl.WorkMode.MODE_0,
                speed
            ).command,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                }

                override fun onWriteFailure(exception: BleException?) {
                }
            }
        )
        // The duration is in seconds, so it is scaled to the milliseconds that delay expects. The
        // suspension is also where a cancel from stopCleansing takes effect.
        delay(segmentDurationSeconds * 1_000)
        stopMotorControl()
        // This fixed one-second gap follows the stop, so back-to-back segments never restart the
        // motor at once.
        delay(1_000)
    }

    /**
     * The Int is narrowed with toByte, which keeps only the low eight bits. For example, 300
     * becomes 44. The stored speed is updated first, and the live write is sent only if a
     * cleansing job is active.
     */
    open suspend fun setCleansingPulsationIntensity(pulsationIntensity: Int) {
        val speed = Speed.from(pulsationIntensity.toByte())
        cleansingPulsationSpeed = speed
        // Comparing with true covers both a null job and a finished job, so the live write is
        // skipped in both cases.
        if (cleansingJob?.isActive == true) {
            writeMotorControl(
                MotorControl(
                    MotorControl.WorkMode.MODE_0,
                    speed
                ).command,
                null
            )
        }
    }

    /**
     * The job is cancelled before the stop write. A segment suspended in delay therefore does not
     * resume and start the motor again after the device was told to stop.
     */
    open suspend fun stopCleansing() {
        cleansingJob?.cancel()
        stopMotorControl()
    }

    /**
     * Stopping takes two writes with no callback: the motor stop command on the motor
     * characteristic, then the empty anti-aging command on its own characteristic.
     */
    open suspend fun stopMotorControl() {
        writeMotorControl(
            MotorControl(
                MotorControl.WorkMode.MODE_0,
                Speed.Zero
            ).motorStopCommand,
            null
        )

        // This uses the four-argument write overload with `false`, unlike the other writers in
        // this class.
        writeAntiAgingMode(AntiAgingMode.Empty.command, null)
    }

    /**
     * The caller gives a raw speed byte, which is wrapped as Speed.Value without any range check
     * here.
     */
    open suspend fun startMotorControl(speed: Byte) {
        writeMotorControl(
            MotorControl(
                MotorControl.WorkMode.MODE_0,
                Speed.Value(speed)
            ).command,
            null
        )
    }

    /**
     * The read and write wrappers below each forward to the inherited read or write with the UUID
     * string of one stored characteristic.
     */
    override fun readMotorControl(callback: BleReadCallback) {
        read(motorControlCharacteristic?.uuid.toString(), callback)
    }

    override fun writeMotorControl(
        data: ByteArray,
        callback: BleWriteCallback?
    ) {
        write(motorControlCharacteristic?.uuid.toString(), data, callback)
    }

    override fun readCustomMode(callback: BleReadCallback) {
        read(customModeCharacteristic?.uuid.toString(), callback)
    }

    override fun writeCustomMode(
        data: ByteArray,
        callback: BleWriteCallback?
    ) {
        write(customModeCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * enableCustomMode and clearCustomMode send exactly what writeCustomMode sends. Only the bytes
     * the caller passes decide the effect.
     */
    fun enableCustomMode(data: ByteArray, callback: BleWriteCallback?) {
        write(customModeCharacteristic?.uuid.toString(), data, callback)
    }

    fun clearCustomMode(data: ByteArray, callback: BleWriteCallback?) {
        write(customModeCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * Public, so callers can read or replace it. onServicesDiscovered sets it when
     * ANTIAGING_MODE_UUID is found.
     */
    var antiAgingModeCharacteristic: DeviceCharacteristic? = null

    open fun readAntiAgingMode(callback: BleReadCallback) {
        read(antiAgingModeCharacteristic?.uuid.toString(), callback)
    }

    /**
     * Declared suspend for overriding subclasses, though this body does not itself suspend.
     */
    open suspend fun writeAntiAgingMode(
        data: ByteArray,
        callback: BleWriteCallback?
    ) {
        write(antiAgingModeCharacteristic?.uuid.toString(), data, false, callback)
    }

    override fun readMode(callback: BleReadCallback) {
        read(modeCharacteristic?.uuid.toString(), callback)
    }

    override fun writeMode(
        data: ByteArray,
        callback: BleWriteCallback?
    ) {
        write(modeCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * Private and set only by onServicesDiscovered from SPEED_LEVEL_UUID.
     */
    private var speedLevelCharacteristic: DeviceCharacteristic? = null

    fun readSpeedLevel(callback: BleReadCallback) {
        read(speedLevelCharacteristic?.uuid.toString(), callback)
    }

    /**
     * The characteristic object itself is passed here, not its UUID string, so this call uses a
     * different notify overload from batteryLevelNotifications.
     */
    fun speedLevelNotifications(callback: BleNotifyCallback) {
        notify(speedLevelCharacteristic, callback)
    }

    override var batteryVoltageCharacteristic: DeviceCharacteristic? = null

    fun readBatteryVoltage(callback: BleReadCallback) {
        read(batteryVoltageCharacteristic?.uuid.toString(), callback)
    }

    override var wakeUpCharacteristic: DeviceCharacteristic? = null

    override fun readWakeUp(callback: BleReadCallback) {
        read(wakeUpCharacteristic?.uuid.toString(), callback)
    }

    override fun writeWakeUp(data: ByteArray, callback: BleWriteCallback?) {
        write(wakeUpCharacteristic?.uuid.toString(), data, callback)
    }

    var activationCharacteristic: DeviceCharacteristic? = null

    fun readActivation(callback: BleReadCallback) {
        read(activationCharacteristic?.uuid.toString(), callback)
    }

    fun writeActivation(data: ByteArray, callback: BleWriteCallback?) {
        write(activationCharacteristic?.uuid.toString(), data, callback)
    }

    /**
     * Uses batteryLevelCharacteristic from the base class, which this class does not assign in
     * onServicesDiscovered.
     */
    override fun readBatteryLevel(callback: BleReadCallback) {
        read(batteryLevelCharacteristic?.uuid.toString(), callback)
    }

    override fun batteryLevelNotifications(callback: BleNotifyCallback) {
        notify(batteryLevelCharacteristic?.uuid.toString(), callback)
    }

    override fun stopBatteryLevelNotifications() {
        stopNotify(batteryLevelCharacteristic?.uuid.toString())
    }

    /**
     * Waits two seconds, then checks activation. Because `&&` short-circuits, activateDevice runs
     * only when readActivateState reports the device as not yet active. The failure callback fires
     * only when that activation attempt also fails. A missing command set makes both checks return
     * false, so the caller gets the failure callback.
     */
    override suspend fun activate(serialNumber: String, callback: BleWriteCallback?) {
        delay(2_000)
        if (!readActivateState() && !activateDevice(serialNumber)) {
            callback?.onWriteFailure(OtherException("activate failed"))
            return
        }
        // The callback gets success with (1, 1, [0]) once the device reports itself active.
        callback?.onWriteSuccess(1, 1, byteArrayOf(0))
    }

    /**
     * These empty hooks do nothing at this level. Subclasses that support serial-number or chip-id
     * activation override them.
     */
    open fun activateWithSerialNumber(serialNumber: String) {}

    open suspend fun deactivateWithSerialNumber(callback: BleWriteCallback?) {}

    open suspend fun activateWithChipId() {}

    open suspend fun deactivateWithChipId() {}

    /**
     * Scans every characteristic of every discovered service and keeps the ones whose UUID matches
     * a companion constant. If the same UUID appears in more than one service, the last one
     * scanned wins. The fields are set before super runs, so the base implementation sees them
     * already filled.
     */
    override fun onServicesDiscovered(services: List<DeviceService>) {
        for (service in services) {
            for (characteristic in service.characteristics) {
                when (characteristic.uuid) {
                    ANTIAGING_MODE_UUID -> antiAgingModeCharacteristic = characteristic
                    MOTOR_CONTROL_UUID -> motorControlCharacteristic = characteristic
                    CUSTOM_MODE_UUID -> customModeCharacteristic = characteristic
                    MODE_UUID -> modeCharacteristic = characteristic
                    SPEED_LEVEL_UUID -> speedLevelCharacteristic = characteristic
                    BATTERY_VOLTAGE_UUID -> batteryVoltageCharacteristic = characteristic
                    WAKE_UP_UUID -> wakeUpCharacteristic = characteristic
                    else -> {}
                }
            }
        }
        super.onServicesDiscovered(services)
    }

    private fun logDebug(message: String) {
        Log.d(this.javaClass.simpleName, message)
    }

    /**
     * Kept as a field so notifyConnectionStateChange can cancel the ticker from outside the
     * coroutine that iterates it.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    // Keeps the device awake by sending the wake-up command every two minutes
    private suspend fun loopWriteWakeUp() {

        // The ticker loop runs in its own coroutine on the IO dispatcher, so loopWriteWakeUp
        // returns without waiting for it. With an initial delay of 0 the first tick arrives at
        // once, so the first wake-up write is sent right away, then every 120 000 ms.
        scope.launch(Dispatchers.IO) {
            tickerChannel = ticker(120_000, 0)
            // The loop ends when the channel is cancelled. A new call replaces tickerChannel with
            // a fresh ticker.
            for (tick in tickerChannel!!) {
                openOrCloseWakeUp(true)
            }
        }
        // Holds the caller for 200 ms. In realConnectDevice this means DeviceReady is reported
        // only after the ticker coroutine has had this time to start.
        delay(200)
    }

    /**
     * The base handling runs first. On a disconnect the wake-up ticker is then cancelled, which
     * ends the loop, so no wake-up writes go to a dropped link.
     */
    override fun notifyConnectionStateChange(newState: ConnectionState) {
        super.notifyConnectionStateChange(newState)
        if (newState is ConnectionState.Disconnected) {
            tickerChannel?.cancel()
        }

    }

    /**
     * Does nothing until a command set is chosen. The write goes to the set's wake-up UUID without
     * waiting for a result. Every caller in this class passes true.
     */
    private fun openOrCloseWakeUp(open: Boolean) {
        deviceUUIDAndCommand?.apply {
            writeDataToDeviceNoResult(
                uuid.wakeUp,
                // 0: 关闭 1: 开启
                if (open) "01" else "00"
            )
        }
    }

    /**
     * First step of the connection chain. The command set is looked up from
     * softwareRevision.value, not from the data passed to the callback. If no set matches that
     * revision, or the read fails, only hintUserUpdateAppListener is called (with the revision, or
     * with an empty string) and the device never reaches DeviceReady.
     */
    override fun getSecurityAccessSuspend() {
        readSoftwareRevision(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {

                val command = DeviceUUIDAndCommandFactory.createBeanFromVersion(
                    "command_type_luna4_series",
                    softwareRevision.value
                )

                if (command == null) {
                    hintUserUpdateAppListener?.invoke(softwareRevision.value)
                } else {
                    // The command set must be stored before realConnectDevice, because
                    // bluetoothPair and every later command read it.
                    deviceUUIDAndCommand = command
                    realConnectDevice()
                }

            }

            override fun onReadFailure(exception: BleException) {
                hintUserUpdateAppListener?.invoke("")
            }
        })
    }

    /**
     * Runs on the IO dispatcher. Only a successful pair write leads to the wake-up loop and the
     * DeviceReady state. On failure no state change is made here.
     */
    private fun realConnectDevice() {
        scope.launch(Dispatchers.IO) {
            if (bluetoothPair()) {
                loopWriteWakeUp()

                updateConnectionState(ConnectionState.DeviceReady)
            }
        }
    }

    // Pairing command: fixed prefix followed by the last three bytes of the device address
    private suspend fun bluetoothPair(): Boolean {

        // Without a command set there is no pair UUID, so pairing counts as failed and the chain
        // stops.
        if (deviceUUIDAndCommand == null) return false

        // The device address is turned into bytes, and the bytes at indices 3, 4 and 5 are used.
        // An address that gives fewer than six bytes throws an index error here.
        val macHexString = address.hexStringToByteArray()
        val commandPrefix = "01A1"
        val command = commandPrefix + Utils.byte2String(byteArrayOf(macHexString[3], macHexString[4], macHexString[5]))
        // The result of this write decides whether realConnectDevice goes on to the wake-up loop.
        return writeDataToDevice(
            deviceUUIDAndCommand!!.uuid.bluetoothPair,
            command
        )

    }

    /**
     * Set only in getSecurityAccessSuspend. Nearly every method below checks it first and falls
     * back to a default while it is null.
     */
    private var deviceUUIDAndCommand: DeviceUUIDAndCommand? = null

    /**
     * Reads the activation UUID. A successful read counts as active unless its bytes, rendered by
     * Utils.byte2String, start with "00". A read error counts as not active.
     */
    private suspend fun readActivateState(): Boolean {

        if (deviceUUIDAndCommand == null) return false

        with(deviceUUIDAndCommand!!) {
            return when (val result = readDataFromDevice(uuid.activate)) {
                is BaseResult.Success -> {
                    !Utils.byte2String(result.value).startsWith("00")
                }

                is BaseResult.Error -> false
            }
        }

    }

    /**
     * Activation needs two steps to succeed. The serial-number write must succeed, and a fresh
     * read must then report the device as active. Only then is the wake-up turned on and true
     * returned.
     */
    private suspend fun activateDevice(serialNumber: String): Boolean {

        if (activateDeviceWithSerialNumber(serialNumber)) {
            if (readActivateState()) {
                openOrCloseWakeUp(true)
            } else {
                return false
            }

            return true
        }

        return false
    }

    /**
     * True only when the chosen command set is equal to the LUNA_SERIES_FIRST constant, so it is
     * false before connection finishes.
     */
    fun isSeriesFirstVersion() : Boolean {
        return deviceUUIDAndCommand != null && deviceUUIDAndCommand == AllVersionDeviceUUIDAndCommand.LUNA_SERIES_FIRST
    }

    /**
     * The serial number is converted by Utils.asciiToHex and appended to the activation prefix of
     * the command set. Any set that is not a LunaSeriesFirstCommand is cast to
     * LunaSeriesSecondCommand. A command set of any third type would throw ClassCastException
     * here.
     */
    private suspend fun activateDeviceWithSerialNumber(serialNumber: String): Boolean {

        if (this.deviceUUIDAndCommand == null) return false

        val serialNumberHex = Utils.asciiToHex(serialNumber)

        with(deviceUUIDAndCommand!!) {

            val command = when (this.command) {
                is LunaSeriesFirstCommand -> {
                    (this.command as LunaSeriesFirstCommand).activatePrefix
                }
                else -> {
                    (this.command as LunaSeriesSecondCommand).activatePrefix
                }
            }
            return writeDataToDevice(
                uuid.activate,
                "$command$serialNumberHex"
            )
        }
    }

    /**
     * Works only with a LunaSeriesFirstCommand set. It sends the remote-motor prefix with "64" to
     * the mode UUID, and stopFindMyDevice sends the same prefix with "00".
     */
    override suspend fun findMyDevice() {
        deviceUUIDAndCommand?.run {
            if (this.command is LunaSeriesFirstCommand) {
                val data = (this.command as LunaSeriesFirstCommand).remoteControlMotorPrefix + "64"
                writeDataToDeviceNoResult(uuid.mode, data)
            }
        }
    }

    override suspend fun stopFindMyDevice() {
        deviceUUIDAndCommand?.run {
            if (this.command is LunaSeriesFirstCommand) {
                val data = (this.command as LunaSeriesFirstCommand).remoteControlMotorPrefix + "00"
                writeDataToDeviceNoResult(uuid.mode, data)
            }
        }
    }

    /**
     * Returns a pair of (heat switch, treatment). The defaults are false and
     * CleansingTreatment.ERROR, and they are returned unchanged when there is no command set or
     * the parsed list is empty. MODE_REGULAR and MODE_GENTLE pick their own read command, and any
     * other modeType reads the deep one. Sets that are not LunaSeriesFirstCommand skip the device
     * and parse an empty array.
     */
    suspend fun queryMotorLevelTime(modeType: Int): Pair<Boolean, CleansingTreatment> {

        var treatment: CleansingTreatment = CleansingTreatment.ERROR
        var heatSwitchOn: Boolean = false

        if (deviceUUIDAndCommand == null) return heatSwitchOn to treatment

        deviceUUIDAndCommand?.run {

            val result = when (this.command) {
                is LunaSeriesFirstCommand -> {
                    val command = when (modeType) {
                        MODE_REGULAR -> (this.command as LunaSeriesFirstCommand).readRegularMotorLevelTime
                        MODE_GENTLE -> (this.command as LunaSeriesFirstCommand).readGentleMotorLevelTime
                        else -> (this.command as LunaSeriesFirstCommand).readDeepMotorLevelTime
                    }
                    readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command
                    )
                }
                else -> BaseResult.Success(byteArrayOf())
            }

            val byteArray = if (result is BaseResult.Success) {
                result.value
            } else {
                byteArrayOf()
            }

            // The command set must also implement LunaSeriesHandleDataHelper, or this cast throws.
            val helper = this.command as LunaSeriesHandleDataHelper
            val pair = helper.formatMotorLevelTimeAndHeatSwitchStateFromDevice(byteArray)
            // A non-empty parsed list must hold at least four pairs, because four entries are
            // indexed below. The second value of each pair fills the first four constructor
            // arguments as Long, and the first value fills the last four.
            if(pair.second.isNotEmpty()) {
                heatSwitchOn = pair.first
                pair.second.let {
                    treatment = CleansingTreatment(
                        it[0].second.toLong(),
                        it[1].second.toLong(),
                        it[2].second.toLong(),
                        it[3].second.toLong(),
                        it[0].first,
                        it[1].first,
                        it[2].first,
                        it[3].first
                    )
                }

            }
        }


        return heatSwitchOn to treatment

    }

    /**
     * Builds the write from a mode-chosen prefix plus the helper's encoding of the heat switch and
     * level/time pairs. It returns the verified-write result, or false without a command set. As
     * in the query, any modeType other than 1 or 2 selects the deep prefix.
     */
    suspend fun saveMotorLevelTime(data: Pair<Boolean, List<Pair<Int, Int>>>, modeType: Int): Boolean {

        var isOK = false

        if (deviceUUIDAndCommand == null) return isOK

        deviceUUIDAndCommand?.run {
            val commandPrefix = when (command) {
                is LunaSeriesFirstCommand -> {
                    when (modeType) {
                        MODE_REGULAR -> (command as LunaSeriesFirstCommand).writeRegularMotorLevelTime
                        MODE_GENTLE -> (command as LunaSeriesFirstCommand).writeGentleMotorLevelTime
                        else -> (command as LunaSeriesFirstCommand).writeDeepMotorLevelTime
                    }
                }
                else -> "0"
            }
            // This `command` is still the command-set property. The local val declared on the next
            // line shadows it only from there on.
            val helper = command as LunaSeriesHandleDataHelper
            val command = helper.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(data)
            // Here `command` is the local encoded string, so the prefix and the payload are joined
            // in that order.
            isOK = writeDataToDeviceAndVerify(
                uuid.customMode,
                commandPrefix + command
            )
        }
        return isOK
    }

    /**
     * Returns the allowed ranges for a mode from the command set. With no command set, or a set
     * that is not LunaSeriesFirstCommand, it returns the fixed list of 6 to 10 and 10 to 60.
     */
    fun getMotorLevelAndTimeRange(modeType: Int): List<Pair<Int, Int>> {
        return deviceUUIDAndCommand?.run {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> when (modeType) {
                    MODE_REGULAR -> {
                        command.regularMotorLevelAndTimeRange
                    }
                    MODE_GENTLE -> {
                        command.gentleMotorLevelAndTimeRange
                    }
                    else -> {
                        command.deepMotorLevelAndTimeRange
                    }
                }
                else -> {
                    listOf(
                        6 to 10,
                        10 to 60
                    )
                }
            }
        } ?: listOf(
            6 to 10,
            10 to 60
        )

    }

    /**
     * Not suspend. It sends the remote-motor prefix with the helper's encoding of the speed level
     * to the mode UUID, and only for a LunaSeriesFirstCommand set. Other sets send nothing.
     */
    fun startOrStopDeviceMotor(speedLevel: Int) {

        deviceUUIDAndCommand?.run {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        command.remoteControlMotorPrefix + command.formatSpeedLevelToCommand(speedLevel)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * A speed level of 0 sends the pattern prefix with just "00", and the times, interval and
     * pattern are ignored. Any other level appends the pattern code and then the encoded speed
     * command.
     */
    fun startOrStopDeviceMotorWithPattern(highTime: Int, lowTime: Int, speedLevel: Int, interval: Int, pattern: String) {
        deviceUUIDAndCommand?.run {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        command.remoteControlMotorWithPatternPrefix +
                                if (speedLevel == 0) {
                                    "00"
                                } else {
                                    command.formatPatternStringToPatternCode(pattern) +
                                            command.formatSpeedLevelWithPatternToSpeedCommand(
                                                highTime,
                                                lowTime,
                                                speedLevel,
                                                interval
                                            )
                                }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returns 0 when there is no command set, the set is not LunaSeriesFirstCommand, the read
     * fails, or the reply has one byte or fewer. Otherwise it takes the first four characters of
     * the reply's hex string and passes them to Utils.hex2Decimal.
     */
    suspend fun queryAutoOfTime(): Int {

        if (deviceUUIDAndCommand == null) return 0

        val byteArray: ByteArray
        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readAutoOfTimePrefix
                    )
                    byteArray = when (result) {
                        is BaseResult.Success -> result.value
                        is BaseResult.Error -> byteArrayOf()
                    }
                }
                else -> byteArray = byteArrayOf()
            }
        }
        if (byteArray.size > 1) {
            val result = byteArray.joinToHexadecimalString().substring(0, 4)
            return Utils.hex2Decimal(result)
        } else {
            return 0
        }
    }

    /**
     * Returns false without a command set. Sets that are not LunaSeriesFirstCommand send the
     * literal prefix "0" with the time.
     */
    suspend fun saveAutoOfTime(time: Int): Boolean {

        if (deviceUUIDAndCommand == null) return false

        deviceUUIDAndCommand!!.apply {
            val command = this.command
            val commandPrefix = when (command) {
                is LunaSeriesFirstCommand -> {
                    command.writeAutoOfTimePrefix
                }
                else -> "0"
            }
            var timeHex = time.toHexString()
            // Only a two-character hex string is padded to four with leading "00". Strings of any
            // other length are appended as they are.
            if (timeHex.length == 2) {
                timeHex = "00$timeHex"
            }
            return writeDataToDeviceAndVerify(
                uuid.customMode,
                commandPrefix + timeHex
            )
        }
    }

    /**
     * Joins three parts into one verified write: a mode-chosen prefix, the pattern code with the
     * encoded speed command, and a "0000" suffix for MODE_GENTLE and MODE_DEEP only. A modeType
     * outside 1 to 3 gets the deep prefix but no suffix. Sets that are not LunaSeriesFirstCommand
     * send just "0".
     */
    suspend fun saveMassageMotorAndPattern(
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int,
        patternType: String,
        modeType: Int
    ) : Boolean {

        if (deviceUUIDAndCommand == null) return false

        deviceUUIDAndCommand!!.apply {
            val command = this.command
            val command1: String
            val command2: String
            val command3: String
            when (command) {
                is LunaSeriesFirstCommand -> {
                    command1 = when (modeType) {
                        MODE_REGULAR -> command.writeMassageModeRegularMotorAndPattern
                        MODE_GENTLE -> command.writeMassageModeGentleMotorAndPattern
                        else -> command.writeMassageModeDeepMotorAndPattern
                    }
                    command2 =
                        command.formatPatternStringToPatternCode(patternType) +
                                command.formatSpeedLevelWithPatternToSpeedCommand(
                                    highTime,
                                    lowTime,
                                    speedLevel,
                                    interval
                                )
                    command3 = if (modeType == MODE_GENTLE || modeType == MODE_DEEP) "0000" else ""
                }
                else -> {
                    command1 = "0"
                    command2 = ""
                    command3 = ""
                }
            }
            return writeDataToDeviceAndVerify(
                uuid.customMode,
                "$command1$command2$command3"
            )
        }
    }

    /**
     * Reads the mode's massage setting and lets the helper parse it into levels and a pattern
     * string. A failed read, or a set that is not LunaSeriesFirstCommand, gives the parser an
     * empty array. With no command set it returns an empty list and an empty string.
     */
    suspend fun readMassageMotorAndPattern(modeType: Int): Pair<List<Int>, String> {

        if (deviceUUIDAndCommand == null) return listOf<Int>() to ""

        val result: BaseResult<ByteArray>
        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        when (modeType) {
                            MODE_REGULAR -> command.readMassageModeRegularMotorAndPattern
                            MODE_GENTLE -> command.readMassageModeGentleMotorAndPattern
                            else -> command.readMassageModeDeepMotorAndPattern
                        }
                    )
                }
                else -> {
                    result = BaseResult.Success(byteArrayOf())
                }
            }
            val byteArray = if (result is BaseResult.Success) {
                result.value
            } else {
                byteArrayOf()
            }
            val helper = command as LunaSeriesHandleDataHelper
            return helper.formatMassageCommandToSpeedLevel(byteArray)
        }
    }

    /**
     * Sends the start or stop custom-mode command to the mode UUID, for LunaSeriesFirstCommand
     * only. startOrStopLedNirCleanMode sends the very same two commands.
     */
    fun startOrStopCustomMode(isStart: Boolean) {
        deviceUUIDAndCommand?.run {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        if (isStart) command.startCustomModeMode else command.stopCustomModeMode
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The EMS command of the step now running in startLuna4Treatment. It is replaced on each
     * Luna4Plus step and cleared when the treatment ends or stopLuna4Treatment runs.
     * treatmentEmsControl does nothing while it is null.
     */
    private var treatmentRoutineEms: String? = null

    /**
     * Plays a treatment program. After the intro delay, the steps run repeatCount times. Each step
     * sends its parameters, waits step.time seconds, sends the stop writes, then pauses 300 ms,
     * and each repeat ends with pauseTimeDuringRepeat seconds. Example: 2 repeats of 3 steps of 20
     * s with a 5 s pause take about intro + 2 × (3 × 20.3 + 5) = intro + 131.8 s.
     */
    suspend fun startLuna4Treatment(
        luna3Treatment: Luna3Treatment
    ) {
        deviceUUIDAndCommand?.run {

            // The intro wait comes before the type check, so the call waits even for a set that is
            // not LunaSeriesFirstCommand and then returns without writing.
            delay(luna3Treatment.introTime * 1000L)

            val command = this.command
            if (command !is LunaSeriesFirstCommand) {
                return
            }

            // The stop-command preference is read once before the loop, so a change made during
            // the treatment is not seen until the next start.
            val sp = context.getSharedPreferences(
                "com.dorrefen.foreoasian.commonpreferences",
                Context.MODE_PRIVATE
            )
            // 检查是否调试过
            val luna4DebugEmsCmd = sp.getString("LUNA_EMS_STOP_CMD", null)

            // The range is empty when repeatCount is 0 or less, so no step runs and only the field
            // reset below happens.
            for (time in 1..luna3Treatment.repeatCount) {
                for (step in luna3Treatment.steps) {
                    if (this@Luna4Common is Luna4Plus) {
                        // 执行luna4plus ems
                        val sp = context.getSharedPreferences(
                            "com.dorrefen.foreoasian.commonpreferences",
                            Context.MODE_PRIVATE
                        )
                        // Unlike the stop command, the EMS switch is read again on every step, and
                        // it counts as on when the preference is missing.
                        val luna4EmsSwitch = sp.getBoolean("LUNA_EMS_SWITCH", true)

                        val ems = step.routineEms
                        // Stored even when null or empty, so treatmentEmsControl sees exactly what
                        // the current step carries.
                        treatmentRoutineEms = ems
                        if (!ems.isNullOrEmpty()) {
                            if (luna4EmsSwitch) {
                                writeDataToDeviceNoResult(
                                    uuid.mode,
                                    ems
                                )
                            } else {
                                // With the switch off, the step's EMS is not sent. The stored stop
                                // command is sent in its place, or writeEmsLevelPrefix with "00"
                                // when none is stored.
                                val emsControlCmd = if (luna4DebugEmsCmd.isNullOrEmpty()) {
                                    command.writeEmsLevelPrefix + "00"
                                } else {
                                    luna4DebugEmsCmd
                                }

                                writeDataToDeviceNoResult(
                                    uuid.mode,
                                    emsControlCmd
                                )
                            }
                        }
                    }

                    // 写入护理数据
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        step.routineParametets
                    )

                    // Each delay here is a point where cancelling the coroutine ends the
                    // treatment.
                    delay(step.time * 1000L)

                    if (this@Luna4Common is Luna4Plus) {
                        val emsControlCmd = if (luna4DebugEmsCmd.isNullOrEmpty()) {
                            command.writeEmsLevelPrefix + "00"
                        } else {
                            luna4DebugEmsCmd
                        }

                        // 关闭结束ems
                        writeDataToDeviceNoResult(
                            uuid.mode,
                            emsControlCmd
                        )
                    }

                    // 停止写入护理数据
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        command.remoteControlMotorWithPatternPrefix + "00"
                    )

                    // A fixed 300 ms gap after the stop writes, before the next step begins.
                    delay(300)
                }

                // The pause also runs after the last repeat, before the method returns.
                delay(luna3Treatment.pauseTimeDuringRepeat * 1000L)
            }
            // Not reached if the coroutine is cancelled during a delay. In that case
            // stopLuna4Treatment is what clears the field.
            treatmentRoutineEms = null
        }
    }

    /**
     * Returns at once when there is no command set, no mode UUID, or no step EMS stored. Outside a
     * running treatment it therefore does nothing.
     */
    suspend fun treatmentEmsControl(isOn: Boolean) {
        val uuid = deviceUUIDAndCommand?.uuid ?: return

        val writeCommand = uuid.mode ?: return
        val treatmentEms = treatmentRoutineEms ?: return

        // Turning on sends the stored step EMS again, unless it is empty.
        if (isOn) {
            // 开启护理中的ems
            if (treatmentEms.isNotEmpty()) {
                writeDataToDeviceNoResult(
                    writeCommand,
                    treatmentEms
                )
            }
        } else {
            val sp = context.getSharedPreferences(
                "com.dorrefen.foreoasian.commonpreferences",
                Context.MODE_PRIVATE
            )
            // 检查是否调试过
            val luna4EmsSwitch = sp.getString("LUNA_EMS_STOP_CMD", null)

            // Turning off sends the stored stop command if one is set, or otherwise the literal
            // "0a2000". This method does not check for Luna4Plus, and it does not use
            // writeEmsLevelPrefix.
            writeDataToDeviceNoResult(
                writeCommand,
                if (luna4EmsSwitch.isNullOrEmpty()) {
                    "0a2000"
                } else {
                    luna4EmsSwitch
                }
            )
        }
    }

    /**
     * Clears the step EMS first, which makes treatmentEmsControl a no-op, and then sends stop
     * writes. It does not cancel the coroutine running startLuna4Treatment, so that coroutine must
     * be cancelled separately or its later steps keep writing.
     */
    suspend fun stopLuna4Treatment() {
        treatmentRoutineEms = null
        deviceUUIDAndCommand?.run {
            val command = this.command
            if (command !is LunaSeriesFirstCommand) {
                return
            }

            // Luna4Plus
            if (this@Luna4Common is Luna4Plus) {
                val sp = context.getSharedPreferences(
                    "com.dorrefen.foreoasian.commonpreferences",
                    Context.MODE_PRIVATE
                )
                val luna4DebugEmsCmd = sp.getString("LUNA_EMS_STOP_CMD", null)

                // The EMS stop uses the same choice as inside the treatment: the stored command if
                // set, otherwise writeEmsLevelPrefix with "00".
                writeDataToDeviceNoResult(
                    uuid.mode,
                    if (luna4DebugEmsCmd.isNullOrEmpty()) {
                        command.writeEmsLevelPrefix + "00"
                    } else {
                        luna4DebugEmsCmd
                    }
                )
            }

            // The motor or pattern stop is sent for every LunaSeriesFirstCommand device, after the
            // EMS stop when one applies.
            writeDataToDeviceNoResult(
                uuid.mode,
                command.remoteControlMotorWithPatternPrefix + "00"
            )
        }
    }

    // 设置luna4远程控制模式状态
    suspend fun setRemoteControl(isOpen : Boolean) {

        // Only a LunaSeriesFirstCommand set sends anything. The open and close commands are fixed
        // literals, not built from the command set.
        deviceUUIDAndCommand?.apply {

            if (command is LunaSeriesFirstCommand) {
                writeDataToDeviceNoResult(
                    uuid.mode,
                    if (isOpen) "0AF001" else "0A01"
                )
            }
        }
    }

    /**
     * Empty at this level. Subclasses override it to push their own defaults.
     */
    open suspend fun writeDefaultDataToDevice() { }

    /**
     * Reads the LED setting and then the NIR setting, one after the other, and parses both with
     * the same helper method. A failed read, or a set that is not LunaSeriesFirstCommand, gives an
     * empty array to the parser for that side. With no command set it returns two empty lists.
     */
    suspend fun readLedNirHeatingSet(): Pair<List<Int>, List<Int>> {

        if (deviceUUIDAndCommand == null) return listOf<Int>() to listOf<Int>()

        deviceUUIDAndCommand!!.apply {
            val command = this.command
            val ledResult: BaseResult<ByteArray>
            val nirResult: BaseResult<ByteArray>
            when (command) {
                is LunaSeriesFirstCommand -> {
                    ledResult = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readLedHeatingSetPrefix
                    )
                    nirResult = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readNirHeatingSetPrefix
                    )
                }
                else -> {
                    ledResult = BaseResult.Success(byteArrayOf())
                    nirResult = BaseResult.Success(byteArrayOf())
                }
            }
            val ledByteArray = if (ledResult is BaseResult.Success) {
                ledResult.value
            } else {
                byteArrayOf()
            }
            val nirByteArray = if (nirResult is BaseResult.Success) {
                nirResult.value
            } else {
                byteArrayOf()
            }

            val helper = this.command as LunaSeriesHandleDataHelper
            val ledResultByteArray = helper.formatLedNirCommandToLevel(ledByteArray)
            val nirResultByteArray = helper.formatLedNirCommandToLevel(nirByteArray)
            return ledResultByteArray to nirResultByteArray
        }
    }

    /**
     * Each side's write is its prefix with "01", followed by the helper's encoding of that side's
     * levels. Sets that are not LunaSeriesFirstCommand use "0" in place of the prefix.
     */
    suspend fun saveLedNirHeatingData(ledNirHeatingData: Pair<List<Int>, List<Int>>): Boolean {

        if (deviceUUIDAndCommand == null) return false

        deviceUUIDAndCommand!!.apply {
            val command = this.command
            val ledCommand: String
            val nirCommand: String
            val ledLevelCommand: String
            val nirLevelCommand: String
            when (command) {
                is LunaSeriesFirstCommand -> {
                    ledCommand = command.writeLedHeatingSetPrefix + "01"
                    nirCommand = command.writeNirHeatingSetPrefix + "01"
                }
                else -> {
                    ledCommand = "0"
                    nirCommand = "0"
                }
            }
            val helper = command as LunaSeriesHandleDataHelper
            ledLevelCommand = helper.formatLedNirLevelToCommand(ledNirHeatingData.first)
            nirLevelCommand = helper.formatLedNirLevelToCommand(ledNirHeatingData.second)
            // LED is written before NIR. The value returned is true only when both writes succeed.
            val isOK = writeDataToDeviceAndVerify(
                uuid.customMode,
                ledCommand.plus(ledLevelCommand)
            )
            // The NIR write is called before `&& isOK` is checked, so it is still sent when the
            // LED write failed.
            return writeDataToDeviceAndVerify(
                uuid.customMode,
                nirCommand.plus(nirLevelCommand)
            ) && isOK
        }
    }

    suspend fun startOrStopLedNirCleanMode(isStart: Boolean) {
        deviceUUIDAndCommand?.run {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    writeDataToDeviceNoResult(
                        uuid.mode,
                        if (isStart) command.startCustomModeMode else command.stopCustomModeMode
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returns 40 when there is no command set, when the read fails, and for
     * LunaSeriesSecondCommand. A read only happens for LunaSeriesFirstCommand. The else branch
     * only casts, so a set of any other type throws there.
     */
    suspend fun queryTemperatureValue(): Int {

        if (deviceUUIDAndCommand == null) return 40

        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readTemperatureSetPrefix
                    )
                    return if (result is BaseResult.Success) {
                        command.formatHeatValueFromDevice(result.value)
                    } else {
                        40
                    }
                }
                else -> {
                    command as LunaSeriesSecondCommand
                }
            }
        }
        return 40
    }

    /**
     * Inside the initializer, `command` still means the command-set property. The new local string
     * takes that name only after its declaration. A heatValue of 0 is sent as "0000" and skips the
     * helper encoding. Without a command set, or for another set type, it returns false.
     */
    suspend fun saveTemperatureValue(heatValue: Int): Boolean {
        deviceUUIDAndCommand?.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val command = command.writeTemperatureSetPrefix + if (heatValue == 0) {
                        "0000"
                    } else {
                        command.formatHeatValueToCommand(heatValue)
                    }
                    return writeDataToDeviceAndVerify(
                        uuid.customMode,
                        command
                    )
                }
                else -> {
                    command as LunaSeriesSecondCommand
                }
            }
        }
        return false
    }

    /**
     * modeType picks the suffix after the EMS read prefix: 1 gives "00", 2 gives "02", and any
     * other value gives "01". The suffix therefore does not match the mode number. For example,
     * MODE_DEEP (3) reads with prefix + "01". A failed read, or a set that is not
     * LunaSeriesFirstCommand, is parsed as an empty array.
     */
    suspend fun readEmsParams(modeType: Int): List<Int> {

        if (deviceUUIDAndCommand == null) return listOf()

        val byteArray: ByteArray
        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val command = when (modeType) {
                        1 -> command.readEmsLevelPrefix + "00"
                        2 -> command.readEmsLevelPrefix + "02"
                        else -> command.readEmsLevelPrefix + "01"
                    }
                    val result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command
                    )
                    byteArray = when (result) {
                        is BaseResult.Success -> {
                            result.value
                        }
                        is BaseResult.Error -> {
                            byteArrayOf()
                        }
                    }
                }
                else -> {
                    byteArray = byteArrayOf()
                }
            }
            val helper = command as LunaSeriesHandleDataHelper
            return helper.formatEmsCommandData(byteArray)
        }
    }

    /**
     * Uses the same modeType-to-suffix mapping as readEmsParams, then appends the helper's
     * encoding of the parameters. In the initializer `command` is still the property, which is why
     * it is cast explicitly. Sets that are not LunaSeriesFirstCommand send "0".
     */
    suspend fun saveEmsParams(emsParams: List<Int>, modeType: Int): Boolean {

        if (deviceUUIDAndCommand == null) return false

        deviceUUIDAndCommand!!.apply {
            val command = when (command) {
                is LunaSeriesFirstCommand -> {
                    val prefixCommand = when (modeType) {
                        1 -> (command as LunaSeriesFirstCommand).writeEmsLevelPrefix + "00"
                        2 -> (command as LunaSeriesFirstCommand).writeEmsLevelPrefix + "02"
                        else -> (command as LunaSeriesFirstCommand).writeEmsLevelPrefix + "01"
                    }
                    prefixCommand.plus((command as LunaSeriesFirstCommand).formatEmsDataToCommand(emsParams))
                }
                else -> "0"
            }
            return writeDataToDeviceAndVerify(
                uuid.customMode,
                command
            )
        }
    }

    /**
     * Sends the literal "0a70" to the mode UUID with a verified write and discards the result.
     * closeNirHeating does the same with "0a80", and startLedNirControl sends those same literals
     * for an empty level list.
     */
    suspend fun closeLedHeating() {
        deviceUUIDAndCommand?.apply {
            val command = if (command is LunaSeriesFirstCommand) {
                "0a70"
            } else {
                "0"
            }
            writeDataToDeviceAndVerify(
                uuid.mode,
                command
            )
        }
    }

    suspend fun closeNirHeating() {
        deviceUUIDAndCommand?.apply {
            val command = if (command is LunaSeriesFirstCommand) {
                "0a80"
            } else {
                "0"
            }
            writeDataToDeviceAndVerify(
                uuid.mode,
                command
            )
        }

    }

    /**
     * An empty parameter list sends the EMS prefix with "00". A non-empty list sends the prefix,
     * then "01", then the encoded parameters. The write is fire-and-forget to the mode UUID.
     */
    suspend fun startEmsControl(emsParams: List<Int>) {
        deviceUUIDAndCommand?.apply {
            val command = if (this.command is LunaSeriesFirstCommand) {
                val fullCommand = if (emsParams.isEmpty()) {
                    "00"
                } else {
                    "01".plus((this.command as LunaSeriesFirstCommand).formatEmsDataToCommand(emsParams))
                }
                (this.command as LunaSeriesFirstCommand).writeEmsLevelPrefix + fullCommand
            } else {
                "0"
            }
            writeDataToDeviceNoResult(
                uuid.mode,
                command
            )
        }
    }

    /**
     * Not suspend. It always sends two writes, LED first and then NIR. An empty list for a side
     * sends that side's close literal. A non-empty list sends the control prefix (or "0" for sets
     * that are not LunaSeriesFirstCommand) followed by the helper's encoding. The command set must
     * implement LunaSeriesHandleDataHelper.
     */
    fun startLedNirControl(ledNirHeatingData: Pair<List<Int>, List<Int>>) {
        deviceUUIDAndCommand?.apply {
            val command = this.command
            var ledCommand = "0"
            var nirCommand = "0"
            var nirFullCommand = ""
            var ledFullCommand = ""

            if (ledNirHeatingData.first.isEmpty()) {
                ledFullCommand = "0a70"
            } else {
                if (command is LunaSeriesFirstCommand) {
                    ledCommand = command.controlLedPrefix
                }
                ledFullCommand = ledCommand + (command as LunaSeriesHandleDataHelper).formatLedNirLevelToControlCommand(ledNirHeatingData.first)
            }

            if (ledNirHeatingData.second.isEmpty()) {
                nirFullCommand = "0a80"
            } else {
                if (command is LunaSeriesFirstCommand) {
                    nirCommand = command.controlNirPrefix
                }
                nirFullCommand = nirCommand + (command as LunaSeriesHandleDataHelper).formatLedNirLevelToControlCommand(ledNirHeatingData.second)
            }

            writeDataToDeviceNoResult(
                uuid.mode,
                ledFullCommand
            )
            writeDataToDeviceNoResult(
                uuid.mode,
                nirFullCommand
            )
        }
    }

    /**
     * Returns -1 without a command set. Otherwise the reply, or an empty array after a failure or
     * for another set type, is passed to the helper's parser.
     */
    suspend fun readNtcSampleInterval(): Int {

        if (deviceUUIDAndCommand == null) return -1

        val byteArray: ByteArray
        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readNtcSampleInterval
                    )
                    byteArray =
                        when (result) {
                            is BaseResult.Success -> {
                                result.value
                            }
                            is BaseResult.Error -> {
                                byteArrayOf()
                            }
                        }
                }
                else -> {
                    byteArray = byteArrayOf()
                }
            }
            val helper = command as LunaSeriesHandleDataHelper
            return helper.formatNtcSampleIntervalToInt(byteArray)
        }
    }

    /**
     * The interval's hex string goes through Utils.formatData with 4 and is appended to the write
     * prefix. The verified-write result is not returned.
     */
    suspend fun saveNtcSampleInterval(ntcSampleInterval: Int) {
        deviceUUIDAndCommand?.apply {
            val command = if (command is LunaSeriesFirstCommand) {
                (command as LunaSeriesFirstCommand).writeNtcSampleInterval +
                        Utils.formatData(
                            ntcSampleInterval.toHexString(),
                            4
                        )
            } else {
                "0"
            }
            writeDataToDeviceAndVerify(
                uuid.customMode,
                command
            )
        }
    }

    /**
     * Compares each stored value with the wanted one and writes only when they differ. Without a
     * command set the reads give -1, so the saves are called, but they then send nothing.
     */
    suspend fun checkNtcSampleIntervalAndDutyData(ntcSampleInterval: Int, ntcDuty: Int) {
        if (readNtcSampleInterval() != ntcSampleInterval) {
            saveNtcSampleInterval(ntcSampleInterval)
        }
        if (readNtcDuty() != ntcDuty) {
            saveNtcDuty(ntcDuty)
        }
    }

    suspend fun readNtcDuty(): Int {

        if (deviceUUIDAndCommand == null) return -1

        val byteArray: ByteArray
        deviceUUIDAndCommand!!.apply {
            val command = this.command
            when (command) {
                is LunaSeriesFirstCommand -> {
                    val result = readDataWhitWriteFirstFromDevice(
                        uuid.customMode,
                        command.readNtcDuty
                    )
                    byteArray =
                        when (result) {
                            is BaseResult.Success -> {
                                result.value
                            }
                            is BaseResult.Error -> {
                                byteArrayOf()
                            }
                        }
                }
                else -> {
                    byteArray = byteArrayOf()
                }
            }
            val helper = command as LunaSeriesHandleDataHelper
            return helper.formatNtcDutyToInt(byteArray)
        }
    }

    /**
     * The duty's hex string, formatted with 2, is appended twice after the prefix. The same value
     * fills both positions.
     */
    suspend fun saveNtcDuty(ntcDuty: Int) {
        deviceUUIDAndCommand?.apply {
            val command = if (command is LunaSeriesFirstCommand) {
                (command as LunaSeriesFirstCommand).writeNtcDuty +
                        Utils.formatData(ntcDuty.toHexString(), 2) + Utils.formatData(ntcDuty.toHexString(), 2)
            } else {
                "0"
            }
            writeDataToDeviceAndVerify(
                uuid.customMode,
                command
            )
        }
    }

    /**
     * The UUIDs are built from short strings by UUIDUtils.characteristicUuid, and
     * onServicesDiscovered matches against them.
     */
    companion object {
        private val ANTIAGING_MODE_UUID = UUIDUtils.characteristicUuid("0a00")
        private val MOTOR_CONTROL_UUID = UUIDUtils.characteristicUuid("fff1")
        private val CUSTOM_MODE_UUID = UUIDUtils.characteristicUuid("fff2")
        private val MODE_UUID = UUIDUtils.characteristicUuid("0a0a")
        private val SPEED_LEVEL_UUID = UUIDUtils.characteristicUuid("0a0b")
        private val BATTERY_VOLTAGE_UUID = UUIDUtils.characteristicUuid("0a0c")
        private val WAKE_UP_UUID = UUIDUtils.characteristicUuid("0a0d")
        private const val CLEANSING_PAUSE_SECONDS = 1L
        private const val CLEANSING_SEGMENT_COUNT = 4

        /**
         * The modeType values taken by the mode-aware methods. Prefix selection treats any value
         * other than MODE_REGULAR or MODE_GENTLE as deep.
         */
        const val MODE_REGULAR = 1
        const val MODE_GENTLE = 2
        const val MODE_DEEP = 3
    }

    /**
     * Starts at MassageProgramPhase.EMPTY. It is open, so subclasses can supply their own flow.
     */
    open var massageProgramPhase: MutableStateFlow<MassageProgramPhase> = MutableStateFlow(MassageProgramPhase.EMPTY)


}
