package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommandFactory
import com.dorrefen.bluetooth.device.luna.LunaSeriesFirstCommand
import com.dorrefen.bluetooth.device.luna.LunaSeriesHandleDataHelper
import com.dorrefen.bluetooth.luna3.Luna3Common
import com.dorrefen.bluetooth.luna3.MotorControl
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The LUNA 3 family talks the protocol generation its software revision belongs to: the first
 * (LunaSeriesFirstCommand: 0A writes a register, 0B asks for it, answers read back from the custom
 * mode characteristic) or the Telink one (LunaSeriesSecondCommand).
 */
class DefaultLuna3Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : Luna3Repository {

    /**
     * The running massage of each device (by MAC), so a stop can end it.
     */
    private val massageJobs = ConcurrentHashMap<String, Job>()

    private val massagePhases = ConcurrentHashMap<String, MutableStateFlow<MassageProgramPhase>>()

    private fun getConnectedDevice(device: Device): Luna3Common? {
        // Null when the provider has no device or it isn't of the LUNA 3 family, which makes the
        // calls do nothing.
        return bluetoothProvider.getDevice(device) as? Luna3Common
    }

    /**
     * The characteristics and commands of the revision the device reported when it connected,
     * chosen the way Luna3Common chose them. Null while the revision is unknown.
     */
    private fun getUuidAndCommand(bleDevice: CommonDevice): DeviceUUIDAndCommand? =
        DeviceUUIDAndCommandFactory.createBeanFromVersion(COMMAND_TYPE, bleDevice.softwareRevision.value)

    /**
     * Unlike the other calls, these throw when no device is found. They serve every LUNA of the
     * family screens, the fofo included, so any CommonDevice is taken.
     */
    override suspend fun batteryLevelNotifications(device: Device, callback: BleNotifyCallback) {
        (bluetoothProvider.getDevice(device) as? CommonDevice)?.batteryLevelNotifications(callback)
            ?: throw IllegalStateException("Failed to get device")
    }

    override suspend fun stopBatteryLevelNotifications(device: Device) {
        (bluetoothProvider.getDevice(device) as? CommonDevice)?.stopBatteryLevelNotifications()
            ?: throw IllegalStateException("Failed to get device")
    }

    /**
     * The first protocol takes the remote control commands of the LUNA 4 (0AF001 on, 0A01 off);
     * the Telink protocol has none.
     */
    override suspend fun startOrStopRemoteControl(device: Device, isOpen: Boolean) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            if (bean.command is LunaSeriesFirstCommand) {
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, if (isOpen) "0AF001" else "0A01")
            }
        }
    }

    /**
     * The regular cleansing register; (false, ERROR) when it cannot be read or holds fewer than
     * four segments.
     */
    override suspend fun queryMotorLevelTimeAndHeatSwitchState(device: Device): Pair<Boolean, CleansingTreatment> =
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext false to CleansingTreatment.ERROR
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext false to CleansingTreatment.ERROR
            val command = bean.command as? LunaSeriesFirstCommand
                ?: return@withIoContext false to CleansingTreatment.ERROR
            val result = bleDevice.readDataWhitWriteFirstFromDevice(bean.uuid.customMode, command.readRegularMotorLevelTime)
            val byteArray = if (result is BaseResult.Success) result.value else byteArrayOf()
            val (heatSwitchOn, segments) = command.formatMotorLevelTimeAndHeatSwitchStateFromDevice(byteArray)
            if (segments.size < 4) {
                false to CleansingTreatment.ERROR
            } else {
                heatSwitchOn to CleansingTreatment(
                    segments[0].second.toLong(),
                    segments[1].second.toLong(),
                    segments[2].second.toLong(),
                    segments[3].second.toLong(),
                    segments[0].first,
                    segments[1].first,
                    segments[2].first,
                    segments[3].first
                )
            }
        }

    override suspend fun saveMotorLevelTimeAndHeatSwitchState(
        device: Device,
        data: Pair<Boolean, List<Pair<Int, Int>>>
    ): Boolean = withIoContext {
        val bleDevice = getConnectedDevice(device) ?: return@withIoContext false
        val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext false
        val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext false
        bleDevice.writeDataToDeviceAndVerify(
            bean.uuid.customMode,
            command.writeRegularMotorLevelTime + command.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(data)
        )
    }

    /**
     * The regular cleansing ranges of the protocol, else those Luna4Common falls back to.
     */
    override fun getMotorLevelAndTimeRange(device: Device): List<Pair<Int, Int>> {
        val bleDevice = getConnectedDevice(device) ?: return listOf(6 to 10, 10 to 60)
        val command = getUuidAndCommand(bleDevice)?.command as? LunaSeriesFirstCommand
            ?: return listOf(6 to 10, 10 to 60)
        return command.regularMotorLevelAndTimeRange
    }

    /**
     * (speed level, seconds); (0, 0) when the register cannot be read.
     */
    override suspend fun queryBoostMotorSpeedAndTime(device: Device): Pair<Int, Int> = withIoContext {
        val bleDevice = getConnectedDevice(device) ?: return@withIoContext 0 to 0
        val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext 0 to 0
        val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext 0 to 0
        val result = bleDevice.readDataWhitWriteFirstFromDevice(bean.uuid.customMode, READ_BOOST_MOTOR_SPEED_TIME)
        val byteArray = if (result is BaseResult.Success) result.value else byteArrayOf()
        if (byteArray.size < 2) {
            0 to 0
        } else {
            val speed = byteArray[0].toInt() and 0xFF
            val speedLevel = if (command.isOldSoftVersion()) {
                command.speedLevelToMinMaxIntFromDevice(speed)
            } else {
                command.newSpeedLevelToMinMaxIntFromDevice(speed)
            }
            speedLevel to (byteArray[1].toInt() and 0xFF)
        }
    }

    override suspend fun saveBoostMotorSpeedAndTime(device: Device, speedLevel: Int, duration: Int): Boolean =
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext false
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext false
            val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext false
            bleDevice.writeDataToDeviceAndVerify(
                bean.uuid.customMode,
                WRITE_BOOST_MOTOR_SPEED_TIME + command.formatSpeedLevelToCommand(speedLevel) + toLength2Command(duration)
            )
        }

    /**
     * The first protocol runs the motor with the remote control command (0A10 and the speed); the
     * Telink one takes the motor control command ([0x01, clean mode, speed], [0x01, 0xFF] to stop)
     * on its mode characteristic, as Luna3 stops its treatments.
     */
    override fun startOrStopDeviceMotor(device: Device, speedLevel: Int) {
        val bleDevice = getConnectedDevice(device) ?: return
        val bean = getUuidAndCommand(bleDevice) ?: return
        val command = bean.command
        if (command is LunaSeriesFirstCommand) {
            bleDevice.writeDataToDeviceNoResult(
                bean.uuid.mode,
                command.remoteControlMotorPrefix + command.formatSpeedLevelToCommand(speedLevel)
            )
        } else if (command is LunaSeriesHandleDataHelper) {
            val motorControl = MotorControl(
                MotorControl.WorkMode.DEFAULT_CLEAN,
                Speed.Value(command.speedLevelToMinMaxToCommand(speedLevel).toByte())
            )
            bleDevice.writeDataToDeviceNoResult(
                bean.uuid.mode,
                (if (speedLevel <= 0) motorControl.motorStopCommand else motorControl.command).joinToHexadecimalString()
            )
        }
    }

    /**
     * The default cleansing settings (heat off, CleansingTreatment.DEFAULT) belong on a device that
     * is being initialised, one not activated yet (as the initialisation of a new device runs this
     * use case only for such a device): only then are they written, so a user's saved zones stay.
     * The block runs either way.
     */
    override fun writeDefaultDataToDevice(device: Device, block: () -> Unit) {
        GlobalScope.launch(dispatchers.io) {
            if (getConnectedDevice(device)?.isActivate == false) with(CleansingTreatment.DEFAULT) {
                saveMotorLevelTimeAndHeatSwitchState(
                    device,
                    false to listOf(
                        segment1Intensity to segment1Duration.toInt(),
                        segment2Intensity to segment2Duration.toInt(),
                        segment3Intensity to segment3Duration.toInt(),
                        segment4Intensity to segment4Duration.toInt()
                    )
                )
            }
            withContext(dispatchers.main) { block() }
        }
    }

    override suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment =
        queryMotorLevelTimeAndHeatSwitchState(device).second

    /**
     * After the intro, each step's routine goes to the custom mode characteristic (as Luna3 sends
     * its routines), runs for the step's time and is stopped; the whole is repeated repeatCount
     * times with the pause between. The phase is the number of the running step.
     */
    override suspend fun startLuna3Treatment(device: Device, treatment: Luna3Treatment) {
        runMassage(device) { bleDevice, bean, phase ->
            delay(treatment.introTime * 1000L)
            for (time in 1..treatment.repeatCount) {
                treatment.steps.forEachIndexed { index, step ->
                    phase.value = MassageProgramPhase(index)
                    bleDevice.writeDataToDeviceNoResult(bean.uuid.customMode, step.routineParametets)
                    delay(step.time * 1000L)
                    stopMotor(bleDevice, bean)
                    delay(300)
                }
                if (time < treatment.repeatCount) delay(treatment.pauseTimeDuringRepeat * 1000L)
            }
        }
    }

    override suspend fun stopLuna3Treatment(device: Device) {
        stopMassage(device)
    }

    /**
     * The four segments run one after the other at their intensity, as the LUNA 3 men runs its
     * cleansing; segments without a duration are skipped.
     */
    override suspend fun startLuna3MenMassage(device: Device, cleansingTreatment: CleansingTreatment) {
        runMassage(device) { _, _, phase ->
            val segments = with(cleansingTreatment) {
                listOf(
                    segment1Intensity to segment1Duration,
                    segment2Intensity to segment2Duration,
                    segment3Intensity to segment3Duration,
                    segment4Intensity to segment4Duration
                )
            }
            segments.forEachIndexed { index, (intensity, duration) ->
                if (duration > 0) {
                    phase.value = MassageProgramPhase(index)
                    startOrStopDeviceMotor(device, intensity)
                    delay(duration * 1000L)
                }
            }
            startOrStopDeviceMotor(device, 0)
        }
    }

    override suspend fun stopLuna3MenMassage(device: Device) {
        stopMassage(device)
    }

    override fun getMassagePhaseStateFlow(device: Device): StateFlow<MassageProgramPhase> = getPhase(device)

    private fun getPhase(device: Device): MutableStateFlow<MassageProgramPhase> =
        massagePhases.getOrPut(device.mac.orEmpty()) { MutableStateFlow(MassageProgramPhase.EMPTY) }

    /**
     * Runs the massage until it ends (phase END) or stopMassage cancels it; a massage already
     * running on the device is cancelled first.
     */
    private suspend fun runMassage(
        device: Device,
        massage: suspend (Luna3Common, DeviceUUIDAndCommand, MutableStateFlow<MassageProgramPhase>) -> Unit
    ) {
        val bleDevice = getConnectedDevice(device) ?: return
        val bean = getUuidAndCommand(bleDevice) ?: return
        val phase = getPhase(device)
        massageJobs.remove(device.mac.orEmpty())?.cancel()
        val job = GlobalScope.launch(dispatchers.io) {
            massage(bleDevice, bean, phase)
            phase.value = MassageProgramPhase.END
        }
        massageJobs[device.mac.orEmpty()] = job
        job.join()
        massageJobs.remove(device.mac.orEmpty(), job)
    }

    private suspend fun stopMassage(device: Device) {
        withIoContext {
            massageJobs.remove(device.mac.orEmpty())?.cancelAndJoin()
            getPhase(device).value = MassageProgramPhase.EMPTY
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            stopMotor(bleDevice, bean)
        }
    }

    /**
     * The motor stop of Luna3's treatments: [0x01, 0xFF] on the mode characteristic of the Telink
     * protocol, on the motor control characteristic of the first.
     */
    private fun stopMotor(bleDevice: Luna3Common, bean: DeviceUUIDAndCommand) {
        val isTelink = bean == AllVersionDeviceUUIDAndCommand.LUNA_SERIES_SECOND
        bleDevice.writeDataToDeviceNoResult(if (isTelink) bean.uuid.mode else bean.uuid.motorControl, MOTOR_STOP)
    }

    /**
     * Runs the block on dispatchers.io and returns its result.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)

    companion object {
        private const val COMMAND_TYPE = "command_type_luna3_series"
        private const val MOTOR_STOP = "01FF"

        // Placeholder: no boost register is given in the app's code; 60 is the first free one.
        private const val WRITE_BOOST_MOTOR_SPEED_TIME = "0A60"
        private const val READ_BOOST_MOTOR_SPEED_TIME = "0B60"
    }
}
