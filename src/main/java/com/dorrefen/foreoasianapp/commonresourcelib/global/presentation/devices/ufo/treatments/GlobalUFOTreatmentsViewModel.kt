package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset.TreatmentStepComparator
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getMaskInfoImageFromLocal
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The UFO treatments screen: every treatment of the catalogue, the ones the user owns first and
 * selected, the mask pictures by key, the connection and the battery of the device.
 */
class GlobalUFOTreatmentsViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val contentRepository: ContentRepository,
    private val ufoRepository: UFORepository,
    private val ufo2Repository: UFO2Repository,
    private val ufo3Repository: UFO3Repository,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
) : ViewModel() {

    lateinit var device: Device
    private var treatmentId: String? = null

    /**
     * Starts as DeviceReady until the monitor reports the real state.
     */
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    val viewState = MutableLiveData(UFOTreatmentsViewState(BatteryLevel.Unknown))
    val allStateTreatmentsLiveData = MutableLiveData<List<SelectUfoTreatmentsItem>>()
    val viewPagerPositionStatus = MutableLiveData(0)

    /**
     * Mask key to (icon, piece picture) URLs. The adapters hold this map, so it is filled in place.
     */
    val mutableMap: MutableMap<String, Pair<String, String>> = mutableMapOf()

    /**
     * A new device replaces the old one and its monitor.
     */
    fun initDevice(device: Device, treatmentId: String?) {
        this.device = device
        this.treatmentId = treatmentId
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
            })
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    /**
     * Owned treatments come first and selected, the rest of the catalogue follows unselected.
     * show runs before the query and hide after the list is posted, both on the main thread.
     */
    fun queryAllTreatments(show: () -> Unit, hide: () -> Unit) {
        show()
        viewModelScope.launch(Dispatchers.IO) {
            val all = contentRepository.allTreatments() ?: emptyList()
            val owned = contentRepository.getUserAllTreatmentByDevice(device)
            val list = ArrayList<SelectUfoTreatmentsItem>()
            owned.forEach { list.add(SelectUfoTreatmentsItem(select = true, ufoTreatmentsItem = it)) }
            all.filter { item -> owned.none { it.id == item.id } }
                .forEach { list.add(SelectUfoTreatmentsItem(select = false, ufoTreatmentsItem = it)) }
            val maskImages = context.getMaskInfoImageFromLocal().values
            withContext(Dispatchers.Main) {
                maskImages.forEach { detail ->
                    detail.maskKey?.let {
                        mutableMap[it] = Pair(detail.maskIcon ?: "", detail.maskPieceImage ?: "")
                    }
                }
            }
            allStateTreatmentsLiveData.postValue(list)
            withContext(Dispatchers.Main) { hide() }
        }
    }

    /**
     * Saves the treatment to the user's list of this device type; callback gets Unit once saved,
     * on the main thread.
     */
    fun insertOrUpdateUserTreatment(
        deviceType: DeviceType,
        ufoTreatmentsItem: UfoTreatmentsItem,
        sortNum: Int?,
        callback: (Any?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.insertOrUpdateUserTreatment(deviceType, ufoTreatmentsItem, sortNum)
            withContext(Dispatchers.Main) { callback(Unit) }
        }
    }

    /**
     * Clears the treatments stored on the device and writes the user's list again, each one in
     * its own slot. Slots 0 and 1 hold the fixed treatments and are not written; at most 8 slots.
     */
    fun clearAndWriteTreatment() {
        viewModelScope.launch(Dispatchers.IO) {
            val owned = contentRepository.getUserAllTreatmentByDevice(device)
            when {
                device.isUFO1Series() -> ufoRepository.clearAllTreatment(device, null)
                device.isUFO2Series() -> ufo2Repository.clearAllTreatment(device, null)
                device.isUFO3Series() -> ufo3Repository.clearAllTreatment(device, null)
            }
            owned.forEachIndexed { index, item ->
                if (index in 2 until 8) {
                    val steps = item.steps.sortedWith(TreatmentStepComparator())
                    when {
                        device.isUFO1Series() -> ufoRepository.writeTreatment(device, index, steps, null)
                        device.isUFO2Series() -> ufo2Repository.writeTreatment(device, index, steps, null)
                        device.isUFO3Series() -> ufo3Repository.writeTreatment(device, index, steps, null)
                    }
                }
            }
        }
    }

    /**
     * Turns battery notifications on; the first known level is shown and ends them.
     */
    fun readBatteryLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}
                override fun onNotifyFailure(exception: BleException?) {}
                override fun onCharacteristicChanged(data: ByteArray?) {
                    val level = BatteryLevel.from(data)
                    viewState.mutatePost { copy(batteryLevel = level) }
                    if (level != BatteryLevel.Unknown) stopBatteryLevelNotifications()
                }
            }))
        }
    }

    private fun stopBatteryLevelNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
        }
    }
}
