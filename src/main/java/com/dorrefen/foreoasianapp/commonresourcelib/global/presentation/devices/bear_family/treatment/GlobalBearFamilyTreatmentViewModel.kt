/*
 * Holds the state of a device treatment screen and drives one treatment run. init copies the
 * chosen settings into the state and then starts a device monitor that feeds connectionState.
 * startTreatment sends the start command only when every needed setting is present and the
 * connection is DeviceReady; it also runs a timed coroutine that emits the index of each step as a
 * phase event. stopTreatment cancels that coroutine and sends the stop command. The caller pushes
 * countdown times in as milliseconds, and the video state follows the states of a content flow.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments.StartBearFamilyTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments.StopBearFamilyTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings.BearFamilyTreatmentSettings
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalBearFamilyTreatmentViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val startBearFamilyTreatmentUseCase: StartBearFamilyTreatmentUseCase,
    private val stopBearFamilyTreatmentUseCase: StopBearFamilyTreatmentUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    val defaultContentRepository: ContentRepository
) : ViewModel() {

    val state = MutableLiveData(createInitialViewState())
    /**
     * Starts as DeviceReady, so a start can go through before the monitor has reported any state.
     */
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val videoState = MutableLiveData<VideoViewState>(VideoViewState.Loading)
    /**
     * Receives the zero-based index of each step in the current action as the phase sequence
     * reaches it.
     */
    val massagePhaseEvent = MyMutableLiveData<MassageProgramPhase>()

    /**
     * Holds the phase-sequencing coroutine so that a later start or a stop can cancel it before it
     * posts more phases.
     */
    private var phaseJob: Job? = null

    val device: Device?
        get() = state.value?.device

    /**
     * Must be called before the other methods. The monitor is registered after the copy because
     * registerMonitor reads the device back from state.
     */
    fun init(device: Device, bearFamilyTreatmentSettings: BearFamilyTreatmentSettings) {
        state.mutate {
            copy(
                device = device,
                treatmentTitle = bearFamilyTreatmentSettings.treatmentTitle,
                isPulsationEnabled = bearFamilyTreatmentSettings.isPulsationEnabled,
                microcurrentIntensityLevel = bearFamilyTreatmentSettings.microcurrentIntensityLevel,
                preflightEMSLevels = bearFamilyTreatmentSettings.preflightEMSLevels,
                mediaContent = bearFamilyTreatmentSettings.mediaContent,
                actionDataItem = bearFamilyTreatmentSettings.actionDataItem
            )
        }
        registerMonitor()
    }

    private fun registerMonitor() {
        viewModelScope.launch {
            val deviceValue = state.value?.device
            // If no device is set, no monitor is registered and connectionState keeps its last
            // value.
            deviceValue?.let { device ->
                devicesMonitorUseCase.invoke(DevicesMonitorUseCase.Params(device) { newState ->
                    connectionState.mutatePost { newState }
                })
            }
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun toggleVolume() {
        // The new flag is the inverse of the value read here. Nothing happens while state is null.
        state.value?.let { value ->
            state.mutate {
                copy(isVolumeOn = !value.isVolumeOn)
            }
        }
    }

    fun updatePreTreatmentSecondsUntilFinished(millisecondsLeft: Long) {
        // Integer division truncates, so 3999 ms gives 3 and anything under 1000 ms gives 0.
        val newTreatmentCountDownValue = millisecondsLeft / 1000
        state.mutate {
            copy(preTreatmentCountDownValue = newTreatmentCountDownValue)
        }
    }

    fun updateMinutesAndSecondsLeft(millisecondsLeft: Long) {
        // For example, 125000 ms becomes 125 s, which gives 2 minutes and 125 % 60 = 5 seconds.
        val newSecondsLeft = millisecondsLeft / 1000
        val newMinutesLeft = newSecondsLeft / 60
        state.mutate {
            copy(
                minutesLeft = newMinutesLeft,
                secondsLeft = newSecondsLeft % 60
            )
        }
    }

    fun startTreatment() {
        // The start command is launched asynchronously and is not awaited, so the phase timeline
        // below starts alongside it. If that command is skipped, the phases still run.
        startBearTreatment()
        phaseJob?.cancel()
        state.value?.actionDataItem?.let { actionDataItem ->
            phaseJob = viewModelScope.launch(Dispatchers.IO) {
                // Sample timeline with introTime 3, step times 5 and 4, repeatCount 2 and pause 2:
                // phase 0 at 3 s, phase 1 at 8 s, phase 0 at 14 s, phase 1 at 19 s, ending at 25
                // s. The pause also follows the last repeat.
                delay(1000L * actionDataItem.introTime)
                for (i in 0 until actionDataItem.repeatCount) {
                    actionDataItem.steps.forEachIndexed { index, bearFamilyDefaultActionStep ->
                        massagePhaseEvent.postValue(MassageProgramPhase(index))
                        delay(1000L * bearFamilyDefaultActionStep.time)
                    }
                    delay(1000L * actionDataItem.pauseTimeDuringRepeat)
                }
            }
        }
    }

    /**
     * Any missing setting ends the launch silently. The initial state has a null pulsation flag
     * and null EMS levels, so nothing is sent until init supplies them.
     */
    private fun startBearTreatment() = viewModelScope.launch {
        val currentDevice = state.value?.device ?: return@launch
        val pulsationEnabled = state.value?.isPulsationEnabled ?: return@launch
        val connectionStateValue = connectionState.value ?: return@launch
        val microcurrentIntensityLevel = state.value?.microcurrentIntensityLevel ?: return@launch
        val preflightEMSLevels = state.value?.preflightEMSLevels ?: return@launch
        val actionDataItem = state.value?.actionDataItem ?: return@launch

        if (connectionStateValue == ConnectionState.DeviceReady) {
            startBearFamilyTreatmentUseCase(
                StartBearFamilyTreatmentUseCase.Params(
                    device = currentDevice,
                    pulse = pulsationEnabled,
                    microcurrentIntensityLevel = microcurrentIntensityLevel,
                    preflightAdditionalEmsLevels = preflightEMSLevels,
                    actionDataItem = actionDataItem
                )
            )
        }
    }

    fun stopTreatment() {
        // Phases are cancelled first so that no phase event follows the stop request. The stop
        // command is sent only when a device is set.
        phaseJob?.cancel()
        viewModelScope.launch {
            val deviceValue = state.value?.device ?: return@launch
            stopBearFamilyTreatmentUseCase(
                StopBearFamilyTreatmentUseCase.Params(deviceValue)
            )
        }
    }

    fun getTreatmentVideo() = viewModelScope.launch {
        val mediaContent = state.value?.mediaContent ?: return@launch
        // Each emission of the content flow is mapped to a video state. Collection lasts as long
        // as the flow or the ViewModel scope.
        getDeviceMediaVideoFileUseCase(
            GetDeviceMediaVideoFileUseCase.Params(mediaContent)
        ).collect {
            when (it.state) {
                ContentState.Available -> {
                    // When the content is Available but has no path, videoState keeps its previous
                    // value and the case is only logged.
                    if (it.filepath != null) {
                        videoState.mutatePost {
                            VideoViewState.Content(it.filepath!!)
                        }
                    } else {
                        Log.d(this@launch::class.qualifiedName, "Filepath is null")
                    }
                }
                ContentState.Loading -> {
                    videoState.mutatePost {
                        VideoViewState.Loading
                    }
                }
                ContentState.Error -> {
                    videoState.mutatePost {
                        VideoViewState.Error
                    }
                }
                // Unavailable content is shown the same way as a load error.
                ContentState.Unavailable -> {
                    videoState.mutatePost {
                        VideoViewState.Error
                    }
                }
            }
        }
    }

    fun getPreTreatmentCountDownTime(): Long {
        // Falls back to START_TIME_IN_SECONDS when state is null.
        return state.value?.preTreatmentCountDownValue ?: START_TIME_IN_SECONDS
    }

    fun getFormattedSeconds(seconds: Long): String {
        return when {
            // Pads single digits to two characters, so 7 becomes "07" and 42 stays "42".
            seconds < 10 -> "0$seconds"
            else -> seconds.toString()
        }
    }

    fun isPretreatmentCounterFinished(): Boolean {
        // True only at exactly 0, so a null state counts as not finished.
        return state.value?.preTreatmentCountDownValue == 0L
    }

    /**
     * audioTrack is a step index in the current action and must lie within its steps. The audio is
     * resolved with the current language code, or "en" when none is available.
     */
    fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        val mediaContent = state.value?.actionDataItem?.steps?.get(audioTrack)?.audio?.toMediaContent(
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        )
        if (mediaContent != null) {
            // The second argument is true unless the step's needLangCode equals 1. Returns null
            // when the step has no audio or the repository finds no file.
            return defaultContentRepository.getDestinationFile(mediaContent.file_name,
                state.value?.actionDataItem?.steps?.get(audioTrack)?.audio?.needLangCode != 1)?.absolutePath
        }

        return null;
    }

    companion object {
        /**
         * The initial pre-treatment countdown in seconds, also used as the fallback when state is
         * absent.
         */
        const val START_TIME_IN_SECONDS = 4L
    }

    /**
     * Placeholder state until init runs: no device, volume on, and the countdown at its start
     * value.
     */
    private fun createInitialViewState(): BearFamilyTreatmentViewState = BearFamilyTreatmentViewState(
        device = null,
        treatmentTitle = "",
        isPulsationEnabled = null,
        microcurrentIntensityLevel = 1,
        preflightEMSLevels = null,
        isVolumeOn = true,
        preTreatmentCountDownValue = START_TIME_IN_SECONDS,
        minutesLeft = 0,
        secondsLeft = 0,
        mediaContent = null,
        actionDataItem = null
    )
}
