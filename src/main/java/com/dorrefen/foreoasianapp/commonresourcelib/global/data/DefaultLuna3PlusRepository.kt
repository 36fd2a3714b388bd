package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommandFactory
import com.dorrefen.bluetooth.device.luna.LunaSeriesFirstCommand
import com.dorrefen.bluetooth.luna3.MotorControl
import com.dorrefen.bluetooth.luna3.luna3plus.Heat
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3PlusCommand
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3PlusMotorControl
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The LUNA 3 plus by firmware version type: 0 and 1 talk the first LUNA 3 protocol (type 0 with the
 * older motor command, [0x05, EMS, speed]; type 1 with [0x06, speed]), type 2 (LUNA3PLUS F.REV.J)
 * the LUNA 4 protocol, with LED/NIR heating instead of the heat treatment.
 */
class DefaultLuna3PlusRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : Luna3PlusRepository {

    /**
     * The running massage of each device (by MAC), so a stop can end it.
     */
    private val massageJobs = ConcurrentHashMap<String, Job>()

    /**
     * The routineEms of the step that runs last, by MAC, so the EMS switch can turn it back on.
     */
    private val treatmentRoutineEms = ConcurrentHashMap<String, String>()

    /**
     * The LUNA 3 plus connects as a Luna3Plus; any CommonDevice is taken, since firmware type 2 is
     * not of the LUNA 3 command sets.
     */
    private fun getConnectedDevice(device: Device): CommonDevice? {
        return bluetoothProvider.getDevice(device) as? CommonDevice
    }

    /**
     * The characteristics and commands of the device's software revision: the LUNA 4 protocol
     * first, then the LUNA 3 one. Null while the revision is unknown.
     */
    private fun getUuidAndCommand(bleDevice: CommonDevice): DeviceUUIDAndCommand? {
        val revision = bleDevice.softwareRevision.value
        return DeviceUUIDAndCommandFactory.createBeanFromVersion(LUNA4_COMMAND_TYPE, revision)
            ?: DeviceUUIDAndCommandFactory.createBeanFromVersion(LUNA3_COMMAND_TYPE, revision)
    }

    private fun getVersionType(bleDevice: CommonDevice, bean: DeviceUUIDAndCommand?): Int = when {
        bean == AllVersionDeviceUUIDAndCommand.LUNA4_SERIES_FIRST -> 2
        bean == AllVersionDeviceUUIDAndCommand.LUNA_SERIES_SECOND -> 1
        // Placeholder: the app's code does not tell types 0 and 1 apart; revisions named F.Rev
        // (Luna3PlusF.Rev.I) are taken for type 1, the older RevA to RevH for type 0.
        bleDevice.softwareRevision.value.replace(" ", "").lowercase(Locale.ENGLISH).contains("f.rev") -> 1
        else -> 0
    }

    override fun getVersionType(device: Device): Int {
        val bleDevice = getConnectedDevice(device) ?: return 0
        return getVersionType(bleDevice, getUuidAndCommand(bleDevice))
    }

    /**
     * Runs the motor at speedLevel on the mode characteristic, 0 stopping it. modeType (0 cleansing,
     * 1 massage) takes the same command; the microcurrent of a massage goes by
     * treatmentEmsSwitchControl.
     */
    override fun startMotorControlVersion(device: Device, modeType: Int, speedLevel: Int) {
        val bleDevice = getConnectedDevice(device) ?: return
        val bean = getUuidAndCommand(bleDevice) ?: return
        bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, motorCommand(bleDevice, bean, speedLevel))
    }

    private fun motorCommand(bleDevice: CommonDevice, bean: DeviceUUIDAndCommand, speedLevel: Int): String {
        val command = bean.command
        return when (getVersionType(bleDevice, bean)) {
            2 -> (command as LunaSeriesFirstCommand).remoteControlMotorPrefix +
                    toLength2Command(Luna3PlusCommand.buildMotorCommandMotorSpeedSoftVersionType2(speedLevel))
            1 -> Luna3PlusCommand.buildMotorCommandMotorSpeedNewVersion(speedLevel).joinToHexadecimalString()
            else -> Luna3PlusCommand.buildMotorCommandMotorSpeedOldVersion(0, speedLevel, null).joinToHexadecimalString()
        }
    }

    private fun emsOffCommand(bleDevice: CommonDevice, bean: DeviceUUIDAndCommand): String =
        if (getVersionType(bleDevice, bean) == 2) {
            (bean.command as LunaSeriesFirstCommand).writeEmsLevelPrefix + "00"
        } else {
            Luna3PlusCommand.MODE_EMS_OFF_COMMAND_OF_NEWVERSION.joinToHexadecimalString()
        }

    /**
     * Types 0 and 1: the regular cleansing register (heat switch and segments) and, for type 1, the
     * heat temperature; type 0 does not report its heat, which stays at the default. Type 2: the
     * regular cleansing segments. ERROR of the type's class when the device cannot be read.
     */
    override suspend fun getCleansingTreatmentData(device: Device): Any = withIoContext {
        val bleDevice = getConnectedDevice(device) ?: return@withIoContext CleansingHeatTreatment.ERROR
        val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext CleansingHeatTreatment.ERROR
        val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext CleansingHeatTreatment.ERROR
        val versionType = getVersionType(bleDevice, bean)
        val result = bleDevice.readDataWhitWriteFirstFromDevice(bean.uuid.customMode, command.readRegularMotorLevelTime)
        val byteArray = if (result is BaseResult.Success) result.value else byteArrayOf()
        val (heatSwitchOn, segments) = command.formatMotorLevelTimeAndHeatSwitchStateFromDevice(byteArray)
        if (versionType == 2) {
            if (segments.size < 4) return@withIoContext CleansingTreatment.ERROR
            return@withIoContext CleansingTreatment(
                segments[0].second.toLong(), segments[1].second.toLong(),
                segments[2].second.toLong(), segments[3].second.toLong(),
                segments[0].first, segments[1].first, segments[2].first, segments[3].first
            )
        }
        if (segments.size < 4) return@withIoContext CleansingHeatTreatment.ERROR
        val heat = if (versionType == 1) {
            val heatResult = bleDevice.readDataWhitWriteFirstFromDevice(bean.uuid.customMode, command.readTemperatureSetPrefix)
            if (heatResult is BaseResult.Success) command.formatHeatValueFromDevice(heatResult.value)
            else CleansingHeatTreatment.DEFAULT.heat
        } else {
            CleansingHeatTreatment.DEFAULT.heat
        }
        CleansingHeatTreatment(
            segments[0].second.toLong(), segments[1].second.toLong(),
            segments[2].second.toLong(), segments[3].second.toLong(),
            heatSwitchOn, heat,
            segments[0].first, segments[1].first, segments[2].first, segments[3].first
        )
    }

    /**
     * The heat switch and segments go to the regular cleansing register (the callback hears that
     * write), then the heat temperature.
     */
    override suspend fun saveCleansingData(
        device: Device,
        cleansingHeatTreatment: CleansingHeatTreatment,
        callback: BleWriteCallback?
    ) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext
            val data = with(cleansingHeatTreatment) {
                heatSwitchState to listOf(
                    segment1Intensity to segment1Duration.toInt(),
                    segment2Intensity to segment2Duration.toInt(),
                    segment3Intensity to segment3Duration.toInt(),
                    segment4Intensity to segment4Duration.toInt()
                )
            }
            bleDevice.writeDataToDeviceAndVerify(
                bean.uuid.customMode,
                command.writeRegularMotorLevelTime + command.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(data),
                callback
            )
            writeTemperature(bleDevice, bean, command, cleansingHeatTreatment.heat)
        }
    }

    /**
     * Type 2: the stored LED level, on while any value is set, its gear being its 1-based place in
     * luna4MassageBean.ledLevel (0 when not found). Other types have no LED/NIR heating: (false, 0).
     */
    override suspend fun getLedNirHeatingSet(device: Device, luna4MassageBean: Luna4MassageBean?): Pair<Boolean, Int> =
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext false to 0
            val bean = getUuidAndCommand(bleDevice)
            if (getVersionType(bleDevice, bean) != 2) return@withIoContext false to 0
            val command = bean!!.command as LunaSeriesFirstCommand
            val result = bleDevice.readDataWhitWriteFirstFromDevice(bean.uuid.customMode, command.readLedHeatingSetPrefix)
            val ledLevel = command.formatLedNirCommandToLevel(if (result is BaseResult.Success) result.value else byteArrayOf())
            val isOn = ledLevel.any { it != 0 }
            isOn to ((luna4MassageBean?.ledLevel?.indexOf(ledLevel) ?: -1) + 1)
        }

    /**
     * Type 2: gear 0 stores all-zero LED and NIR levels, gear n luna4MassageBean.ledLevel[n - 1] for
     * both; a missing gear is the default one. A gear the bean does not hold writes nothing.
     */
    override suspend fun saveLedNirHeatingSet(device: Device, gear: Int?, luna4MassageBean: Luna4MassageBean?) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice)
            if (getVersionType(bleDevice, bean) != 2) return@withIoContext
            val command = bean!!.command as LunaSeriesFirstCommand
            val level = when (val ledGear = gear ?: Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR) {
                0 -> listOf(0, 0, 0, 0)
                else -> luna4MassageBean?.ledLevel?.getOrNull(ledGear - 1) ?: return@withIoContext
            }
            bleDevice.writeDataToDeviceAndVerify(
                bean.uuid.customMode,
                command.writeLedHeatingSetPrefix + "01" + command.formatLedNirLevelToCommand(level)
            )
            bleDevice.writeDataToDeviceAndVerify(
                bean.uuid.customMode,
                command.writeNirHeatingSetPrefix + "01" + command.formatLedNirLevelToCommand(level)
            )
        }
    }

    /**
     * Type 2 only: the regular cleansing segments.
     */
    override suspend fun saveMotorLevelTime(device: Device, data: Pair<Boolean, List<Pair<Int, Int>>>): Boolean =
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext false
            val bean = getUuidAndCommand(bleDevice)
            if (getVersionType(bleDevice, bean) != 2) return@withIoContext false
            val command = bean!!.command as LunaSeriesFirstCommand
            bleDevice.writeDataToDeviceAndVerify(
                bean.uuid.customMode,
                command.writeRegularMotorLevelTime + command.formatSaveMotorLevelTimeAndHeatSwitchStateToCommand(data)
            )
        }

    override suspend fun changeTemperature(device: Device, temperature: Int) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            val command = bean.command as? LunaSeriesFirstCommand ?: return@withIoContext
            writeTemperature(bleDevice, bean, command, temperature)
        }
    }

    /**
     * As Luna4Common writes it: 0 is sent as "0000", else the NTC value of the temperature.
     */
    private suspend fun writeTemperature(
        bleDevice: CommonDevice,
        bean: DeviceUUIDAndCommand,
        command: LunaSeriesFirstCommand,
        temperature: Int
    ): Boolean = bleDevice.writeDataToDeviceAndVerify(
        bean.uuid.customMode,
        command.writeTemperatureSetPrefix + if (temperature == 0) "0000" else command.formatHeatValueToCommand(temperature)
    )

    /**
     * Types 0 and 1: EMS and motor off on the mode characteristic, heat off on the motor control
     * one. Type 2: motor, LED/NIR custom mode, LED and NIR off, as Luna4Common closes them.
     */
    override suspend fun resetDefaultBleState(device: Device) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            if (getVersionType(bleDevice, bean) == 2) {
                val command = bean.command as LunaSeriesFirstCommand
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, motorCommand(bleDevice, bean, 0))
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, command.stopCustomModeMode)
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, command.controlLedPrefix)
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, command.controlNirPrefix)
            } else {
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, emsOffCommand(bleDevice, bean))
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, motorCommand(bleDevice, bean, 0))
                bleDevice.writeDataToDeviceNoResult(
                    bean.uuid.motorControl,
                    Luna3PlusMotorControl(Heat.Off, MotorControl.WorkMode.MODE_0, Speed.Zero).command.joinToHexadecimalString()
                )
            }
        }
    }

    /**
     * As Luna4Common runs its treatments: after the intro, per step the EMS (the step's routineEms
     * while emsLevel is above 0, else the EMS stop), the step's routine on the mode characteristic,
     * the step's time, then EMS and motor stop and a 300 ms gap; repeated repeatCount times with the
     * pause between. The treatment's own EMS stop command is used when it has one.
     */
    override suspend fun startLuna3PlusTreatment(device: Device, treatment: Luna3Treatment, emsLevel: Int) {
        val bleDevice = getConnectedDevice(device) ?: return
        val bean = getUuidAndCommand(bleDevice) ?: return
        val emsStop = treatment.getEMSStopCmd().takeUnless { it.isNullOrEmpty() } ?: emsOffCommand(bleDevice, bean)
        massageJobs.remove(device.mac.orEmpty())?.cancel()
        val job = GlobalScope.launch(dispatchers.io) {
            delay(treatment.introTime * 1000L)
            for (time in 1..treatment.repeatCount) {
                for (step in treatment.steps) {
                    val ems = step.routineEms
                    if (ems.isNullOrEmpty()) {
                        treatmentRoutineEms.remove(device.mac.orEmpty())
                    } else {
                        treatmentRoutineEms[device.mac.orEmpty()] = ems
                    }
                    bleDevice.writeDataToDeviceNoResult(
                        bean.uuid.mode,
                        if (emsLevel > 0 && !ems.isNullOrEmpty()) ems else emsStop
                    )
                    bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, step.routineParametets)
                    delay(step.time * 1000L)
                    bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, emsStop)
                    bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, motorCommand(bleDevice, bean, 0))
                    delay(300)
                }
                if (time < treatment.repeatCount) delay(treatment.pauseTimeDuringRepeat * 1000L)
            }
            treatmentRoutineEms.remove(device.mac.orEmpty())
        }
        massageJobs[device.mac.orEmpty()] = job
        job.join()
        massageJobs.remove(device.mac.orEmpty(), job)
    }

    override suspend fun stopLuna3PlusTreatment(device: Device) {
        withIoContext {
            massageJobs.remove(device.mac.orEmpty())?.cancelAndJoin()
            treatmentRoutineEms.remove(device.mac.orEmpty())
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, emsOffCommand(bleDevice, bean))
            bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, motorCommand(bleDevice, bean, 0))
        }
    }

    /**
     * On sends the EMS of the running step again (nothing when it has none); off sends the EMS
     * stop.
     */
    override suspend fun treatmentEmsSwitchControl(device: Device, isOn: Boolean) {
        withIoContext {
            val bleDevice = getConnectedDevice(device) ?: return@withIoContext
            val bean = getUuidAndCommand(bleDevice) ?: return@withIoContext
            if (isOn) {
                treatmentRoutineEms[device.mac.orEmpty()]?.let { bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, it) }
            } else {
                bleDevice.writeDataToDeviceNoResult(bean.uuid.mode, emsOffCommand(bleDevice, bean))
            }
        }
    }

    /**
     * Runs the block on dispatchers.io and returns its result.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)

    companion object {
        private const val LUNA3_COMMAND_TYPE = "command_type_luna3_series"
        private const val LUNA4_COMMAND_TYPE = "command_type_luna4_series"
    }
}
