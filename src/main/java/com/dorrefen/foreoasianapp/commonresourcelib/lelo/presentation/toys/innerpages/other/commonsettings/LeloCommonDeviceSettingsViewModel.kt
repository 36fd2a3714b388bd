/*
 * Backs a device settings screen that reads and writes a connected toy's mode selection, intensity
 * level and auto power-off time over BLE through the repositories. setConnectedDevice must run
 * first: it stores the settings entity, builds the mode list, stores the device and starts the
 * connection monitor and battery read, then chains three reads whose results are posted together
 * into state. saveSettings writes changed modes one at a time, then intensity, then power-off
 * time, each step started from the previous callback. The mode list, the valid-mode map and the
 * last read values are shared state across these chains.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LeloSettingsEntity
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.hexString2binaryString
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeloCommonDeviceSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val tianiCommonRepository: TianiCommonRepository,
    private val devicesRepository: DevicesRepository,
) : ViewModel() {
    /**
     * Assigned inside the coroutine launched by registerMonitor; any method reading it before
     * setConnectedDevice has run throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    /**
     * Last intensity read from the device by getPowerLevel; stays null if that read never
     * succeeds.
     */
    private var intensityValue: Int? = null
    var leloSettingsEntity: LeloSettingsEntity? = null
    private var powerOffTime: Int? = null
    /**
     * Mode index to enabled flag as last known on the device; saving compares against it so that
     * only changed modes are written.
     */
    val initValidModesDataMap = mutableMapOf<Int, Boolean>()
    /**
     * Working list shown to the user; the same instance is placed in state, so later edits to its
     * items are visible there.
     */
    var defaultTypeModeList: MutableList<ModeItem> = mutableListOf()
    val state = MutableLiveData(LeloCommonDeviceSettingsViewState())
    val connectionStateEvent =
        MyMutableLiveData(LeloConnectionViewState(ScanState.NotScanning, ConnectionState.DeviceReady))
    val errorMessageEvent = MySingleLiveEvent<String>()

    val batteryLevelDataEvent = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    fun getDefaultModes(): MutableList<ModeItem> {
        // Rebuilt from scratch on each call, so every mode starts selected until getValidModes
        // clears some.
        defaultTypeModeList.clear()
        //获取该设备的默认模式
        leloSettingsEntity?.modesData?.modes?.forEach {
            val nameKey = it.nameKey ?: ""
            // The display name comes from the language interface by key, then falls back to the
            // entity's name, then to an empty string.
            val value = CommonEventDisposeUtils.languageInterface?.getText(nameKey)
            defaultTypeModeList.add(
                ModeItem(
                    isSelected = true, modeNum = it.no.toString(), modeName = value ?: it.name ?: ""
                )
            )
        }
        //排序
        if (defaultTypeModeList.size > 1) {
            // Sorts by the numeric value of modeNum, so "10" comes after "2". Entries that are not
            // numbers give null, which compareBy places first.
            defaultTypeModeList.sortWith(compareBy { it.modeNum.toIntOrNull() })
        }
        return defaultTypeModeList
    }

    fun setConnectedDevice(connectedDevice: Device, leloSettingsEntity: LeloSettingsEntity?) {
        // Must be set before getDefaultModes runs, since that method reads the entity.
        this.leloSettingsEntity = leloSettingsEntity
        state.mutatePost { copy(mode = getDefaultModes()) }
        // Both calls launch their own coroutines; registerMonitor's launch is the one that assigns
        // device, which the reads in getDeviceData also use.
        registerMonitor(connectedDevice)
        getDeviceData(connectedDevice)
    }

    private fun getDeviceData(connectedDevice: Device) = viewModelScope.launch {
        // Runs only after all three chained reads have finished, so the posted state carries the
        // mode selection, intensity and power-off time together.
        readDeviceData(connectedDevice) {
            state.mutatePost {
                copy(
                    mode = defaultTypeModeList,
                    modeCount = defaultTypeModeList.size,
                    intensity = intensityValue,
                    autoPowerOffTime = this@LeloCommonDeviceSettingsViewModel.powerOffTime
                )
            }
        }
    }

    fun setTryMotor(has2Motor: Boolean, progressValue: Int, function: () -> Unit) {
        // Returns without writing anything when the entity has no motor level whose no equals
        // progressValue.
        val powerLevelData =
            leloSettingsEntity?.motorLevel?.find { it.no == progressValue } ?: return
        viewModelScope.launch {
            val bleWriteCallback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // The same callback serves both writes, so with two motors function can run
                    // twice. A failed write is ignored.
                    function()
                }

                override fun onWriteFailure(exception: BleException?) {
                }
            }
            tianiCommonRepository.tryMainMotor(
                device, powerLevelData.motor1?.pMax ?: 0, bleWriteCallback
            )
            if (has2Motor) {
                tianiCommonRepository.trySmallMotor(
                    device, powerLevelData.motor2?.pMax ?: 0, bleWriteCallback
                )
            }
        }
    }

    private fun readDeviceData(device: Device, function: () -> Unit) {
        // Each step starts the next from its callback and ignores the success flag, so a failed
        // read still continues the chain and leaves the earlier value in place.
        readValidModes(device) {
            readPowerLevel(device) {
                readOfflineUseTime(device) {
                    function()
                }
            }
        }
    }

    /**
     * 监听设备连接
     */
    private fun registerMonitor(connectedDevice: Device) = viewModelScope.launch {
        // Assigned before readBatteryLevel because that method reads the field.
        device = connectedDevice
        readBatteryLevel()
        // Each connection change reported by the use case is posted into connectionStateEvent.
        val params = MonitorDeviceUseCase.Params(connectedDevice) { connectState ->
            connectionStateEvent.mutatePost { copy(connectionState = connectState) }
        }
        monitorDeviceUseCase(params)
    }

    private suspend fun readBatteryLevel() {
        val bleReadCallback = object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                refreshBatteryLevel(data)
            }

            override fun onReadFailure(exception: BleException) {
            }
        }
        devicesRepository.readBatteryLevel(device, bleReadCallback)
    }

    fun refreshBatteryLevel(data: ByteArray) {
        // Written to a field on IndexPageViewModel's companion, so the value is shared with that
        // screen as well as posted here.
        IndexPageViewModel.batteryLevel = BatteryLevel.from(data)
        when (IndexPageViewModel.batteryLevel) {
            // A null result and Unknown are both posted as Unknown.
            null, BatteryLevel.Unknown -> batteryLevelDataEvent.mutatePost { BatteryLevel.Unknown }
            else -> {
                batteryLevelDataEvent.mutatePost { IndexPageViewModel.batteryLevel!! }
            }
        }
    }

    fun stopMotor(has2Motor: Boolean, function: (() -> Unit)? = null) {
        viewModelScope.launch {
            val bleWriteCallback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // Runs only on a successful write; a failure is ignored.
                    function?.invoke()
                }

                override fun onWriteFailure(exception: BleException?) {
                }
            }
            tianiCommonRepository.stopAllMotor(device, bleWriteCallback, has2Motor)
        }
    }

    //读取 自动关机时间
    private fun readOfflineUseTime(device: Device, function: (run: Boolean) -> Unit) {
        viewModelScope.launch {
            delay(50)
            tianiCommonRepository.readOfflineUseTime(device,
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        // Parses the power-off time first so that it is stored before the chain
                        // moves on.
                        getAutoPowerOffTime(data)
                        function(true)
                    }

                    override fun onReadFailure(exception: BleException?) {
                        function(false)
                    }
                }
            )
        }
    }

    //设置 自动关机时间
    private fun setOfflineUseTime(
        device: Device, minutes: Int, function: (isSuccess: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            delay(50)
            tianiCommonRepository.setOfflineUseTime(
                device, minutes, object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        function(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        function(false)
                    }
                }
            )
        }
    }

    private fun getAutoPowerOffTime(data: ByteArray?) {
        val dataString = data?.joinToHexadecimalString()
        // Takes the first four hex characters as one big-endian value; a hex string beginning
        // "001E" gives 30. A shorter string makes substring throw.
        val timeString = dataString?.substring(0, 4)
        timeString?.let { powerOffTime = it.toInt(16) }
    }

    //获取强度等级
    private fun readPowerLevel(device: Device, function: (isSuccess: Boolean) -> Unit) {
        // Without a motorLevel table there is no intensity to show, so no BLE read is made and the
        // chain continues with failure.
        if (leloSettingsEntity?.motorLevel != null) {
            viewModelScope.launch {
                delay(100)
                tianiCommonRepository.readPowerLevel(
                    device,
                    object : BleReadCallback() {
                        override fun onReadSuccess(data: ByteArray?) {
                            getPowerLevel(data)
                            function(true)
                        }

                        override fun onReadFailure(exception: BleException?) {
                            function(false)
                        }
                    }
                )
            }
        } else {
            function(false)
        }
    }

    //写入强度等级
    private fun setPowerLevel(
        device: Device,
        powerLevel: Int,
        function: (isSuccess: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            delay(100)
            tianiCommonRepository.setPowerLevel(
                device, powerLevel, object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        function(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        function(false)
                    }
                }
            )
        }
    }

    private fun getPowerLevel(data: ByteArray?) {
        val dataString = data?.joinToHexadecimalString()
        // Takes the first hex byte; "0A" gives 10.
        val timeString = dataString?.substring(0, 2)
        timeString?.let { intensityValue = it.toInt(16) }
    }

    //获取模式状态
    private fun readValidModes(device: Device, function: (isSuccess: Boolean) -> Unit) {
        viewModelScope.launch {
            tianiCommonRepository.readValidModes(
                device, object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        getValidModes(data)
                        function(true)
                    }

                    override fun onReadFailure(exception: BleException?) {
                        function(false)
                    }
                }
            )
        }
    }

    //写入模式状态
    private fun setValidModes(
        device: Device,
        modeNum: Int,
        isValid: Boolean,
        function: (isSuccess: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            tianiCommonRepository.setValidModes(
                device, modeNum, isValid, object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        function(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        function(false)
                    }
                }
            )
        }
    }

    private fun getValidModes(data: ByteArray?) {
        // Cleared first, so an unknown modes type or a null payload leaves the map empty and every
        // entry then looks changed at save time.
        initValidModesDataMap.clear()
        var modesValue: String? = null
        val modesDataType = leloSettingsEntity?.modesData?.type ?: -1
        val sizeNum = defaultTypeModeList.size
        // Type 1 reads two bytes (four hex characters) of mode bits and type 2 reads one byte. Any
        // other type leaves modesValue null and nothing is updated.
        when (modesDataType) {
            1 -> {
                modesValue = data?.joinToHexadecimalString()?.substring(0, 4)?.hexString2binaryString()
            }
            2 -> {
                modesValue = data?.joinToHexadecimalString()?.substring(0, 2)?.hexString2binaryString()
            }
        }
        modesValue?.let { validModesData ->
            val modeArray = binStr8ToBool(validModesData).reversedArray()
            modeArray.forEachIndexed { index, mode ->
                initValidModesDataMap[index] = mode
                // Index 0 is recorded in the map but its list item is never deselected. Bits
                // beyond the list size go only into the map.
                if (index != 0 && !mode) {
                    if (index < sizeNum) {
                        defaultTypeModeList[index].isSelected = mode
                    }
                }
            }
        }
    }

    private fun binStr8ToBool(binStr8: String): BooleanArray {
        // Characters other than '0' and '1' are skipped by stepping point back, so they take no
        // slot and unused trailing slots stay false. For example, "10 1" gives true, false, true,
        // false.
        binStr8.toCharArray()
        val boolArray = BooleanArray(binStr8.length)
        var point = 0
        for (i in binStr8.indices) {
            if (binStr8[i] == '1') boolArray[point] = true
            else if (binStr8[i] == '0') boolArray[point] = false
            else point--
            point++
        }
        return boolArray
    }

    /**
     * The null parameters skip their writes. The callbacks' success flags are not checked, so the
     * whole chain always reaches the end.
     */
    fun saveSettings(intensityValue: Int?, powerOffTime: Int?, function: () -> Unit) {
        recursionSetValidModes(device, 0) {
            saveIntensity(intensityValue) {
                saveAutoPowerOffTime(powerOffTime) {
                    // After saving, the map is set to the current selection, so the next save
                    // writes only modes changed after this one.
                    defaultTypeModeList.forEachIndexed { index, item ->
                        initValidModesDataMap[index] = item.isSelected
                    }
                    function()
                }
            }
        }
    }

    private fun recursionSetValidModesNextStep(
        index: Int, device: Device, function: (isSuccess: Boolean) -> Unit
    ) {
        // Stops after the last index: with three modes the chain visits 0, 1 and 2, then calls
        // function(true).
        if (index < defaultTypeModeList.size - 1) {
            recursionSetValidModes(device, index + 1, function)
        } else {
            function(true)
        }
    }

    /**
     * Writes one mode at a time, starting the next only from the previous callback. Only entries
     * that differ from initValidModesDataMap are written. The device numbers modes from 1, so
     * index 0 is sent as mode 1. An empty list goes straight to the callback.
     */
    private fun recursionSetValidModes(
        device: Device, index: Int, function: (isSuccess: Boolean) -> Unit
    ) {
        // Returning function(true) ends the recursion for an empty list or an index past the end.
        val modeBean = defaultTypeModeList.getOrNull(index) ?: return function(true)
        val isValid = modeBean.isSelected
        if (initValidModesDataMap[index] != isValid) {
            setValidModes(
                device, index + 1, isValid
            ) {
                recursionSetValidModesNextStep(index, device, function)
            }
        } else {
            recursionSetValidModesNextStep(index, device, function)
        }
    }

    // 保存强度
    private fun saveIntensity(
        intensityValue: Int?, function: () -> Unit
    ) {
        if (intensityValue != null) {
            setPowerLevel(device, intensityValue) {
                function()
            }
        } else {
            function()
        }
    }

    /**
     * 保存 自动关机时间
     */
    private fun saveAutoPowerOffTime(powerOffTime: Int?, function: () -> Unit) {
        // setOfflineUseTime returns Unit, so the elvis branch runs only when powerOffTime is null.
        powerOffTime?.let {
            setOfflineUseTime(
                device, powerOffTime
            ) {
                function()
            }
        } ?: function()
    }

    // 清空指令队列后停止所有电机
    fun pageBackStopAllMotor() {
        // GlobalScope is used instead of viewModelScope, so the stop still runs after this
        // ViewModel is cleared when the page closes.
        GlobalScope.launch {
            // Queued commands are cleared first so they cannot run after the stop command; a null
            // BLE device skips this step.
            tianiCommonRepository.getBleDevice(device)?.clearOrderFuncUtils()
            delay(100)
            // No callback is passed, so the caller gets no notice of success or failure.
            tianiCommonRepository.stopAllMotor(
                device = device, bleWriteCallback = null
            )
        }
    }
}
