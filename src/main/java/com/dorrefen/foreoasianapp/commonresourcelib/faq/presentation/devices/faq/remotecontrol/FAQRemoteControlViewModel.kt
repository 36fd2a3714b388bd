package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.FAQ100SmartControlActionData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Context and the repositories are injected; device and actionData are set later by initDevice and
 * are shared by every command method.
 */
class FAQRemoteControlViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val faqDevicesRepository: FaqRepository,
    val commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * Read by every command and close method, so calling any of them before initDevice throws an
     * uninitialized-property exception.
     */
    lateinit var device: Device
    var actionData: FAQ100SmartControlActionData? = null
    /**
     * Stays 0 unless the device returns a non-null frequency; setRGBControl still falls back to 0
     * if it is ever set to null.
     */
    var ledBlinkingFrequency: Int? = 0
    val viewState: MyMutableLiveData<FAQRemoteControlViewState> =
        MyMutableLiveData(FAQRemoteControlViewState(BatteryLevel.Unknown))

    var currentRgbValue: MyMutableLiveData<Int> = MyMutableLiveData()
    var currentEmsValueValue: MyMutableLiveData<Int> = MyMutableLiveData()
    var currentMotorValue: MyMutableLiveData<Int> = MyMutableLiveData()
    var currentRfValue: MyMutableLiveData<Int> = MyMutableLiveData()

    /**
     * Starts as DeviceReady so isReadyOrGettingReady has a value before the first monitor callback
     * posts a real state.
     */
    val connectionStateEvent = MyMutableLiveData(createInitialViewState())

    var switchLedIsChecked: MyMutableLiveData<Boolean> = MyMutableLiveData()
    var switchRfIsChecked: MyMutableLiveData<Boolean> = MyMutableLiveData()
    var switchEmsIsChecked: MyMutableLiveData<Boolean> = MyMutableLiveData()
    var switchTsonicIsChecked: MyMutableLiveData<Boolean> = MyMutableLiveData()

    val locationInfo: MyMutableLiveData<DorrefenLocation> = MyMutableLiveData()
    /**
     * Holds the restored LED gear until readLEDBlinkingFrequency finishes, so the UI receives the
     * LED gear only after the frequency is known.
     */
    var localRgbValue = -1
    /**
     * Becomes true only when readSoftVersion sees a version B, C or D device; nothing in this
     * class resets it.
     */
    var NOT_ALLOW_RF_EMS_OPEN_TOGETHER = false

    val errorMessageEvent = SingleLiveEvent<String>()

    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    }

    /**
     * The !! throws a NullPointerException if the LiveData value or its connection state is null.
     */
    fun isReadyOrGettingReady(): Boolean = connectionStateEvent.value?.connectionState?.isReadyOrGettingReady()!!

    fun initDevice(device: Device, actionData: String?, onReadSoftVersion: () -> Unit, onInitFinished: () -> Unit) {
        this.device = device
        this.actionData = GsonUtil.jsonToBean(actionData, FAQ100SmartControlActionData::class.java)

        // The LED gear goes into a plain field, while the EMS, motor and RF gears are set on their
        // LiveData straight away, on the calling thread.
        localRgbValue = FaqRemoteUtil.getFaqLEDGearValue(device.mac!!, 0)
        currentEmsValueValue.value = FaqRemoteUtil.getFaqEMSGearValue(device.mac!!, 1)
        currentMotorValue.value = FaqRemoteUtil.getFaqTsonicGearValue(device.mac!!, 1)
        currentRfValue.value = FaqRemoteUtil.getFaqRFGearValue(device.mac!!, 1)

        // The steps run in order inside this coroutine, but readSoftVersion starts its own
        // coroutine and the repository reads report back through callbacks, so later steps do not
        // wait for those results.
        viewModelScope.launch {
            // Device connection monitor
            this@FAQRemoteControlViewModel.devicesMonitorUseCase.invoke(
                DevicesMonitorUseCase.Params(device) { connectionState ->
                    connectionStateEvent.mutatePost { copy(connectionState = connectionState) }
                }
            )
            readSoftVersion(onReadSoftVersion)
            readLEDBlinkingFrequency(onInitFinished)
            openRemoteControl()

            // Battery notifications are subscribed one second after the other setup calls have
            // been issued.
            delay(1000)
            readBatteryLevel()
        }
    }

    private fun readLEDBlinkingFrequency(callback: () -> Unit) {
        this.faqDevicesRepository.readLEDBlinkingFrequency(device) {
            if (it != null) {
                this.ledBlinkingFrequency = it
            }
            // Posted even when the read returned null, so the UI always gets the restored LED gear
            // and onInitFinished always runs once the read reports back.
            this.currentRgbValue.postValue(localRgbValue)
            callback()
        }
    }

    private fun readSoftVersion(onReadSoftVersion: () -> Unit) = viewModelScope.launch {
        // Only devices that are not version B, C or D get a BLE soft-version read. The read's data
        // is ignored, and onReadSoftVersion fires on success or failure alike.
        if (!this@FAQRemoteControlViewModel.faqDevicesRepository.isVersionBDeviceVersion(device) &&
            !this@FAQRemoteControlViewModel.faqDevicesRepository.isVersionCDeviceVersion(device) &&
            !this@FAQRemoteControlViewModel.faqDevicesRepository.isVersionDDeviceVersion(device)
        ) {
            val callback = object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    onReadSoftVersion.invoke()
                }

                override fun onReadFailure(exception: BleException?) {
                    onReadSoftVersion.invoke()
                }
            }
            this@FAQRemoteControlViewModel.faqDevicesRepository.readSoftVersion(device, callback)
        } else {
            // Version B/C/D devices skip the read and report completion at once, after setting the
            // flag.
            NOT_ALLOW_RF_EMS_OPEN_TOGETHER = true
            onReadSoftVersion.invoke()
        }
    }

    fun unregisterMonitor() {
        this.devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Runs in GlobalScope, so the reset to default mode is not cancelled when viewModelScope ends
     * with the ViewModel.
     */
    fun closeRemoteControl() {
        GlobalScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.initConnectDefaultStatusOnModeControl(device, null)
        }
    }

    /**
     * Runs in viewModelScope on IO, unlike closeRemoteControl.
     */
    fun openRemoteControl() {
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.setRemoteControl(device, true)
        }
    }

    /**
     * The gear is shown and saved even when no command is sent.
     */
    fun setRGBControl(level: Int) {
        currentRgbValue.postValue(level)
        FaqRemoteUtil.saveFaqLEDGearValue(device.mac!!, level)
        viewModelScope.launch(Dispatchers.IO) {
            val ledLevels = actionData?.ledLight?.level ?: emptyList()
            // Sends only when the level indexes an LED colour entry. With 3 entries, levels 0 to 2
            // send entry 0 to 2 and level 3 sends nothing.
            if (ledLevels.size > level) {
                this@FAQRemoteControlViewModel.faqDevicesRepository.setRGBColorModelOnModeControl(
                    device,
                    level,
                    actionData?.ledLight?.uuid?.start ?: "0A70",
                    ledLevels[level],
                    ledBlinkingFrequency ?: 0,
                    null
                )
            }
        }
    }

    fun setEmsModel(level: Int) {
        currentEmsValueValue.postValue(level)
        FaqRemoteUtil.saveFaqEMSGearValue(device.mac!!, level)
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first EMS pattern is used. With no pattern, the shorter repository overload
            // receives just the level.
            val pattern = actionData?.ems?.pattern?.firstOrNull()
            if (pattern != null) {
                // Frequency
                val frequency = (pattern.frequency ?: 0).toLength2Command()
                // Level values
                val levels = getEmsLevel(level, pattern).toHexString()
                // The pattern value is sent as its decimal string, and a missing value becomes
                // "0".
                val value = (pattern.value ?: 0).toString()
                this@FAQRemoteControlViewModel.faqDevicesRepository.setEmsModelOnModeControl(
                    device,
                    level,
                    frequency,
                    levels,
                    value,
                    actionData?.ems?.uuid?.start,
                    null
                )
            } else {
                this@FAQRemoteControlViewModel.faqDevicesRepository.setEmsModelOnModeControl(device, level)
            }
        }
    }

    fun setMotorModel(level: Int) {
        currentMotorValue.postValue(level)
        FaqRemoteUtil.saveFaqTsonicGearValue(device.mac!!, level)
        viewModelScope.launch(Dispatchers.IO) {
            val pattern = actionData?.motor?.pattern?.firstOrNull()
            if (pattern != null) {
                // The motor command gets both the pattern's max speed for this gear and that speed
                // minus the pattern interval.
                val (speedLevel, speedMillis) = getCurrentSpeedPair(
                    level,
                    pattern.interval,
                    pattern.patternMaxMotorLevel
                )
                this@FAQRemoteControlViewModel.faqDevicesRepository.setMotorModelOnModeControl(
                    device,
                    level,
                    pattern.value ?: 0,
                    pattern.t1 ?: 0,
                    pattern.t2 ?: 0,
                    speedLevel,
                    speedMillis,
                    null
                )
            } else {
                this@FAQRemoteControlViewModel.faqDevicesRepository.setMotorModelOnModeControl(device, level)
            }
        }
    }

    fun setRfModel(level: Int) {
        currentRfValue.postValue(level)
        FaqRemoteUtil.saveFaqRFGearValue(device.mac!!, level)
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.setRfModelOnModeControl(
                device,
                actionData?.rf?.uuid?.start ?: "0A71",
                level,
                actionData?.rf?.frequency ?: 1,
                getRFDuty(level),
                null
            )
        }
    }

    /**
     * Falls back to a duty of 40 when actionData or rf is null or the duty list does not fit the
     * level range. Missing min and max default to 1 and 10.
     */
    private fun getRFDuty(level: Int): Int {
        var rfDuty = 40
        actionData?.run {
            rf?.run {
                // Level 0 means off when the duty list has fewer entries than the level range
                val minLevel = levels?.min ?: 1
                val maxLevel = levels?.max ?: 10
                val dutyLevels = this.level
                val size = dutyLevels?.size ?: 0
                // One duty per level: index is level minus min, and levels below min use index 0.
                // With min 1, max 10 and 10 duties, level 5 returns duties[4]. A null entry falls
                // back to 40.
                if (maxLevel - minLevel + 1 == size) {
                    var index = level - minLevel
                    if (index < 0) {
                        index = 0
                    }
                    return dutyLevels?.get(index) ?: rfDuty
                } else if (maxLevel - minLevel + 1 > size) {
                    if (level == 0) {
                        return 0
                    }
                    var index = level - 1
                    if (size > index) {
                        if (index < 0) {
                            index = 0
                        }
                        dutyLevels?.let { rfDuty = it[index] }
                    }
                }
            }
        }
        return rfDuty
    }

    /**
     * Returns the pattern's speed value for this gear and that value minus interval, clamped at 0.
     * Missing min and max levels count as 0.
     */
    private fun getCurrentSpeedPair(speedValue: Int, interval: Int?, patternMaxMotorLevel: List<Int?>?): Pair<Int, Int> {
        val maxLevel = actionData?.motor?.levels?.max ?: 0
        val minLevel = actionData?.motor?.levels?.min ?: 0
        var index = speedValue - minLevel

        // If the list has one entry per level, index is gear minus min. With min 0, max 5 and 6
        // entries, gear 3 reads entry 3. Otherwise gear 0 or a null list gives 0, and gear n reads
        // entry n-min-1.
        val speedLevel =
            if (patternMaxMotorLevel?.size == (maxLevel - minLevel + 1)) {
                patternMaxMotorLevel[index] ?: 0
            } else {
                if (speedValue == 0 || patternMaxMotorLevel == null) {
                    0
                } else {
                    index -= 1
                    patternMaxMotorLevel[index] ?: 0
                }
            }
        // With speedLevel 80 and interval 100, the second value is clamped to 0 rather than -20. A
        // null entry gives 0 for both.
        val speedMillis = speedLevel - (interval ?: 0)
        return Pair(speedLevel, if (speedMillis < 0) 0 else speedMillis)
    }

    /**
     * Ems model
     */
    private fun getEmsLevel(gear: Int, emsPattern: EmsPatternX?): List<Int> {
        // Missing min and max EMS levels count as 0, which sets how the gear maps onto
        // patternEmsLevel.
        val maxLevel = actionData?.ems?.levels?.max ?: 0
        val minLevel = actionData?.ems?.levels?.min ?: 0
        val plusItem = 1

        // If the pattern has one entry per level, the gear maps directly. With min 1, max 3 and 3
        // entries, gear 2 returns entry 1.
        if (maxLevel - minLevel + plusItem == emsPattern?.patternEmsLevel?.size) {
            // 返回 代表的档位值
            var index = gear - minLevel
            emsPattern?.patternEmsLevel?.get(index)?.let {
                return it
            }
        } else {
            // level 0, EMS模式档位不做调节，是0档模式，所以返回默认 level 应该是：【0，0，0】
            if (gear == 0) {
                return listOf(0, 0, 0)
            }

            // When the list is shorter than the range, gear n reads entry n-min-1. With min 0,
            // gear 2 reads entry 1. A null entry falls through to [0, 0, 0].
            var index = gear - minLevel - 1
            emsPattern?.patternEmsLevel?.get(index)?.let {
                return it
            }
        }
        return listOf(0, 0, 0)
    }

    /**
     * Saves the module as unavailable before sending the stop command; the RF, LED and motor close
     * methods follow the same pattern.
     */
    fun closeEmsModel() {
        FaqRemoteUtil.saveFaqEMSAvailableValue(device.mac!!, false)
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.closeEmsModelOnModeControl(
                device,
                actionData?.ems?.uuid?.stop ?: "0A2200",
                null
            )
        }
    }

    fun closeRfModel() {
        FaqRemoteUtil.saveFaqRFAvailableValue(device.mac!!, false)
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.closeRfModelOnModeControl(
                device,
                actionData?.rf?.uuid?.stop ?: "0A7100",
                null
            )
        }
    }

    /**
     * Unlike the other close methods, no fallback stop code is given here, so a missing config
     * passes null to the repository.
     */
    fun closeRGBColorModel() {
        FaqRemoteUtil.saveFaqLEDAvailableValue(device.mac!!, false)
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.closeRGBColorModelOnModeControl(
                device,
                actionData?.ledLight?.uuid?.stop,
                null
            )
        }
    }

    fun closeMotorModel() {
        FaqRemoteUtil.saveFaqTSonicAvailableValue(device.mac!!, false)
        viewModelScope.launch(Dispatchers.IO) {
            this@FAQRemoteControlViewModel.faqDevicesRepository.closeMotorModelOnModeControl(
                device,
                actionData?.motor?.uuid?.stop ?: "0A1200",
                null
            )
        }
    }

    suspend fun readBatteryLevel() {
        // 订阅设备电量
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {}
            override fun onNotifyFailure(exception: BleException?) {}
            override fun onCharacteristicChanged(data: ByteArray?) {
                refreshBatteryLevel(data)
                viewModelScope.launch {
                }
            }
        }
        this@FAQRemoteControlViewModel.faqDevicesRepository.batteryLevelNotifications(device, callback)
    }

    /**
     * Either branch leaves viewState holding what BatteryLevel.from returned, Unknown included,
     * and posting makes this callable from the BLE callback thread.
     */
    fun refreshBatteryLevel(data: ByteArray?) {
        val level = BatteryLevel.from(data)
        if (level != BatteryLevel.Unknown) {
            viewState.mutatePost { copy(batteryLevel = level) }
        } else {
            viewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    /**
     * Asks LocationUtils for one fix and stores its longitude and latitude in locationInfo, using
     * value rather than postValue.
     */
    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(
            context,
            object : DorrefenLocationListener() {
                override fun onLocationChanged(location: Location) {
                    val dorrefenLocation = DorrefenLocation(
                        location.longitude,
                        location.latitude
                    )
                    locationInfo.value = dorrefenLocation
                }
            })
    }

    fun fbLogEvent(device: Device, eventName: String) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }


    /**
     * Returns an empty string when no language interface is registered on CommonEventDisposeUtils.
     */
    fun getLanguageCode(): String {
        return CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: ""
    }
}
