/*
 * Holds the offline-settings state for a device and moves it between the device and the screen.
 * init must run first: it stores the device, parses the JSON action data, starts the connection
 * and battery monitors, and reads motor, EMS and auto-off values. Those reads fill the shared
 * mutable bean, which is snapshotted into deviceSaveBean and posted to deviceDataShowLiveData.
 * isSettingNoChanged compares bean with that snapshot. saveSetToDevice and startMotorOnline turn
 * bean back into device commands, using the levels and patterns in the parsed settings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.bear.BearSettingsActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalBear2FamilyOfflineSettingsViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val bear2Repository: Bear2Repository
) : ViewModel() {

    /**
     * Set only by init; every monitor, read and write below uses it, so none may run before init.
     */
    private lateinit var device: Device


    /**
     * Baseline for isSettingNoChanged; null until the first device read or offline event takes a
     * copy of bean.
     */
    var deviceSaveBean: Bear2FamilyOfflineSettingsBean? = null
    /**
     * Parsed action data; when it is null, getDeviceData, saveSetToDevice, startMotorOnline and
     * stopMotorOnline return without touching the device.
     */
    var settingsDataBean: BearSettingsActionData? = null

    val errorMessageEvent = SingleLiveEvent<String>()

    var batteryLevel = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Working state, starting from these defaults until device reads overwrite fields. It is
     * mutated in place from IO coroutines and repository callbacks.
     */
    val bean = Bear2FamilyOfflineSettingsBean(
        true,
        false,
        true,
        1,
        0,
        listOf(1, 2, 3, 4, 5),
        180
    )
    /**
     * Receives the same bean instance, not a copy, so later mutations are visible through the
     * posted value.
     */
    val deviceDataShowLiveData = MySingleLiveEvent<Bear2FamilyOfflineSettingsBean>()
    val isTryNowMotor = MyMutableLiveData(false)

    /**
     * Order matters: device and settingsDataBean must be assigned before the monitors and
     * getDeviceData read them.
     */
    fun init(device: Device, actionData: String) {
        this.device = device
        this.settingsDataBean = parseActionData(actionData)
        registerConnectMonitor()
        registerBatteryLevelMonitor()
        getDeviceData()
    }

     /**
      * Uses the device passed in, not the one stored by init.
      */
     fun openOrCloseRemoteControl(device: Device, isOpen: Boolean){
        viewModelScope.launch (Dispatchers.IO) {
            bear2Repository.openOrCloseRemoteControl(device, isOpen)
        }
    }

    /**
     * 解析actionData
     */
    private fun parseActionData(actionData: String): BearSettingsActionData? {
        // The result is nullable, and the rest of the class treats null as having no settings.
        return GsonUtil.jsonToBean(actionData, BearSettingsActionData::class.java)
    }

    /**
     * Stops both monitors started in init.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterConnectMonitor()
        unregisterBatteryLevelMonitor()
    }

    private fun registerConnectMonitor() {
        viewModelScope.launch {

            // Marks bean connected only for DeviceReady. After data has been shown, going offline
            // re-baselines deviceSaveBean to the current bean, so isSettingNoChanged then reports
            // no change.
            val callback: (ConnectionState) -> Unit = {
                bean.isConnection = it == ConnectionState.DeviceReady
                if (!bean.isConnection && deviceDataShowLiveData.value != null) {
                    //设备已离线标记当前节点值
                    deviceSaveBean = bean.copy()
                    deviceDataShowLiveData.postValue(bean)
                }
            }
            val baseParams = DevicesMonitorUseCase.Params(device, callback)
            devicesMonitorUseCase.invoke(baseParams)

        }
    }

    private fun unregisterConnectMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    private fun registerBatteryLevelMonitor() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException?) {
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                }
            }
            bear2Repository.batteryLevelNotifications(device, callback)
        }
    }

    fun unregisterBatteryLevelMonitor() {
        // GlobalScope lets the stop request run from onCleared, where viewModelScope has already
        // been cancelled.
        GlobalScope.launch(Dispatchers.IO) {
            bear2Repository.stopBatteryLevelNotifications(device)
        }
    }

    private fun getDeviceData() {
        viewModelScope.launch(Dispatchers.IO) {
            var settings = settingsDataBean ?: return@launch

            //处理马达可用档位
            val maxMotorLevel = settings.motor?.levels?.max ?: 5
            val minMotorLevel = settings.motor?.levels?.min ?: 0
            val motorLevelRange = mutableListOf<Int>()
            for (index in minMotorLevel..maxMotorLevel) {
                motorLevelRange.add(index)
            }
            bean.motorLevelRange = motorLevelRange

            //获取马达当前值
            bear2Repository.readMotorSettings(device) { _, motorId, _, _, speed, _ ->
                //根据当前motorId找到对应的pattern然后找到对应的pattern_max_motor_level被看齐上的index和level
                val motorPattern =
                    settings.motor?.pattern?.find { it.value == motorId }
                        ?: return@readMotorSettings

                // A pattern whose patternId is null is stored as 0.
                bean.motorPatternId = motorPattern.patternId ?: 0

                // 检查 speed 是否等于 patternMaxMotorLevel 中的某个值
                val index =
                    motorPattern.patternMaxMotorLevel?.indexOf(speed) ?: return@readMotorSettings
                // Maps the device speed back to a UI level. With levels 0..5, six pattern entries
                // [10,20,30,40,50,60] and speed 30, index 2 gives level 2. If there are only five
                // entries [20,30,40,50,60], index 1 becomes level 2, so the lowest level has no
                // speed entry.
                if (index != -1) {
                    // 判断 (maxMotorLevel - minMotorLevel + 1) 是否等于 patternMaxMotorLevel
                    val expectedSize = maxMotorLevel - minMotorLevel + 1
                    if (expectedSize == motorPattern.patternMaxMotorLevel?.size) {
                        bean.motorLevel = index + minMotorLevel
                    } else {
                        // 返回 index + minMotorLevel + 1
                        bean.motorLevel = index + minMotorLevel + 1
                    }
                } else {
                    // A speed that is not listed falls back to the lowest level.
                    bean.motorLevel = minMotorLevel // 如果 speed 不在 patternMaxMotorLevel 中返回 minMotorLevel
                }
            }

            //读取ems
            settings.proEmsLevel?.let { proEmsLevel ->
                val emsLevel = proEmsLevel.size - 1
                //pro模式: index == proEmsLevel.size - 1
                bear2Repository.readEMSSettings(emsLevel, device) { status, time, mod, frq, pwm ->
                    val proEms = proEmsLevel[emsLevel]
                    //根据ems值判断是否是pro模式
                    bean.isBearSeriesProMode = proEms.size == 4 &&
                            time == proEms[0] &&
                            mod == proEms[1] &&
                            frq == proEms[2] &&
                            pwm == proEms[3]
                }
            }

            //读取自动关机时间
            bear2Repository.readAutoOffTime(device) {
                // The auto-off value comes straight from the device.
                bean.autoCloseTime = it
            }

            // The snapshot is taken after the three read calls. Any later edit to bean makes
            // isSettingNoChanged false.
            deviceSaveBean = bean.copy()
            deviceDataShowLiveData.postValue(bean)

        }
    }

    /**
     * Compares the Gson JSON of both objects rather than equals. It returns true before any
     * snapshot exists.
     */
    fun isSettingNoChanged() = deviceSaveBean == null || GsonUtil.toJsonString(deviceSaveBean) == GsonUtil.toJsonString(bean)

    /**
     * Sequence: all functions off, then motor, EMS and auto-off writes, then block on the main
     * thread. GlobalScope keeps the writes going if the ViewModel is cleared. Without settings,
     * block is never called.
     */
    fun saveSetToDevice(block: () -> Unit) {

        GlobalScope.launch(Dispatchers.IO) {
            val settings = settingsDataBean ?: return@launch

            bear2Repository.allFunctionsOff(device)

            saveMotorSetting(settings)

            saveEmsSettings(settings)

            saveAutoOffTime()

            withContext(Dispatchers.Main) {
                block()
            }

        }

    }

    private suspend fun saveAutoOffTime() {
        bear2Repository.writeAutoOffTime(device, bean.autoCloseTime)
    }

    private suspend fun saveEmsSettings(settingsDataBean: BearSettingsActionData) {
        // Pro mode writes the pro EMS table, otherwise the basic one. Each row goes to the slot
        // matching its list index.
        val proEmsLevel = if (bean.isBearSeriesProMode) {
            settingsDataBean.proEmsLevel
        } else {
            settingsDataBean.basicEmsLevel
        }

        // Rows with fewer than four values are skipped. Only the first four values of a row are
        // sent.
        proEmsLevel?.forEachIndexed { index, emsLevels ->
            if (emsLevels.size >= 4)
                bear2Repository.writeEMSSettings(
                    index,
                    device,
                    true,
                    emsLevels[0],
                    emsLevels[1],
                    emsLevels[2],
                    emsLevels[3]
                )
        }
    }

    private suspend fun saveMotorSetting(actionDataBean: BearSettingsActionData) {
        // Nothing is written if there is no motor config or no pattern matches the selected
        // motorPatternId.
        val motor = actionDataBean.motor ?: return
        val motorPatternX = motor.pattern?.find { it.patternId == bean.motorPatternId } ?: return

        val speedBean = getCurrentSpeedPair(actionDataBean, motorPatternX)
        val maxTarget = speedBean.first
        val target = speedBean.second

        //motorId pattern中对应的value
        val motorId = motorPatternX.value ?: 0
        // Timings default to 1000 here, but to 0 in startMotorOnline.
        val time1 = motorPatternX.t1 ?: 1000
        val time2 = motorPatternX.t2 ?: 1000

        bear2Repository.writeMotorSettings(
            device,
            true,
            motorId,
            time1,
            time2,
            maxTarget,
            target
        )
    }

    private fun getCurrentSpeedPair(
        actionDataBean: BearSettingsActionData,
        motorPatternX: MotorPatternX?
    ): Pair<Int, Int> {
        val maxMotorLevel = actionDataBean.motor?.levels?.max ?: 5
        val minMotorLevel = actionDataBean.motor?.levels?.min ?: 0
        val levelsCount = maxMotorLevel - minMotorLevel + 1

        // Reverses the read mapping. With levels 0..5 and six entries, motorLevel 2 reads entry 2.
        // With five entries it reads entry 1, and motorLevel 0 gives 0. A level outside the list's
        // bounds throws from get.
        val maxTarget = if (levelsCount == motorPatternX?.patternMaxMotorLevel?.size) {
            motorPatternX.patternMaxMotorLevel?.get(bean.motorLevel - minMotorLevel) ?: 0
        } else {
            if (bean.motorLevel == 0 || motorPatternX == null) {
                0
            } else {
                motorPatternX.patternMaxMotorLevel?.get(bean.motorLevel - minMotorLevel - 1) ?: 0
            }
        }

        val interval = motorPatternX?.interval ?: 0
        // The lower target is interval below the maximum, clamped at 0. For example, 30 with
        // interval 10 gives 20, and 30 with interval 40 gives 0.
        val target = maxTarget - interval
        return Pair(maxTarget, if (target >= 0) target else 0)
    }

    /**
     * Runs the selected pattern live using the same speed pair as saving. It passes no enable flag
     * and runs in viewModelScope, so it is cancelled with the ViewModel.
     */
    fun startMotorOnline() {
        viewModelScope.launch(Dispatchers.IO) {
            val settings = settingsDataBean ?: return@launch
            val motor = settings.motor ?: return@launch
            //找到指定id的pattern
            val motorPatternX = motor.pattern?.find { it.patternId == bean.motorPatternId } ?: return@launch

            val speedBean = getCurrentSpeedPair(settings, motorPatternX)
            val maxTarget = speedBean.first
            val target = speedBean.second

            //motorId pattern中对应的value
            val motorId = motorPatternX.value ?: 0
            val max1 = motorPatternX.t1 ?: 0
            val max2 = motorPatternX.t2 ?: 0

            bear2Repository.startMotorOnline(
                device,
                motorId,
                max1,
                max2,
                maxTarget,
                target
            )
        }
    }

    /**
     * Builds one dialog entry per configured pattern, in config order. The list is empty when
     * there are no settings or no patterns.
     */
    fun getPatternList(): List<PatternDialogBean> {
        val patternList = mutableListOf<PatternDialogBean>()
        settingsDataBean?.motor?.pattern?.forEach {
            patternList.add(
                PatternDialogBean(
                    it.patternId,
                    it.patternTitle,
                    it.patternDesc,
                    it.patternIconUnselected
                )
            )
        }
        return patternList
    }

    /**
     * Returns null when no settings are loaded or no pattern has this id.
     */
    fun findPattern(patternId: Int): MotorPatternX? {
        val motorPatternX =
            settingsDataBean?.motor?.pattern?.find { it.patternId == patternId }
        return motorPatternX
    }

    fun stopMotorOnline() {
        // GlobalScope lets the stop request outlive the ViewModel. It is sent only when settings
        // were parsed.
        GlobalScope.launch(Dispatchers.IO) {
            if (settingsDataBean != null){
                bear2Repository.stopMotorOnline(device)
            }
        }
    }
}
