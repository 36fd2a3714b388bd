/*
 * A view model drives a massage treatment screen for several device kinds. It holds the device,
 * treatment and media passed to init, which must run before any other method because those fields
 * are lateinit. It watches connection state through the devices monitor and loads the video, the
 * audio files and the subtitle path into LiveData for the screen. Start, stop and EMS switch
 * commands go to the use case that matches the device kind. startMassage also runs a local timer
 * that posts step indexes to the same phase LiveData that monitorMassagePhase fills from the
 * device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage

import android.annotation.SuppressLint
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetDeviceMediaAudioFilesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.GetLuna3MassagePhaseStateFlowUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.Luna3PTreatmentEmsSwitchControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.Luna4PTreatmentEmsSwitchControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna3PlusTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna3TreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna4TreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StopLuna3MassageUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StopLuna3PlusMassageTreatmentUseCase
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

@SuppressLint("LogNotTimber")
class GlobalLuna3MassageViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val getDeviceMediaAudioFilesUseCase: GetDeviceMediaAudioFilesUseCase,
    private val startLuna3TreatmentUseCase: StartLuna3TreatmentUseCase,
    private val stopLuna3MassageUseCase: StopLuna3MassageUseCase,
    private val getLuna3MassagePhaseUseCase: GetLuna3MassagePhaseStateFlowUseCase,
    private val startLuna3PlusTreatmentUseCase: StartLuna3PlusTreatmentUseCase,
    private val stopLuna3PlusMassageTreatmentUseCase: StopLuna3PlusMassageTreatmentUseCase,
    private val startLuna4TreatmentUseCase: StartLuna4TreatmentUseCase,
    private val stopLuna4MassageUseCase: StopLuna4MassageUseCase,
    val defaultContentRepository: ContentRepository,
    private val luna4PTreatmentEmsSwitchControlUseCase: Luna4PTreatmentEmsSwitchControlUseCase,
    private val luna3PTreatmentEmsSwitchControlUseCase: Luna3PTreatmentEmsSwitchControlUseCase,
    private val luna3PlusRepository: Luna3PlusRepository,
    private val contentRepository: ContentRepository,
) : ViewModel() {
    /**
     * These four fields are set only by init; any method that reads them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    private lateinit var mLuna3Treatment: Luna3Treatment
    private lateinit var mediaVideo: MediaContent
    private lateinit var mediaAudioList: List<MediaContent>
    /**
     * Set by getSubtitle and passed as the second value of VideoViewState.Content, so it is still
     * null in the video state if getMassageVideo emits before getSubtitle has finished.
     */
    var filePath: String? = null
    private var mediaContentSubtitle: MediaContent? = null

    /**
     * Starts as DeviceReady with the flag false, and keeps that until the monitor reports a real
     * state.
     */
    private val _connectionStateEvent =
        MyMutableLiveData(
            ConnectionViewState(
                connectionState = ConnectionState.DeviceReady,
                false,
            ),
        )
    val connectionStateEvent: MyMutableLiveData<ConnectionViewState> = _connectionStateEvent

    private val _errorMessage = MySingleLiveEvent<String>()
    val errorMessageEvent: MySingleLiveEvent<String> = _errorMessage

    private val _videoState: MyMutableLiveData<VideoViewState> =
        MyMutableLiveData(VideoViewState.Loading)
    val videoState = _videoState

    /**
     * One entry per audio flow, kept in flow order so each collector can overwrite its own slot by
     * index.
     */
    private var audioList: MutableList<AudioViewState> = mutableListOf()
    /**
     * Name and path pairs for audio files that arrived with a path; allAvailable compares its size
     * with audioList, and getAudioFilePathTrackForIndex searches it.
     */
    var audioFilePaths: MutableList<Pair<String, String>> = mutableListOf()
    private val _allAudiosAvailableEvent = MySingleLiveEvent<Unit>()
    val allAudiosAvailableEvent: MySingleLiveEvent<Unit> = _allAudiosAvailableEvent

    private val _massagePhaseEvent = MyMutableLiveData<MassageProgramPhase>()
    val massagePhaseEvent: MyMutableLiveData<MassageProgramPhase> = _massagePhaseEvent

    /**
     * Reads device, so init must have run first.
     */
    fun getLuna3PlusVersionType(): Int {
        return luna3PlusRepository.getVersionType(device)
    }

    fun isReadyOrGettingReady(): Boolean {
        // A null current value counts as not ready.
        return _connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() == true
    }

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
        mediaAudioList = mediaAudio
        this.mediaContentSubtitle = mediaContentSubtitle
    }

    /**
     * Each reported state replaces only connectionState and keeps the other field of the current
     * view state.
     */
    fun registerMonitor() {
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) { connectionState ->
                    _connectionStateEvent.mutatePost {
                        copy(connectionState = connectionState)
                    }
                },
            )
        }
    }

    fun getMassageVideo() =
        viewModelScope.launch {
            getDeviceMediaVideoFileUseCase(
                GetDeviceMediaVideoFileUseCase.Params(mediaVideo),
            ).collect { data ->
                when (data.state) {
                    // An Available emission without a path is only logged, and the video state
                    // stays as it was.
                    ContentState.Available -> {
                        data.filepath?.let { filePath ->
                            _videoState.mutatePost { VideoViewState.Content(filePath, this@GlobalLuna3MassageViewModel.filePath) }
                        } ?: run {
                            Log.d(this::class.qualifiedName, "Filepath is null")
                        }
                    }
                    ContentState.Loading -> _videoState.mutatePost { VideoViewState.Loading }
                    ContentState.Error -> _videoState.mutatePost { VideoViewState.Error }
                    // Unavailable is shown the same way as Error.
                    ContentState.Unavailable -> _videoState.mutatePost { VideoViewState.Error }
                }
            }
        }

    fun getMassageAudioList() =
        viewModelScope.launch {
            // A list that is already filled and available is not fetched again; observers are only
            // told that audio is ready.
            if (audioList.isNotEmpty() && allAvailable()) {
                // The event carries Unit, so observers are handed null.
                _allAudiosAvailableEvent.setValue(null)
                return@launch
            }
            // Both lists are reset so that entries from an earlier, incomplete run do not count
            // toward allAvailable.
            audioList = mutableListOf()
            audioFilePaths.clear()
            val flows = getDeviceMediaAudioFilesUseCase(GetDeviceMediaAudioFilesUseCase.Params(mediaAudioList))
            flows.forEach { _ -> audioList.add(AudioViewState.Loading) }
            // With no flows there are no collectors, and none of them would fire the event, so it
            // is sent here.
            if (audioList.isEmpty()) {
                _allAudiosAvailableEvent.setValue(null)
            }
            flows
                .forEachIndexed { index, flow ->
                    launch {
                        flow.collect { data ->
                            val audioState: AudioViewState = when (data.state) {
                                ContentState.Available -> {
                                    data.filepath?.let {
                                        val state = AudioViewState.Content(data.name, it)
                                        audioFilePaths.add(Pair(data.name, it))
                                        state
                                    } ?: run {
                                        Log.d(this::class.qualifiedName, "Filepath is null")
                                        // Kept as Loading so that allAvailable stays false for a
                                        // file whose path is missing.
                                        AudioViewState.Loading
                                    }
                                }
                                ContentState.Loading -> AudioViewState.Loading
                                ContentState.Error -> AudioViewState.Error
                                ContentState.Unavailable -> AudioViewState.Error
                                else -> AudioViewState.Loading
                            }
                            // Each file keeps one entry, replaced on every emission.
                            audioList[index] = audioState
                            // With three files, two Content entries and one Loading entry give
                            // false; when the third turns into Content and three pairs exist, the
                            // event fires. An Error entry while not all are available fires the
                            // error event with a null message.
                            if (allAvailable()) {
                                _allAudiosAvailableEvent.setValue(null)
                            } else if (audioState is AudioViewState.Error) {
                                _errorMessage.setValue(null)
                            }
                        }
                    }
                }
        }

    /**
     * A null subtitle or a null file_name leaves filePath unchanged; the second argument tells the
     * repository whether the URL is a common file.
     */
    fun getSubtitle() = viewModelScope.launch {
        mediaContentSubtitle?.let {
            val result = contentRepository.getMediaContentByFileName(
                it.file_name ?: return@let,
                CommonConfig.handle.isCommonFile(it.URL),
            )
            filePath = result?.filepath
        }
    }

    private fun allAvailable(): Boolean {
        // Returns true only when no entry is Loading or Error and the pair count equals the entry
        // count. An empty list with no pairs also returns true, which is why the early return in
        // getMassageAudioList also checks that audioList is not empty.
        return !audioList.any { it is AudioViewState.Error || it is AudioViewState.Loading } && audioFilePaths.size == audioList.size
    }

    /**
     * Runs on IO. The start command is launched as a child coroutine so the timer below begins
     * without waiting for the command, and cancelling the returned Job cancels both.
     */
    fun startMassage(): Job = viewModelScope.launch(Dispatchers.IO) {
        launch {
            // A device of any other kind gets no start command, but the timer still runs.
            if (device.isLuna3()) {
                startLuna3TreatmentUseCase(
                    StartLuna3TreatmentUseCase.Params(
                        device,
                        mLuna3Treatment,
                    ),
                )
            } else if (device.isLuna3plus()) {
                // Luna3plus is the only kind given an EMS level, and it is the fixed
                // TMP_EMS_LEVEL.
                startLuna3PlusTreatmentUseCase(
                    StartLuna3PlusTreatmentUseCase.Params(
                        device,
                        mLuna3Treatment,
                        TMP_EMS_LEVEL, // temporary fixed EMS level
                    ),
                )
            } else if (device.isLuna4() || device.isLuna4plus()) {
                startLuna4TreatmentUseCase(
                    StartLuna4TreatmentUseCase.Params(
                        device,
                        mLuna3Treatment,
                    ),
                )
            }
        }
        // For example, with introTime 5, steps of 30 and 20 seconds, repeatCount 2 and a pause of
        // 10, phase 0 is posted at 5s, phase 1 at 35s, phase 0 at 65s and phase 1 at 95s, and the
        // job ends at 125s.
        delay(mLuna3Treatment.introTime.toLong() * 1000L)
        for (i in 0 until mLuna3Treatment.repeatCount) {
            mLuna3Treatment.steps.forEachIndexed { index, mLuna3Step ->
                massagePhaseEvent.postValue(MassageProgramPhase(index))
                // Step times are in seconds and are turned into milliseconds for delay.
                val milli = mLuna3Step.time.toLong() * 1000
                delay(milli)
            }
            delay(mLuna3Treatment.pauseTimeDuringRepeat.toLong() * 1000L)
        }
    }

    /**
     * Only sends the stop command; the timer from startMassage keeps posting phases until its Job
     * is cancelled.
     */
    fun stopMassage(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (device.isLuna3()) {
            stopLuna3MassageUseCase(StopLuna3MassageUseCase.Params(device))
        } else if (device.isLuna3plus()) {
            stopLuna3PlusMassageTreatmentUseCase(StopLuna3PlusMassageTreatmentUseCase.Params(device))
        } else if (device.isLuna4() || device.isLuna4plus()) {
            stopLuna4MassageUseCase(StopLuna4MassageUseCase.Params(device))
        }
    }

    /**
     * Only the Luna3plus and Luna4plus kinds get a command; other devices are ignored.
     */
    fun emsSwitchControl(switch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (device.isLuna3plus()) {
                luna3PTreatmentEmsSwitchControlUseCase(
                    Luna3PTreatmentEmsSwitchControlUseCase.Params(
                        device,
                        switch,
                    ),
                )
            } else if (device.isLuna4plus()) {
                luna4PTreatmentEmsSwitchControlUseCase(
                    Luna4PTreatmentEmsSwitchControlUseCase.Params(
                        device,
                        switch,
                    ),
                )
            }
        }
    }

    /**
     * Stops the monitor that registerMonitor started through the same use case.
     */
    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Returns null when there is no audio media. Otherwise it matches the file name of the step's
     * audio against the collected pairs, giving null when the step has no audio or the file has
     * not arrived yet. An audioTrack outside the step range throws IndexOutOfBoundsException.
     */
    fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        if (mediaAudioList.isEmpty()) {
            return null
        }

        return audioFilePaths
            .find {
                it.first == mLuna3Treatment.steps[audioTrack].audio?.fileName
            }?.second
    }

    /**
     * Phases reported by the device are posted to the same LiveData as the startMassage timer, so
     * observers see whichever source posted last.
     */
    fun monitorMassagePhase(): Job =
        viewModelScope.launch {
            getLuna3MassagePhaseUseCase(
                GetLuna3MassagePhaseStateFlowUseCase.Params(device),
            ).collect { massagePhase ->
                _massagePhaseEvent.postValue(massagePhase)
            }
        }

    /**
     * Delegates to the monitor use case for the current device connection.
     */
    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    companion object {
        /**
         * Fixed EMS level that startMassage sends for Luna3plus devices.
         */
        const val TMP_EMS_LEVEL = 10
    }
}
