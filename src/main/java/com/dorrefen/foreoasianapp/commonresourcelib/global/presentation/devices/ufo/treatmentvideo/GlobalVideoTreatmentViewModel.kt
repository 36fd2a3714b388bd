package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A UFO treatment played with its video and voice-overs: the treatment, its timing, the
 * connection, and starting and stopping it on the device.
 */
class GlobalVideoTreatmentViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    val contentRepository: ContentRepository,
    private val devicesRepository: DevicesRepository,
    private val ufoRepository: UFORepository,
    private val ufo2Repository: UFO2Repository,
    private val ufo3Repository: UFO3Repository,
) : ViewModel() {

    private lateinit var device: Device
    var treatment: UfoTreatmentsItem? = null

    val state = MutableLiveData<VideoTreatmentViewState>(VideoTreatmentViewState.Loading)
    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    val errorMessageEvent = SingleLiveEvent<String>()
    val needMute = MutableLiveData(false)
    val treatmentRunStatus = MutableLiveData(false)

    /**
     * Posts the firmware version once it has been read from the ready device.
     */
    val softVersionStatus = SingleLiveEvent<String>()
    val backNavigateEvent = SingleLiveEvent<Unit>()
    private var backNavigateJob: Job? = null

    /**
     * Length of the whole treatment in seconds.
     */
    var treamentTotalTime: Int = 0

    /**
     * Seconds into the treatment at which step index + 1 starts; the last entry is null as no step
     * follows it.
     */
    val startTimeOfSteps: MutableList<Int?> = mutableListOf()

    /**
     * Milliseconds before the countdown shows: the length of the first step's voice-over, or null
     * without one.
     */
    var delayTime: Long? = null

    /**
     * Loads the treatment of treatmentKey, then runs block on the main thread and starts watching
     * the connection. The firmware version is read the first time the device is ready.
     */
    fun initDevice(device: Device, treatmentKey: String, block: () -> Unit) {
        this.device = device
        viewModelScope.launch {
            val item = withContext(Dispatchers.IO) { contentRepository.getTreatmentByKey(treatmentKey) }
            treatment = item
            state.value = item?.let { VideoTreatmentViewState.Content(it) } ?: VideoTreatmentViewState.Error
            block()
            var versionRead = false
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
                if (it is ConnectionState.DeviceReady && !versionRead) {
                    versionRead = true
                    readSoftVersion()
                }
            })
        }
    }

    private fun readSoftVersion() {
        devicesRepository.readSoftVersion(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                softVersionStatus.postValue(data?.let { String(it) } ?: "")
            }

            override fun onReadFailure(exception: BleException?) {
                errorMessageEvent.postValue(exception?.description.toString())
            }
        })
    }

    /**
     * Works out the total time, the start time of each step and the intro delay of the treatment.
     */
    fun init(treatment: UfoTreatmentsItem) {
        val steps = treatment.steps
        treamentTotalTime = steps.sumOf { it.time }
        startTimeOfSteps.clear()
        var elapsed = 0
        steps.forEachIndexed { index, step ->
            elapsed += step.time
            startTimeOfSteps.add(if (index < steps.size - 1) elapsed else null)
        }
        delayTime = steps.firstOrNull()?.voice_over_file_name?.takeIf { it.isNotBlank() }?.let { name ->
            val file = contentRepository.getDestinationFile(name, false)
            if (!file.isFileExists()) return@let null
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
        }
    }

    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    /**
     * Starts the treatment from the device slot it has in the user's list (slots count from 1).
     */
    fun startTreatment(treatment: UfoTreatmentsItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val index = contentRepository.getUserAllTreatmentByDevice(device)
                .indexOfFirst { it.key == treatment.key }
            if (index < 0) return@launch
            when {
                device.isUFO1Series() -> ufoRepository.startTreatment(device, index + 1)
                device.isUFO2Series() -> ufo2Repository.startTreatment(device, index + 1)
                device.isUFO3Series() -> ufo3Repository.startTreatment(device, index + 1)
            }
        }
    }

    /**
     * Runs outside viewModelScope so leaving the screen does not cancel the stop.
     */
    fun stopTreatment() {
        if (!this::device.isInitialized) return
        GlobalScope.launch(Dispatchers.IO) {
            when {
                device.isUFO1Series() -> ufoRepository.stopTreatment(device)
                device.isUFO2Series() -> ufo2Repository.stopTreatment(device)
                device.isUFO3Series() -> ufo3Repository.stopTreatment(device)
            }
        }
    }

    /**
     * Asks the screen to go back after delayMillis, replacing a request still waiting.
     */
    fun backNavigateEventDelayCall(delayMillis: Long = DEFAULT_DELAYTIME) {
        backNavigateJob?.cancel()
        backNavigateJob = viewModelScope.launch {
            delay(delayMillis)
            backNavigateEvent.value = Unit
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    companion object {
        /**
         * Delay used when the first step has no voice-over, in milliseconds.
         */
        const val DEFAULT_DELAYTIME = 10_000L
    }
}
