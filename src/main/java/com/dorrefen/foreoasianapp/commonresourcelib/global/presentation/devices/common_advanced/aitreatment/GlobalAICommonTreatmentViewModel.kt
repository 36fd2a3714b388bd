/*
 * Runs a timed device treatment and exposes its progress to the UI through LiveData. init stores
 * the device and starts a connection monitor that feeds connectionState, and findTreatment stores
 * the treatment; both must happen before startTreatment, which otherwise returns at once.
 * startTreatment sends the start command, then ticks once a second, maps elapsed time to a step
 * index, sends a step command when the index changes and publishes it through massagePhaseEvent.
 * The stop methods cancel that loop and send a stop command for the step named by the last
 * published phase. Device commands go out only while connectionState is DeviceReady.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ExecuteTreatmentStepUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ReallyStopCommonTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StartCommonTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopCommonTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GlobalAICommonTreatmentViewModel @Inject constructor(
    private val defaultContentRepository: ContentRepository,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val startCommonTreatmentUseCase: StartCommonTreatmentUseCase,
    private val executeTreatmentStepUseCase: ExecuteTreatmentStepUseCase,
    internal val stopCommonTreatmentUseCase: StopCommonTreatmentUseCase,
    private val reallyStopCommonTreatmentUseCase: ReallyStopCommonTreatmentUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val repository: CommonDeviceRepository,
    val contentRepository: ContentRepository,
    private val findTreatmentUseCase: FindTreatmentUseCase
) : BaseViewModel() {

    /**
     * Holds device, treatment key, treatment, volume flag and countdown values; every update goes
     * through mutate with a data-class copy.
     */
    val state = MutableLiveData(createInitialViewState())
    /**
     * Starts as DeviceReady, so commands pass the readiness checks before the monitor reports its
     * first state.
     */
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val videoState = MutableLiveData<VideoViewState>(VideoViewState.Loading)
    val isAICameraModeEvent: MutableLiveData<Boolean> = MyMutableLiveData<Boolean>(false)
    /**
     * The last published step index; stopTreatment and reallyStopTreatment read it to choose which
     * step to stop. It is set with postValue, so the value read can trail the latest post.
     */
    val massagePhaseEvent = MyMutableLiveData<MassageProgramPhase>()
    val runState = MyMutableLiveData<AITreatmentStatus>()
    /**
     * At most one timeline loop is tracked: startTreatment cancels the previous one, and stop,
     * reallyStop and onCleared cancel the current one.
     */
    private var treatmentUIJob: Job? = null
    fun isIdleState() = runState.value == AITreatmentStatus.STATE_IDLE
    fun isPrepareState() = runState.value == AITreatmentStatus.STATE_PREPARE

    fun init(device: Device, treatmentKey: String?) {
        // registerMonitor reads the device back from state, so the device is stored first.
        state.mutate { copy(device = device, treatmentKey = treatmentKey) }
        registerMonitor()
    }

    /**
     * The callback runs only when a treatment is found, but state is overwritten even with null,
     * and a null treatment makes startTreatment return early.
     */
    fun findTreatment(device: Device, actionType: String?, titleKey: String?, callback: (Treatment) -> Unit) {
        val treatment = findTreatmentUseCase.invoke(
            FindTreatmentUseCase.Params(
                device, actionType, titleKey, null, true
            )
        )

        treatment?.let {
            callback.invoke(it)
        }

        state.mutate { copy(treatment = treatment) }
    }

    fun getDevice(): Device? {
        return state.value?.device
    }

    private fun registerMonitor() {
        this.viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(device) { newState: ConnectionState ->
                    this@GlobalAICommonTreatmentViewModel.connectionState.postValue(newState)
                }
            )
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun toggleVolume() {
        state.value?.let {
            val volumeOn = it.isVolumeOn
            // The old flag is captured first and then inverted in a single copy.
            state.mutate { copy(isVolumeOn = !volumeOn) }
        }
    }

    fun updateMinutesAndSecondsLeft(remainingMilliseconds: Long) {
        val minutes = remainingMilliseconds / 60
        val seconds = remainingMilliseconds % 60
        state.mutate { copy(minutesLeft = minutes, secondsLeft = seconds) }
    }

    fun updatePreTreatmentSecondsUntilFinished(remainingMilliseconds: Long) {
        state.mutate { copy(preTreatmentCountDownValue = remainingMilliseconds) }
    }

    /**
     * startTime is a millisecond offset into the program; without a stored device or treatment
     * nothing starts.
     */
    fun startTreatment(startTime: Long, supportSwitching: Boolean = true) {
        val device = state.value?.device ?: return
        val treatment = state.value?.treatment ?: return

        treatmentUIJob?.cancel()

        treatmentUIJob = viewModelScope.launch(Dispatchers.IO) {
            // Start the device program, then follow the step timeline once per second
            startTreatmentCmd(startTime)
            // Elapsed time advances by a fixed 1000 ms per tick rather than by measured clock
            // time.
            var playedTime = startTime
            var currentStepIndex = getCurrentStepIndex(playedTime, treatment.steps)
            updateMassagePhaseEvent(currentStepIndex)
            // The loop ends when cancelled or when elapsed time passes the sum of all step
            // durations, where the index becomes -1.
            while (isActive && currentStepIndex >= 0) {
                delay(1000L)
                playedTime += 1000L
                val nextStepIndex = getCurrentStepIndex(playedTime, treatment.steps)
                // The first step is not sent here, only changes of step; with supportSwitching
                // false, phases are still published but no step commands are sent.
                if (supportSwitching && nextStepIndex >= 0 && nextStepIndex != currentStepIndex) {
                    treatment.steps?.getOrNull(nextStepIndex)?.let { executeTreatmentStep(it) }
                }
                currentStepIndex = nextStepIndex
                updateMassagePhaseEvent(currentStepIndex)
            }
        }
    }

    /**
     * Get index for current playing step
     */
    internal fun getCurrentStepIndex(stepsStartTime: Long, steps: List<StepX>?): Int {
        var totalMs: Long = 0
        if (steps.isNullOrEmpty()) return -1

        // Each step's seconds are added to a running end time in milliseconds. Example: steps of
        // 10 s and 20 s give ends 10000 and 30000, so 9999 maps to 0, 10000 to 1, and 30000 to -1.
        // A null time adds 0, so that step can never be returned.
        for ((index, step) in steps.withIndex()) {
            totalMs += step.time?.times(1000L) ?: 0L
            if (stepsStartTime < totalMs) {
                return index
            }
        }
        return -1
    }

    fun updateMassagePhaseEvent(currentStepIndex: Int) {
        // Posts only a valid index that differs from the last stored phase; with no phase yet, the
        // -1 default means index 0 is posted.
        if (currentStepIndex >= 0 && massagePhaseEvent.value?.phaseNumber?: -1 != currentStepIndex) {
            massagePhaseEvent.postValue(MassageProgramPhase( phaseNumber = currentStepIndex))
        }
    }

    /**
     * The command runs in its own coroutine and the returned Job is not joined, so the timeline
     * loop continues without waiting for it.
     */
    private fun startTreatmentCmd(startTime: Long): Job {
        return viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val connectionState = connectionState.value ?: return@launch
            val treatment = state.value?.treatment ?: return@launch

            // When the device is not ready, nothing is sent, but the timeline loop still runs.
            if (connectionState == ConnectionState.DeviceReady) {
                startCommonTreatmentUseCase.invoke(
                    StartCommonTreatmentUseCase.Params(
                        device,
                        treatment,
                        startTime
                    )
                )
            }
        }
    }

    /**
     * Uses the same guards as startTreatmentCmd; the step is passed together with the stored
     * device and treatment.
     */
    internal fun executeTreatmentStep(step: StepX): Job {
        return viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            val connectionState = connectionState.value ?: return@launch
            val treatment = state.value?.treatment ?: return@launch

            if (connectionState == ConnectionState.DeviceReady) {
                Log.d("startTreatment","executeTreatmentStepUseCase")
                executeTreatmentStepUseCase.invoke(
                    ExecuteTreatmentStepUseCase.Params(
                        device,
                        treatment,
                        step
                    )
                )
            }
        }
    }

    fun isDeviceConnectedAndReady(): Boolean {
        return connectionState.value == ConnectionState.DeviceReady
    }

    /**
     * Cancels the timeline, then sends a stop for the step at the last published phase, or step 0
     * if none was posted. Failures are logged and not rethrown.
     */
    fun stopTreatment() {
        treatmentUIJob?.cancel()
        GlobalScope.launch {
            val device = state.value?.device ?: return@launch
            val treatment = state.value?.treatment ?: return@launch
            val steps = state.value?.treatment?.steps ?: return@launch
            try {
                val phaseNumber = massagePhaseEvent.value?.phaseNumber ?: 0
                // No stop command is sent for an empty step list.
                if (phaseNumber >= 0 && phaseNumber < steps.size) {
                    val step = steps[phaseNumber]
                    stopCommonTreatmentUseCase.invoke(
                        StopCommonTreatmentUseCase.Params(
                            device,
                            treatment,
                            step
                        )
                    )
                }
            } catch (ex: java.lang.Exception) {
                Log.e("stopTreatment", "Stop command failed", ex)
            }
        }
    }

    /**
     * Follows the same steps and bounds as stopTreatment but uses
     * ReallyStopCommonTreatmentUseCase.
     */
    fun reallyStopTreatment() {
        treatmentUIJob?.cancel()
        GlobalScope.launch {
            val device = state.value?.device ?: return@launch
            val treatment = state.value?.treatment ?: return@launch
            val steps = state.value?.treatment?.steps ?: return@launch
            try {
                val phaseNumber = massagePhaseEvent.value?.phaseNumber ?: 0
                // Same bounds as stopTreatment: nothing is sent for an empty list.
                if (phaseNumber >= 0 && phaseNumber < steps.size) {
                    val step = steps[phaseNumber]
                    reallyStopCommonTreatmentUseCase.invoke(
                        ReallyStopCommonTreatmentUseCase.Params(
                            device,
                            treatment,
                            step
                        )
                    )
                }
            } catch (ex: java.lang.Exception) {
                Log.e("reallyStopTreatment", "Stop command failed", ex)
            }
        }
    }

    fun getTreatmentVideoMediaContent(): MediaContent? {
        return state.value?.treatment?.toMediaContent()
    }

    suspend fun getMediaContentByFileName(name: String, ignoreLanguageDir: Boolean): Content? {
        return defaultContentRepository.getMediaContentByFileName(name, ignoreLanguageDir)
    }

    /**
     * Each value emitted by the video flow is passed to a VideoStateCollector built with this
     * coroutine and the view model.
     */
    fun getTreatmentVideo(): Job {
        return viewModelScope.launch {
            val treatment = state.value?.treatment ?: return@launch
            val media = treatment.toMediaContent() ?: return@launch

            getDeviceMediaVideoFileUseCase(
                GetDeviceMediaVideoFileUseCase.Params(media)
            ).collect(VideoStateCollector(this, this@GlobalAICommonTreatmentViewModel))
        }
    }

    suspend fun getSubtitle(): String? {
        val treatment = state.value?.treatment ?: return null
        val subtitle = treatment.subtitle ?: return null
        // needLangCode of 1 keeps the language directory; any other value ignores it.
        return contentRepository.getMediaContentByFileName(
            subtitle.fileName + "",
            subtitle.needLangCode != 1
        )?.filepath
    }

    /**
     * Falls back to START_TIME_IN_SECONDS when state is null.
     */
    fun getPreTreatmentCountDownTime(): Long {
        return state.value?.preTreatmentCountDownValue ?: START_TIME_IN_SECONDS
    }

    /**
     * Pads single digits to two places, for example 7 becomes "07" and 12 stays "12".
     */
    fun getFormattedSeconds(seconds: Long) =
        if (seconds < 10) "0$seconds" else "$seconds"

    fun isPretreatmentCounterFinished(): Boolean {
        return state.value?.preTreatmentCountDownValue == 0L
    }

    private fun createInitialViewState(): GlobalCommonTreatmentViewState {
        return GlobalCommonTreatmentViewState(
            null,
            "",
            true,
            START_TIME_IN_SECONDS,
            0L,
            0L,
            null
        )
    }

    /**
     * audioTrack is an index into the treatment's steps; the language code falls back to "en" when
     * none is set.
     */
    suspend fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        val audio = treatment.steps?.get(audioTrack)?.audio ?: return null
        val media = audio.toMediaContent(CommonEventDisposeUtils.languageInterface?.languageCode ?:"en")
        return contentRepository.getMediaContentByFileName(media.file_name!!, audio.needLangCode != 1)?.filepath
    }

    /**
     * Each step is copied first, so rewriting subTitle does not change the steps held in state.
     * subTitleKey keeps the original key, subTitle becomes the text from getUiStringText, and
     * missing steps give an empty list.
     */
    fun getMappedStepList(state: GlobalCommonTreatmentViewState): List<StepX> {
        return state.treatment?.steps?.map {
            return@map it.copy()
        }?.toMutableList()?.onEach {
            it.subTitleKey = it.subTitle
            it.subTitle = getUiStringText(it.subTitle)
        } ?: arrayListOf()
    }

    fun getBleDevice(device: Device): CommonDevice? {
        return repository.getBleDevice(device)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the timeline loop is cancelled here; stop commands launched in GlobalScope are not
        // tied to this view model.
        treatmentUIJob?.cancel()
    }

    companion object {
        /**
         * Default pre-treatment countdown value, used both in the initial state and as the
         * fallback in getPreTreatmentCountDownTime.
         */
        const val START_TIME_IN_SECONDS = 4L
    }

}
