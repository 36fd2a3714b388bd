/*
 * Drives the wake-up light alarm screen for one device: picks the device's command definitions,
 * reads the stored alarm over Bluetooth, and writes changes back. `init` must run first because
 * `device` is lateinit and almost every member reads it. `readDeviceValue` then reads the alarm
 * bytes, turns UTC time and weekday bits into local values, and fills `_viewState`. The property
 * setters store UI changes on `_viewState` and, when a value changes, rebuild the alarm or
 * light-intensity command and write it. Light-intensity previews are tracked in `_isTryNowState`
 * so a preview can be stopped before settings change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import android.content.Context
import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.ufopanel.UfoPanelWakeUpTargetResource
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.hexString2binaryString
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.utils.TimeZoneUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getFormatOffset
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UfoPanelWakeUpViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
) : ViewModel() {

    /**
     * Only `is24HourFormat` reads this; it stays null until `init` stores it.
     */
    private var context: Context? = null

    /**
     * Set in `init`; reading it before then throws `UninitializedPropertyAccessException`.
     */
    private lateinit var device: Device
    private var targetIndex: String? = null

    /**
     * Chosen in `init` and null only when the parsed resource list is empty; every command path
     * then finds no command and returns false or null.
     */
    var targetResource: UfoPanelWakeUpTargetResource? = null
        private set

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * The monitor callback writes with `postValue`, so updates may arrive from a non-main thread.
     */
    val devicesMonitorState = MyMutableLiveData<ConnectionState>(ConnectionState.DeviceReady)

    var batteryLevelValue = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    /**
     * Holds whether a light-intensity preview is running; the setters replace it through `mutate`
     * with a `copy`.
     */
    private val _isTryNowState = MyMutableLiveData(TryNowState())
    var isTryNowState: LiveData<TryNowState> = _isTryNowState.asLiveData()

    private val _viewState = MyMutableLiveData(WakeUpViewState())
    val viewState: LiveData<WakeUpViewState> = _viewState.asLiveData()

    /**
     * The setter assigns the field on the current state object directly instead of going through
     * `mutate`.
     */
    var showReminder
        get() = _viewState.value?.showReminder ?: false
        set(value) {
            _viewState.value?.showReminder = value
        }

    var isLightIntensityRunning
        get() = _isTryNowState.value?.isLightIntensityRunning ?: false
        set(value) {
            _isTryNowState.mutate {
                copy(isLightIntensityRunning = value)
            }
        }

    /**
     * Stores the new index at once; the Bluetooth work runs later in a coroutine and happens only
     * if the index changed.
     */
    var lightIntensityIndex
        get() = _viewState.value?.lightIntensityIndex ?: 0
        set(value) {
            // Read before the assignment below so the coroutine can compare the old and new index.
            val oldValue = _viewState.value?.lightIntensityIndex ?: 0
            _viewState.value?.lightIntensityIndex = value

            viewModelScope.launch {
                if (oldValue != value) {
                    if (isLightIntensityRunning) {
                        // A running preview is switched off with the all-functions-off command
                        // first; the flag is cleared only if that write succeeds, and the save
                        // below runs either way.
                        if (writeAllFunctionsOffCmd()) {
                            isLightIntensityRunning = false
                        }
                    }
                    // An index outside the level list gives null here, and `writeCmd` then returns
                    // false without writing.
                    val level = targetResource?.wakeUp_light_intensity?.levels?.getOrNull(value)
                    writeCmd(level?.save_cmd, level?.save_cmd?.cmd?.write)
                }
            }
        }

    var durationIndex
        get() = _viewState.value?.durationIndex ?: 0
        set(value) {
            val oldValue = _viewState.value?.durationIndex ?: 0
            _viewState.value?.durationIndex = value

            // A changed duration rewrites the whole alarm command, since duration is one of its
            // placeholders.
            if (oldValue != value) {
                launchSaveDuration()
            }
        }

    /**
     * Used as minutes by the start-time and UTC conversions; a missing level or a non-numeric
     * `show_level` gives 0.
     */
    val duration: Int
        get() {
            val level = targetResource?.wakeUp_light?.duration.findLevel(durationIndex)
            return level?.show_level?.toIntOrNull() ?: 0
        }

    var isChecked
        get() = _viewState.value?.isChecked ?: false
        set(value) {
            val oldValue = _viewState.value?.isChecked ?: false
            _viewState.value?.isChecked = value

            viewModelScope.launch {
                // Any running preview is stopped on every toggle, even when the value did not
                // change; the save happens only when it did change.
                if (isLightIntensityRunning) {
                    // 如果正在播放打开时就自动关闭播放，关闭时有可能已经没在播放，命令不起作用是正常的
                    stopLightIntensity()
                }

                if (oldValue != value) {
                    saveDuration()
                }
            }
        }

    var weekList
        get() = _viewState.value?.weekList.weekPadding
        set(value) {
            val oldValue = _viewState.value?.weekList
            _viewState.value?.weekList = value

            if (oldValue != value) {
                launchSaveDuration()
            }
        }

    /**
     * The hour, minute and AM/PM setters only store values and send nothing; the alarm reaches the
     * device when `launchSaveDuration` or another saving setter runs.
     */
    var wakeUpHour
        get() = _viewState.value?.hour ?: 0
        set(value) {
            _viewState.value?.hour = value
        }

    var wakeUpMinute
        get() = _viewState.value?.minute ?: 0
        set(value) {
            _viewState.value?.minute = value
        }

    var isAnteMeridiem
        get() = _viewState.value?.isAnteMeridiem ?: false
        set(value) {
            _viewState.value?.isAnteMeridiem = value
        }

    /**
     * Time the light starts, meaning the wake time minus `duration`. In 24-hour mode `amPm` is
     * empty, so the format still leaves a trailing space: a start of 5:07 becomes "5:07 ".
     */
    val wakeUpStartTime
        get(): String {
            val is24HourFormat = is24HourFormat
            val startTime = TimeZoneUtils.addOrSubtractMinutes(
                wakeUpHour,
                wakeUpMinute,
                minutesToAdd = -duration // 相减
            )
            val hour: Int
            if (is24HourFormat) {
                hour = startTime.hour
            } else {
                hour = TimeZoneUtils.hourTo12Hour(startTime.hour)
            }
            var minute = startTime.minute
            val amPm = if (is24HourFormat) "" else if (startTime.isAnteMeridiem) "AM" else "PM"

            return String.format(Locale.getDefault(), "%d:%02d %s", hour, minute, amPm)
        }

    val wakeUpTime
        get(): String {
            val is24HourFormat = is24HourFormat
            val hour = if (is24HourFormat) wakeUpHour else TimeZoneUtils.hourTo12Hour(wakeUpHour)
            var minute = wakeUpMinute
            val amPm = if (is24HourFormat) "" else if (isAnteMeridiem) "AM" else "PM"

            return String.format(Locale.getDefault(), "%d:%02d %s", hour, minute, amPm)
        }

    /**
     * Value 1 opens the feature to everyone. Value 2 requires an active subscription or a testing
     * device. Any other value, including a missing resource, gives false.
     */
    val isSubscriptionActive: Boolean
        get() = if (targetResource?.wakeUp_light_title_available == 1) {
            // 1：所有用户都可使用
            true
        } else if (targetResource?.wakeUp_light_title_available == 2) {
            if (device.isSubscriptionActive()) {
                true
            } else if (device.isTesting()) {
                // 测试设备，不检查订阅
                true
            } else {
                false
            }
        } else {
            false
        }

    val is24HourFormat
        get() = DateFormat.is24HourFormat(context)

    val zoneField
        get() = TimeZoneUtils.getZoneField()

    /**
     * `device` must be assigned before `readSoftwareVersion`, which looks it up in the repository.
     */
    fun init(context: Context?, device: Device, targetIndex: String? = null) {
        this.context = context
        this.device = device
        this.targetIndex = targetIndex

        val softwareVersion = readSoftwareVersion()

        val resultJson = findTargetResourceUseCase(FindTargetResourceUseCase.Params(this.device, targetIndex))
        // 找到这个产品支持的版本列表
        val targetResourceList =
            GsonUtil.jsonToList(resultJson, UfoPanelWakeUpTargetResource::class.java)
        // Takes the first resource whose `fwVersion` list holds a non-blank entry equal to the
        // firmware version, ignoring case; e.g. version "1.0.4" matches ["1.0.3","1.0.4"]. A null
        // version matches nothing, so the first resource is used.
        targetResource = targetResourceList.firstOrNull {
            // 如果目标资源列表中有该产品版本，就取出来作为当前产品版本资源
            !it.fwVersion?.firstOrNull { fwVersion ->
                fwVersion.equals(softwareVersion, true)
            }.isNullOrBlank()
        } ?: targetResourceList.firstOrNull()

        // Both calls launch coroutines and return at once; battery level and connection state
        // arrive later through their LiveData.
        readBatteryLevel()
        registerConnectMonitor()
    }

    /**
     * 读取产品信息
     */
    fun readDeviceValue() = viewModelScope.launch {
        // 显示菊花
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        // 获取设备的订阅信息
        if (device.isSubscription == null) {
            // Subscription data is fetched only when it is still unknown, because
            // `isSubscriptionActive` below depends on it.
            getRecurlyList()
        }
        // With one argument this resolves to the `ByteArray` overload of `readCmd`, since Kotlin
        // prefers the candidate that needs no default argument.
        val byteArray = readCmd(targetResource?.wakeUp_light?.save_cmd)
        val cmdIntValue = byteArray?.safeSlice(0..0)?.joinToHexadecimalString()
        // The first byte is "01" or "02" only when the alarm is on, the same values `saveDuration`
        // writes for `_isEnable_`. "00" or no reply leads to defaults.
        val isSupport = cmdIntValue == "01" || cmdIntValue == "02"

        val zoneField = zoneField
        Log.e("cmd", "时区信息=" + zoneField)
        val key = "ufopanel_wakeup_zone_offset_" + device.serialNumber
        // Reads the offset saved last time before it is overwritten below, so the comparison uses
        // the old value; -1 means nothing has been saved for this serial number.
        val localZoneOffset = PreferencesUtil.getInt(key, -1)
        val zoneOffset = zoneField.rawOffset
        if (localZoneOffset == -1 || localZoneOffset != zoneOffset) {
            PreferencesUtil.saveValue(key, zoneOffset)
        }
        //如果保存了时区偏移则与本地时区偏移做对比，不相同展示统一弹窗。否则不弹窗
        showReminder = isSupport && isSubscriptionActive && localZoneOffset != -1 && localZoneOffset != zoneOffset

        // Supported and subscribed loads the device values. Supported but not subscribed writes
        // the defaults to the device. Unsupported only shows the defaults.
        if (isSupport) {
            if (isSubscriptionActive) {
                deviceValue(byteArray)
            } else {
                defaultValue(isWrite = true)
            }
        } else {
            defaultValue()
        }

        // 不显示菊花
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }

    private suspend fun deviceValue(timeByteArray: ByteArray?) {
        // Bytes 5 to 8 hold the duration parameters as hex, matched exactly against each level's
        // `durationParameters`.
        val utc8WeekIntValue = timeByteArray?.safeSlice(5..8)?.joinToHexadecimalString()
        val durationIndex = indexOfDuration(utc8WeekIntValue)

        val utcWeekBinaryString =
            timeByteArray?.safeSlice(1..1)?.joinToHexadecimalString()?.hexString2binaryString()
        // Each character of byte 1's binary string becomes a weekday flag. The list is reversed so
        // the lowest bit comes first, mirroring `saveDuration`, which reverses before joining the
        // bits.
        val utcWeekIntList: List<Boolean>? =
            utcWeekBinaryString?.map { it == '1' }?.reversed()
        val utc8WeekList = utcWeekIntList.weekPadding

        // Bytes 2 and 3 hold the UTC hour and minute as hex, e.g. "17" parses to 23; a missing
        // byte gives 0.
        val utc24Hour =
            timeByteArray?.safeSlice(2..2)?.joinToHexadecimalString()?.toIntOrNull(16) ?: 0
        val utc24Minute =
            timeByteArray?.safeSlice(3..3)?.joinToHexadecimalString()?.toIntOrNull(16) ?: 0

        val level = targetResource?.wakeUp_light?.duration.findLevel(durationIndex)
        val duration = level?.show_level?.toIntOrNull()
        // The positive duration here mirrors the negated duration passed to `localToUtcOfWeekList`
        // when saving.
        val localTimeList = TimeZoneUtils.utcToLocalOfWeekList(
            utc8WeekList,
            utc24Hour,
            utc24Minute,
            duration
        )
        val localWeekList = localTimeList.map { it.isChecked }
        // The first converted entry supplies the local hour, minute and AM/PM; the week list comes
        // from every entry.
        val first = localTimeList.first()
        val localHour = first.hour
        val localMinute = first.minute
        val isAnteMeridiem = first.isAnteMeridiem

        Log.e(
            "cmd", "-------------read cmd-------------\n" +
                    "UTC +（${zoneField.getFormatOffset()}）" + " = LOCAL" + "\n" +
                    // 把 UTC 转成了 LOCAL 时区
                    "isChecked=true" + "\n" +// 暂时定为 开关 永远打开
                    "year=${first.year} month=${first.month} day=${first.day}" + "\n" +//本地年月日，做参考
                    "utcBinaryWeekString=${utcWeekBinaryString}" + "\n" +
                    "utcWeekList=${utc8WeekList} localWeekList=${localWeekList}" + "\n" +
                    "isAnteMeridiem=${isAnteMeridiem}" + "\n" +// am + pm
                    "utc24Hour=${utc24Hour} local24Hour=${localHour}" + "\n" +
                    "utc24Minute=${utc24Minute} local24Minute=${localMinute}" + "\n"
        )

        // Only the first level's read command is sent. The first six reply bytes, as hex, are then
        // matched against every level's write commands.
        val saveCmd = targetResource?.wakeUp_light_intensity?.levels?.firstOrNull()?.save_cmd
        // 读取产品时弹出当前产品的 lightIntensityIndex
        val lightIntensityByteArray = readCmd(saveCmd, 0..5) //如果是写命令，返回值为写入的命令，则取前6位
        val lightIntensityIndex = indexOfLightIntensity(lightIntensityByteArray)
        _viewState.mutate {
            this.durationIndex = durationIndex
            this.lightIntensityIndex = lightIntensityIndex
            this.weekList = localWeekList
            this.hour = localHour
            this.minute = localMinute
            this.isAnteMeridiem = isAnteMeridiem
        }
    }

    private suspend fun defaultValue(isWrite: Boolean = false) {
        val zoneField = zoneField
        Log.e(
            "cmd",
            "-------------read cmd-------------\n" +
                    "UTC +（${zoneField.getFormatOffset()}）" + " = LOCAL" + "\n" +
                    // 把 UTC 转成了 LOCAL 时区
                    "isChecked=false" + "\n" +
                    "localHour=6" + "\n" +
                    "localMinute=0" + "\n"
        )

        val level = targetResource?.wakeUp_light?.duration
        val levels = level?.levels
        // The 20 level is the default duration and "medium" the default intensity. A missing level
        // gives -1, which later makes `getOrNull` return null, so no intensity is saved and
        // `_durationParameters_` is replaced by an empty string.
        val durationIndex = levels?.indexOfFirst {
            it.show_level == "20"
        } ?: -1

        val saveCmd = targetResource?.wakeUp_light_intensity?.levels
        val lightIntensityIndex = saveCmd?.indexOfFirst {
            it.key == "medium" // 只针对UfoPanel 所以 key 是 medium
        } ?: -1

        // Hour, minute, week list and switch state are left as they already are in the current
        // state.
        _viewState.mutate {
            this.durationIndex = durationIndex
            this.lightIntensityIndex = lightIntensityIndex
        }

        //  默认值不写入
        if (!isWrite) {
            return
        }
        // Duration is written before light intensity, and both use the indices just stored.
        saveDuration()
        saveLightIntensity()
    }

    /**
     * Try Now Light Intensity
     */
    fun tryNowLightIntensity() = viewModelScope.launch {
        // Toggles the preview: sends stop when it is running and start otherwise. The flag flips
        // only if the write succeeds.
        val level = targetResource?.wakeUp_light_intensity?.levels?.getOrNull(lightIntensityIndex)
        val success = if (level != null) {
            val tryCmd = level.try_cmd
            val command = if (isLightIntensityRunning) {
                level.try_cmd?.cmd?.stop
            } else {
                level.try_cmd?.cmd?.start
            }
            writeTryCmd(tryCmd, command)
        } else {
            false
        }
        if (success) {
            isLightIntensityRunning = !isLightIntensityRunning
        }
    }

    /**
     * Returns null when the current intensity index has no level. Unlike the toggle, it never
     * changes `isLightIntensityRunning`, so the caller must update it.
     */
    suspend fun startTryNowLightIntensity(): Boolean? {
        val level = targetResource?.wakeUp_light_intensity?.levels?.getOrNull(lightIntensityIndex)
            ?: return null

        val tryCmd = level.try_cmd
        val command = level.try_cmd?.cmd?.start
        return writeTryCmd(tryCmd, command)
    }

    /**
     * The flag is cleared only after a successful stop write; a failure leaves it set.
     */
    suspend fun stopLightIntensity() {
        val level = targetResource?.wakeUp_light_intensity?.levels?.getOrNull(lightIntensityIndex)
        val success = if (level != null) {
            val tryCmd = level.try_cmd
            val command = level.try_cmd?.cmd?.stop
            writeTryCmd(tryCmd, command)
        } else {
            false
        }
        if (success) {
            isLightIntensityRunning = false
        }
    }

    /**
     * Save Light Intensity
     */
    suspend fun saveLightIntensity(): Boolean {
        val level =
            targetResource?.wakeUp_light_intensity?.levels?.getOrNull(lightIntensityIndex)
                ?: return false
        val command = level.save_cmd
        val write = level.save_cmd?.cmd?.write
        return writeCmd(command, write)
    }

    fun launchSaveDuration() = viewModelScope.launch {
        saveDuration()
    }

    /**
     * Save Duration
     */
    private suspend fun saveDuration(): Boolean? {
        // Returns null when the resource has no wake-up section; otherwise returns the result of
        // the write.
        val level = targetResource?.wakeUp_light ?: return null

        val oldSaveCmd = level.save_cmd
        // Switch encoding: 0 for off, 1 for on with no repeat days, 2 for on with at least one day
        // selected.
        val isEnable = if (isChecked) {
            if (weekList.any { it }) {
                2 // 选择重复开关
            } else {
                1 // 只打开开关
            }
        } else {
            0 // 关闭开关
        }.toHexString()
        val durationParameters =
            level.duration?.levels?.getOrNull(durationIndex)?.durationParameters
        val localHour = wakeUpHour
        val localMinute = wakeUpMinute
        val isAnteMeridiem = isAnteMeridiem
        val localWeekList = weekList
        // Local wake time minus `duration` is converted to UTC, together with any weekday shift
        // the conversion produces.
        val localTimeList = TimeZoneUtils.localToUtcOfWeekList(
            localWeekList,
            localHour,
            localMinute,
            -duration // 相减
        )

        val utc8WeekList = localTimeList.map { it.isChecked }
        val first = localTimeList.first()
        val utcHour = first.hour
        val utcMinute = first.minute

        // Flags are reversed so Monday-side index 0 becomes the lowest bit. E.g.
        // [true,false,true,false,false,false,false] becomes "0000101", which `toInt(2)` reads as 5
        // before `toHexString` encodes it.
        val weekParameters = utc8WeekList.reversed().joinToString("") {
            if (it) "1" else "0"
        }.toInt(2).toHexString()

        val hourParameters = utcHour.toHexString()
        val minParameters = utcMinute.toHexString()

        Log.e(
            "cmd", "-------------write cmd-------------\n" +
                    "LOCAL -（${zoneField.getFormatOffset()}）" + "= UTC" + "\n" +
                    "isEnable=${isEnable}" + "\n" +
                    "year=${first.year} month=${first.month} day=${first.day}" + "\n" +//本地年月日，做参考
                    "isAnteMeridiem=${isAnteMeridiem}" + "\n" +// am + pm
                    "local24Hour=${localHour} utcHour=${utcHour} hourParameters=${hourParameters}" + "\n" +
                    "local24Minute=${localMinute} utcMinute=${utcMinute} minParameters=${minParameters}" + "\n" +
                    "localWeekList=${localWeekList} utcWeekList=${utc8WeekList} weekParameters=$weekParameters" + "\n" +
                    "durationParameters=${durationParameters}"
        )

        val saveCmd = oldSaveCmd
        // Every string of the write template has each placeholder replaced; a template without a
        // placeholder is sent unchanged.
        val write = oldSaveCmd?.cmd?.write
            ?.map {
                it.replace("_isEnable_", isEnable)
                    .replace("_weekParameters_", weekParameters)
                    .replace("_hourParameters_", hourParameters)
                    .replace("_minParameters_", minParameters)
                    .replace("_durationParameters_", durationParameters ?: "")
            }
        return writeCmd(saveCmd, write)
    }

    /**
     * Get Index By LightIntensity Parameters
     */
    private fun indexOfLightIntensity(value: String?): Int {
        val levels = targetResource?.wakeUp_light_intensity?.levels ?: return 0
        // Matches the first level whose write commands contain the read hex, ignoring case; a
        // blank value or no match falls back to index 0.
        val index = levels.indexOfFirst { level ->
            if (value.isNullOrBlank()) {
                false
            } else {
                level.save_cmd?.cmd?.write?.any { command ->
                    command.contains(value, true)
                } == true
            }
        }
        // 默认值为 0
        return if (index == -1) 0 else index
    }

    /**
     * Get Index By Duration Parameters
     */
    private fun indexOfDuration(value: String?): Int {
        val levels = targetResource?.wakeUp_light?.duration?.levels ?: return 0
        // Needs an exact, case-sensitive match with the hex read from bytes 5 to 8; no match gives
        // index 0.
        val index = levels.indexOfFirst { level ->
            if (value.isNullOrBlank()) {
                false
            } else {
                level.durationParameters == value
            }
        }
        // 默认值为 0
        return if (index == -1) 0 else index
    }

    private fun readBatteryLevel() = viewModelScope.launch {
        val batteryLevel = readBatteryLevelUseCase.invoke(ReadBatteryLevelUseCase.Params(device))
        batteryLevelValue.value = batteryLevel
    }

    /**
     * 注册设备连接状态监听
     */
    private fun registerConnectMonitor() = viewModelScope.launch {
        // The callback posts every connection state change into `devicesMonitorState` for as long
        // as this scope lives.
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device
            ) { state ->
                devicesMonitorState.postValue(state)
            }
        )
    }

    /**
     * Public, but it reads `device`, so it is valid only after `init`.
     */
    fun readSoftwareVersion(): String? {
        // 获取当前设备的 固件版本
        val commonDevice = devicesRepository.getCommonDevice(device)
        return commonDevice?.softwareRevision?.value
    }

    private suspend fun getRecurlyList(deviceList: List<Device>? = null) {
        val newDeviceList = deviceList ?: listOf(device)
        // Devices without a serial number are dropped; if none are left, no request is made and
        // the device keeps unknown subscription data.
        val list = newDeviceList.filter { !it.serialNumber.isNullOrEmpty() }
        if (list.isEmpty()) return
        getRecurlyListUseCase(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(),
                list, true
            )
        )
        // 把获取到的订阅信息更新至当前设备
        val find = list.find { it.serialNumber == device.serialNumber }
        // The current device's subscription fields are taken from the list entry with the same
        // serial number. When no list is passed, that entry is the device itself.
        if (find != null) {
            // 全部替换更新
            device.isSubscription = find.isSubscription
            device.subscription = find.subscription
            device.plans = find.plans
        }
    }

    /**
     * Returns the reply as hex, optionally cut to `range`. An empty reply and a null reply both
     * give null; the `return` inside `let` leaves the whole function.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?, range: IntRange? = null): String? {
        if (saveCmd == null) return null
        val command = saveCmd.cmd?.read
        return writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                command
            )
        )?.let {
            if (it.isEmpty()) {
                return null
            } else {
                return if (range == null) {
                    it.joinToHexadecimalString()
                } else {
                    it.safeSlice(range)?.joinToHexadecimalString()
                }
            }
        }
    }

    /**
     * Same exchange as the overload above, but returns the raw bytes, still mapping an empty reply
     * to null.
     */
    private suspend fun readCmd(saveCmd: SaveCommand?): ByteArray? {
        if (saveCmd == null) return null
        val command = saveCmd.cmd?.read
        return writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                saveCmd.write_method,
                saveCmd.uuid,
                command
            )
        )?.let {
            if (it.isEmpty()) {
                return null
            } else {
                return it
            }
        }
    }

    private suspend fun writeCmd(
        saveCmd: SaveCommand?,
        command: List<String>? = null
    ): Boolean {
        // Nothing is sent when there is no command definition or the command list is null or
        // empty; that counts as failure.
        return if (command.isNullOrEmpty() || saveCmd == null) {
            false
        } else {
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    saveCmd.write_method,
                    saveCmd.uuid,
                    command
                )
            )
        }
    }

    private suspend fun writeTryCmd(
        tryCommand: TryCommand?,
        command: List<String>? = null
    ): Boolean {
        // Same guard as `writeCmd`, but takes the preview command's write method and UUID.
        return if (command.isNullOrEmpty() || tryCommand == null) {
            false
        } else {
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    tryCommand.write_method,
                    tryCommand.uuid,
                    command
                )
            )
        }
    }

    /**
     * Sends the device-wide all-off command and is used to stop a preview before the intensity
     * changes.
     */
    private suspend fun writeAllFunctionsOffCmd(): Boolean {
        return allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

}
