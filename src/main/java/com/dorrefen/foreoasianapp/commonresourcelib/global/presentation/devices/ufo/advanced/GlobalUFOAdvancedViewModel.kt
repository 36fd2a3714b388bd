/*
 * Drives the mask menu of a UFO device. initDevice must run first: it sets the lateinit device
 * that every other method reads, starts the connection monitor, shows the stored heating and
 * cooling limits, and starts the temperature and battery notifications. Device writes go to the
 * UFO1, UFO2 or UFO3 repository, chosen from the device's series on each call, and stored
 * treatments go to the content repository. Results reach the fragment through LiveData: state
 * holds the treatment list, viewState the device and battery, and separate events carry the
 * limits, temperature data and errors. onDestroy ends the temperature notifications and the
 * monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode.AdvancedModeViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.byte2String
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The mask menu of a UFO: the user's treatments stored on the device, the heating and cooling
 * limits, the temperature notifications and the battery.
 */
class GlobalUFOAdvancedViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    val contentRepository: ContentRepository,
    private val devicesRepository: DevicesRepository,
    val ufoDeviceRepository: UFORepository,
    val ufo2DeviceRepository: UFO2Repository,
    val ufo3DeviceRepository: UFO3Repository,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    val recordErrLogUseCase: RecordErrLogUseCase,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {

    /**
     * Set by initDevice; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    /**
     * Starts at Loading; getDeviceUserTreatment replaces it with the treatments or with the empty
     * case.
     */
    val state = MutableLiveData<UFOAdvancedViewState>(UFOAdvancedViewState.Loading)
    val viewState = MutableLiveData<AdvancedModeViewState>()
    /**
     * Starts with DeviceReady before the monitor has reported anything.
     */
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Filled only for UFO2 and UFO3 devices in initDevice; for other devices hotSetEvent and
     * coolSetEvent keep no value.
     */
    val hotSetEvent = MutableLiveData<Int>()
    val coolSetEvent = MutableLiveData<Int>()

    /**
     * The temperature notifications as hex text, read by the fragment.
     */
    val notifyEvent = MutableLiveData<String>()

    /**
     * Watches the connection, shows the heating and cooling limits of the family and starts the
     * temperature and battery notifications.
     */
    fun initDevice(device: Device) {
        // Set first, because every launch below reads device.
        this.device = device
        viewState.value = AdvancedModeViewState(device = device, batteryLevel = BatteryLevel.Unknown)
        // Runs in viewModelScope, so clearing the ViewModel cancels it; onDestroy also unregisters
        // the monitor.
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device, ConnectionStateHandler(this@GlobalUFOAdvancedViewModel)))
        }
        // UFO3 is checked first inside, so a device that reports both series reads its limits from
        // the UFO3 repository.
        if (device.isUFO2Series() || device.isUFO3Series()) {
            val (hot, cool) = if (device.isUFO3Series()) ufo3DeviceRepository.getSetHotAndCoolTemperature()
            else ufo2DeviceRepository.getSetHotAndCoolTemperature()
            // These calls use setValue, as the one above does, so initDevice has to be called on
            // the main thread.
            hotSetEvent.value = hot
            coolSetEvent.value = cool
        }
        // For a UFO1 device, ptcTemperatureNotify registers nothing, and notifyEvent stays empty.
        viewModelScope.launch(Dispatchers.IO) { ptcTemperatureNotify() }
        readBatteryLevel()
    }

    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    /**
     * Lets the fragment run suspend work on the main thread that is cancelled along with this
     * ViewModel.
     */
    fun launchTaskOnMain(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main, block = block)

    /**
     * Posts Loading, then the user's treatments of this device, an empty list when there are none.
     */
    fun getDeviceUserTreatment() {
        // Posted before the IO read, so the screen shows Loading while the repository is queried.
        state.mutatePost(LoadingMutation)
        viewModelScope.launch(Dispatchers.IO) {
            // The list is wrapped in a Ref.ObjectRef because TreatmentsContentMutation takes the
            // holder, not the list.
            val allTreatments = Ref.ObjectRef<List<UfoTreatmentsItem>>()
            allTreatments.element = contentRepository.getUserAllTreatmentByDevice(device)
            // An empty list posts EmptyTreatmentsMutation rather than a content with no items.
            if (allTreatments.element.isEmpty()) state.mutatePost(EmptyTreatmentsMutation)
            else state.mutatePost(TreatmentsContentMutation(allTreatments))
            viewState.mutatePost(DeviceUserTreatmentMutation)
        }
    }

    /**
     * Runs in the background on IO; neither a result nor a failure reaches the screen.
     * deleteUserTreatment below behaves the same way.
     */
    fun insertOrUpdateUserTreatment(ufoTreatmentsItem: UfoTreatmentsItem, sortNum: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.insertOrUpdateUserTreatment(device.deviceType, ufoTreatmentsItem, sortNum)
        }
    }

    fun deleteUserTreatment(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.deleteUserTreatment(device.deviceType, key)
        }
    }

    /**
     * Clears every treatment slot of the device; block runs once the device has taken it.
     */
    fun clearAllTreatment(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // block runs only on a successful write; a failed write calls nothing, so the caller
            // gets no signal.
            val callback = WriteTreatmentCallback(block)
            // A device in none of the three series writes nothing, and block never runs.
            when {
                device.isUFO1Series() -> ufoDeviceRepository.clearAllTreatment(device, callback)
                device.isUFO2Series() -> ufo2DeviceRepository.clearAllTreatment(device, callback)
                device.isUFO3Series() -> ufo3DeviceRepository.clearAllTreatment(device, callback)
            }
        }
    }

    /**
     * Writes the steps of a treatment into slot index; block runs once the device has taken them.
     */
    fun writeTreatment(index: Int, treatmentSteps: List<UfoTreatmentStep>, block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            writeTreatmentSteps(treatmentSteps, index, block)
        }
    }

    /**
     * Runs outside viewModelScope so leaving the screen does not cancel the stop.
     */
    fun stopTreatment() {
        GlobalScope.launch(Dispatchers.IO) {
            when {
                device.isUFO1Series() -> ufoDeviceRepository.stopTreatment(device)
                device.isUFO2Series() -> ufo2DeviceRepository.stopTreatment(device)
                device.isUFO3Series() -> ufo3DeviceRepository.stopTreatment(device)
            }
        }
    }

    /**
     * Only UFO2 and UFO3 have settable heating and cooling limits.
     */
    fun writePtcTemperatureSet(hot: Int, cool: Int) {
        // Nothing is written for a UFO1 device, and no result reaches the screen in any case.
        viewModelScope.launch(Dispatchers.IO) {
            when {
                device.isUFO2Series() -> ufo2DeviceRepository.writePtcTemperatureSet(device, hot, cool, false)
                device.isUFO3Series() -> ufo3DeviceRepository.writePtcTemperatureSet(device, hot, cool, false)
            }
        }
    }

    private suspend fun ptcTemperatureNotify() {
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {
                // A null exception or a null description posts the text "null", because toString
                // is called on the nullable value.
                errorMessageEvent.postValue(exception?.description.toString())
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                // Null data posts an empty string. postValue can drop a value that is replaced
                // before the main thread reads it, so fast notifications may skip readings.
                notifyEvent.postValue(data?.byte2String() ?: "")
            }
        }
        when {
            device.isUFO2Series() -> ufo2DeviceRepository.ptcTemperatureNotify(device, callback)
            device.isUFO3Series() -> ufo3DeviceRepository.ptcTemperatureNotify(device, callback)
        }
    }

    /**
     * Reads the firmware version, then records the two temperature readings with it.
     */
    fun readSoftVersionAndRecordErrLog(ntc1: Int, ntc2: Int) {
        // Only a successful read leads to a record; a failed read drops the two temperature
        // readings silently.
        devicesRepository.readSoftVersion(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                // The version bytes are decoded as UTF-8 text; null data records an empty version
                // string.
                val softVersion = data?.let { String(it) } ?: ""
                viewModelScope.launch(Dispatchers.IO) { recordErrLog(ntc1, ntc2, softVersion) }
            }

            override fun onReadFailure(exception: BleException?) {}
        })
    }

    /**
     * The first known level is shown and ends the notifications; an unknown one resets the view.
     */
    private fun readBatteryLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}
                override fun onNotifyFailure(exception: BleException?) {}
                override fun onCharacteristicChanged(data: ByteArray?) {
                    // Wrapped in a Ref.ObjectRef because BatteryLevelMutation takes the holder.
                    val level = Ref.ObjectRef<BatteryLevel>()
                    level.element = BatteryLevel.from(data)
                    // An Unknown reading keeps the notifications running, so a later known level
                    // can still arrive.
                    if (level.element == BatteryLevel.Unknown) {
                        viewState.mutatePost(UnknownBatteryLevelMutation)
                    } else {
                        viewState.mutatePost(BatteryLevelMutation(level))
                        // Stops after the first known level; no later change in the battery is
                        // shown on this screen.
                        stopBatteryLevelNotifications()
                    }
                }
            }))
        }
    }

    private fun stopBatteryLevelNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
        }
    }

    /**
     * Ends the temperature notifications and the monitor when the screen stops.
     */
    fun onDestroy() {
        // Launched in GlobalScope, so the stop still runs after viewModelScope is cancelled with
        // the screen.
        GlobalScope.launch(Dispatchers.IO) {
            when {
                device.isUFO2Series() -> ufo2DeviceRepository.stopPtcTemperatureNotify(device)
                device.isUFO3Series() -> ufo3DeviceRepository.stopPtcTemperatureNotify(device)
            }
        }
        // Runs at once on the calling thread, without waiting for the notification stop launched
        // above.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
