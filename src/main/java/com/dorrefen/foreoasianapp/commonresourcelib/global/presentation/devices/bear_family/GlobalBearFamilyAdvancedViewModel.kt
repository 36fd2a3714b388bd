/*
 * ViewModel for a device family's advanced treatment screen. It parses the treatment JSON into two
 * lists that share one index, downloads each treatment's video and audio files, and tracks their
 * progress. It also watches the device's connection state, reads the battery once over BLE
 * notifications, refreshes subscription data and turns remote control on or off. initDevice must
 * run before anything that touches device, because device is lateinit. findDevice can swap in
 * another device by tearing down the current monitor and downloads and storing the new device.
 * Download listeners change the shared state entries in place, then post an empty value to
 * updateButtonStateLiveData so the UI re-reads them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.CommonConfig
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CommonTreatmentActionData
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetDeviceMediaAudioFilesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.DownloadDeviceMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.GetBearFamilyBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.StopBearFamilyBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.CommonAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.ContentDataAndDownloadState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.TreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalBearFamilyAdvancedViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBearFamilyBatteryLevelUseCase: GetBearFamilyBatteryLevelUseCase,
    private val stopBearFamilyBatteryLevelNotificationsUseCase: StopBearFamilyBatteryLevelNotificationsUseCase,
    private val defaultContentRepository: ContentRepository,
    private val downloadDeviceMediaContentUseCase: DownloadDeviceMediaContentUseCase,
    private val getDeviceMediaAudioFilesUseCase: GetDeviceMediaAudioFilesUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
) : BaseViewModel() {

    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Starts with battery Unknown; refreshBatteryLevel replaces it through copy, so any other
     * fields of the view state are kept.
     */
    val stateLiveData = MutableLiveData(createInitialViewState())

    /**
     * Starts as Disconnected and only changes through the monitor callback set up in
     * registerMonitor; isDeviceConnectedAndReady, cleared, openRemoteControl and onCleared all
     * read it.
     */
    val connectionStateLiveData = MutableLiveData<ConnectionState>(ConnectionState.Disconnected)

    /**
     * Index-aligned with dataAndDownloadStateList: parseActionData clears and refills both in the
     * same loop, so position i in either list is the same treatment.
     */
    val treatmentList = mutableListOf<TreatmentBean>()
    var bgImageUrl: String? = ""

    lateinit var device: Device

    /**
     * Emitted with null; the emission itself tells the UI to redraw buttons from
     * dataAndDownloadStateList.
     */
    val updateButtonStateLiveData = MySingleLiveEvent<String>()

    //VM监听下载状态，动态修改其中的下载状态，并通知到UI
    val dataAndDownloadStateList = ArrayList<ContentDataAndDownloadState>()

    var bearArgs: BearNavArgs? = null
    var preflightEMSLevels: CommonTreatmentEmsData? = null
    /**
     * Index into dataAndDownloadStateList used without bounds checks by startDownloading and
     * firebaseLog, so it must point at an existing entry.
     */
    var selectPosition = 0;
    /**
     * Raw JSON text that parseActionData turns into CommonTreatmentActionData.
     */
    private var targetResourceValue: String? = null
    private var treatmentId: String? = null
    /**
     * When non-empty, this narrows the parsed treatments to one titleKey, and findDevice uses it
     * to look up the target page resource.
     */
    private var treatmentTitleKey: String? = null
    var clickTreatmentId: String? = null
    init {
        openRemoteControl()
    }
    /**
     * The order matters: initData must store device, bearArgs and the JSON first, because
     * parseActionData filters against device and treatmentTitleKey and registerMonitor watches
     * device.
     */
    fun initDevice(
        device: Device, bearArgs: BearNavArgs? = null, actionData: String? = null
    ) {
        initData(device, bearArgs, actionData)
        parseActionData()
        registerMonitor()
    }

    /**
     * Only stores fields, with no parsing or monitoring; findDevice uses it to switch to another
     * device.
     */
    private fun initData(device: Device, bearArgs: BearNavArgs? = null, actionData: String? = null) {
        this.device = device
        this.bearArgs = bearArgs
        this.targetResourceValue = actionData
        this.treatmentId = bearArgs?.treatmentId
        this.treatmentTitleKey = bearArgs?.treatmentTitleKey
    }

    /**
     * If the JSON does not parse to an object, both lists keep their previous contents. Otherwise
     * treatments are sorted by sort, filtered, and each one becomes a TreatmentBean plus a
     * download state entry.
     */
    fun parseActionData() {
        val data =
            GsonUtil.jsonToBean<CommonTreatmentActionData>(
                targetResourceValue, CommonTreatmentActionData::class.java
            )

        data?.let {
            bgImageUrl = it.bgImage
            preflightEMSLevels = it.preflightEMSLevels
            treatmentList.clear()
            dataAndDownloadStateList.clear()
            filterTreatments(it.treatments.sortedBy { treatment -> treatment.sort }).forEach { item ->
                // 以分钟显示时长，非整数时保留一位小数
                val timeStr = if (item.time % 60 == 0) {
                    (item.time / 60).toString()
                } else {
                    // The minute value is truncated to one decimal, not rounded. For example, 100
                    // gives 1.6666666, which is cut to "1.6", and 90 gives "1.5". For 601 the cut
                    // value is "10.0", so the split check below drops the ".0" and shows "10".
                    val convertTime = (item.time / 60f).toString()
                    val index = convertTime.indexOf(".")
                    val length = index + 2
                    val result = convertTime.substring(0, length)
                    result.split(".").let { numberList ->
                        if (numberList[1] == "0") {
                            numberList[0]
                        } else {
                            result
                        }
                    }
                }

                treatmentList.add(
                    TreatmentBean(
                        item.id,
                        item.image,
                        item.title,
                        item.titleKey,
                        timeStr,
                        item.description,
                        bgImagePath = it.bgImage,
                        preflightEMSLevels = it.preflightEMSLevels,
                        membership = item.membership,
                    )
                )

                dataAndDownloadStateList.add(ContentDataAndDownloadState(item))
            }
        }
    }

    /**
     * Two passes. The first keeps only items whose titleKey matches treatmentTitleKey, when one is
     * set. The second keeps an item if the device is testing, the item is not a membership item,
     * the subscription is active, or the device supports subscription and the purchase entrance is
     * shown.
     */
    private fun filterTreatments(
        treatments: List<CommonTreatmentActionDataItem>
    ): List<CommonTreatmentActionDataItem> {
        return treatments
            .let { list ->
                if (!treatmentTitleKey.isNullOrEmpty()) {
                    list.filter { it.titleKey == treatmentTitleKey }
                } else {
                    list
                }
            }
            .filter {
                device.isTesting() || !it.isMembership || device.isSubscriptionActive
                        || (device.isSupportSubscription && showPlanPurchaseEntrance)
            }

    }

    /**
     * Recomputed on every access, always with the same fixed key.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("premium treatment mode")

    /**
     * Returns false when bearArgs is null, when the list is null, or when no device matches.
     * Candidates are first narrowed by productTypeName when it is given. A device matches when
     * some filtered function of its locally stored function list has a target page resource for
     * treatmentTitleKey; the first such function wins for that device. The resource value and key
     * and the function fields are written into bearArgs for each match, so they end up holding the
     * last matching device's values.
     */
    fun findDevice(deviceList: List<Device>?): Boolean {
        bearArgs ?: return false
        val filterDeviceList =
            if (!bearArgs?.productTypeName.isNullOrEmpty()) {
                deviceList?.filter {
                    it.deviceType == DeviceType.fromProductTypeName(
                        bearArgs!!.productTypeName, ""
                    )
                }
            } else {
                deviceList
            }
        val filterAfterDeviceList = mutableListOf<Device>()
        filterDeviceList?.forEach { filterDevice ->
            var functionSelectPointEntity: NewProductFunctions? = null
            val functionsList =
                context.readProductFunctionsListFromLocal(filterDevice.osProductId)
            for (function in GlobalAllDevicesFragment.filterFunctions(functionsList)) {
                val selectPoint = ReminderUtils.findTargetResource(
                    treatmentTitleKey, function.targetPageResources
                )
                if (selectPoint != null) {
                    bearArgs!!.targetResourceValue = selectPoint.value
                    bearArgs!!.targetResourceKey = selectPoint.key
                    functionSelectPointEntity = function
                    break
                }
            }
            if (functionSelectPointEntity != null) {
                bearArgs!!.functionNameKey = functionSelectPointEntity!!.functionNameKey
                bearArgs!!.targetIndex = functionSelectPointEntity!!.targetPageIndexAndroid
                filterAfterDeviceList.add(filterDevice)
            }
        }
        if (filterAfterDeviceList.isNotEmpty()) {
            if (bearArgs!!.devicesList == null) {
                bearArgs!!.devicesList = mutableListOf()
            } else {
                bearArgs!!.devicesList?.clear()
            }
            // devicesList is replaced by the matches. The current device is then torn down and the
            // first match is stored through initData; parseActionData and registerMonitor are not
            // run here.
            bearArgs!!.devicesList?.addAll(filterAfterDeviceList)
            bearArgs!!.devicesList?.firstOrNull()?.let {
                cleared()
                initData(it, bearArgs, bearArgs!!.targetResourceValue)
                return true
            }
        }
        return false
    }

    /**
     * Stops progress listeners before cancelling downloads and unregistering the monitor. It
     * disconnects only when the device reached DeviceReady.
     */
    private fun cleared() {
        clearDownLoadMonitors()
        cancelAllDownload()
        unregisterMonitor()
        if (isDeviceConnectedAndReady()) {
            disconnectDevice()
        }
    }

    /**
     * 收集当前treatment的视频与音频文件，为每个文件添加下载进度监听，
     * 通过视频和sort对dataState进行匹配，修改其下载状态和进度
     */
    fun checkDataIsDownloaded(position: Int) {
        // getOrNull makes an out-of-range position a no-op. The list collects the treatment video,
        // the main audio and each step's audio; an audio is added only when both fileName and url
        // are set, with the language code falling back to "en".
        val actionData = dataAndDownloadStateList.getOrNull(position)?.actionDataItem
        if (actionData is CommonTreatmentActionDataItem) {
            val urls = mutableListOf<MediaContent>()
            actionData.toMediaContent()?.let(urls::add)
            actionData.audio?.let { audio ->
                if (audio.fileName != null && audio.url != null) {
                    urls.add(
                        audio.toMediaContent(
                            CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
                        )
                    )
                }
            }
            actionData.steps.forEach {
                it.audio?.let { audio ->
                    if (audio.fileName != null && audio.url != null) {
                        urls.add(
                            audio.toMediaContent(
                                CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
                            )
                        )
                    }
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                // Progress is keyed by file name, so two media items with the same file name share
                // one entry. Each listener stores its file's value, then sets the matching state
                // entry, found by video and sort, to the average over all files. For example,
                // video at 100 and audio at 50 give 75. At 100 the entry becomes available, its
                // progress is reset to 0 and downloading is cleared.
                val progressMap = mutableMapOf<String, Float>()
                urls.forEach { progressMap[it.file_name] = 0f }
                progressMap.forEach { (url, _) ->
                    // 为每个文件添加下载进度监听
                    defaultContentRepository.addDownLoadMonitors(url) { it ->
                        progressMap[url] = it.toFloat()
                        val dataState = dataAndDownloadStateList.find { it ->
                            val item = it.actionDataItem as CommonTreatmentActionDataItem
                            item.video == actionData.video && item.sort == actionData.sort

                        }
                        val progress = progressMap.getProgress()
                        dataState?.state?.downloadProgress = progress
                        if (progress >= 100) {
                            dataState?.state?.available = true
                            dataState?.state?.downloadProgress = 0
                            dataState?.state?.downloading = false
                        }
                        updateButtonStateLiveData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Runs in viewModelScope. In the callback, it is the state the monitor reports, and mutatePost
     * posts it into connectionStateLiveData.
     */
    private fun registerMonitor() = viewModelScope.launch {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(device) {
                connectionStateLiveData.mutatePost {
                    it
                }
            }
        )
    }
    fun isDeviceConnectedAndReady() = connectionStateLiveData.value == ConnectionState.DeviceReady
    /**
     * Subscribes to battery notifications; success and failure callbacks do nothing, and every
     * characteristic change is parsed by refreshBatteryLevel.
     */
    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        getBearFamilyBatteryLevelUseCase(
            GetBearFamilyBatteryLevelUseCase.Params(
                device, object : BleNotifyCallback() {
                    override fun onNotifySuccess() {}

                    override fun onNotifyFailure(exception: BleException?) {}

                    override fun onCharacteristicChanged(data: ByteArray) {
                        refreshBatteryLevel(data)
                    }
                }
            )
        )
    }
    /**
     * A known level is posted, copied into the shared BATTERY_LEVEL field and ends the
     * notifications, so one good reading is enough. Any level other than Unknown is treated as
     * BatteryLevel.Value. Unknown readings are posted and notifications keep running.
     */
    private fun refreshBatteryLevel(data: ByteArray) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            stateLiveData.mutatePost {
                copy(batteryLevel = batteryLevel)
            }
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
            stopBatteryLevelNotifications()
        } else {
            stateLiveData.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        stopBearFamilyBatteryLevelNotificationsUseCase(
            StopBearFamilyBatteryLevelNotificationsUseCase.Params(device)
        )
    }

    fun disconnectDevice() = devicesMonitorUseCase.disconnect()

    fun unregisterMonitor() = devicesMonitorUseCase.unregisterMonitor()

    /**
     * cancelAllDownload stops the transfers themselves; clearDownLoadMonitors only drops the
     * progress listeners that checkDataIsDownloaded added.
     */
    private fun cancelAllDownload() = defaultContentRepository.cancelAllDownload()

    fun clearDownLoadMonitors() = defaultContentRepository.clearDownLoadMonitors()

    /**
     * 开始下载当前选中treatment的视频及音频，并将其标记为下载中
     */
    fun startDownloading() = viewModelScope.launch {
        dataAndDownloadStateList[selectPosition].state.downloading = true
        val itemData = dataAndDownloadStateList[selectPosition].actionDataItem as CommonTreatmentActionDataItem
        val audio = itemData.audio?.let {
            if (it.fileName != null && it.url != null) {
                it.toMediaContent(
                    CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
                )
            } else {
                null
            }
        }
        val steps = arrayListOf<MediaContent>()
        itemData.steps.forEach {
            val data = it.audio?.let { stepAudio ->
                if (stepAudio.fileName != null && stepAudio.url != null) {
                    stepAudio.toMediaContent(
                        CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
                    )
                } else {
                    null
                }
            }
            if (data != null) {
                steps.add(data)
            }
        }
        val video = itemData.toMediaContent()
        val combineAllAudio = mutableListOf<MediaContent>()
        if (video != null) combineAllAudio.addAll(listOf(video))
        if (audio != null) combineAllAudio.addAll(listOf(audio))
        if (steps.isNotEmpty()) combineAllAudio.addAll(steps)
        downloadDeviceMediaContentUseCase(
            DownloadDeviceMediaContentUseCase.Params(combineAllAudio)
        )
        val find = dataAndDownloadStateList.find { it ->
            val item = it.actionDataItem as CommonTreatmentActionDataItem
            item.audio?.fileName == itemData.audio?.fileName && item.sort == itemData.sort
        }
        find?.state?.downloading = true
        updateButtonStateLiveData.value = null
    }

    /**
     * Average of all values, truncated to Int. For example, 100, 40 and 10 give 50. An empty map
     * gives 0/0, which is NaN, and NaN.toInt() is 0.
     */
    private fun MutableMap<String, Float>.getProgress(): Int {
        var sum = 0f
        this.map {
            sum += it.value
        }
        return (sum / this.size).toInt()
    }

    private fun createInitialViewState(
        battery: BatteryLevel = BatteryLevel.Unknown,
    ): CommonAdvancedViewState = CommonAdvancedViewState(battery, null)

    /**
     * Looks up stored content by the URL's file name with suffix, flagging whether the URL is a
     * common file. The result is null when the repository has no entry.
     */
    suspend fun getMediaContent(downloadUrl: String) =
        defaultContentRepository.getMediaContentByFileName(
            downloadUrl.getFileNameWithSuffix(), CommonConfig.handle.isCommonFile(downloadUrl)
        )?.let { Content.toMediaContent(it) }

    // Firebase event for treatment start/download clicks
    fun firebaseLog(hasDownload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            context.readProductTypeBeanFromLocal(device.osProductId)?.let {
                if (TextUtils.isEmpty(it.typeShortKey)) return@launch
                val builder = StringBuilder(
                    "Treatment."
                )
                if (hasDownload) builder.append("start.") else builder.append("download.")
                builder.append(it.typeShortKey).append("99")
                builder.append((dataAndDownloadStateList[selectPosition].actionDataItem as CommonTreatmentActionDataItem?)?.titleKey
                    ?: "")
                FbAnalyzeUtils.logEvent(
                    "Treatment_usage",
                    bundleOf("click_event" to builder.toString())
                )
            }
        }
    }

    /**
     * Uses only the current device when no list is given, and keeps only devices with a serial
     * number. If none remain, it returns before showLoading. After the use case, isSubscription,
     * subscription and plans are copied onto device from the list entry with the same serial
     * number. hideLoading runs on Main.
     */
    fun getRecurlyList(deviceList: List<Device>?, showLoading: () -> Unit, hideLoading: () -> Unit) {
        val list = deviceList ?: listOf(device)
        list.filter { it.serialNumber.isNullOrEmpty().not() }.let {
            if (it.isEmpty()) return
            showLoading.invoke()
            viewModelScope.launch(Dispatchers.IO) {
                getRecurlyListUseCase(
                    GetRecurlyListUseCase.Params(
                        commonEventDisposeUtils.commonUserInterface?.userid.toString(),
                        it,
                        true,
                    )
                )
                it.find { it.serialNumber == device.serialNumber }?.run {
                    device.isSubscription = this.isSubscription
                    device.subscription = this.subscription
                    device.plans = this.plans
                }
                launch(Dispatchers.Main) {
                    hideLoading.invoke()
                }
            }
        }
    }

    /**
     * Acts only when the connection is DeviceReady. It waits 500 ms and then checks that device is
     * initialized, since this also runs from init before initDevice has set it.
     */
    fun openRemoteControl() {
        if (isDeviceConnectedAndReady()) {
            viewModelScope.launch {
                delay(500L)
                if (this@GlobalBearFamilyAdvancedViewModel::device.isInitialized) {
                    devicesRepository.openOrCloseRemoteControl(device, true)
                }
            }
        }
    }

    /**
     * viewModelScope is already cancelled when onCleared runs, so closing remote control is
     * launched in GlobalScope to let the call finish after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllDownload()
        if (isDeviceConnectedAndReady()) {
            GlobalScope.launch { devicesRepository.openOrCloseRemoteControl(device, false) }
        }
    }


}
