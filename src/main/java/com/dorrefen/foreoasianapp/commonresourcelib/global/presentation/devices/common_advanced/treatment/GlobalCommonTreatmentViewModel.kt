/*
 * Drives one treatment session for a connected device and exposes its progress to the screen
 * through LiveData. A caller sets the device with init, which also starts connection monitoring,
 * and then loads the treatment with findTreatment; both are kept in the shared state value that
 * every later call reads back. startTreatment then replays the treatment's rounds and steps on a
 * background coroutine, starting from an offset within the session. For each step it sends the
 * step command, waits out the step's time and sends a stop command. Separate calls load the intro
 * video, subtitle and audio files for the treatment and build the padded step list the UI
 * displays.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.ExecuteTreatmentStepUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StartCommonTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopCommonTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no device or treatment until init and findTreatment fill the state, so the command and
 * media methods return early without doing anything before then.
 */
class GlobalCommonTreatmentViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val startCommonTreatmentUseCase: StartCommonTreatmentUseCase,
    private val executeTreatmentStepUseCase: ExecuteTreatmentStepUseCase,
    internal val stopCommonTreatmentUseCase: StopCommonTreatmentUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val repository: CommonDeviceRepository,
    val contentRepository: ContentRepository,
    private val findTreatmentUseCase: FindTreatmentUseCase
) : BaseViewModel() {

    /**
     * Single source of truth for device, treatment, title, volume and countdown values; it starts
     * from createInitialViewState.
     */
    val state: MutableLiveData<GlobalCommonTreatmentViewState> = MutableLiveData(createInitialViewState())
    /**
     * Starts as DeviceReady, so step commands are sent even before the monitor reports a
     * connection state.
     */
    val connectionState: MutableLiveData<ConnectionState> = MutableLiveData(ConnectionState.DeviceReady)
    val videoState = MutableLiveData<VideoViewState>(VideoViewState.Loading)
    
    /**
     * Carries the index of the step currently playing; startTreatment only posts indexes higher
     * than the last one.
     */
    val massagePhaseEvent: MyMutableLiveData<MassageProgramPhase> = MyMutableLiveData()

    /**
     * The running step sequence from startTreatment, kept so that a new start, stopTreatment or
     * onCleared can cancel it.
     */
    private var treatmentUIJob: Job? = null

    fun getDevice(): Device? = state.value?.device

    /**
     * Order matters: registerMonitor reads the device back out of state, so the device is stored
     * first. The title stays empty when no language interface is set.
     */
    fun init(device: Device, treatmentKey: String?) {
        state.mutate {
            val title = CommonEventDisposeUtils.languageInterface?.getText(treatmentKey) ?: ""
            copy(device = device, title = title)
        }
        registerMonitor()
    }

    /**
     * 查询treatment并callback出去
     */
    fun findTreatment(device: Device, actionType: String?, titleKey: String?, callback: (Treatment) -> Unit) {
        // The treatment is written to state even when the lookup returns null, which clears any
        // earlier treatment, but the callback only fires for a non-null result.
        val treatment = findTreatmentUseCase(FindTreatmentUseCase.Params(device, actionType, titleKey, isNeedFetch = true))
        if(treatment != null) callback(treatment)
        state.mutate { copy(treatment = treatment) }
    }

    /**
     * 用于检测设备的连接状态
     */
    private fun registerMonitor() {
        // Does nothing when init has not yet stored a device.
        viewModelScope.launch {
            val state = state.value ?: return@launch
            val device = state.device ?: return@launch
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device, onConnectionStateChange = { connectionState.mutatePost { it } }))
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun toggleVolume() {
        // Does nothing while state is null; otherwise it flips the current value.
        val currentVolumeState = state.value?.isVolumeOn ?: return
        state.mutate { copy(isVolumeOn = !currentVolumeState) }
    }

    fun updatePreTreatmentSecondsUntilFinished(millisecondsLeft: Long) {
        state.mutate { copy(preTreatmentCountDownValue = millisecondsLeft) }
    }

    fun updateMinutesAndSecondsLeft(millisecondsLeft: Long) {
        state.mutate {
            val minutes = millisecondsLeft / 60
            val seconds = millisecondsLeft % 60
            copy(minutesLeft = minutes, secondsLeft = seconds)
        }
    }

    /**
     * 设备就绪时发送开始指令
     */
    private fun startTreatmentCmd(startTime: Long): Job {
        return viewModelScope.launch {
            val state = state.value ?: return@launch
            val device = state.device ?: return@launch
            val connectionState = connectionState.value ?: return@launch
            val treatment = this@GlobalCommonTreatmentViewModel.state.value?.treatment ?: return@launch

            if (connectionState == ConnectionState.DeviceReady) {
                startCommonTreatmentUseCase(StartCommonTreatmentUseCase.Params(device, treatment, startTime))
            }
        }
    }

    /**
     * 按startTime跳过已执行的部分，依次执行treatment的各个步骤
     */
    fun startTreatment(startTime: Long) {

        // Both device and treatment must already be in state; otherwise no sequence starts and any
        // running one is left alone.
        val device = this.state.value?.device ?: return
        val treatment = this.state.value?.treatment ?: return

        // Only one sequence may drive the device, so the previous one is cancelled before starting
        // again.
        treatmentUIJob?.cancel()

        treatmentUIJob = viewModelScope.launch(Dispatchers.IO) {
            var statTretTime = startTime
            // Treatment times are in seconds and startTime is in milliseconds, so times are
            // multiplied by 1000 before comparing.
            val introTime = (treatment.introTime ?: 0) * 1000L
            // 读取设备上的 startTime，比较intro时间，决定是否执行intro
            val introDelay = if (statTretTime >= introTime) 0L else introTime - statTretTime

            Log.d("startTreatment", "introTime该步骤执行:" + introDelay)
            // 先延迟intro的值

            delay(introDelay)

            val treatmentRepeatCount = treatment.repeatCount ?: 0
            val allTreatmentStepTime = treatment.steps?.sumOf { (it.time ?: 0) * 1000 }
            //如果intro时间大于设备上的startTime，则设置startTime = 0
            var yushu = 0
            // The offset then counts from the end of the intro, so the 20000 ms start above leaves
            // 12000 ms and the 5000 ms start leaves 0.
            statTretTime = if (statTretTime < introTime) 0L else statTretTime - introTime
            if (allTreatmentStepTime != null && allTreatmentStepTime != 0) {
                // Skips the rounds already played. One round counts the step times plus the pause
                // between repeats. With steps of 30 s and 30 s (60000 ms), no pause and 130000 ms
                // of offset, two rounds are skipped and 10000 ms remain.
                val roundTime = allTreatmentStepTime + (treatment.pauseTimeDuringRepeat ?: 0) * 1000L
                // When steps have no time, no rounds are skipped and every round is played from
                // the first step.
                yushu = (statTretTime / roundTime).toInt()
                statTretTime -= roundTime * yushu
            }
            for (round in yushu until treatmentRepeatCount) {
                treatment.steps?.forEachIndexed { index, step ->
                    // 重设massage档位并通知出去，如果已经运行过了，就不再通知
                    Log.d("startTreatment", "当前步骤startRound:$yushu index:$index")
                    // Posts only forward progress. In later rounds, the lower indexes are not
                    // posted again because the last posted phase stays at the highest index.
                    if ((massagePhaseEvent.value?.phaseNumber ?: -1) < index) {
                        massagePhaseEvent.postValue(MassageProgramPhase(index))
                    }
                    // 设置 当前step的 deleyTime
                    val currentStepDeleyTime = (step.time ?: 0) * 1000L

                    // A positive offset means part of the session has already run. Each step's
                    // time is taken off the offset until the step that holds the resume point is
                    // found.
                    if (statTretTime > 0) {
                        statTretTime -= currentStepDeleyTime
                        // The offset crossed zero inside this step. With 10000 ms left and a 30000
                        // ms step, the step is sent and runs for the remaining 20000 ms. The
                        // offset stays at -20000, so the following steps take the normal path.
                        if (statTretTime <= 0) {
                            Log.d("startTreatment", "当前步骤还差"+abs(statTretTime)+"才能执行完")
                            // executeTreatmentStep launches its own coroutine and is not awaited.
                            // The wait on the next line runs in this IO coroutine and sets the
                            // step length.
                            executeTreatmentStep(step)
                            delay(abs(statTretTime))
                            // 不采用 delay（currentStepDeleyTime）,采用startTime的值
                            stopCommonTreatmentUseCase(StopCommonTreatmentUseCase.Params(device, treatment))
                            Log.d("startTreatment", "暂停马达和ems")
                        } else {
                            Log.d("startTreatment", "当前步骤已经走过了，忽略")
                        }
                    } else {
                        Log.d("startTreatment", "正常执行")
                        // Plays the whole step time and then sends stop, so every step ends with a
                        // stop command before the next one starts.
                        executeTreatmentStep(step)
                        delay(currentStepDeleyTime)
                        stopCommonTreatmentUseCase(StopCommonTreatmentUseCase.Params(device, treatment))
                        Log.d("startTreatment", "暂停马达和ems")
                    }
                }
                ((treatment.pauseTimeDuringRepeat ?: 0) * 1000L).let { pauseTime ->
                    statTretTime = statTretTime.coerceAtLeast(0L)
                    statTretTime -= pauseTime
                    if (statTretTime <= 0) {
                        Log.d("startTreatment", " startRound:$yushu 当前步骤还差 pauseTimeDuringRepeat：$statTretTime")
                        delay(abs(statTretTime))
                    } else {
                        Log.d("startTreatment", "startRound:$yushu 按道理不可能进这里，如果进了就算有bug")
                        delay(0)
                    }

                }
            }
        }
    }

    fun isDeviceConnectedAndReady(): Boolean {
        val connectionState = connectionState.value ?: return false
        return connectionState == ConnectionState.DeviceReady
    }

    /**
     * 设备就绪时发送该步骤的指令
     */
    internal fun executeTreatmentStep(step: StepX): Job {
        // Reads device, connection state and treatment at call time and sends the step only while
        // the device reports DeviceReady.
        return viewModelScope.launch {
            val state = state.value ?: return@launch
            val device = state.device ?: return@launch
            val connectionState = connectionState.value ?: return@launch
            val treatment = this@GlobalCommonTreatmentViewModel.state.value?.treatment ?: return@launch

            if (connectionState == ConnectionState.DeviceReady) {
                executeTreatmentStepUseCase(ExecuteTreatmentStepUseCase.Params(device, treatment, step))
            }
        }
    }

    fun stopTreatment() {
        // The stop command runs in GlobalScope rather than viewModelScope, so it is not cancelled
        // along with the view model's own coroutines.
        treatmentUIJob?.cancel()
        GlobalScope.launch {
            val state = state.value ?: return@launch
            val device = state.device ?: return@launch
            val treatment = this@GlobalCommonTreatmentViewModel.state.value?.treatment ?: return@launch
            stopCommonTreatmentUseCase(StopCommonTreatmentUseCase.Params(device, treatment))
        }
    }

    fun getTreatmentVideo() = viewModelScope.launch {
        val treatment = state.value?.treatment ?: return@launch
        val mediaContent = treatment.toMediaContent() ?: return@launch
        // Each emitted content state is mapped to a video state. An Unavailable result is shown
        // the same way as an Error.
        getDeviceMediaVideoFileUseCase(GetDeviceMediaVideoFileUseCase.Params(mediaContent)).collect { content ->
            when (content.state) {
                ContentState.Available -> {
                    val filepath = content.filepath
                    // An Available result without a file path is logged and skipped, and
                    // videoState keeps its previous value.
                    if (filepath == null) {
                        Log.d(this::class.qualifiedName, "Filepath is null")
                        return@collect
                    }

                    // The subtitle path may be null, and the video content is still posted without
                    // it.
                    val subtitlePath = getSubtitle()
                    videoState.mutatePost { VideoViewState.Content(filepath, subtitlePath) }
                }

                ContentState.Loading -> videoState.mutatePost { VideoViewState.Loading }
                ContentState.Error -> videoState.mutatePost { VideoViewState.Error }
                ContentState.Unavailable -> videoState.mutatePost { VideoViewState.Error }
            }
        }
    }

    /**
     * 获取subTitle的文件路径
     */
    suspend fun getSubtitle(): String? {
        val subtitle = state.value?.treatment?.subtitle ?: return null
        val fileName = subtitle.fileName.toString()
        // needLangCode equal to 1 selects the single-language lookup; any other value asks the
        // repository for the multi-language file.
        val isMultiLanguage = subtitle.needLangCode != 1
        return contentRepository.getMediaContentByFileName(fileName, isMultiLanguage)?.filepath
    }

    fun getPreTreatmentCountDownTime(): Long {
        // Falls back to START_TIME_IN_SECONDS while state is null.
        return state.value?.preTreatmentCountDownValue ?: START_TIME_IN_SECONDS
    }

    fun getFormattedSeconds(seconds: Long): String {
        return if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }
    }

    fun isPretreatmentCounterFinished(): Boolean {
        // True only when the countdown value is exactly zero, not when it is negative or unset.
        return state.value?.preTreatmentCountDownValue == 0L
    }

    private fun createInitialViewState() = GlobalCommonTreatmentViewState(
        device = null,
        title = "",
        isVolumeOn = true,
        preTreatmentCountDownValue = START_TIME_IN_SECONDS,
        minutesLeft = 0L,
        secondsLeft = 0L,
        treatment = null,
    )

    /**
     * 根据读取到的audioTrack的值找到对应的音频路径
     */
    suspend fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        val state = state.value ?: return null
        val treatment = state.treatment ?: return null
        // audioTrack is used directly as an index into the treatment's step list.
        val audio = treatment.steps?.get(audioTrack)?.audio ?: return null

        // Falls back to "en" when no language interface is set.
        val languageCode = CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
        val mediaContent = audio.toMediaContent(languageCode)
        return contentRepository.getMediaContentByFileName(mediaContent.file_name!!, audio.needLangCode != 1)?.filepath
    }

    fun getMappedStepList(state: GlobalCommonTreatmentViewState): MutableList<StepX> {
        // Works on copies so that rewriting subTitle does not change the steps held in state. A
        // missing treatment or step list yields an empty list.
        val steps = state.treatment?.steps?.map { it.copy() }?.toMutableList() ?: return ArrayList()
        steps.forEach {
            // Keeps the original key in subTitleKey before subTitle is replaced with its display
            // text.
            it.subTitleKey = it.subTitle
            it.subTitle = getUiStringText(it.subTitle)
        }

        // 头尾各添加两个空的StepX
        steps.add(0, StepX(false))
        // Two blank steps go at each end, so a treatment of 3 steps yields a list of 7 items.
        steps.add(0, StepX(false))
        steps.add(StepX(false))
        steps.add(StepX(false))
        return steps
    }

    fun getBleDevice(device: Device): CommonDevice? {
        return repository.getBleDevice(device)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the step sequence when the view model is cleared, although no stop command is sent
        // to the device here.
        treatmentUIJob?.cancel()
    }


    companion object {
        /**
         * Used as both the initial and the fallback countdown value.
         */
        const val START_TIME_IN_SECONDS = 4L
    }

}
