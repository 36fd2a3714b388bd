/*
 * Drives one guided treatment screen for a connected device: it keeps view state in LiveData,
 * finds each step's media files, and sends start, stop, pause, resume and per-step parameter
 * commands over Bluetooth. init must run first, because it stores the device and target index,
 * sets the title and starts connection monitoring, whose callback feeds connectionState.
 * findTreatment then fills state.treatment. Most later methods read device and treatment back out
 * of state and return quietly when either is missing, and the control commands are sent only while
 * connectionState is DeviceReady. Video loading turns content states into videoState and adds the
 * treatment's subtitle path once the video is available.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.CmdParametet
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.model.luna3.MediaContent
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected context is used both for one-shot location requests and for parsing recovered
 * treatment data.
 */
class FAQPanelCommonTreatmentViewModel @Inject constructor(
    private val context: Context,
    private val devicesRepository: DevicesRepository, // for read device sw version
    private val devicesMonitorUseCase: DevicesMonitorUseCase, // for monitor the device status
    private val findTreatmentUseCase: FindTreatmentUseCase, // for  call find treatment use case
    private val repository: CommonDeviceRepository,
    val contentRepository: ContentRepository,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase, // for write and read command
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
) : BaseViewModel() {

    companion object {
        const val START_TIME_IN_SECONDS = 0L
    }

    // current device info
    private lateinit var device: Device

    // the target filter index
    private var targetIndex: String? = null

    /**
     * The single holder of view state. Most methods read device and treatment from here rather
     * than from the lateinit field, so they return null or do nothing until init and findTreatment
     * have filled it.
     */
    val state: MutableLiveData<FAQPanelCommonTreatmentViewState> =
        MutableLiveData(createInitialViewState())

    // for monitor the device connectionState
    val connectionState: MutableLiveData<ConnectionState> =
        MutableLiveData(ConnectionState.DeviceReady)

    /**
     * Stays Loading until getMassageVideo posts a content, error or loading state.
     */
    val videoState: MutableLiveData<VideoViewState> = MutableLiveData(VideoViewState.Loading)

    // for the status of the running state
    val runState: MyMutableLiveData<FAQMessageStatus> = MyMutableLiveData()

    // for the phase of treatment
    val massagePhaseEvent: MyMutableLiveData<MassageProgramPhase> = MyMutableLiveData()

    // for the location info
    val locationInfo: MyMutableLiveData<DorrefenLocation> = MyMutableLiveData()

    fun init(
        device: Device,
        treatmentKey: String?,
        targetIndex: String?
    ) {
        // Use elvis operator to provide a default value if CommonEventDisposeUtils.languageInterface is null
        this.device = device
        // Kept for getStepJsonFilePathTrackForIndex, which chooses between multi-file and
        // single-file step JSON based on this value.
        this.targetIndex = targetIndex
        // The title is the translated text for treatmentKey, or an empty string when there is no
        // language interface or it returns null.
        state.mutate { copy(device = device, title = CommonEventDisposeUtils.languageInterface?.getText(treatmentKey) ?: "") }
        // registerMonitor reads the device back from state, so it comes after the update above.
        registerMonitor()
    }

    fun findTreatment(
        device: Device,
        actionType: String?,
        titleKey: String?,
        callback: (Treatment) -> Unit
    ) {
        // isNeedFetch is always true here, so every lookup asks the use case to fetch.
        val findTreatmentParams = FindTreatmentUseCase.Params(
            device = device,
            actionType = actionType,
            titleKey = titleKey,
            isNeedFetch = true
        )
        // The treatment may be null, and the callback runs only for a non-null result.
        val treatment = findTreatmentUseCase.invoke(findTreatmentParams)
        if (treatment != null) {
            callback.invoke(treatment)
        }

        // State is updated even when the lookup returned null, so a failed lookup replaces any
        // earlier treatment with null.
        state.mutate { copy(treatment = treatment) }
        // Each lookup resets the run status to idle.
        runState.value = FAQMessageStatus.STATE_IDLE
    }

    /**
     * Returns null until init has copied the device into state.
     */
    fun getDevice(): Device? {
        return state.value?.device
    }

    private fun registerMonitor() {
        // If state has no device yet, the coroutine ends and monitoring never starts.
        viewModelScope.launch {
            val device = state.value?.device ?: return@launch
            // Every connection change the monitor reports replaces connectionState, which gates
            // all the command methods below.
            val params = DevicesMonitorUseCase.Params(
                device = device,
                onConnectionStateChange = { newState ->
                    connectionState.mutatePost { newState }
                })
            devicesMonitorUseCase.invoke(params = params)
        }
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun toggleVolume() {
        // Does nothing when state has no value. Otherwise it flips the current flag, so true
        // becomes false and back again.
        val volumeOn = state.value?.isVolumeOn ?: return
        // toggle volume
        state.mutate {
            copy(isVolumeOn = !volumeOn)
        }
    }

    fun isDeviceConnectedAndReady(): Boolean {
        // Only DeviceReady counts. Because connectionState starts as DeviceReady, this returns
        // true until the monitor reports its first change.
        return connectionState.value == ConnectionState.DeviceReady
    }

    fun getCommonDevice(device: Device): CommonDevice? = repository.getBleDevice(device)

    /**
     * This software revision is the string that command selection compares with each entry's
     * fwVersion, ignoring case.
     */
    fun getSoftware(device: Device): String? {
        return repository.getBleDevice(device)?.softwareRevision?.value
    }

    // get the subtitle file path of the treatment
    suspend fun getSubtitle(): String? {
        // Returns null when there is no treatment or subtitle. The language directory is ignored
        // for any needLangCode other than 1.
        val treatment = this.state.value?.treatment ?: return null
        val subtitle = treatment.subtitle ?: return null
        val subtitleUrl = contentRepository.getMediaContentByFileName(
            fileName = "${subtitle.fileName}",
            ignoreLanguageDir = subtitle.needLangCode != 1
        )
        // Null when the repository has no media content for that file name.
        return subtitleUrl?.filepath
    }

    fun getFormattedSeconds(seconds: Long): String {
        // Pads single digits to two characters, so 5 gives "05" while 12 stays "12".
        return if (seconds < 10) "0$seconds" else seconds.toString()
    }

    /**
     * Volume starts on, the second counter starts at zero, and device and treatment are absent
     * until init and findTreatment run.
     */
    private fun createInitialViewState(): FAQPanelCommonTreatmentViewState {
        // for the initial of this view
        return FAQPanelCommonTreatmentViewState(
            device = null,
            title = "",
            isVolumeOn = true,
            currentSeconds = 0,
            treatment = null
        )
    }

    suspend fun getStepJsonFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        // audioTrack is used as a step index, so a value outside steps' range throws
        // IndexOutOfBoundsException.
        val steps = treatment.steps ?: return null
        // get step json file
        val jsonFile = if (targetIndex == "page_treatments_UFOLedPanel") {
            // Only for the target "page_treatments_UFOLedPanel" is the file taken from jsonFiles:
            // first the one whose product_id equals the device's osProductId, otherwise the first
            // in the list. Every other target uses the step's single jsonFile. This branch reads
            // the lateinit device, so it throws if init has not run.
            val jsonFiles = steps[audioTrack].jsonFiles
            // first find it by matching the product id
            jsonFiles?.find { it.product_id == device.osProductId } ?: jsonFiles?.firstOrNull()
        } else {
            steps[audioTrack].jsonFile
        } ?: return null
        // The language code falls back to "en" when there is no language interface. It is passed
        // to toMediaContent to build the file name.
        val langCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        // Yields null when the built file name is null or no matching content exists.
        return contentRepository.getMediaContentByFileName(
            fileName = jsonFile.toMediaContent(langCode).file_name ?: return null,
            ignoreLanguageDir = jsonFile.needLangCode != 1
        )?.filepath
    }

    suspend fun getStepAreaTextImageFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        val steps = treatment.steps ?: return null
        // get step area text image
        val areaTextImageToMediaContent = steps[audioTrack].areaTextImageToMediaContent() ?: return null
        // Unlike the JSON and audio lookups, the language directory is ignored based on
        // CommonConfig.handle.isCommonFile for the image URL, not on needLangCode.
        return contentRepository.getMediaContentByFileName(
            fileName = areaTextImageToMediaContent.file_name ?: return null,
            ignoreLanguageDir = CommonConfig.handle.isCommonFile(areaTextImageToMediaContent.URL)
        )?.filepath
    }

    suspend fun getAudioFilePathTrackForIndex(audioTrack: Int): String? {
        val treatment = state.value?.treatment ?: return null
        val steps = treatment.steps ?: return null
        // get audio
        val audio = steps[audioTrack].audio ?: return null
        val langCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        // Same resolution as the step JSON: the file name is built with the language code, and the
        // language directory is skipped unless needLangCode is 1.
        return contentRepository.getMediaContentByFileName(
            fileName = audio.toMediaContent(langCode).file_name ?: return null,
            ignoreLanguageDir = audio.needLangCode != 1
        )?.filepath
    }

    /**
     * Each step is copied before its subtitle fields are rewritten, so the steps held in state
     * keep their raw keys. Returns an empty list when there is no treatment or no steps.
     */
    fun getMappedStepList(state: FAQPanelCommonTreatmentViewState): MutableList<StepX> {
        // get mapped stepList
        return state.treatment?.steps?.map { step ->
            step.copy().apply {
                // The raw key is kept in subTitleKey, and subTitle is replaced with its UI text.
                subTitleKey = step.subTitle
                subTitle = getUiStringText(step.subTitle)
            }
        }?.toMutableList() ?: mutableListOf()
    }

    suspend fun runCommand(
        device: Device,
        cmdParametet: CmdParametet,
    ) {
        // A single command is sent. A null cmd becomes one empty-string command instead of being
        // skipped.
        val params = WriteBluetoothCommandUseCase.Params(
            device = device,
            writeMethod = cmdParametet.writeMethod,
            uuid = cmdParametet.uuid,
            commandList = listOf(cmdParametet.cmd ?: "")
        )
        writeBluetoothCommandUseCase.invoke(params = params)
    }

    // write treatment to device
    suspend fun writeTreatmentToDevice() {
        val device = state.value?.device ?: return
        // return if not in ready state
        if (connectionState.value ?: return != ConnectionState.DeviceReady) {
            // Because elvis binds tighter than !=, a null connectionState also returns here, not
            // only a state other than DeviceReady.
            return
        }
        val treatment =
            this.state.value?.treatment ?: return
        val steps = treatment.steps ?: return
        // For each step, the parameter whose fwVersion matches the device revision is chosen,
        // otherwise the first. For example, entries for "1.0.2" and "1.0.3" with revision "1.0.3"
        // pick the second, and revision "2.0" picks the first. Steps with no parameters or no
        // newValue are skipped, not treated as the end. Writes are awaited one after another in
        // step order.
        steps.forEach {
            // first we find the parameter for the device firmware software version
            val findParametet =
                it.newRoutineParametets
                    ?.find { parametet ->
                        parametet.fwVersion.equals(
                            other = getSoftware(device),
                            ignoreCase = true
                        )
                    }
                // or just return the first parameter
                ?: it.newRoutineParametets?.firstOrNull() ?: return@forEach
            // newValue is the step's whole command list and is written in one call.
            val newValue = findParametet.newValue ?: return@forEach
            writeBluetoothCommandUseCase.invoke(
                WriteBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = findParametet.writeMethod,
                    uuid = findParametet.uuid,
                    commandList = newValue
                )
            )
        }
    }

    /**** for the treatment control *****/
    fun startTreatment() = viewModelScope.launch {
        // Returns the launched Job. It needs a device in state, a DeviceReady connection and a
        // treatment, and silently sends nothing when any of them is missing.
        val device = state.value?.device ?: return@launch
        // return if not in ready state
        if (connectionState.value ?: return@launch != ConnectionState.DeviceReady) {
            return@launch
        }
        // The start command is the startTreatmentCmd entry matching the device's software
        // revision, or the first entry. Nothing is sent when the list is null or empty.
        val treatment =
            this@FAQPanelCommonTreatmentViewModel.state.value?.treatment ?: return@launch
        // first we find the startTreatmentCmd for the device software version
        val findPerameent =
            treatment.startTreatmentCmd
                ?.find { parametet ->
                    parametet.fwVersion.equals(getSoftware(device), true)
                }
        // or just return the first command
            ?: treatment.startTreatmentCmd?.firstOrNull() ?: return@launch
        runCommand(device, findPerameent)
    }

    suspend fun stopTreatment() = viewModelScope.launch {
        // Same checks and selection as startTreatment, using stopTreatmentCmd.
        val device = state.value?.device ?: return@launch
        // return if not in ready state
        if (connectionState.value ?: return@launch != ConnectionState.DeviceReady) {
            return@launch
        }
        val treatment =
            this@FAQPanelCommonTreatmentViewModel.state.value?.treatment ?: return@launch
        // first we find the stopTreatmentCmd for the device software version
        val findPerameent =
            treatment.stopTreatmentCmd
                ?.find { parametet ->
                    parametet.fwVersion.equals(getSoftware(device), true)
                }
        // or just return the first command
            ?: treatment.stopTreatmentCmd?.firstOrNull() ?: return@launch
        runCommand(device, findPerameent)
    }

    fun pauseTreatment(stepNeedStartedCmd: Boolean) = viewModelScope.launch {
        val device = this@FAQPanelCommonTreatmentViewModel.state.value?.device ?: return@launch
        // return if not in ready state
        if (connectionState.value ?: return@launch != ConnectionState.DeviceReady) {
            return@launch
        }
        val treatment =
            this@FAQPanelCommonTreatmentViewModel.state.value?.treatment ?: return@launch
        // first we find the pauseTreatmentCmd for the device software version
        if (stepNeedStartedCmd) {
            val findPerameent =
                treatment.pauseTreatmentCmd
                    ?.find { parametet ->
                        parametet.fwVersion.equals(getSoftware(device), true)
                    }
            // or just return the first command
                ?: treatment.pauseTreatmentCmd?.firstOrNull() ?: return@launch
            runCommand(device, findPerameent)
        }
    }

    fun resumeTreatment() = viewModelScope.launch {
        // Same checks as startTreatment. The command comes from continueTreatmentCmd, with the
        // revision match first and then the first entry.
        val device = this@FAQPanelCommonTreatmentViewModel.state.value?.device ?: return@launch
        // return if not in ready state
        if (connectionState.value ?: return@launch != ConnectionState.DeviceReady) {
            return@launch
        }
        val treatment =
            this@FAQPanelCommonTreatmentViewModel.state.value?.treatment ?: return@launch
        // first we find the continueTreatmentCmd for the device software version
        val findPerameent =
            treatment.continueTreatmentCmd
                ?.find { parametet ->
                    parametet.fwVersion.equals(getSoftware(device), true)
                }
        // or just return the first command
            ?: treatment.continueTreatmentCmd?.firstOrNull() ?: return@launch
        runCommand(device, findPerameent)
    }

    override fun onCleared() {
        super.onCleared()
    }

    // read recoverable treatment data from the device
    suspend fun readReadcanRecoverableTreatmentData(): FaqTreatmentStatusBean? {
        // Needs both a treatment and a device in state.
        val treatment = state.value?.treatment ?: return null
        val device = state.value?.device ?: return null
        // read recoverable treatment data
        val result = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = "WRITE",
                uuid = "fff2",
                commandList = listOf("0B93")
            )
        )
        // A null reply returns null. Otherwise the bytes are joined into a hex string for the
        // parser.
        val hexString = result?.joinToHexadecimalString() ?: return null
        // parsing read recoverable treatment data
        return FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(
            context = context,
            device = device,
            hexString = hexString,
            treatmentTotalTime = treatment.time ?: 0
        )
    }

    fun requestSingleLocation() {
        // Asks for one location fix. The listener copies only longitude and latitude into
        // locationInfo.
        LocationUtils.requestSingleLocationListen(context, object : DorrefenLocationListener() {
            override fun onLocationChanged(location: Location) {
                val locationInfoData =
                    DorrefenLocation(longitude = location.longitude, latitude = location.latitude)
                locationInfo.value = locationInfoData
            }
        })
    }

    fun getMassageVideo(mediaVideo: MediaContent) = viewModelScope.launch {
        val params = GetDeviceMediaVideoFileUseCase.Params(content = mediaVideo)
        // Each emitted content state is mapped onto videoState, so the video state follows the
        // download as it progresses.
        getDeviceMediaVideoFileUseCase(params).collect { content ->
            when (content.state) {
                ContentState.Loading -> {
                    videoState.mutatePost { VideoViewState.Loading }
                }

                ContentState.Available -> {
                    // An Available result with no filepath is logged, and only that emission is
                    // skipped, so videoState keeps its previous value.
                    val filepath = content.filepath ?: run {
                        Log.d(this::class.qualifiedName, "Filepath is null")
                        return@collect
                    }
                    // The subtitle path is looked up again for each Available emission. It may be
                    // null, and the video is still shown without it.
                    val subtitleUrl = getSubtitle()
                    videoState.mutatePost {
                        VideoViewState.Content(
                            filePath = filepath,
                            subtitleFilePath = subtitleUrl
                        )
                    }
                }

                ContentState.Error -> {
                    videoState.mutatePost { VideoViewState.Error }
                }

                // Unavailable and Error both end as the same Error state.
                ContentState.Unavailable -> {
                    videoState.mutatePost { VideoViewState.Error }
                }
            }
        }
    }

    fun readSoftwareVersion(device: Device): String? {
        // Unlike getSoftware, this asks devicesRepository rather than the common device
        // repository. It returns null when there is no device or no revision value.
        val bleDevice = devicesRepository.getCommonDevice(device)
        return bleDevice?.softwareRevision?.value
    }
}
