package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.hexString2binaryString
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The settings of a TIANI HARMONY (device type 1) or IDA WAVE (device type 2): the modes the user
 * keeps on the toy, its intensity and its auto power off time. The settings are read from the toy
 * when it is set, and written back on save.
 */
class OtherDeviceSettingsViewModel @Inject constructor(
    private val context: Context,
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val tianiCommonRepository: TianiCommonRepository,
    private val devicesRepository: DevicesRepository
) : ViewModel() {

    private lateinit var device: Device
    private var deviceType = DEVICE_TYPE_TIANI_HARMONY

    var intensityValue: Int? = null
        private set
    var powerOffTime: Int? = null
        private set

    /**
     * Power (highest, lowest) of each motor, as read from the toy.
     */
    private var mainMotorParameter: Pair<Int, Int>? = null
    private var smallMotorParameter: Pair<Int, Int>? = null

    /**
     * The modes of the toy; isSelected follows the toy once its settings are read.
     */
    var defaultModes: List<ModeItem> = emptyList()
        private set

    /**
     * Whether each mode was enabled on the toy when last read or saved, by index.
     */
    private val initValidModesDataMap = mutableMapOf<Int, Boolean>()

    val state = MutableLiveData(OtherDeviceSettingsViewState())

    /**
     * Starts as DeviceReady until the monitor reports a state.
     */
    val connectionStateEvent =
        MyMutableLiveData(LeloConnectionViewState(ScanState.NotScanning, ConnectionState.DeviceReady))

    val batteryLevelDataEvent = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    fun setConnectedDevice(resources: Resources, connectedDevice: Device, deviceType: Int) {
        device = connectedDevice
        this.deviceType = deviceType
        defaultModes = MODE_NAMES.mapIndexed { index, nameRes ->
            ModeItem(isSelected = true, modeNum = (index + 1).toString(), modeName = resources.getString(nameRes))
        }
        state.mutatePost { copy(mode = defaultModes, modeCount = defaultModes.size) }
        registerMonitor(connectedDevice)
        readDeviceData(connectedDevice, DeviceDataUpdate(this))
    }

    private fun registerMonitor(connectedDevice: Device) = viewModelScope.launch {
        refreshBatteryLevel()
        monitorDeviceUseCase(MonitorDeviceUseCase.Params(connectedDevice, ConnectionStateObserver(this@OtherDeviceSettingsViewModel)))
    }

    /**
     * The index page reads the battery; its last reading is shown here.
     */
    private fun refreshBatteryLevel() {
        if (IndexPageViewModel.batteryLevel != null && IndexPageViewModel.batteryLevel != BatteryLevel.Unknown) {
            batteryLevelDataEvent.mutatePost(BatteryLevelFromIndexPage)
        } else {
            batteryLevelDataEvent.mutatePost(BatteryLevelUnknown)
        }
    }

    /**
     * Modes, then the motor power, then the auto power off time; each read runs even when the one
     * before failed.
     */
    private fun readDeviceData(device: Device, unit: () -> Unit) = viewModelScope.launch {
        readValidModes(device)
        readMotorParameters(device)
        ReadDeviceDataStep(this@OtherDeviceSettingsViewModel, device, unit).invoke(true)
    }

    private suspend fun readValidModes(device: Device): Boolean = suspendCoroutine { continuation ->
        tianiCommonRepository.readValidModes(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                getValidModes(data)
                continuation.resume(true)
            }

            override fun onReadFailure(exception: BleException?) {
                continuation.resume(false)
            }
        })
    }

    private suspend fun readMotorParameters(device: Device): Boolean {
        delay(READ_DELAY_MILLIS)
        return suspendCoroutine { continuation ->
            tianiCommonRepository.readPowerLevel(device, MotorParametersReadCallback(this, continuation))
        }
    }

    internal fun readOfflineUseTime(device: Device, function: (Boolean) -> Unit) {
        viewModelScope.launch {
            delay(READ_DELAY_MILLIS)
            tianiCommonRepository.readOfflineUseTime(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    // The first two bytes are the seconds, e.g. "012C" is 300.
                    data?.joinToHexadecimalString()?.takeIf { it.length >= 4 }
                        ?.let { powerOffTime = it.substring(0, 4).toInt(16) }
                    function(true)
                }

                override fun onReadFailure(exception: BleException?) {
                    function(false)
                }
            })
        }
    }

    fun setMainMotorParameter(parameter: Pair<Int, Int>) {
        mainMotorParameter = parameter
        intensityValue = parameter.first
    }

    fun setSmallMotorParameter(parameter: Pair<Int, Int>) {
        smallMotorParameter = parameter
    }

    /**
     * A TIANI HARMONY keeps its mode bits in two bytes, an IDA WAVE in one. The lowest bit is mode
     * 1; mode 1 always stays on.
     */
    private fun getValidModes(data: ByteArray?) {
        initValidModesDataMap.clear()
        val hexLength = if (deviceType == DEVICE_TYPE_IDA_WAVE) 2 else 4
        val bits = data?.joinToHexadecimalString()?.takeIf { it.length >= hexLength }
            ?.substring(0, hexLength)?.hexString2binaryString() ?: return
        bits.reversed().forEachIndexed { index, bit ->
            val isValid = bit == '1'
            initValidModesDataMap[index] = isValid
            if (index != 0 && index < defaultModes.size) defaultModes[index].isSelected = isValid
        }
    }

    fun setTryMotor(has2Motor: Boolean, progressValue: Int, function: () -> Unit) {
        viewModelScope.launch {
            val bleWriteCallback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    function()
                }

                override fun onWriteFailure(exception: BleException?) {}
            }
            tianiCommonRepository.tryMainMotor(device, progressValue, bleWriteCallback)
            if (has2Motor) tianiCommonRepository.trySmallMotor(device, progressValue, bleWriteCallback)
        }
    }

    fun stopMotor(has2Motor: Boolean, function: (() -> Unit)? = null) {
        viewModelScope.launch {
            tianiCommonRepository.stopAllMotor(device, object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    function?.invoke()
                }

                override fun onWriteFailure(exception: BleException?) {}
            }, has2Motor)
        }
    }

    /**
     * Modes, then intensity, then auto power off time, each after the one before has answered.
     */
    fun saveSettings(intensityValue: Int?, powerOffTime: Int?, function: () -> Unit) {
        recursionSetValidModes(device, 0) {
            saveIntensity(intensityValue) {
                if (powerOffTime != null) {
                    SaveSettingsStep(this, powerOffTime) {
                        defaultModes.forEachIndexed { index, item -> initValidModesDataMap[index] = item.isSelected }
                        function()
                    }.invoke()
                } else {
                    defaultModes.forEachIndexed { index, item -> initValidModesDataMap[index] = item.isSelected }
                    function()
                }
            }
        }
    }

    /**
     * Writes the modes one at a time, only those changed since they were read; the toy numbers its
     * modes from 1.
     */
    internal fun recursionSetValidModes(device: Device, index: Int, unit: (Boolean) -> Unit) {
        val modeItem = defaultModes.getOrNull(index) ?: return unit(true)
        val next = RecursiveValidModesStep(index, this, device, unit)
        if (initValidModesDataMap[index] != modeItem.isSelected) {
            tianiCommonRepository.setValidModes(device, index + 1, modeItem.isSelected, writeCallback(next))
        } else {
            next(true)
        }
    }

    private fun saveIntensity(intensityValue: Int?, unit: () -> Unit) {
        if (intensityValue == null) return unit()
        tianiCommonRepository.setPowerLevel(device, intensityValue, writeCallback(SaveIntensityDone(unit)))
    }

    /**
     * The time is in seconds; the toy is given whole minutes.
     */
    internal fun saveAutoPowerOffTime(powerOffTime: Int, unit: () -> Unit) {
        tianiCommonRepository.setOfflineUseTime(device, powerOffTime / 60, writeCallback(SaveAutoPowerOffTimeDone(unit)))
    }

    private fun writeCallback(next: (Boolean) -> Unit) = object : BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            if (current >= total) next(true)
        }

        override fun onWriteFailure(exception: BleException?) {
            next(false)
        }
    }

    /**
     * Stops the motors when the page is left; runs on after the view model is cleared.
     */
    fun pageBackStopAllMotor() {
        GlobalScope.launch {
            tianiCommonRepository.getBleDevice(device)?.clearOrderFuncUtils()
            delay(READ_DELAY_MILLIS)
            tianiCommonRepository.stopAllMotor(device = device, bleWriteCallback = null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        monitorDeviceUseCase.unregisterMonitor()
    }

    private companion object {
        const val DEVICE_TYPE_TIANI_HARMONY = 1
        const val DEVICE_TYPE_IDA_WAVE = 2
        const val READ_DELAY_MILLIS = 100L

        val MODE_NAMES = listOf(
            R.string.boring,
            R.string.relaxed,
            R.string.daring,
            R.string.stimulated,
            R.string.thrilled,
            R.string.delighted,
            R.string.overjoyed,
            R.string.exhilarated,
            R.string.ecstasy,
            R.string.excited
        )
    }
}
