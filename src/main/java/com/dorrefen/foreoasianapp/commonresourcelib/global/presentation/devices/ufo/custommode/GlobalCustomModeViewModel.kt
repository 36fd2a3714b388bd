/*
 * Screen state for a UFO device's custom-mode treatment: it loads the stored custom treatment, or
 * a built-in JSON template, into `ufoTreatmentsItem`, and keeps a JSON baseline so the save button
 * turns on only after edits. `initDevice` must run first because every device method reads the
 * lateinit `device`. The UFO2 or UFO3 repository is chosen by the device's series or type. Saving
 * writes the sorted steps to device slot 2 and stores the item. Starting a treatment first
 * subscribes to temperature notifications, which reach observers through `notifyEvent` or
 * `errorMessageEvent`.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.byte2String
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalCustomModeViewModel
@Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val contentRepository: ContentRepository,
    private val ufo2DeviceRepository: UFO2Repository,
    private val ufo3DeviceRepository: UFO3Repository
) : ViewModel() {

    // Set only by `initDevice`; reading it before that call throws
    // `UninitializedPropertyAccessException`.
    private lateinit var device: Device

    // Hot and cool limits read from the repository in `getSetHotAndCoolTemperature`; they stay 0
    // until `initDevice` runs.
    var topHot: Int = 0
    var topCool: Int = 0

    private fun createInitialViewState(): ConnectionViewState {
        // Starts in `DeviceReady`, so `isReadyOrGettingReady` returns true before the monitor
        // reports any state.
        return ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    }

    val ufoTreatmentsItem: MyMutableLiveData<UfoTreatmentsItem>
    // Baseline for change detection: the Gson form of the last loaded or saved item, compared
    // against the current item's serialisation.
    var ufoTreatmentsItemJsonString: String? = null
    val connectionStateEvent = MyMutableLiveData(createInitialViewState())
    val treatmentRunStatus = MyMutableLiveData(false)

    val notifyEvent = SingleLiveEvent<String>()
    val errorMessageEvent = SingleLiveEvent<String>()

    val btnSaveChangesIsEnabled = MyMutableLiveData(true)

    fun isReadyOrGettingReady(): Boolean {
        // A null view state or connection state counts as not ready.
        return connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true
    }

    fun initDevice(device: Device) {
        this.device = device
        getSetHotAndCoolTemperature()
        // The monitor callback uses `mutatePost` because the use case may report from a background
        // thread.
        viewModelScope.launch {
            val params = DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
            }
            devicesMonitorUseCase(params)
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun startTreatment(ufoTreatmentsItem: UfoTreatmentsItem) {
        viewModelScope.launch(Dispatchers.IO) {
            ptcTemperatureNotify()
            // The device slot is the item's 1-based position in the user's treatment list for this
            // device: a match at position 0 starts slot 1. Every item with the same key triggers a
            // start.
            val list = contentRepository.getUserAllTreatmentByDevice(device)
            list.forEachIndexed { index, item ->
                if (item.key == ufoTreatmentsItem.key) {
                    if (device.isUFO2Series()) {
                        ufo2DeviceRepository.startTreatment(device, index.plus(1))
                    } else if (device.isUFO3Series()) {
                        ufo3DeviceRepository.startTreatment(device, index.plus(1))
                    }
                }
            }
        }
    }

    fun stopTreatment() {
        // `GlobalScope` keeps the stop running after `viewModelScope` is cancelled when the
        // ViewModel is cleared. Notifications are stopped before the treatment.
        GlobalScope.launch(Dispatchers.IO) {
            // Notifications are chosen by exact device type, while stop is chosen by series, so a
            // series member with another type only gets the treatment stop.
            if (device.deviceType == DeviceType.Ufo2) {
                ufo2DeviceRepository.stopPtcTemperatureNotify(device)
            } else if (device.deviceType == DeviceType.Ufo3) {
                ufo3DeviceRepository.stopPtcTemperatureNotify(device)
            }
            if (device.isUFO2Series()) {
                ufo2DeviceRepository.stopTreatment(device)
            } else if (device.isUFO3Series()) {
                ufo3DeviceRepository.stopTreatment(device)
            }
        }
    }

    companion object {
        val CUSTOMMODE_TREATMENTS_ID = "customModeId"
        val CUSTOMMODE_TREATMENTS_KEY = "customModeKey"

        /**
         * Template used when no custom treatment is stored. The id and key are interpolated from
         * the constants above, so `getTreatmentByKey` can find the saved copy later. It has an
         * idle step 0 (speed OFF, time 0) and one 90-second HOT, SPEED_FIVE, WHITE step.
         */
        val CUSTOMMODE_TREATMENTS_INIT_DATA = """
            {
                "bg_music_file_name": "day.mp3",
                "barcode": [],
                "compatible_devices": [],
                "color": "#9adbe8",
                "created": "1541773949",
                "description": "<h2>Hyaluronic Acid & Red Algae</h2><p>Mask like you never have before - in the morning! Combining deep hydration and pollution protection, this mask pairs with UFO for a complete facial treatment that helps you get up and glow.</p><h1>HYALURONIC ACID</h1><h2>Deeply Hydrating</h2><p>Hyaluronic acid instantly infuses moisture into the skin for an incredibly nourished complexion. It has the ability to hold 1,000 times it’s weight in moisture for hydration that seeps deep into the skin. Providing a radiant, healthy glow, hyaluronic acid is the key to having younger-looking, supple skin.</p><h1>RED ALGAE EXTRACT</h1><h2>Anti-Pollution</h2><p>Red algae extract is nutrient-packed with essential vitamins, minerals and antioxidants that actively promote skin health. Acting as an anti-pollution barrier, red algae protects the skin from harmful free-radicals that are present in the environment. With moisture retention capabilities, skin will look and feel soft, supple and completely refreshed.</p>",
                "header": "",
                "icon_selected_file_name": "ufo_wheel_icon_day_selected.png",
                "icon_unselected_file_name": "ufo_wheel_icon_day_unselected.png",
                "langcode": "en",
                "id": "$CUSTOMMODE_TREATMENTS_ID",
                "key": "$CUSTOMMODE_TREATMENTS_KEY",
                "icon_mask_family_file_name": "ufo_day_mask.png",
                "mask_image_1_file_name": "ufo_day_mask.png",
                "mask_image_2_file_name": "ufo_day_mask_picture.jpg",
                "steps": [
                      {
                        "description": "Use a circular motion as you gently glide UFO across your face and neck, distributing mask essence evenly.",
                        "header": "x",
                        "id": "511816dc0ddc5d36f61cd1eee00921d7",
                        "speed": "OFF",
                        "step_no": 0,
                        "time": 0,
                        "voice_over_file_name": ""
                    },
                    {
                        "color": "WHITE",
                        "description": "Custom Mode description",
                        "header": "header description",
                        "id": "Custom steps id",
                        "speed": "SPEED_FIVE",
                        "step_no": 1,
                        "temperature": "HOT",
                        "time": 90,
                        "voice_over_file_name": ""
                    }
                ],
                "store_link": "https://www.store.example/mask-make-my-day",
                "title": "Custom Mode",
                "updated": "1583839142",
                "video_man_file_name": "ufo_treatment.mp4",
                "video_woman_file_name": "ufo_treatment.mp4"
            }
        """.trimIndent()
    }


    init {
        // The repository result later replaces the template assigned just below. The `!!` throws
        // if the template fails to parse.
        getTreamentsById()
        ufoTreatmentsItem = MyMutableLiveData(
            GsonUtil.jsonToBean(
                CUSTOMMODE_TREATMENTS_INIT_DATA,
                UfoTreatmentsItem::class.java
            )!!
        )
    }

    private fun getTreamentsById() {
        viewModelScope.launch {
            val item = contentRepository.getTreatmentByKey(CUSTOMMODE_TREATMENTS_KEY)
            if (item != null) {
                // A stored item becomes both the displayed value and the baseline, so the save
                // button starts disabled.
                ufoTreatmentsItem?.mutate { item }
                ufoTreatmentsItemJsonString = GsonUtil.toJsonString(item)
            } else {
                val init = GsonUtil.jsonToBean(
                    CUSTOMMODE_TREATMENTS_INIT_DATA,
                    UfoTreatmentsItem::class.java
                )
                ufoTreatmentsItem?.mutate { init!! }
                // The parsed template is re-serialised, so comparisons use the same Gson
                // output format.
                ufoTreatmentsItemJsonString = GsonUtil.toJsonString(init!!)
            }
            // Runs after the baseline is set. With equal strings, the button is disabled.
            checkBtnSaveChangesIsEnabledStatus()
        }
    }

    fun insertOrUpdateCustomModeTreatment(
        ufoTreatmentsItem: UfoTreatmentsItem,
        block: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // `writeTreatment` returns once its own coroutine is launched, so the device write and
            // the repository save below proceed independently.
            writeTreatment(2, ufoTreatmentsItem.steps)
            contentRepository.insertOrUpdateTreatment(ufoTreatmentsItem)
            // The saved item becomes the new baseline, so later comparisons count as unchanged
            // until it is edited again.
            ufoTreatmentsItemJsonString = GsonUtil.toJsonString(ufoTreatmentsItem)
            btnSaveChangesIsEnabled?.mutatePost { false }
            // The caller's block runs on the main thread after the save, so it can touch the UI.
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    // Compares string forms, not objects. Changing a step's time from 90 to 60 changes the
    // serialised text, so the two differ.
    fun checkBtnSaveChangesIsEnabledStatus() {
        try {
            ufoTreatmentsItemJsonString?.let { jsonStr ->
                ufoTreatmentsItem?.value?.let { ufoItem ->
                    val isSame = jsonStr == GsonUtil.toJsonString(ufoItem)
                    // unchanged content disables saving, otherwise the else branch enables it
                    val result: Else = if (isSame) {
                        btnSaveChangesIsEnabled.mutatePost { false }
                        NotDoElse(isSame)
                    } else {
                        DoElse(isSame)
                    }
                    result.elseLet {
                        btnSaveChangesIsEnabled.mutatePost { true }
                    }
                }
            } ?: run {
                btnSaveChangesIsEnabled.mutatePost { false }
            }
        } catch (ex: Exception) {
            // A failure during serialisation is only logged; the button keeps its previous state.
            Log.d("ex", ex.toString())
        }
    }


    // `index` is the device's treatment slot; the caller supplies it, and saving uses 2.
    fun writeTreatment(index: Int, treatmentSteps: List<UfoTreatmentStep>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The device receives steps in ascending `step_no` whatever the list order: steps
            // numbered 1 and 0 are sent as 0, then 1. Devices in neither series are skipped.
            val sortedTreatmentSteps = treatmentSteps.sortedBy { it.step_no }
            // should define which 'treatments index' the data belongs to.
            if (device.isUFO2Series()) {
                ufo2DeviceRepository.writeTreatment(
                    device,
                    index,
                    sortedTreatmentSteps,
                    null
                )
            } else if (device.isUFO3Series()) {
                ufo3DeviceRepository.writeTreatment(
                    device,
                    index,
                    sortedTreatmentSteps,
                    null
                )
            }
        }
    }

    // Suspends only for the repository call and is awaited by `startTreatment` before the start
    // command. Callbacks use `postValue` because BLE events may arrive off the main thread.
    suspend fun ptcTemperatureNotify() {
        val bleNotifyCallback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {
            }

            override fun onNotifyFailure(exception: BleException?) {
                // A null exception still posts a message, the string "null", since `toString` is
                // called on the nullable description.
                errorMessageEvent.postValue(exception?.description.toString())
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                // Each characteristic change is converted with `byte2String`, and the text is
                // delivered once per event through `notifyEvent`.
                val value = data.byte2String()
                Log.e(
                    "UFOAdvancedViewModel",
                    "ptcTemperatureNotify: $value"
                )
                notifyEvent.postValue(value)
            }
        }

        // Only exact `Ufo2` and `Ufo3` types subscribe; other types get no temperature events.
        if (device.deviceType == DeviceType.Ufo2) {
            ufo2DeviceRepository.ptcTemperatureNotify(device, bleNotifyCallback)
        } else if (device.deviceType == DeviceType.Ufo3) {
            ufo3DeviceRepository.ptcTemperatureNotify(device, bleNotifyCallback)
        }
    }

    fun stopPtcTemperatureNotify() {
        viewModelScope.launch(Dispatchers.IO) {
            if (device.deviceType == DeviceType.Ufo2) {
                ufo2DeviceRepository.stopPtcTemperatureNotify(device)
            } else if (device.deviceType == DeviceType.Ufo3) {
                ufo3DeviceRepository.stopPtcTemperatureNotify(device)
            }
        }
    }

    // Called from `initDevice` right after `device` is set. Any device that is not in the UFO3
    // series reads its limits from the UFO2 repository.
    private fun getSetHotAndCoolTemperature() {
        if (device.isUFO3Series()) {
            val temperatureData = ufo3DeviceRepository.getSetHotAndCoolTemperature()
            // The first value of the pair is the hot limit and the second is the cool limit, each
            // truncated by `toInt`.
            topHot = temperatureData.first.toInt()
            topCool = temperatureData.second.toInt()
        } else {
            val temperatureData = ufo2DeviceRepository.getSetHotAndCoolTemperature()
            topHot = temperatureData.first.toInt()
            topCool = temperatureData.second.toInt()
        }
    }
}
