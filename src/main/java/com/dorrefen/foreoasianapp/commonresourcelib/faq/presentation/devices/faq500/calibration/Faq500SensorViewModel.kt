/*
 * Runs the skin-sensor calibration of an FAQ 500 over INSPECTIO_ROUNDS rounds of NUMBER_OF_TESTS
 * reads each, with stepEvent as the round counter and progressEvent as the overall count. init
 * must come first, because it sets device and the target resource that every read and save uses.
 * In each round the screen starts a touching or removed read with a start method. It waits for the
 * finish status, then stores that round's median with recordTouchData or recordRemoveData and
 * calls updateStep. save then turns two values and the chosen level into placeholder replacements
 * in the resource's save commands and writes them over BLE.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.calibration

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq500.Faq500SettingsTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings.DeviceCalibrationInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings.Faq500SettingsViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.PeachOfflineSettingsViewBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.RemovalMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration.CalibrationStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sensor calibration of an FAQ 500: samples the skin sensor with the device touching the skin
 * and removed from it over six rounds, then writes the calibration made from the two medians
 * and the chosen calibration level.
 */
class Faq500SensorViewModel @Inject constructor(
    val devicesRepository: DevicesRepository,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
) : ViewModel() {
    lateinit var device: Device

    val TAG = "Faq500Sensor"

    /**
     * Milliseconds that read waits before each request, so the recursive sensor loop sends at most
     * one read per 70 ms.
     */
    val taskDelayTime = 70L

    /**
     * Null when the resource JSON yields an empty list; save then has no calibration levels and no
     * save command.
     */
    private var targetResource: Faq500SettingsTargetResource? = null
    /**
     * Index into the calibration levels of the target resource; save falls back to the first level
     * when it is out of range.
     */
    private var calibrationIndex = 0

    /**
     * The calibration the device held when the screen was opened; save keeps it up to date.
     */
    var deviceCalibrationInfo: DeviceCalibrationInfo? = null

    /**
     * Only isConnection is changed after this; the same instance is reposted on every connection
     * change.
     */
    val bean = PeachOfflineSettingsViewBean(
        true,
        1,
        listOf(0, 1, 2, 3, 4, 5),
        1,
        null,
        RemovalMode.Basic
    )

    val deviceDataShowLiveData = MySingleLiveEvent<PeachOfflineSettingsViewBean>()

    /**
     * While a round reads, CheckingTouch or CheckingRemoved is posted after every value, then
     * CheckTouchFinish or CheckRemovedFinish at NUMBER_OF_TESTS values. CheckComplete follows
     * after the last round.
     */
    val currentCalibrationStatusEvent = MutableLiveData<CalibrationStatus>()

    /**
     * With 6 rounds of 30 reads, progress runs from 0 to 180; step 2 with 15 values read gives 30
     * * 2 + 15 = 75.
     */
    val INSPECTIO_ROUNDS = 6
    val NUMBER_OF_TESTS = 30

    // The median of each round
    var touchRecordList: MutableList<Int> = mutableListOf()
    var removedRecordList: MutableList<Int> = mutableListOf()

    // The raw values read in the current round
    val touchResultList: MutableList<Int> = mutableListOf()
    val removedResultList: MutableList<Int> = mutableListOf()
    /**
     * The round index, starting at 0. It is changed with postValue, so its value is only updated
     * once the main thread runs the posted change.
     */
    val stepEvent = MutableLiveData(0)

    val progressEvent = MutableLiveData(0)

    /**
     * Must run before any read or write, because device is lateinit and every BLE call uses it.
     */
    fun init(
        device: Device,
        targetIndex: String?,
        calibrationIndex: Int,
        deviceCalibrationInfo: DeviceCalibrationInfo?
    ) {
        this.device = device
        this.calibrationIndex = calibrationIndex
        this.deviceCalibrationInfo = deviceCalibrationInfo
        // The resource JSON is parsed as a list and only its first element is kept.
        targetResource = GsonUtil.jsonToList(
            findTargetResourceUseCase(FindTargetResourceUseCase.Params(device, targetIndex)),
            Faq500SettingsTargetResource::class.java
        ).firstOrNull()
        // Every connection state from the monitor updates bean.isConnection and reposts bean; only
        // DeviceReady counts as connected.
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { state ->
                bean.isConnection = state == ConnectionState.DeviceReady
                deviceDataShowLiveData.postValue(bean)
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the monitor registered in init.
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Clears every record; step and progress go back to 0.
     */
    fun setupAndInitData() {
        touchRecordList.clear()
        removedRecordList.clear()
        touchResultList.clear()
        removedResultList.clear()
        stepEvent.postValue(0)
        progressEvent.postValue(0)
    }

    /**
     * Puts progress back to the start of the current round without reading, e.g. step 3 gives 90.
     */
    fun resetStartCalibratingTouch() {
        touchResultList.clear()
        progressEvent.postValue(NUMBER_OF_TESTS * (stepEvent.value ?: 0))
    }

    fun resetStartCalibratingRemoved() {
        removedResultList.clear()
        progressEvent.postValue(NUMBER_OF_TESTS * (stepEvent.value ?: 0))
    }

    fun startCalibratingTouch() {
        touchResultList.clear()
        progressEvent.postValue(NUMBER_OF_TESTS * (stepEvent.value ?: 0))
        // Starts the read chain; the result list is cleared first so the round counts exactly
        // NUMBER_OF_TESTS fresh values.
        readSensorValue(touchResultList, CalibrationStatus.CheckingTouch, CalibrationStatus.CheckTouchFinish)
    }

    fun startCalibratingRemoved() {
        removedResultList.clear()
        progressEvent.postValue(NUMBER_OF_TESTS * (stepEvent.value ?: 0))
        readSensorValue(removedResultList, CalibrationStatus.CheckingRemoved, CalibrationStatus.CheckRemovedFinish)
    }

    /**
     * Reads the sensor until NUMBER_OF_TESTS values are collected; a failed read is retried and
     * does not count.
     */
    private fun readSensorValue(
        resultList: MutableList<Int>,
        checking: CalibrationStatus,
        finish: CalibrationStatus
    ) {
        // The characteristic UUID is built once per request from a fixed short id.
        val uuidString = UUIDUtils.characteristicUuid("0A0C").toString()
        // Each request goes through read, so it waits taskDelayTime first; the next request is
        // only sent from this callback.
        read(uuidString, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                val currentStep = stepEvent.value ?: 0
                resultList.add(Utils.hex2Decimal(data.joinToHexadecimalString()))
                currentCalibrationStatusEvent.postValue(checking)
                // Progress is only posted while the step is within the round count.
                if (currentStep <= INSPECTIO_ROUNDS) {
                    progressEvent.postValue(NUMBER_OF_TESTS * currentStep + resultList.size)
                }
                if (resultList.size >= NUMBER_OF_TESTS) {
                    currentCalibrationStatusEvent.postValue(finish)
                } else {
                    readSensorValue(resultList, checking, finish)
                }
            }

            override fun onReadFailure(exception: BleException) {
                // A failed read adds nothing and is requested again after the same delay; nothing
                // in this method stops the retries.
                readSensorValue(resultList, checking, finish)
            }
        })
    }

    /**
     * Goes to the next round; hasNextStep runs for every round but the last.
     */
    fun updateStep(hasNextStep: () -> Unit) {
        val currentStep = stepEvent.value ?: 0
        // Always counts up, even past the last round.
        stepEvent.postValue(currentStep + 1)
        // Steps 0 to 4 launch hasNextStep, step 5 posts CheckComplete, and later steps only count
        // up.
        if (currentStep < INSPECTIO_ROUNDS - 1) {
            viewModelScope.launch {
                hasNextStep()
            }
        } else if (currentStep == INSPECTIO_ROUNDS - 1) {
            currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckComplete)
        }
    }

    fun recordTouchData() {
        // Must follow CheckTouchFinish; median sorts touchResultList in place.
        touchRecordList.add(median(touchResultList))
    }

    fun recordRemoveData() {
        removedRecordList.add(median(removedResultList))
    }

    /**
     * The list is sorted in place; size/2 picks the median, or the upper middle value for even
     * sizes.
     */
    private fun median(list: MutableList<Int>): Int {
        // Example: [5, 1, 3, 2] sorts to [1, 2, 3, 5] and index 4 / 2 = 2 gives 3. An empty list
        // has no index 0, so the call throws.
        list.sort()
        return list[list.size / 2]
    }

    /**
     * Writes the calibration made from the touching and removed values and the chosen calibration
     * level, as the settings screen does.
     */
    fun save(touchValue: Int, removedValue: Int) = viewModelScope.launch {
        val calibration = targetResource?.calibration
        // The level value string is parsed as an Int. When it is missing or not numeric, the value
        // stored on the device is used, then the settings default.
        val calibrationValue = (calibration?.levels?.getOrNull(calibrationIndex)?.value
            ?: calibration?.levels?.firstOrNull()?.value)?.toIntOrNull()
            ?: deviceCalibrationInfo?.deviceCalibrationValue
            ?: Faq500SettingsViewModel.defaultDeviceCalibrationValue
        // Interpolate between the touch and removed values by the calibration percentage
        val avgValue = (touchValue + abs(removedValue - touchValue) * calibrationValue / 100.0).toInt()
        Log.d(TAG, "save touch=$touchValue removed=$removedValue value=$calibrationValue avg=$avgValue")
        // Without a save command nothing is written and deviceCalibrationInfo keeps its old value.
        val saveCmd = calibration?.save_cmd ?: return@launch
        // Each placeholder is replaced by toHexString of its Int; cmds is null when the command
        // has no write list.
        val cmds = saveCmd.cmd?.write?.map {
            it.replace("_avgValue_", avgValue.toHexString())
                .replace("_touch_", touchValue.toHexString())
                .replace("_noTouch_", removedValue.toHexString())
                .replace("_value_", calibrationValue.toHexString())
        }
        val isSuccess = writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(device, saveCmd.write_method, saveCmd.uuid, cmds)
        )
        // The stored calibration only changes after a successful write, so a later save falls back
        // to the last written value.
        if (isSuccess) {
            deviceCalibrationInfo = DeviceCalibrationInfo(calibrationValue, touchValue, removedValue)
        }
    }

    fun read(uuid: String, callback: BleReadCallback, delayTime: Long = taskDelayTime) {
        // Each call runs in its own coroutine; the delay spaces a request from the callback that
        // started it.
        viewModelScope.launch {
            // Waits before each request so consecutive reads are spaced by delayTime.
            delay(delayTime)
            devicesRepository.read(device, uuid, callback)
        }
    }

    /**
     * Unlike read, write sends at once by default.
     */
    fun write(uuid: String, hexString: String, callback: BleWriteCallback, delayTime: Long = 0L) {
        viewModelScope.launch {
            delay(delayTime)
            devicesRepository.write(device, uuid, hexString, callback)
        }
    }
}
