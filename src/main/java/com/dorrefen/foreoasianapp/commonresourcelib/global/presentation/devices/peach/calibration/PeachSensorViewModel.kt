/*
 * Runs a sensor calibration over BLE by reading the same characteristic over and over, collecting
 * samples for either a touch phase or a removed phase. The state it shares is the sample lists,
 * the step counter and the progress counter. A phase reads until 30 samples are in, posting status
 * and progress as it goes, and then posts a finish status. Callers then record that step's median
 * with recordTouchData or recordRemoveData and advance with updateStep, which posts CheckComplete
 * after the sixth step. init must run first because it sets the device that every read, write and
 * connection monitor uses.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration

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
import com.dorrefen.common.model.PeachCalibrationBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.PeachOfflineSettingsViewBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.RemovalMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class PeachSensorViewModel @Inject constructor(
    val devicesRepository: DevicesRepository,
    private val devicesMonitorUseCase: DevicesMonitorUseCase
) : ViewModel() {
    /**
     * Set only by init; any read, write or monitor registration before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    val TAG = "PeachSensor"

    /**
     * Milliseconds that read() waits before each BLE read, so consecutive samples are spaced at
     * least this far apart.
     */
    val taskDelayTime = 70L

    /**
     * View bean whose connection flag the connection monitor rewrites and reposts on each state
     * change.
     */
    val bean = PeachOfflineSettingsViewBean(
        true,
        1,
        listOf(0, 1, 2, 3, 4, 5),
        1,
        listOf(1, 2, 3, 4, 5),
        RemovalMode.Basic
    )

    val deviceDataShowLiveData = MySingleLiveEvent<PeachOfflineSettingsViewBean>()

    /**
     * Carries phase state: Checking* while sampling, Check*Finish after 30 samples, CheckComplete
     * after the last step.
     */
    val currentCalibrationStatusEvent = MutableLiveData<CalibrationStatus?>()

    /**
     * Number of steps; updateStep treats step index INSPECTIO_ROUNDS - 1 (5) as the last one.
     */
    val INSPECTIO_ROUNDS = 6
    /**
     * Samples per phase, and also the width of each step's slice of the progress bar.
     */
    val NUMBER_OF_TESTS = 30

    //每步记录的中位数
    var touchRecordList: MutableList<Int> = mutableListOf()
    var removedRecordList: MutableList<Int> = mutableListOf()

    //当前步骤读取的原始值
    val touchStandardResultlist: MutableList<Int> = mutableListOf()
    /**
     * These three lists are cleared on each successful sample, and
     * recordTouchData/recordRemoveData only use one when it is at least as large as its standard
     * counterpart.
     */
    val touchUnStandardResultlist: MutableList<Int> = mutableListOf()
    val removedStandardResultlist: MutableList<Int> = mutableListOf()
    val removedUnStandardResultlist: MutableList<Int> = mutableListOf()
    /**
     * Zero-based step index. Since postValue applies later on the main thread, reading value right
     * after updateStep may still return the previous step.
     */
    val stepEvent = MutableLiveData(0)

    /**
     * Progress equals NUMBER_OF_TESTS * step + samples collected in this step; for example, step 2
     * with 12 samples gives 72.
     */
    val progressEvent = MutableLiveData(0)
    var rate = 3 //默认值

    fun init(device: Device, peachCalibrationBean: PeachCalibrationBean) {
        this.device = device
        rate = peachCalibrationBean.rate
        registerConnectMonitor()
    }

    /**
     * Stops the connection monitor started in init; coroutines in viewModelScope, including
     * pending delayed reads, are cancelled with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterConnectMonitor()
    }

    /**
     * Each reported state sets connection to true only for DeviceReady, then posts the shared bean
     * again.
     */
    private fun registerConnectMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase.invoke(DevicesMonitorUseCase.Params(device) { state ->
                bean.connection = state == ConnectionState.DeviceReady
                deviceDataShowLiveData.postValue(bean)
            })
        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * 清空所有记录，步骤和进度归零
     * */
    fun setupAndInitData() {
        Log.d(TAG, "设置初始化->setupAndInitData")
        touchRecordList.clear()
        removedRecordList.clear()
        touchStandardResultlist.clear()
        touchUnStandardResultlist.clear()
        removedStandardResultlist.clear()
        removedUnStandardResultlist.clear()
        stepEvent.postValue(0)
        progressEvent.postValue(0)
    }

    /**
     * Discards this step's touch samples and rewinds progress to the start of the current step's
     * slice without starting any reads.
     */
    fun resetStartCalibratingTouch() {
        touchStandardResultlist.clear()
        val currentStep = stepEvent.value?:0
        progressEvent.postValue(NUMBER_OF_TESTS * currentStep )
    }
    fun resetStartCalibratingRemoved() {
        removedStandardResultlist.clear()
        val currentStep = stepEvent.value?:0
        progressEvent.postValue(NUMBER_OF_TESTS * currentStep )
    }

    /**
     * Clears samples and rewinds progress before the first read of the 0A0C characteristic; the
     * read loop continues on its own after that.
     */
    fun startCalibratingTouch() {
        Log.d(TAG, "开始检测touch状态->startCalibratingTouch")
        viewModelScope.launch {
            touchStandardResultlist.clear()
            val currentStep = stepEvent.value?:0
            progressEvent.postValue(NUMBER_OF_TESTS * currentStep )
            readTouchSensorStatusValue(UUIDUtils.characteristicUuid("0A0C").toString())
        }
    }

    /**
     * Each successful read chains the next one until 30 samples exist, and a failed read reissues
     * the same read. Progress is only posted while step <= INSPECTIO_ROUNDS.
     */
    private fun readTouchSensorStatusValue(uuidString: String) {
        Log.d(TAG, "读取设备Sensor状态值")
        read(uuidString, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                val value = Utils.hex2Decimal(data.joinToHexadecimalString())
                Log.d(TAG, "readTouchSensorStatusValue = $value")
                val currentStep = stepEvent.value?:0
                touchStandardResultlist.add(value)
                touchUnStandardResultlist.clear()
                currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckingTouch)
                //更新进度条
                if(currentStep <= INSPECTIO_ROUNDS) {
                    progressEvent.postValue(NUMBER_OF_TESTS * currentStep + touchStandardResultlist.size)
                }
                if (touchStandardResultlist.size >= NUMBER_OF_TESTS) {
                    analysisCalibratingTouchResult(touchStandardResultlist)
                } else {
                    readTouchSensorStatusValue(uuidString)
                }
            }
            override fun onReadFailure(exception: BleException) {
                readTouchSensorStatusValue(uuidString)
            }
        })
    }
    /**
     * Sorts the caller's list in place, which is the shared touch sample list, and then posts
     * CheckTouchFinish whatever values were read.
     */
    fun analysisCalibratingTouchResult(resultlist: MutableList<Int>) {
        resultlist.sort()
        Log.d(TAG, "读取的触摸值达到设置数量，分析结果。analysisCalibratingTouchResult${GsonUtil.toJsonString(resultlist)}")
        val middleValue = resultlist[resultlist.size/2]
        Log.d(TAG, "在阈值范围，状态置为CheckTouchFinish")
        currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckTouchFinish)
    }
    /**
     * Unlike startCalibratingTouch, this calls the read loop directly, and read() launches its own
     * coroutine.
     */
    fun startCalibratingRemoved() {
        Log.d(TAG, "开始检测移开状态->startCalibratingRemoved")
        removedStandardResultlist.clear()
        val currentStep = stepEvent.value?:0
        progressEvent.postValue(NUMBER_OF_TESTS * currentStep )
        readRemovedSensorStatusValue(UUIDUtils.characteristicUuid("0A0C").toString())
    }

    /**
     * Mirrors the touch read loop: samples go into removedStandardResultlist and a failure
     * reissues the read.
     */
    private fun readRemovedSensorStatusValue(uuidString: String) {
        Log.d(TAG, "读取Sensor移开状态的值->readRemovedSensorStatusValue")
        read(uuidString, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                val currentStep = stepEvent.value?:0
                val value = Utils.hex2Decimal(data.joinToHexadecimalString())
                Log.d(TAG, "readRemovedSensorStatusValue = $value")
                removedStandardResultlist.add(value)
                removedUnStandardResultlist.clear()
                currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckingRemoved)
                //更新进度条
                if(currentStep <= INSPECTIO_ROUNDS) {
                    progressEvent.postValue(NUMBER_OF_TESTS * currentStep + removedStandardResultlist.size)
                }
                if (removedStandardResultlist.size >= NUMBER_OF_TESTS) {
                    analysisCalibratingRemovedResult(removedStandardResultlist)
                } else {
                    readRemovedSensorStatusValue(uuidString)
                }
            }
            override fun onReadFailure(exception: BleException) {
                readRemovedSensorStatusValue(uuidString)
            }
        },taskDelayTime)
    }

    /**
     * Sorts the shared removed sample list in place and posts CheckRemovedFinish without checking
     * any threshold.
     */
    fun analysisCalibratingRemovedResult(resultlist: MutableList<Int>) {
        resultlist.sort()
        Log.d(TAG, "读取移开的值达到设置数量，分析结果。->analysisCalibratingRemovedResult${GsonUtil.toJsonString(resultlist)}")
        Log.d(TAG, "在阈值范围，状态置为CheckRemovedFinish")
        currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckRemovedFinish)
    }

    /**
     * Advances the step by one. If the step being left is 5, it posts CheckComplete and skips
     * hasNextStep; for steps 0–4 it runs hasNextStep in a coroutine. For example, step 5 becomes 6
     * with CheckComplete, while step 3 becomes 4 and calls the callback.
     */
    fun updateStep(hasNextStep: () -> Unit) {
        Log.d(TAG, "更新步骤")
        val currentStepKey = stepEvent.value?:0
        val nextStep = currentStepKey + 1
        stepEvent.postValue(nextStep)
        Log.d(TAG, "updateStep=$nextStep")
        if (currentStepKey == INSPECTIO_ROUNDS - 1) {
            Log.d(TAG, "最后一步，状态置为CheckComplete")
            currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckComplete)
        } else if (currentStepKey < INSPECTIO_ROUNDS) {
            viewModelScope.launch {
                hasNextStep()
            }
        }
    }

    /**
     * Uses the larger sample list, or the unstandard one on a tie, sorts it and appends the
     * element at size/2, which is the upper median: 30 samples give index 15. If both lists are
     * empty, index 0 throws, so call this only after sampling.
     */
    fun recordTouchData() {
        Log.d(TAG, "记录当前步骤Touch记录的中位数。")
        val dataList = if (touchStandardResultlist.size > touchUnStandardResultlist.size) {
            touchStandardResultlist
        } else {
            touchUnStandardResultlist
        }
        dataList.sort()
        touchRecordList.add(dataList[dataList.size/2])
        Log.d(TAG, "recordTouchData=${GsonUtil.toJsonString(touchRecordList)}")
    }
    /**
     * Same upper-median selection as recordTouchData, applied to the removed-phase lists and
     * appended to removedRecordList.
     */
    fun recordRemoveData() {
        Log.d(TAG, "记录当前步骤Remove记录的中位数。")
        val dataList = if (removedStandardResultlist.size > removedUnStandardResultlist.size) {
            removedStandardResultlist
        } else {
            removedUnStandardResultlist
        }
        dataList.sort()
        removedRecordList.add(dataList[dataList.size/2])
        Log.d(TAG, "recordRemoveData=${GsonUtil.toJsonString(removedRecordList)}")
    }

    /**
     * Waits delayTime inside viewModelScope and then hands the read and callback to the repository
     * for the current device.
     */
    fun read(uuid: String, callback: BleReadCallback, delayTime:Long = taskDelayTime) {
        viewModelScope.launch {
            delay(delayTime)
            devicesRepository.read(device, uuid, callback)
        }
    }

    /**
     * Like read but with no delay by default; the hex string is passed to the repository as it is.
     */
    fun write(uuid: String, hexString: String, callback: BleWriteCallback, delayTime:Long = 0L) {
        viewModelScope.launch {
            delay(delayTime)
            devicesRepository.write(device, uuid, hexString, callback)
        }
    }
}
