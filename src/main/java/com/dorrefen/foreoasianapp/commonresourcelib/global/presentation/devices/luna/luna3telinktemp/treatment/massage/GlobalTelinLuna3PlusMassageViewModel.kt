/*
 * Runs one massage treatment session for a device. It loads the session's video, audio and
 * subtitle content through use cases and exposes each result as LiveData. It starts the device
 * treatment and paces the program's phases on a local timer, and it also tracks the connection
 * state. `init` must run first, because `device`, `mLuna3Treatment`, `mediaVideo` and
 * `mediaAudioList` are lateinit and any other call reading them would throw. `getMassageAudioList`
 * fills `audioList` and `audioFilePaths`, which `allAvailable` and `getAudioFilePathTrackForIndex`
 * later read, while `getSubtitle` sets `filePath`, which `getMassageVideo` attaches to the video
 * content.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment.massage

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetDeviceMediaAudioFilesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.GetLuna3MassagePhaseStateFlowUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.Luna4PTreatmentEmsSwitchControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna4TreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StopLuna4MassageUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.AudioViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalTelinLuna3PlusMassageViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val getDeviceMediaAudioFilesUseCase: GetDeviceMediaAudioFilesUseCase,
    private val getLuna3MassagePhaseUseCase: GetLuna3MassagePhaseStateFlowUseCase,
    internal val startLuna4TreatmentUseCase: StartLuna4TreatmentUseCase,
    private val stopLuna4MassageUseCase: StopLuna4MassageUseCase,
    val defaultContentRepository: ContentRepository,
    private val luna4PTreatmentEmsSwitchControlUseCase: Luna4PTreatmentEmsSwitchControlUseCase,
    private val contentRepository: ContentRepository,
) : ViewModel() {

    /**
     * Read by every device use case call here (monitor, start, stop, EMS switch, phase flow).
     */
    internal lateinit var device: Device

    /**
     * Subtitle file path, null until `getSubtitle` resolves it; `getMassageVideo` passes it as the
     * second argument of `VideoViewState.Content`.
     */
    var filePath: String? = null

    /**
     * Supplies `introTime`, `repeatCount`, `steps` and `pauseTimeDuringRepeat` for `startMassage`,
     * and each step's audio file name for track lookup.
     */
    internal lateinit var mLuna3Treatment: Luna3Treatment
    private lateinit var mediaAudioList: List<MediaContent>

    private var mediaContentSubtitle: MediaContent? = null
    private lateinit var mediaVideo: MediaContent

    /**
     * Starts as Loading, so observers see a loading state before the first content emission.
     */
    val videoState: MyMutableLiveData<VideoViewState> = MyMutableLiveData(VideoViewState.Loading)
    /**
     * Holds one entry per audio flow, at that flow's index; a non-empty list makes later
     * `getMassageAudioList` calls skip loading.
     */
    internal var audioList: MutableList<AudioViewState> = mutableListOf()
    /**
     * Name-to-path pairs, appended whenever a file's content becomes Available; looked up by file
     * name in `getAudioFilePathTrackForIndex`.
     */
    var audioFilePaths: MutableList<Pair<String, String>> = mutableListOf()

    /**
     * Used as a signal only; its value is always null.
     */
    val allAudiosAvailableEvent = MySingleLiveEvent<Unit>()
    val massagePhaseEvent = MyMutableLiveData<MassageProgramPhase>()

    /**
     * Holds DeviceReady until the monitor callback posts a real state.
     */
    val connectionStateEvent: MyMutableLiveData<ConnectionViewState> = MyMutableLiveData(createInitialViewState())

    val errorMessageEvent = MySingleLiveEvent<String>()

    private fun createInitialViewState(): ConnectionViewState =
        ConnectionViewState(connectionState = ConnectionState.DeviceReady, false)

    fun init(
        device: Device,
        mLuna3Treatment: Luna3Treatment,
        mediaVideo: MediaContent,
        mediaAudio: List<MediaContent>,
        mediaContentSubtitle: MediaContent?,
    ) {
        this.device = device
        this.mLuna3Treatment = mLuna3Treatment
        this.mediaVideo = mediaVideo
        this.mediaAudioList = mediaAudio
        this.mediaContentSubtitle = mediaContentSubtitle
    }

    fun isReadyOrGettingReady(): Boolean {
        // A missing view state or connection state counts as not ready.
        return connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() ?: false
    }

    /**
     * The callback replaces only `connectionState` via `copy`, so other fields of the view state
     * are kept.
     */
    fun registerMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionStateEvent.mutatePost {
                    copy(
                        connectionState = connectionState
                    )
                }
            })
        }
    }

    /**
     * Maps each content emission to a view state; Error and Unavailable both become
     * `VideoViewState.Error`, and an Available emission without a file path only logs, leaving the
     * previous state in place.
     */
    fun getMassageVideo() = viewModelScope.launch {
        getDeviceMediaVideoFileUseCase(GetDeviceMediaVideoFileUseCase.Params(mediaVideo)).collect { content ->
            when {
                content.state == ContentState.Available -> {
                    content.filepath?.let {
                        videoState.mutatePost {
                            // `filePath` is read at emission time, so the subtitle path is
                            // included only if `getSubtitle` has already finished.
                            VideoViewState.Content(it, filePath)
                        }
                    }
                        ?: Log.d(this.javaClass.kotlin.qualifiedName, "Filepath is null")
                }

                content.state == ContentState.Loading -> videoState.mutatePost { VideoViewState.Loading }
                content.state == ContentState.Error -> videoState.mutatePost { VideoViewState.Error }
                content.state == ContentState.Unavailable -> videoState.mutatePost { VideoViewState.Error }
            }
        }
    }

    fun getMassageAudioList() = viewModelScope.launch {
        // A repeat call re-sends the event without collecting the flows again.
        if (audioList.isNotEmpty()) {
            allAudiosAvailableEvent.value = null
            return@launch
        }
        audioList = mutableListOf()
        val flows = getDeviceMediaAudioFilesUseCase(
            GetDeviceMediaAudioFilesUseCase.Params(
                mediaAudioList
            )
        )
        // Pre-filling with Loading keeps every `audioList[index]` assignment below within bounds.
        flows.forEach { _ -> audioList.add(AudioViewState.Loading) }
        // With no audio flows there is nothing to wait for, so the event fires at once.
        if (audioList.isEmpty()) {
            allAudiosAvailableEvent.value = null
        }
        // Each flow is collected in its own child coroutine, so a slow file does not hold up the
        // others.
        flows.forEachIndexed { index, flow ->
            launch {
                flow.collect { content ->
                    var audio: AudioViewState = AudioViewState.Loading
                    when {
                        content.state == ContentState.Available -> {
                            content.filepath?.let {
                                audio =
                                    AudioViewState.Content(content.name, it)
                                audioFilePaths.add(content.name to it)
                            }
                                ?: Log.d(this.javaClass.kotlin.qualifiedName, "Filepath is null")
                        }

                        content.state == ContentState.Loading -> audio = AudioViewState.Loading
                        content.state == ContentState.Error -> audio = AudioViewState.Error
                        content.state == ContentState.Unavailable -> audio = AudioViewState.Error
                    }
                    // Each file keeps one entry, replaced by its latest collected state.
                    audioList[index] = audio
                    // The flows may never complete (a download's state flow), so availability is
                    // checked on every emission.
                    if (allAvailable()) {
                        // Fires on every emission that finds all files ready, not just once.
                        allAudiosAvailableEvent.value = null
                    } else if (audio == AudioViewState.Error) {
                        // Reported only while the set is incomplete; an Error entry also keeps
                        // `allAvailable` false.
                        errorMessageEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * Leaves `filePath` unchanged when there is no subtitle or its `file_name` is null; the
     * `return@let` exits before the lookup.
     */
    fun getSubtitle() = viewModelScope.launch {
        mediaContentSubtitle?.let {
            filePath =
                contentRepository.getMediaContentByFileName(
                    it.file_name ?: return@let,
                    CommonConfig.handle.isCommonFile(it.URL)
                )?.filepath
        }
    }

    /**
     * True only when no entry is Loading or Error and there is one collected path per entry. For
     * example, with three entries where two are Content and one is Loading, the result is false.
     */
    private fun allAvailable(): Boolean {
        return !audioList.any { it == AudioViewState.Error || it == AudioViewState.Loading } && audioFilePaths.size == audioList.size
    }

    /**
     * The start use case runs in a child coroutine while this coroutine paces the phases itself;
     * `postValue` is used because this runs on IO. For example, with introTime 5, steps of 30 and
     * 60 seconds, repeatCount 2 and a pause of 10, phase 0 is posted at 5s, 1 at 35s, 0 at 105s
     * and 1 at 135s, and the loop ends at 205s.
     */
    fun startMassage() = viewModelScope.launch(Dispatchers.IO) {
        launch {
            startLuna4TreatmentUseCase(
                StartLuna4TreatmentUseCase.Params(device, mLuna3Treatment)
            )
        }
        delay(mLuna3Treatment.introTime * 1000L)
        for (x in 0 until mLuna3Treatment.repeatCount) {
            // Resets on each repeat, so phase indices restart at 0.
            var step = 0
            mLuna3Treatment.steps.forEach { program ->
                massagePhaseEvent.postValue(MassageProgramPhase(step++))
                delay(program.time * 1000L)
            }
            delay(mLuna3Treatment.pauseTimeDuringRepeat * 1000L)
        }
    }

    /**
     * Runs on IO.
     */
    fun stopMassage() = viewModelScope.launch(Dispatchers.IO) {
        stopLuna4MassageUseCase(
            StopLuna4MassageUseCase.Params(
                device = device
            )
        )
    }

    /**
     * Forwards the requested EMS on/off value for the current device.
     */
    fun emsSwitchControl(emsSwitch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            luna4PTreatmentEmsSwitchControlUseCase(
                Luna4PTreatmentEmsSwitchControlUseCase.Params(
                    device = device,
                    emsSwitch = emsSwitch
                )
            )
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Maps a step index to the local path of that step's audio by matching file names. It returns
     * null when there is no audio, the file has not yet become available, or the step has no
     * audio. `audioTrack` must be a valid index into `steps`.
     */
    fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        if (mediaAudioList.isEmpty()) {
            return null
        }
        return audioFilePaths.firstOrNull {
            it.first == this.mLuna3Treatment.steps[audioTrack].audio?.fileName
        }?.second
    }

    /**
     * Device-reported phases go into the same `massagePhaseEvent` that `startMassage` posts to, so
     * observers receive both sources.
     */
    fun monitorMassagePhase() = viewModelScope.launch {
        getLuna3MassagePhaseUseCase(
            GetLuna3MassagePhaseStateFlowUseCase.Params(
                device
            )
        ).collect { phase ->
            massagePhaseEvent.postValue(phase)
        }
    }

    companion object {
        const val TMP_EMS_LEVEL = 10
    }

    /**
     * Delegates to the monitor use case.
     */
    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }
}
