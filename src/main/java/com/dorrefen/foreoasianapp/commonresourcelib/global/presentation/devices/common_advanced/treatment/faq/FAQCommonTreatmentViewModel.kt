/*
 * Runs one timed device treatment for a screen, covering its view state, a connection watcher,
 * localized media file lookups and Bluetooth commands for writing, starting, stopping, pausing and
 * resuming. `init` stores the device and starts the connection monitor, and `findTreatment` then
 * stores the treatment that every later command and lookup reads from `state`. Each command first
 * picks, from a list of parameters, the one whose `fwVersion` matches the device firmware
 * revision, and sends nothing when there is no match or the connection is not `DeviceReady`.
 * `startTreatment` runs a coroutine in `treatmentUIJob` that replays the intro, the steps and the
 * pauses between repeats from a given elapsed time, posting step phases and writing at most one
 * start or resume command; stop, pause and `onCleared` cancel that job.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.CmdParametet
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQMessageStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FAQCommonTreatmentViewModel @Inject constructor(
    private val context: Context,
    private val devicesRepository: DevicesRepository,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val findTreatmentUseCase: FindTreatmentUseCase,
    private val repository: CommonDeviceRepository,
    val contentRepository: ContentRepository,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase
) : BaseViewModel() {
    companion object {
        /**
         * Used as the starting value of two time fields in the initial view state.
         */
        const val START_TIME_IN_SECONDS = 0L
    }

    val state = MutableLiveData(createInitialViewState())
    /**
     * Starts as `DeviceReady`, so `isDeviceConnectedAndReady` and the command guards pass until
     * the monitor posts its first state.
     */
    val connectionState = MutableLiveData<ConnectionState>(ConnectionState.DeviceReady)
    val videoState = MutableLiveData<VideoViewState>(VideoViewState.Loading)
    /**
     * Carries the index of the step the timeline has reached, and is only posted when the index
     * goes past the current phase number.
     */
    val massagePhaseEvent = MyMutableLiveData<MassageProgramPhase>()
    val runState = MyMutableLiveData<FAQMessageStatus>()

    /**
     * Shared by the timeline and the stop, pause and clear paths; a new `startTreatment` cancels
     * the previous job before replacing it.
     */
    var treatmentUIJob: Job? = null


    /**
     * Call this first, because `registerMonitor` reads the device back out of `state`; the title
     * becomes an empty string when there is no language interface or no text for the key.
     */
    fun init(device: Device, treatmentKey: String?) {
        state.mutate {
            val languageInterface = CommonEventDisposeUtils.languageInterface
            val text = languageInterface?.getText(treatmentKey) ?: ""
            copy(device = device, treatmentTitle = text)
        }
        // If `state` holds no device at that point, no monitor is registered.
        registerMonitor()
    }

    fun findTreatment(
        device: Device,
        actionType: String?,
        titleKey: String?,
        callback: (Treatment) -> Unit
    ) {
        val treatment = findTreatmentUseCase(
            FindTreatmentUseCase.Params(
                device,
                actionType,
                titleKey,
                null,
                true,
                false
            )
        )
        // The callback only runs for a found treatment, but `state` is updated either way, so a
        // failed lookup clears any earlier treatment.
        if (treatment != null) {
            callback(treatment)
        }
        state.mutate {
            copy(treatment = treatment)
        }
        // Every lookup resets the run status to idle, whether or not a treatment was found.
        runState.value = FAQMessageStatus.STATE_IDLE
    }


    fun getDevice() = state.value?.device

    private fun registerMonitor() {
        viewModelScope.launch {
            state.value?.device?.let { device ->
                devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { state ->
                    connectionState.mutatePost { state }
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
        state.value?.apply {
            // Reads the current flag before mutating; nothing happens when `state` has no value.
            val isVolumeOn = isVolumeOn
            state.mutate {
                copy(isVolumeOn = !isVolumeOn)
            }
        }
    }

    /**
     * The input is split by 60, so 125 gives 2 minutes and 5 seconds.
     */
    fun updateMinutesAndSecondsLeft(millisecondsLeft: Long) {
        val minutes = millisecondsLeft / 60
        val seconds = millisecondsLeft % 60

        state.mutate {
            copy(treatmentMinutesUntilFinished = minutes, treatmentSecondsUntilFinished = seconds)
        }
    }

    fun isDeviceConnectedAndReady() = connectionState.value == ConnectionState.DeviceReady

    fun getCommonDevice(device: Device): CommonDevice{
        return repository.getBleDevice(device)
    }
    /**
     * This revision string is what each command list is matched against through `fwVersion`,
     * ignoring case.
     */
    fun getSoftware(device: Device): String {
        return repository.getBleDevice(device).softwareRevision.value
    }

    suspend fun getSubtitle(): String?{
        val subtitle = state.value?.treatment?.subtitle ?: return null
        // A `needLangCode` of 1 marks a language-specific file; any other value is looked up as a
        // common file.
        val isCommonFile = subtitle.needLangCode != 1
        return contentRepository?.getMediaContentByFileName(subtitle.fileName.toString(),isCommonFile)?.filepath
    }

    fun getFormattedSeconds(seconds: Long): String {
        // Pads single digits for a mm:ss display: 7 gives "07" and 42 gives "42".
        return if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString()
        }
    }

    private fun createInitialViewState() = FAQCommonTreatmentViewState(
        null,
        "",
        true,
        0L,
        START_TIME_IN_SECONDS,
        START_TIME_IN_SECONDS,
        null
    )

    // Retrieve step JSON file path for given audio track index
    suspend fun getStepJsonFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        // `audioTrack` must be a valid index into `steps`; a null step list or null step returns
        // null.
        val step = treatment.steps?.get(audioTrack) ?: return null
        val jsonFile = step.jsonFile ?: return null

        // The media name is built for the current language code, falling back to "en" when there
        // is no language interface.
        val content = jsonFile.toMediaContent(
            CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
        )
        val isCommonFile = jsonFile.needLangCode != 1

        return contentRepository.getMediaContentByFileName(
            content.file_name!!,
            isCommonFile
        )?.filepath
    }

    // Retrieve step area text image file path for given audio track index
    suspend fun getStepAreaTextImageFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        val step = treatment.steps?.get(audioTrack) ?: return null
        val content = step.areaTextImageToMediaContent() ?: return null

        // Unlike the JSON and audio lookups, this one decides common versus language-specific from
        // the content URL instead of `needLangCode`.
        val isCommonFile = CommonConfig.handle.isCommonFile(content.URL)
        return contentRepository.getMediaContentByFileName(
            content.file_name!!,
            isCommonFile
        )?.filepath
    }

    // Retrieve audio file path for given audio track index
    suspend fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        val step = treatment.steps?.get(audioTrack) ?: return null
        val audioFile = step.audio ?: return null

        val content = audioFile.toMediaContent(
            CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
        )
        val isCommonFile = audioFile.needLangCode != 1

        return contentRepository.getMediaContentByFileName(
            content.file_name!!,
            isCommonFile
        )?.filepath
    }

    /**
     * Works on `copy()` of each step rather than the instances held in the treatment, keeps the
     * raw key in `subTitleKey` and puts the localized text in `subTitle`; `map` is used only for
     * its side effects, and the result is an empty list when there is no treatment or no steps.
     */
    fun getMappedStepList(state: FAQCommonTreatmentViewState): MutableList<StepX> {
        return state.treatment?.steps?.map { it.copy() }?.toMutableList()?.apply {
            map {
                it.subTitleKey = it.subTitle
                it.subTitle = getUiStringText(it.subTitle)
            }
        } ?: ArrayList()
    }

    suspend fun runResumeTreatmentCommand(device: Device, cmdParametet: CmdParametet, totalRunningTime: Long) {
        // Prefers `cmdNew` over `cmd`, then puts the elapsed time, in the caller's unit, in place
        // of the `_totalRunningTime_` placeholder; `resumeTreatment` passes seconds, so 95000 ms
        // arrives as 95.
        val cmd = cmdParametet.cmdNew ?: cmdParametet.cmd ?: ""
        val cmdRealTimeString = totalRunningTime.toInt().toLength4Command()
        writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device,
                cmdParametet.writeMethod,
                cmdParametet.uuid,
                listOf(cmd.replace("_totalRunningTime_", cmdRealTimeString))
            )
        )
    }
    /**
     * Sends the plain `cmd` field, never `cmdNew`, as a single command; a missing `cmd` becomes an
     * empty string.
     */
    suspend fun runCommand(device: Device, cmdParametet: CmdParametet) {
        writeBluetoothCommandUseCase.invoke(
            WriteBluetoothCommandUseCase.Params(
                device,
                cmdParametet.writeMethod,
                cmdParametet.uuid,
                listOf(cmdParametet.cmd ?: "")
            )
        )
    }

    /**
     * For each step with a firmware-matching parameter, fills the template's placeholders and
     * writes it; a step is skipped when either helper command is null.
     */
    suspend fun writeTreatmentToDevice() {
        state.value?.device?.apply {
            // Returns when no connection state is known, and the `DeviceReady` check below stops
            // any other state.
            this@FAQCommonTreatmentViewModel.connectionState.value ?: return
            val treatment = state.value?.treatment ?: return
            if (this@FAQCommonTreatmentViewModel.connectionState.value != ConnectionState.DeviceReady) return
            treatment.steps?.forEach { step ->
                val parametet =
                    step.newRoutineParametets?.find { it.fwVersion.equals(getSoftware(this), ignoreCase = true) }
                parametet?.value?.let { valueItem ->
                    val redLedCommand = Faq300TreatmentHelper.getRedLedCommand(treatment, step)
                    val motorCommand = Faq300TreatmentHelper.getMotorCommand(treatment, step)
                    if (redLedCommand != null && motorCommand != null) {
                        // The red LED level fills both `_redLevel_` and `_laserLevel_`, so one
                        // value drives either template style.
                        val cmdHex = valueItem.replace("_redLevel_", redLedCommand)
                            .replace("_laserLevel_", redLedCommand)
                            .replace("_motor_", motorCommand)
                        writeBluetoothCommandUseCase.invoke(
                            WriteBluetoothCommandUseCase.Params(
                                this,
                                parametet!!.writeMethod,
                                parametet!!.uuid,
                                listOf(cmdHex)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes only the given step's firmware-matched command, launched separately from the caller,
     * so the timeline does not wait for the write.
     */
    fun startTreatmentByStep(stepX: StepX) = viewModelScope.launch {
        state.value?.device?.apply {
            this@FAQCommonTreatmentViewModel.connectionState.value ?: return@launch
            if (this@FAQCommonTreatmentViewModel.connectionState.value != ConnectionState.DeviceReady) return@launch
            val parametet =
                stepX.newRoutineParametets?.find { it.fwVersion.equals(getSoftware(this), ignoreCase = true) }
            parametet?.let { runCommand(this,it) }
        }
    }

    /**
     * Stops first, so the device gets the stop command before the step templates are written
     * again.
     */
    suspend fun rewriteTreatment() {
        stopTreatment()
        writeTreatmentToDevice()
    }

    suspend fun stopTreatment() {
        // The local timeline is cancelled even when the guards below prevent the stop command from
        // being sent.
        treatmentUIJob?.cancel()
        state.value?.device?.apply {
            this@FAQCommonTreatmentViewModel.connectionState.value ?: return
            val treatment = state.value?.treatment ?: return
            if (this@FAQCommonTreatmentViewModel.connectionState.value != ConnectionState.DeviceReady) return
            treatment.stopTreatmentCmd?.let { stopTreatmentCmd ->
                val parametet =
                    stopTreatmentCmd?.find { it.fwVersion.equals(getSoftware(this), ignoreCase = true) }
                parametet?.let { runCommand(this, it) }
            }
        }
    }

    /**
     * Always cancels the timeline; the pause command is sent only when `stepNeedStartedCmd` is
     * true and the device is ready.
     */
    fun pauseTreatment(stepNeedStartedCmd:Boolean) = viewModelScope.launch {
        treatmentUIJob?.cancel()
        state.value?.device?.apply {
            this@FAQCommonTreatmentViewModel.connectionState.value ?: return@launch
            val treatment = state.value?.treatment ?: return@launch
            if (this@FAQCommonTreatmentViewModel.connectionState.value != ConnectionState.DeviceReady) return@launch
            if (stepNeedStartedCmd.not()) return@launch
            treatment.pauseTreatmentCmd?.let { pauseTreatmentCmd ->
                val parametet =
                    pauseTreatmentCmd.find { it.fwVersion.equals(getSoftware(this), ignoreCase = true) }
                parametet?.let { runCommand(this, it) }
            }
        }
    }

    /**
     * `totalRunningTime` arrives in milliseconds and is converted to whole seconds for the resume
     * template.
     */
    fun resumeTreatment(totalRunningTime: Long) = viewModelScope.launch {
        state.value?.device?.apply {
            this@FAQCommonTreatmentViewModel.connectionState.value ?: return@launch
            val treatment = state.value?.treatment ?: return@launch
            if (this@FAQCommonTreatmentViewModel.connectionState.value != ConnectionState.DeviceReady) return@launch
            treatment.continueTreatmentCmd?.let { continueTreatmentCmd ->
                val parametet =
                    continueTreatmentCmd.find { it.fwVersion.equals(getSoftware(this), ignoreCase = true) }
                parametet?.let { runResumeTreatmentCommand(this, it, totalRunningTime / 1000) }
            }
        }
    }

    /**
     * Rebuilds the schedule from `totalRunningTime` milliseconds already elapsed: the intro, then
     * `repeatCount` rounds of steps each lasting `time` seconds, with `pauseTimeDuringRepeat`
     * seconds after each round. `isContinueMode` null means the run was never interrupted, so no
     * command is written; otherwise at most one start-by-step or resume command is written per
     * call.
     */
    fun startTreatment(totalRunningTime: Long, isContinueMode: Boolean?, startStepNeedWriteCmd: Boolean) {
        Log.d("startTreatment","totalRunningTime="+totalRunningTime+" isContinueMode="+isContinueMode+" startStepNeedWriteCmd="+startStepNeedWriteCmd)
            state.value?.device?.apply {
                state.value?.treatment?.apply {
                    // Counts commands written by this run; the gates below only let the first one
                    // through.
                    var writeCmdNum = 0
                    treatmentUIJob?.cancel()
                    treatmentUIJob = viewModelScope.launch(Dispatchers.IO) {
                        // Intro length converted from seconds to milliseconds.
                        val introTime = (introTime ?: 0) * 1000L
                        // Waits for whatever part of the intro has not elapsed yet, which is 0
                        // when the elapsed time already covers it.
                        var remaining = if (totalRunningTime >= introTime) {
                            0L
                        } else {
                            introTime - totalRunningTime
                        }
                        //第一步，先判断intro执行过没有
                        Log.d("startTreatment","introTime该步骤执行:"+remaining)
                        delay(remaining)

                        val repeatCount = this@apply?.repeatCount ?: 1
                        // Length of one round in milliseconds, not counting the pause between
                        // rounds; it is null only when there are no steps.
                        val totalDelay = this@apply?.steps?.sumOf { step ->
                            val stepDelay = step.time ?: 0
                            val realStepDelay = stepDelay * 1000
                            realStepDelay
                        }?.toInt()
                        // Elapsed time spent past the intro, which is the part still to be matched
                        // against the steps.
                        remaining = if (totalRunningTime < introTime) {
                            0L
                        } else {
                            totalRunningTime - introTime
                        }

                        // Number of whole rounds already done; for an intro of 10 s, steps of 30 s
                        // and 20 s (50000 ms) and 75000 ms elapsed, 65000 ms remain, so this is 1
                        // and 15000 ms carry into round 1.
                        val startRound: Int = if (totalDelay != null) {
                            (remaining / totalDelay).toInt()
                        } else {
                            0
                        }

                        remaining -= (totalDelay ?: 0) * startRound

                        for (i in startRound until repeatCount) {
                            this@apply.steps?.forEachIndexed { index, step ->
                                if ((massagePhaseEvent.value?.phaseNumber ?: -1) < index) {
                                    massagePhaseEvent.postValue(MassageProgramPhase(index))
                                    Log.d("startTreatment","执行到了第${index}步")
                                }
                                val stepDelay = step.time ?: 0
                                val realStepDelay = stepDelay * 1000L
                                // Catch-up branch: in the example, the 30 s step takes the 15000
                                // ms and leaves -15000, so the device is inside that step and the
                                // remaining 15000 ms are waited out.
                                if (remaining > 0) {
                                    remaining -= realStepDelay
                                    if (remaining < 0) {
                                        //处于中间过程的延迟,中途恢复时需要写该指令
                                        Log.d("startTreatment","当前步骤还差"+abs(remaining)+"才能执行完")
                                        // A null mode means the treatment was already running, so
                                        // the device needs no command to rejoin it.
                                        if(isContinueMode==null){
                                            Log.d("startTreatmentCMD","无操作,本来就运行中进入执行该方法")
                                            //无操作,本来就运行中进入执行该方法
                                        }else{
                                            //中断后进入的该方法
                                            if(startStepNeedWriteCmd){
                                                Log.d("startTreatmentCMD","startTreatmentByStep 根据step执行")
                                                // Counting this write keeps the normal branch below
                                                // from writing a second command later in this run.
                                                writeCmdNum++
                                                startTreatmentByStep(step)
                                            }else{
                                                if(isContinueMode){
                                                    Log.d("startTreatmentCMD","resumeTreatment，写恢复指令")
                                                    writeCmdNum++
                                                    resumeTreatment(totalRunningTime)
                                                }else{
                                                    Log.d("startTreatmentCMD","现在的逻辑进入不了这里，进了就是有bug")
                                                }
                                            }
                                        }
                                        // Waits only the unfinished part of the interrupted step.
                                        delay(abs(remaining))
                                    }else{
                                        //已经走过去的step
                                        Log.d("startTreatment","当前步骤已经走过了，忽略")
                                    }
                                    // Acts as a continue, so neither the normal command nor the
                                    // full step delay runs for a skipped or partly elapsed step.
                                    return@forEachIndexed
                                }


                                Log.d("startTreatment","正常执行")

                                //正常执行
                                if(judgeNeedToWriteData(writeCmdNum, startStepNeedWriteCmd)){
                                    writeCmdNum++
                                    Log.d("startTreatmentCMD","startTreatmentByStep 根据step执行")
                                    startTreatmentByStep(step)
                                }else{
                                    if(judgeNeedToWriteData(writeCmdNum, isContinueMode==true)){
                                        writeCmdNum++
                                        Log.d("startTreatmentCMD","resumeTreatment 写恢复指令")
                                        resumeTreatment(totalRunningTime)
                                    }
                                }

                                // Full step duration; with `Dispatchers.IO` this delay only
                                // suspends the coroutine and can be ended by cancelling
                                // `treatmentUIJob`.
                                delay(realStepDelay)


                            }
                            // pause for pauseTimeDuringRepeat
                            val realPause = (pauseTimeDuringRepeat ?: 0) * 1000L
                            // After a round the remaining time is 0 or negative, so clamping makes
                            // the next delay the full pause, e.g. 5 s becomes a 5000 ms wait.
                            remaining = remaining.coerceAtLeast(0L)
                            remaining -= realPause
                            if (remaining > 0) {
                                Log.d("startTreatment","startRound:"+startRound+" 按道理不可能进这里，如果进了就算有bug")
                                delay(0)
                            } else {
                                Log.d("startTreatment"," startRound:"+startRound+" 当前步骤还差 pauseTimeDuringRepeat："+remaining)
                                delay(abs(remaining))
                            }
                        }
                    }
                }

            }
        }
    /**
     * True only for the first command of a run: (0, true) gives true and (1, true) gives false.
     */
    fun judgeNeedToWriteData(writeCmdCount: Int, needWriteCmd:Boolean): Boolean{
        //中途恢复时，如果该步骤能进入if判断，则需要写命令
        return (needWriteCmd)&&(writeCmdCount==0)
    }
    override fun onCleared() {
        super.onCleared()
        // Stops the timeline so it does not keep posting phases or sending commands after the
        // ViewModel is gone.
        treatmentUIJob?.cancel()
    }

    /**
     * Writes a fixed read command to a fixed characteristic, turns the reply bytes into a hex
     * string and parses it against the treatment's total `time`; it returns null when the
     * treatment, the device or the reply is missing.
     */
    suspend fun readFaqTreatmentStatusBean(): FaqTreatmentStatusBean? {
        val treatment = state.value?.treatment ?: return null
        val device = state.value?.device ?: return null
        val commandByte = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device,
                "WRITE",
                "fff2",
                listOf("0B93")
            )
        )
        val device0B93 = commandByte?.joinToHexadecimalString()
            ?: return null
        return FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(context, device, device0B93, treatment.time ?: 0)
    }

    /**
     * Reads the revision through `DevicesRepository` and returns null when no device is found,
     * while `getSoftware` goes through `CommonDeviceRepository`.
     */
    fun readSoftwareVersion(device: Device): String? {
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

}
