package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.luna3.MediaContents
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.DownloadDeviceMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.Luna3AdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The Luna treatment list: the treatments of the page, the media each one needs and their
 * downloads, and the connection and battery of the device.
 */
class GlobalLuna3TreatmentViewModel @Inject constructor(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val contentRepository: ContentRepository,
    private val downloadDeviceMediaContentUseCase: DownloadDeviceMediaContentUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,
) : BaseViewModel() {

    /**
     * Set by initDevice; every device call before it throws.
     */
    private lateinit var device: Device
    private var lunaArgs: LunaNavArgs? = null

    private var treatmentList: List<Luna3Treatment> = emptyList()

    /**
     * The video of each treatment, in the order of the treatment list.
     */
    private var luna3MediaContent: List<MediaContent> = emptyList()

    /**
     * Pages whose download was started here and has not reached 100 yet.
     */
    private val downloadingPositions = mutableSetOf<Int>()

    val connectionViewState = MutableLiveData(ConnectionViewState(ConnectionState.DeviceReady, false))
    val batteryViewState = MutableLiveData(BatteryViewState(BatteryLevel.Unknown))
    val viewState = MutableLiveData<Luna3AdvancedViewState>(Luna3AdvancedViewState.Loading)
    val errorMessageEvent = SingleLiveEvent<String>()
    val noMediaContentEvent = SingleLiveEvent<Unit>()

    /**
     * The media files of the clicked treatment that have a download record.
     */
    val contentList = MutableLiveData<List<Content>>()

    var mLuna3ClickedLuna3TreatmentInfo: Luna3Treatment? = null
    var clickedPosition = 0

    /**
     * Id of the treatment clicked before a login check, so the same one can be selected again
     * after the list is refreshed.
     */
    var clickTreatmentId: Int? = null

    /**
     * Null until the screen has decided whether to open a treatment by itself; true while it is
     * doing so.
     */
    var autoNavigateMassageFragmentStatus: Boolean? = null

    fun initDevice(device: Device, lunaArgs: LunaNavArgs? = null) {
        this.device = device
        this.lunaArgs = lunaArgs
        registerMonitor()
    }

    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionViewState.mutatePost { copy(connectionState = connectionState) }
            }
        )
    }

    fun setTreatmentList(list: List<Luna3Treatment>) {
        treatmentList = list
    }

    fun getTreatmentList(): List<Luna3Treatment> = treatmentList

    /**
     * Posts the videos of the treatment list. A list without treatments has no media, which is
     * reported through noMediaContentEvent and the Error state.
     */
    fun getMediaContent() {
        viewState.value = Luna3AdvancedViewState.Loading
        val videos = Luna3TreatmentDataParseUtils.treatmentDataListToVideoMediaContentList(treatmentList)
        if (videos.isEmpty()) {
            noMediaContentEvent.value = Unit
            viewState.value = Luna3AdvancedViewState.Error
        } else {
            viewState.value = Luna3AdvancedViewState.Content(videos)
        }
    }

    fun setLuna3MediaContent(mediaContent: List<MediaContent>) {
        luna3MediaContent = mediaContent
    }

    fun getMediaContentForClicked(): MediaContent? = luna3MediaContent.getOrNull(clickedPosition)

    fun getAudioContentForClicked(): MediaContents = MediaContents(
        Luna3TreatmentDataParseUtils.treatmentDataListToAudioMediaContentList(
            treatmentList, mLuna3ClickedLuna3TreatmentInfo?.title ?: ""
        )
    )

    fun getSubTitleContentForClicked(): MediaContent? =
        Luna3TreatmentDataParseUtils.treatmentDataListToSubtitleMediaContentList(treatmentList)
            .getOrNull(clickedPosition)

    fun getCircularAudioContentForClicked(): MediaContent? =
        Luna3TreatmentDataParseUtils.treatmentDataListToCircularAudioContentList(treatmentList)
            .getOrNull(clickedPosition)?.second

    /**
     * Every file the clicked treatment needs: video, step audio, subtitle and circular audio.
     */
    private fun getClickedMediaContents(): List<MediaContent> = mutableListOf<MediaContent>().apply {
        getMediaContentForClicked()?.let { add(it) }
        addAll(getAudioContentForClicked().audioList)
        getSubTitleContentForClicked()?.let { add(it) }
        getCircularAudioContentForClicked()?.let { add(it) }
    }

    /**
     * Posts, for the clicked treatment, the files whose download has been started, so their
     * progress can be followed.
     */
    fun addToContentListByDownloadReference() = viewModelScope.launch(Dispatchers.IO) {
        val contents = getClickedMediaContents().mapNotNull { mediaContent ->
            contentRepository.getMediaContent(
                mediaContent, false, CommonConfig.handle.isCommonFile(mediaContent.url)
            ).firstOrNull()
        }.filter { it.downloadReference != null }
        contentList.postValue(contents)
    }

    suspend fun getMediaContentByFileName(fileName: String, isCommon: Boolean): Content? =
        contentRepository.getMediaContentByFileName(fileName, isCommon)

    /**
     * The monitor gets the download progress of the file in percent.
     */
    fun addMonitors(fileName: String, progressMonitorCallback: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            contentRepository.addDownLoadMonitors(fileName, progressMonitorCallback)
        }
    }

    /**
     * Emits the progress of every file of the list, by file name, each time one of them moves.
     * The download of the clicked page counts as finished once every file reaches 100.
     */
    fun downloadProgress(contentList: List<Content>): Flow<Map<String, Long>> = callbackFlow {
        val position = clickedPosition
        val progressMap = contentList.associate { it.name to 0L }.toMutableMap()
        contentList.forEach { content ->
            contentRepository.addDownLoadMonitors(content.name) { progress ->
                progressMap[content.name] = progress
                if (progressMap.values.all { it >= 100 }) {
                    downloadingPositions.remove(position)
                }
                trySend(progressMap.toMap())
            }
        }
        awaitClose { }
    }

    fun isDownLoadStatus(): Boolean = downloadingPositions.contains(clickedPosition)

    /**
     * Downloads every file of the clicked treatment and then follows their progress.
     */
    fun startDownload() = viewModelScope.launch {
        downloadingPositions.add(clickedPosition)
        downloadDeviceMediaContentUseCase(
            DownloadDeviceMediaContentUseCase.Params(getClickedMediaContents())
        )
        addToContentListByDownloadReference()
    }

    fun clearDownLoadMonitors() {
        contentRepository.clearDownLoadMonitors()
    }

    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        getBatteryLevelUseCase(
            GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                override fun onCharacteristicChanged(data: ByteArray?) {
                    refreshBatteryLevel(data)
                }
            })
        )
    }

    /**
     * Notifications stop after the first known level; an unknown reading resets the level.
     */
    private fun refreshBatteryLevel(data: ByteArray?) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            batteryViewState.mutatePost { copy(batteryLevel = batteryLevel) }
            stopBatteryLevelNotifications()
        } else {
            batteryViewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
    }

    /**
     * Launched outside viewModelScope, so closing still reaches the device when the screen goes.
     */
    fun setRemoteControl(isOpen: Boolean) = GlobalScope.launch(Dispatchers.IO) {
        devicesRepository.openOrCloseRemoteControl(device, isOpen)
    }

    /**
     * Switches every function of the device off, ending a treatment still running on it.
     */
    fun stopAndClearTreatment() = viewModelScope.launch(Dispatchers.IO) {
        allFunctionsOffUseCase(AllFunctionsOffUseCase.Params(device))
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * Logs "Treatment.start." or "Treatment.download." with the product short key and the title
     * key of the clicked treatment, e.g. "Treatment.start.K99T".
     */
    fun firebaseLog(hasDownload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            context.readProductTypeBeanFromLocal(device.osProductId)?.let {
                if (TextUtils.isEmpty(it.typeShortKey)) return@launch
                val clickEvent = buildString {
                    append("Treatment.")
                    if (hasDownload) append("start.") else append("download.")
                    append(it.typeShortKey).append("99")
                    append(mLuna3ClickedLuna3TreatmentInfo?.titleKey ?: "")
                }
                FbAnalyzeUtils.logEvent("Treatment_usage", bundleOf("click_event" to clickEvent))
            }
        }
    }

    /**
     * Refreshes the subscription of the listed devices (the current one when there is no list)
     * and copies it onto the current device. Devices without a serial number are skipped.
     */
    fun getRecurlyList(deviceList: List<Device>?, showLoading: () -> Unit, hideLoading: () -> Unit) {
        val devices = (deviceList ?: listOf(device)).filter { it.serialNumber.isNullOrEmpty().not() }
        if (devices.isEmpty()) return
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            getRecurlyListUseCase(
                GetRecurlyListUseCase.Params(
                    commonEventDisposeUtils.commonUserInterface?.userid.toString(), devices, true
                )
            )
            devices.find { it.serialNumber == device.serialNumber }?.let {
                device.isSubscription = it.isSubscription
                device.subscription = it.subscription
                device.plans = it.plans
            }
            launch(Dispatchers.Main) { hideLoading() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        contentRepository.cancelAllDownload()
    }
}
