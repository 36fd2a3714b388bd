/*
 * Looks up the device through the Bluetooth provider on every call and hands each request to
 * Luna4Common, keeping no state of its own besides the injected dependencies. Suspend reads and
 * writes are moved to dispatchers.io, while the motor, pattern, custom mode and range calls run on
 * the caller's thread. When the lookup fails, each call falls back to a fixed default: false, 0,
 * empty lists, the ERROR treatment, or nothing at all. The cleansing calls order their motor
 * writes so that a stop goes out before a new speed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.luna3.luna4.Luna4Common
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The LUNA 4 family runs every command through Luna4Common, which picks the protocol from the
 * software revision; without a connected Luna4Common the reads give the same defaults it gives
 * without a command set.
 */
class DefaultLuna4Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : Luna4Repository {

    /**
     * Null when the provider has no device or the device is another model; callers use this to
     * fall back instead of throwing.
     */
    private fun getConnectedDevice(device: Device): Luna4Common? {
        return bluetoothProvider.getDevice(device) as? Luna4Common
    }

    /**
     * Without a LUNA 4 this returns (false, ERROR), the same pair the LUNA 3 repository returns
     * when its read fails.
     */
    override suspend fun queryMotorLevelTime(device: Device, modeType: Int): Pair<Boolean, CleansingTreatment> =
        withIoContext {
            getConnectedDevice(device)?.queryMotorLevelTime(modeType) ?: (false to CleansingTreatment.ERROR)
        }

    override suspend fun saveMotorLevelTime(
        device: Device,
        data: Pair<Boolean, List<Pair<Int, Int>>>,
        modeType: Int
    ): Boolean = withIoContext {
        getConnectedDevice(device)?.saveMotorLevelTime(data, modeType) ?: false
    }

    /**
     * Runs on the caller's thread; without a device it gives the two ranges the LUNA 3 repository
     * also falls back to, 6 to 10 and 10 to 60.
     */
    override fun getMotorLevelAndTimeRange(device: Device, modeType: Int): List<Pair<Int, Int>> =
        getConnectedDevice(device)?.getMotorLevelAndTimeRange(modeType) ?: listOf(6 to 10, 10 to 60)

    /**
     * Returns nothing and runs on the caller's thread, so a missing device is ignored without any
     * sign.
     */
    override fun startOrStopDeviceMotor(device: Device, speedLevel: Int) {
        getConnectedDevice(device)?.startOrStopDeviceMotor(speedLevel)
    }

    /**
     * The arguments pass through unchanged and in the same order; the repository adds no checks on
     * the times, the interval or patternType.
     */
    override fun startOrStopDeviceMotorWithPattern(
        device: Device,
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int,
        patternType: String
    ) {
        getConnectedDevice(device)?.startOrStopDeviceMotorWithPattern(highTime, lowTime, speedLevel, interval, patternType)
    }

    /**
     * 0 is the auto-off time reported when no LUNA 4 is connected.
     */
    override suspend fun queryAutoOfTime(device: Device): Int = withIoContext {
        getConnectedDevice(device)?.queryAutoOfTime() ?: 0
    }

    override suspend fun saveAutoOfTime(device: Device, autoOfTime: Int): Boolean = withIoContext {
        getConnectedDevice(device)?.saveAutoOfTime(autoOfTime) ?: false
    }

    /**
     * The device call has a different name, saveMassageMotorAndPattern, but takes the same
     * arguments in the same order, with modeType last.
     */
    override suspend fun saveMassageModeMotorPattern(
        device: Device,
        highTime: Int,
        lowTime: Int,
        speedLevel: Int,
        interval: Int,
        patternType: String,
        modeType: Int
    ): Boolean = withIoContext {
        getConnectedDevice(device)?.saveMassageMotorAndPattern(
            highTime, lowTime, speedLevel, interval, patternType, modeType
        ) ?: false
    }

    /**
     * Without a device, both the list of values and the pattern string come back empty.
     */
    override suspend fun readMassageModeMotorPattern(device: Device, modeType: Int): Pair<List<Int>, String> =
        withIoContext {
            getConnectedDevice(device)?.readMassageMotorAndPattern(modeType) ?: (listOf<Int>() to "")
        }

    override fun startOrStopCustomMode(device: Device, isStart: Boolean) {
        getConnectedDevice(device)?.startOrStopCustomMode(isStart)
    }

    override suspend fun readLedNirHeatingSet(device: Device): Pair<List<Int>, List<Int>> = withIoContext {
        getConnectedDevice(device)?.readLedNirHeatingSet() ?: (listOf<Int>() to listOf())
    }

    override suspend fun saveLedNirHeatingData(
        device: Device,
        ledNirHeatingData: Pair<List<Int>, List<Int>>
    ): Boolean = withIoContext {
        getConnectedDevice(device)?.saveLedNirHeatingData(ledNirHeatingData) ?: false
    }

    override suspend fun readTemperature(device: Device): Int = withIoContext {
        // 40 is what Luna4Common gives when it cannot read the temperature.
        getConnectedDevice(device)?.queryTemperatureValue() ?: 40
    }

    override suspend fun saveTemperature(device: Device, temperature: Int): Boolean = withIoContext {
        getConnectedDevice(device)?.saveTemperatureValue(temperature) ?: false
    }

    /**
     * Without a device this gives an empty list, so a caller must not index into the result
     * without checking it.
     */
    override suspend fun readEmsParams(device: Device, modeType: Int): List<Int> = withIoContext {
        getConnectedDevice(device)?.readEmsParams(modeType) ?: listOf()
    }

    /**
     * The argument order differs from the device call: the repository takes modeType before the
     * list, while saveEmsParams takes the list first.
     */
    override suspend fun writeEmsParams(device: Device, modeType: Int, emsParams: List<Int>): Boolean =
        withIoContext {
            getConnectedDevice(device)?.saveEmsParams(emsParams, modeType) ?: false
        }

    /**
     * The device call's result, if it has one, is discarded, so this returns Unit whether or not a
     * device was found.
     */
    override suspend fun startEmsControl(device: Device, emsParams: List<Int>) {
        withIoContext { getConnectedDevice(device)?.startEmsControl(emsParams) }
    }

    override suspend fun checkNtcSampleIntervalAndDutyData(device: Device, ntcSampleInterval: Int, ntcDuty: Int) {
        withIoContext { getConnectedDevice(device)?.checkNtcSampleIntervalAndDutyData(ntcSampleInterval, ntcDuty) }
    }

    override fun writeDefaultDataToDevice(device: Device, block: () -> Unit) {
        // As the other device repositories do: the block runs once the writes are done, also when
        // no LUNA 4 is connected.
        GlobalScope.launch(dispatchers.io) {
            getConnectedDevice(device)?.writeDefaultDataToDevice()
            // Switching to dispatchers.main lets the block touch the UI, and it runs only after
            // the default write has returned, because both steps run in order in the same
            // coroutine.
            withContext(dispatchers.main) { block() }
        }
    }

    /**
     * Gentle and deep cleansing: the regular motor is stopped first when asked, then the motor
     * runs at speedLevel (0 stops it).
     */
    override suspend fun startCleansing(device: Device, speedLevel: Int, modeType: Int, needCloseRegularMotor: Boolean) {
        withIoContext {
            val connectedDevice = getConnectedDevice(device) ?: return@withIoContext
            // When needCloseRegularMotor is set, speed 0 is written first and speedLevel second;
            // for example, speedLevel 3 with the flag set sends 0 and then 3, and without the flag
            // only 3 is sent.
            if (needCloseRegularMotor) {
                connectedDevice.startOrStopDeviceMotor(0)
            }
            connectedDevice.startOrStopDeviceMotor(speedLevel)
        }
    }

    /**
     * As startCleansing; stopping also switches off the LED/NIR custom mode of the LUNA 4 plus.
     */
    override suspend fun startLuna4PlusCleansing(
        device: Device,
        speedLevel: Int,
        modeType: Int,
        needCloseRegularMotor: Boolean
    ) {
        withIoContext {
            val connectedDevice = getConnectedDevice(device) ?: return@withIoContext
            if (needCloseRegularMotor) {
                connectedDevice.startOrStopDeviceMotor(0)
            }
            // Custom mode is switched off only for a speed of 0 or below, and this happens between
            // the optional stop and the final write; for example, speedLevel 0 with the flag set
            // sends motor 0, then custom mode off, then motor 0 again.
            if (speedLevel <= 0) {
                connectedDevice.startOrStopCustomMode(false)
            }
            connectedDevice.startOrStopDeviceMotor(speedLevel)
        }
    }

    override suspend fun startLuna4Treatment(device: Device, treatment: Luna3Treatment) {
        // Runs on the caller's coroutine, so cancelling the caller ends the treatment.
        getConnectedDevice(device)?.startLuna4Treatment(treatment)
    }

    /**
     * The stop is moved to dispatchers.io, while the start stays in the caller's context.
     */
    override suspend fun stopLuna4Treatment(device: Device) {
        withIoContext { getConnectedDevice(device)?.stopLuna4Treatment() }
    }

    override suspend fun treatmentEmsControl(device: Device, isOn: Boolean) {
        withIoContext { getConnectedDevice(device)?.treatmentEmsControl(isOn) }
    }

    /**
     * Runs the block on dispatchers.io and returns its result.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)
}
