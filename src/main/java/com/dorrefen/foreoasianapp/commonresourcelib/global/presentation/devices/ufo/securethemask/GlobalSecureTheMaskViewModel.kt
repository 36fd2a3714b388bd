/*
 * Prepares a UFO treatment before it starts. initDevice loads the treatment by key and builds the
 * list of media files it needs, then starts watching the device connection. The screen then asks
 * getDownloadDeviceMediaContent which files still need downloading, calls startDownload, which
 * refreshes that list once the download use case returns, and follows progress through addMonitors
 * or subscribeProgressList. stopTreatment sends the stop through the repository of the device's
 * series, and unregisterMonitor ends the connection watch.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFO3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.UFORepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.DownloadDeviceMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen before a UFO treatment: the treatment, its media files and their download, and the
 * connection of the device.
 */
class GlobalSecureTheMaskViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    val defaultContentRepository: ContentRepository,
    private val downloadDeviceMediaContentUseCase: DownloadDeviceMediaContentUseCase,
    private val ufoRepository: UFORepository,
    private val ufo2Repository: UFO2Repository,
    private val ufo3Repository: UFO3Repository,
) : ViewModel() {

    /**
     * Progress of one media file of the treatment, in percent.
     */
    data class DownloadProgress(val fileName: String, val progress: Long)

    /**
     * Set by initDevice; stopTreatment reads it and throws if called earlier.
     */
    private lateinit var device: Device
    /**
     * Null until the lookup in initDevice returns, and stays null if no treatment has that key.
     */
    var treatment: UfoTreatmentsItem? = null
    /**
     * Set by startDownload and never reset, so isStartDownLoad stays true for the life of this
     * view model.
     */
    private var downloadStarted = false

    val connectionStateEvent = MutableLiveData(
        ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
    )
    val needMute = MutableLiveData(false)

    /**
     * Every media file the treatment plays.
     */
    val mediaContentList = MutableLiveData<List<MediaContent>>()

    /**
     * The media files still to download whose download has been started.
     */
    val contentList = MutableLiveData<List<Content>>()

    /**
     * Recomputed on each read; a null state counts as not ready.
     */
    val isReadyOrGettingReady: Boolean
        get() = connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true

    /**
     * Loads the treatment of treatmentKey and its media files, runs block on the main thread, then
     * watches the connection.
     */
    fun initDevice(device: Device, treatmentKey: String, block: () -> Unit) {
        this.device = device
        viewModelScope.launch {
            // The lookup runs on IO, then the code resumes on the main thread for the assignments
            // and block.
            treatment = withContext(Dispatchers.IO) { defaultContentRepository.getTreatmentByKey(treatmentKey) }
            // With no treatment the list is left unset, but block and the monitor still run.
            treatment?.let { mediaContentList.value = mediaContentsOf(it) }
            block()
            // The monitor starts only after block has returned.
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) {
                connectionStateEvent.mutatePost { copy(connectionState = it) }
            })
        }
    }

    private suspend fun mediaContentsOf(treatment: UfoTreatmentsItem): List<MediaContent> {
        // Fixed files come first, then one voice-over per step in step order.
        val names = listOf(
            treatment.installVideo, treatment.installAudio, treatment.startAudio, treatment.endAudio,
            treatment.video_woman_file_name, treatment.bg_music_file_name
        ) + treatment.steps.map { it.voice_over_file_name }
        // Blank and null names are dropped and repeats kept once at their first place, so an
        // install audio and end audio with the same name give one entry.
        return names.filter { !it.isNullOrBlank() }.distinct().map { name ->
            MediaContent(file_name = name, URL = defaultContentRepository.getDestinationFileUrl(name, false))
        }
    }

    suspend fun getMediaContentByFileName(fileName: String, ignoreLanguageDir: Boolean = false): Content? =
        defaultContentRepository.getMediaContentByFileName(fileName, ignoreLanguageDir)

    /**
     * Posts the files of list that are downloading; an empty list when all are on the phone.
     */
    fun getDownloadDeviceMediaContent(list: List<MediaContent>) {
        viewModelScope.launch(Dispatchers.IO) {
            val contents = list.mapNotNull {
                // Only the first value each content flow emits is used; a file whose flow emits
                // nothing is left out.
                defaultContentRepository.getMediaContent(it, false, CommonConfig.handle.isCommonFile(it.url)).firstOrNull()
            }.filter { it.downloadReference != null || it.filepath == null }
            // postValue is used because this runs on IO.
            contentList.postValue(contents)
        }
    }

    fun startDownload(list: List<MediaContent>) {
        // Set before the launch, so isStartDownLoad is true even while the download use case runs.
        downloadStarted = true
        viewModelScope.launch {
            downloadDeviceMediaContentUseCase(DownloadDeviceMediaContentUseCase.Params(list))
            // The list is refreshed after the use case returns, with the same filter as above.
            getDownloadDeviceMediaContent(list)
        }
    }

    fun isStartDownLoad(): Boolean = downloadStarted

    fun addMonitors(fileName: String, monitor: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository calls monitor with the progress of that file name.
            defaultContentRepository.addDownLoadMonitors(fileName, monitor)
        }
    }

    /**
     * Emits the progress of a file of list each time it moves; a file not on the phone starts at 0.
     */
    fun subscribeProgressList(list: List<Content>): Flow<DownloadProgress?> = callbackFlow {
        list.forEach { content ->
            if (content.filepath == null) trySend(DownloadProgress(content.name, 0))
            // trySend does not suspend; a value is lost if the flow is closed or its buffer is
            // full.
            defaultContentRepository.addDownLoadMonitors(content.name) { progress ->
                trySend(DownloadProgress(content.name, progress))
            }
        }
        // Keeps the flow open until the collector cancels it.
        awaitClose { }
    }

    /**
     * Runs outside viewModelScope so leaving the screen does not cancel the stop.
     */
    fun stopTreatment() {
        GlobalScope.launch(Dispatchers.IO) {
            when {
                // One branch runs by series; a device of none of the three series gets no stop.
                device.isUFO1Series() -> ufoRepository.stopTreatment(device)
                device.isUFO2Series() -> ufo2Repository.stopTreatment(device)
                device.isUFO3Series() -> ufo3Repository.stopTreatment(device)
            }
        }
    }

    fun firebaseLog(isDownloadDone: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            Firebase.analytics.logEvent("secure_the_mask") {
                param("treatment", treatment?.key ?: "")
                // Finished downloads log "start", otherwise "download"; a null treatment logs an
                // empty key.
                param("action", if (isDownloadDone) "start" else "download")
            }
        }
    }

    fun unregisterMonitor() {
        // Ends the connection watch that initDevice started.
        devicesMonitorUseCase.unregisterMonitor()
    }
}
