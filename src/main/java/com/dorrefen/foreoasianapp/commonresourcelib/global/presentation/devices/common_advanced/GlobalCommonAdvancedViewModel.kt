/*
 * Backs a device's advanced-treatment list page. It reads the page's treatment JSON from locally
 * stored product data, filters it by title key and by membership and subscription rules, and
 * builds display beans together with download-state records kept in the same order. It tracks each
 * treatment's media download progress through repository monitors and starts downloads for the
 * selected position, signalling the UI through a throttled LiveData that posts null. It also
 * watches the BLE connection, opens remote control once the device is ready, reads motor level and
 * battery, and closes remote control when the ViewModel is cleared. initDevice or updateDevice
 * must run first, because device is lateinit and most members read it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.bluetooth.device.bear.BearSeriesThirdCommand
import com.dorrefen.common.CommonConfig
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.ufo.getFileNameWithSuffix
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.DownloadDeviceMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.CommonAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.TreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.ThrottledDelayedLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readAllTreatmentRegionListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The injected Context is used only to read locally stored product, product-type and
 * treatment-region data.
 */
class GlobalCommonAdvancedViewModel @Inject constructor(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val defaultContentRepository: ContentRepository,
    private val downloadDeviceMediaContentUseCase: DownloadDeviceMediaContentUseCase,
    private val devicesRepository: DevicesRepository,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private val commonDeviceRepository: CommonDeviceRepository,
    private val allFunctionsOffUseCase: AllFunctionsOffUseCase,

    ) : BaseViewModel() {
    /**
     * Set only by updateDevice; any access before the first initDevice or updateDevice throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    /**
     * Raw JSON of the first resource of the matching target page; parseActionData reads it as
     * CommonTreatmentActionData2.
     */
    private var targetResourceValue: String? = null
    private var targetIndex: String? = null
    private var treatmentTitleKey:String? = null
    /**
     * Set to true once in openRemoteControl and never cleared, so remote control is opened at most
     * once per ViewModel instance.
     */
    private var writeRemoteControlSuccess = false
    private var commonArgs: CommonNavArgs? = null
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Index into dataAndDownloadStateList for the treatment the user picked; startDownloading
     * indexes it directly and throws when it is out of range, while firebaseLog uses getOrNull.
     */
    var selectPosition: Int = 0
    /**
     * The local region file is read on first access only; if it is missing, the list is empty and
     * no face-area images are ever matched.
     */
    val allAreas: List<Area> by lazy {
        val allTreatmentRegionListEntityData = context.readAllTreatmentRegionListLocal()
        allTreatmentRegionListEntityData?.areas ?: emptyList()
    }

    /**
     * LiveData holding observable UI state
     */
    val stateLiveData = MutableLiveData(createInitialViewState())

    val connectionStateLiveData = MyMutableLiveData<ConnectionState>(ConnectionState.Disconnected)
    /**
     * treatmentList and dataAndDownloadStateList are cleared and filled together in
     * parseActionData, so index i in one always refers to the same treatment as index i in the
     * other.
     */
    val treatmentList = mutableListOf<TreatmentBean>()

    val dataAndDownloadStateList = ArrayList<GlobalContentDataAndDownloadState>()

    /**
     * Recomputed from the current device on every read rather than cached.
     */
    private val planPurchaseEntrance : Boolean
        get() = device.showPlanPurchaseEntrance("premium treatment mode")

    /**
     * Navigation arguments are stored before updateDevice, because parsing the target page reads
     * commonArgs and targetIndex.
     */
    fun initDevice(device: Device,commonArgs: CommonNavArgs?=null) {
        this.commonArgs = commonArgs
        targetIndex = commonArgs?.targetIndex
        treatmentTitleKey = commonArgs?.treatmentTitleKey
        updateDevice(device)
    }

    /**
     * Only Bear and Bear2 series devices are read: Bear goes through BearCommon with no argument,
     * and Bear2 sends a custom motor-level command. Any other series launches a coroutine that
     * does nothing.
     */
    fun readMotorLevel(device: Device) = viewModelScope.launch {
        val commonDevice = getBleDevice(device)
        if (device.isBearSeries){
            (commonDevice as? BearCommon)?.getMotorLevel()
        }else if(device.isBear2Series){
            commonDevice.getMotorLevel(BearSeriesThirdCommand.BEAR.motorLevelGetCommandCustom)
        }
    }

    /**
     * Picks the product function whose Android page index equals the navigation targetIndex. If no
     * function or resource matches, nothing is reparsed and the lists built earlier stay as they
     * were.
     */
    private fun parseTargetResourceValue() {
        context.readProductFunctionsListFromLocal(device.osProductId)
            .find { it.targetPageIndexAndroid == commonArgs?.targetIndex }
            ?.targetPageResources?.firstOrNull()
            ?.let {
                targetResourceValue = it.value
                parseActionData()
            }
    }

    /**
     * Each call reparses the page and launches another monitor registration, so repeated calls
     * register repeatedly.
     */
    fun updateDevice(device: Device) {
        this.device = device
        parseTargetResourceValue()
        registerMonitor()
    }

    /**
     * Background image from the last successfully parsed action data; it stays empty until a parse
     * succeeds.
     */
    var bgImageUrl = ""

    /**
     * Runs only when the JSON parses. The two lists are then rebuilt from scratch, in ascending
     * sort order, from the filtered treatments.
     */
    private fun parseActionData() {
        GsonUtil.jsonToBean(
            targetResourceValue,
            CommonTreatmentActionData2::class.java
        )?.let { actionData ->
            bgImageUrl = actionData.bgImage
            // Clearing both lists here keeps their lengths equal even when treatments is null and
            // nothing is added back.
            treatmentList.clear()
            dataAndDownloadStateList.clear()

            // The shared companion list is replaced only when the filtered list is non-null; a
            // null treatments list leaves the previous value in place.
            filterTreatments(actionData.treatments)?.sortedBy { it.sort }?.also { list ->
                commonTreatments = list.toMutableList()
            }
                ?.forEach { treatment ->
                    val time = treatment.time ?: 0
                    // The duration is in seconds and is shown as minutes with at most one decimal.
                    // For example, 120 gives "2", 90 gives 1.5 and so "1.5", and 65 gives 1.0833
                    // and so "1", because the trailing ".0" is dropped. A null time counts as 0
                    // and gives "0".
                    val timeText = if (time % 60 == 0) {
                        "${time / 60}"
                    } else {
                        val minutesText = (time / 60f).toString()
                        // Cuts the text one digit after the point instead of rounding, so 100
                        // seconds (1.666…) is shown as "1.6".
                        val tempText = minutesText.substring(0, minutesText.indexOf(".") + 2)
                        val parts = tempText.split(".")
                        if (parts[1] == "0") {
                            parts[0]
                        } else tempText
                    }
                    val membership = treatment.membership
                    val color = treatment.color
                    val steps = treatment.steps
                    // The phase count is the number of steps, except on the UFO LED panel page,
                    // where it is null.
                    val phasesNum = getPhasesNum(steps?.size)
                    val hasAdvanceData = getHasAdvanceData(treatment)
                    treatmentList += TreatmentBean(
                        treatment.id, treatment.image, treatment.title,treatment.titleKey, timeText,
                        treatment.description,null, actionData.bgImage,null,
                        null, membership, color,treatment,treatment.imageType,treatment.modeFlag,
                        phasesNum, hasAdvanceData
                    )
                    // One download-state record is added per bean, in the same position, which is
                    // what lets selectPosition address both lists.
                    dataAndDownloadStateList.add(GlobalContentDataAndDownloadState(treatment))
                }
        }
    }

    private fun getPhasesNum(size: Int?): Int? {

        return if (targetIndex == "page_treatments_UFOLedPanel"){//UFO多模页面特例
            null
        }else{
            size
        }
    }

    /**
     * In the China group version, the bear2 and luna advanced setting pages never report advanced data.
     */
    private fun getHasAdvanceData(item: Treatment):Boolean?{
        // A treatment has advanced data if it carries a single advanced entry or a non-empty
        // advanced list.
        val advanceData = item.advanced != null || !item.advancedList.isNullOrEmpty()
        return if (CommonLibConfig.groupVersion.value == "dorrefen_app_china"){
            when (commonArgs?.targetIndex) {
                DeviceNavigateUtils.PAGE_BEAR2_TREATMENTS_V2 -> {
                    false
                }
                DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_ADVANCE_SETTING -> false
                else -> {
                    advanceData
                }
            }
        }else advanceData
    }

    /**
     * First narrows the list to treatments whose titleKey equals the navigation title key, when
     * one was given; a null or empty key keeps every treatment. A null input returns null.
     */
    private fun filterTreatments(treatments: List<Treatment>?):List<Treatment>? {
        return treatments?.let {
            if (treatmentTitleKey.isNullOrEmpty().not()){
                treatments.filter {
                    it.titleKey == treatmentTitleKey
                }
            }else{
                treatments
            }
        }?.filter { treatment ->
            if (device.isTesting().not() && treatment.isMembership) {//是Membership treatment
                if (device.isSubscriptionActive.not()) {//不是订阅用户
                    if (device.isSupportSubscription && planPurchaseEntrance) {//是支持订阅的设备且开启订阅入口
                        true
                    } else {
                        false
                    }
                } else {//是订阅用户
                    true
                }
            } else true
        }
    }

   /**
    * Carries only null values; each post is a signal for the UI to re-read the download states.
    */
   val updateButtonStateLiveData = ThrottledDelayedLiveData<String>(
       10L, 5
   )

    /**
     * Gathers every media file of the treatment at position, then registers a progress monitor per
     * file and keeps the treatment's state updated from the average. An out-of-range position or a
     * null treatment returns without doing anything. Audio with no file name or URL is skipped,
     * and languages default to "en".
     */
    fun checkDataIsDownloaded(position: Int,isCacheMemory: Boolean = false) {
        val dataAndDownloadState = dataAndDownloadStateList.getOrNull(position)
        val treatment = dataAndDownloadState?.treatment ?: return
        val list = mutableListOf<MediaContent>()
        val video = treatment.toMediaContent()
        video?.let { list.add(it) }
        treatment.audio?.also {
            if (it.fileName == null || it.url == null) return@also
            val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
            list.add(it.toMediaContent(languageCode))
        }
        treatment.subtitle?.let {
            val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
            it.toMediaContent(languageCode)?.let { Content-> list.add(Content) }
        }
        treatment.steps?.forEach { step ->
            step.audio?.also {
                if (it.fileName == null || it.url == null) return@also
                val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                list.add(it.toMediaContent(languageCode))
            }
            step.jsonFile?.toMediaContent(
                CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
            )?.let { Content-> list.add(Content) }
            step.areaTextImageToMediaContent()?.let { Content-> list.add(Content) }
            // When aiMode is null the face area is null, and the search then looks for a region
            // whose key is null.
            step.aiMode?.faceArea.let { faceArea ->
                allAreas.find { it.regionKey == faceArea }
            }?.toMediaContent()?.let { Content-> list.add(Content) }
            step.jsonFiles?.forEach { json ->
                val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                list.add(json.toMediaContent(languageCode))
            }
        }

        // Progress bookkeeping runs on the IO dispatcher; postValue is used because this is not
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            val progressMap: MutableMap<String, Float> = mutableMapOf()

            list.forEach {
                // Keyed by file name, so two media items with the same file name share one entry
                // and count once in the average. Every collected item needs a non-null file_name,
                // otherwise the !! throws.
                progressMap[it.file_name!!] = 0f
            }

            progressMap.forEach { entry ->
                val url = entry.key
                // Each callback stores that file's progress and recomputes the whole treatment's
                // average. Progress values are taken as per-file percentages, since the average is
                // compared with 100.
                defaultContentRepository.addDownLoadMonitors(url) { progress: Long ->
                    progressMap[url] = progress * 1f
                    // The record is found by matching video and sort instead of by position, so it
                    // is still found if positions shift.
                    val state = dataAndDownloadStateList.find { data ->
                        data.treatment!!.video == treatment.video &&
                                data.treatment.sort == treatment.sort
                    }
                    val percent = getProgress(progressMap)
                    // A completed state is final. Otherwise, an average of 100 or more completes
                    // it; below that, a record already downloading stays DOWNLOADING with the new
                    // percent, and any other record becomes NOT_DOWNLOADED with it. For example,
                    // two files at 100 and 40 average 70, which gives DOWNLOADING(70) while a
                    // download is running.
                    if (state?.state != CommomTreatmentDownloadState.DOWNLOAD_COMPLETED) {
                        state?.state = if (percent >= 100) {
                            CommomTreatmentDownloadState.DOWNLOAD_COMPLETED
                        } else {
                            if (state?.state?.isDownloading() == true) {
                                CommomTreatmentDownloadState.DOWNLOADING(percent)
                            } else {
                                CommomTreatmentDownloadState.NOT_DOWNLOADED(percent)
                            }
                        }
                    }

                    // With isCacheMemory set, states are still updated but the UI is not
                    // signalled.
                    if (isCacheMemory.not()) {
                        updateButtonStateLiveData.postValue(null)
                    }
                }
            }

            // One signal after all monitors are registered, so the UI reads the states even before
            // any progress arrives.
            if (isCacheMemory.not()) {
                updateButtonStateLiveData.postValue(null)
            }
        }

    }

    /**
     * The state is posted only when it differs from the current LiveData value, so repeated
     * identical states trigger no observer.
     */
    private fun registerMonitor() = viewModelScope.launch {
        val params = DevicesMonitorUseCase.Params(device) { connectionState ->
            if (connectionStateLiveData.value != connectionState) {
                connectionStateLiveData.mutatePost {
                    connectionState
                }
            }
        }
        devicesMonitorUseCase(params)
    }

    /**
     * Compares the last set value only; a state posted but not yet delivered is not seen here.
     */
    fun isDeviceConnectedAndReady() =
        connectionStateLiveData.value == ConnectionState.DeviceReady

    /**
     * Battery data arrives through BLE notifications; notify success and failure are ignored, and
     * only changed characteristic data is handled.
     */
    fun readBatteryLevel() = viewModelScope.launch(Dispatchers.IO) {
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {}

            override fun onCharacteristicChanged(data: ByteArray?) {
                data?.let { refreshBatteryLevel(it) }
            }
        }
        val params = GetBatteryLevelUseCase.Params(device, callback)
        getBatteryLevelUseCase(params)
    }

    /**
     * A known level is published and also stored in the static field on the all-devices fragment,
     * and notifications are then stopped. An unknown level is published as Unknown and leaves
     * notifications running, so later data can still arrive.
     */
    internal fun refreshBatteryLevel(data: ByteArray) {
        val batteryLevel = BatteryLevel.from(data)
        if (batteryLevel != BatteryLevel.Unknown) {
            stateLiveData.mutatePost {
                copy(batteryLevel = batteryLevel)
            }
            // The cast relies on every level other than Unknown being a BatteryLevel.Value.
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
            stopBatteryLevelNotifications()
        } else {
            stateLiveData.mutatePost {
                copy(batteryLevel = BatteryLevel.Unknown)
            }
        }
    }

    fun stopBatteryLevelNotifications() = viewModelScope.launch(Dispatchers.IO) {
        val params = StopBatteryLevelNotificationsUseCase.Params(device)
        stopBatteryLevelNotificationsUseCase(params)
    }

    /**
     * Launched in GlobalScope, so the call is not cancelled when this ViewModel is cleared.
     */
    fun allFunctions(device: Device) = GlobalScope.launch {
        val params = AllFunctionsOffUseCase.Params(device)
        allFunctionsOffUseCase(params)
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    private fun cancelAllDownload() {
        defaultContentRepository.cancelAllDownload()
    }

    fun clearDownLoadMonitors() {
        defaultContentRepository.clearDownLoadMonitors()
    }

    /**
     * Downloads all media of the treatment at selectPosition. It covers the same kinds of media
     * that checkDataIsDownloaded monitors, so the monitored file names and the downloaded files
     * correspond.
     */
    fun startDownloading() = viewModelScope.launch {
        val dataAndDownloadState = dataAndDownloadStateList[selectPosition]
        // The record is marked as downloading before any work starts, keeping its previous
        // progress (0 when none), so monitor callbacks keep it in DOWNLOADING rather than
        // NOT_DOWNLOADED.
        dataAndDownloadState.state =
            CommomTreatmentDownloadState.DOWNLOADING(dataAndDownloadState.state?.progress ?: 0)
        val treatment = dataAndDownloadState.treatment!!
        val audioMediaContent = treatment.audio?.let {
            if (it.fileName == null || it.url == null) return@let null
            val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
            it.toMediaContent(languageCode)
        }
        val audios: MutableList<MediaContent> = mutableListOf()
        treatment.steps?.forEach { step ->
            step.audio?.also {
                if (it.fileName == null || it.url == null) return@also
                val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                audios.add(it.toMediaContent(languageCode))
            }
        }
        val imageMediaContent:MutableList<MediaContent> = mutableListOf()
        treatment.steps?.forEach {
            it.aiMode?.faceArea.let { faceArea ->
                allAreas.find { it.regionKey == faceArea }
            }?.toMediaContent()?.let { toMediaContent ->
                imageMediaContent.add(toMediaContent)
            }
        }
        val video = treatment.toMediaContent()
        // The download order is face-area images, the main video, treatment audio, step audios,
        // subtitle, then each step's area text image, JSON file and JSON files.
        val mediaContentList = mutableListOf<MediaContent>().apply {
            addAll(imageMediaContent)
            video?.let { add(it) }
            audioMediaContent?.let { add(it) }
            if (audios.isNotEmpty()) {
                addAll(audios)
            }

            treatment.subtitle?.let {
                val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                it.toMediaContent(languageCode)
            }?.let { add(it) }
            treatment.steps?.forEach { step ->
                step.areaTextImageToMediaContent()?.let { add(it) }
                step.jsonFile?.toMediaContent(
                    CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                )?.let { add(it) }
                step.jsonFiles?.forEach { item ->
                    val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
                    add(item.toMediaContent(languageCode))
                }
            }
        }
        val params = DownloadDeviceMediaContentUseCase.Params(
            mediaContentList
        )
        downloadDeviceMediaContentUseCase(params)

        // After the download call returns, the record is found again by audio file name and sort,
        // and marked as downloading again with its current progress.
        val state = dataAndDownloadStateList.find {
            it.treatment!!.audio?.fileName == treatment.audio?.fileName
                    && it.treatment.sort == treatment.sort
        }
        state?.let {
            it.state = CommomTreatmentDownloadState.DOWNLOADING(it.state?.progress ?: 0)
        }
        // Assigned directly rather than posted, because viewModelScope runs this coroutine on the
        // main dispatcher.
        updateButtonStateLiveData.value = null
    }

    /**
     * Returns the average of all file percentages, truncated: for example, 100, 50 and 0 total
     * 150, and 150 / 3 gives 50.
     */
    internal fun getProgress(progressMap: Map<String, Float>): Int {
        var total = 0f
        progressMap.forEach {
            total += it.value
        }
        // An empty map divides 0 by 0, which gives NaN, and NaN.toInt() yields 0.
        return (total / progressMap.size).toInt()
    }

    private fun createInitialViewState(): CommonAdvancedViewState =
        CommonAdvancedViewState(
            BatteryLevel.Unknown, null
        )

    /**
     * The file name is taken from the URL, and the URL decides whether the lookup uses common
     * content. Null means the repository holds no entry for that file.
     */
    suspend fun getMediaContent(downloadUrl: String): MediaContent? {
        val fileName = getFileNameWithSuffix(downloadUrl)
        val isCommonContent = CommonConfig.handle.isCommonFile(downloadUrl)
        val mediaContent =
            defaultContentRepository.getMediaContentByFileName(fileName, isCommonContent)
                ?.let { Content.toMediaContent(it) }
        return mediaContent
    }

    /**
     * Logs nothing when the product type is missing or its short key is empty.
     */
    fun firebaseLog(hasDownload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val productTypeBean = context.readProductTypeBeanFromLocal(device.osProductId
            )
            productTypeBean?.let {
                if (TextUtils.isEmpty(it.typeShortKey)) {
                    return@launch
                }
                // The event is built as "Treatment." + "start." or "download." + short key + "99"
                // + the selected treatment's titleKey. For example, key "AB" and title "t1" with
                // hasDownload true give "Treatment.start.AB99t1".
                val clickEvent = buildString {
                    append("Treatment.")
                    if (hasDownload) append("start.") else append("download.")
                    append(it.typeShortKey).append("99")
                    append(dataAndDownloadStateList.getOrNull(selectPosition)?.treatment?.titleKey ?: "")
                }
                FbAnalyzeUtils.logEvent("Treatment_usage",  bundleOf("click_event" to clickEvent))
            }
        }
    }

    /**
     * Does nothing, not even showing the loading indicator, when none of the devices has a serial
     * number; otherwise showLoading and hideLoading are always called as a pair.
     */
    fun getRecurlyList(
        deviceList: List<Device>?,
        showLoading: () -> Unit,
        hideLoading: () -> Unit
    ) {
        // A null list falls back to just the current device.
        val devices = deviceList ?: listOf(device)
        devices.filter { it.serialNumber.isNullOrEmpty().not() }
            .takeIf { it.isNotEmpty() }
            ?.let {
                showLoading()
                viewModelScope.launch(Dispatchers.IO) {
                    // A null user id is interpolated into the string as the text "null".
                    val userid = commonEventDisposeUtils.commonUserInterface?.userid

                    val params = GetRecurlyListUseCase.Params("$userid",it,true)
                    // After the use case returns, the current device copies isSubscription,
                    // subscription and plans from the item in the passed list with the same serial
                    // number; when none matches, the device is left unchanged.
                    getRecurlyListUseCase(params)
                    //更新data  subscription...
                    it.find {item-> device.serialNumber == item.serialNumber
                    }?.also { recurlyItem->
                        device.isSubscription = recurlyItem.isSubscription
                        device.subscription = recurlyItem.subscription
                        device.plans = recurlyItem.plans
                    }
                    // hideLoading is switched to the main dispatcher because the surrounding
                    // coroutine runs on IO.
                    launch (Dispatchers.Main){
                        hideLoading()
                    }
                }
            }
    }

    /**
     * Downloads are cancelled whenever the ViewModel is cleared. Remote control is closed only for
     * a ready device whose target page is not a progress-display function.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllDownload()
        if (isDeviceConnectedAndReady() && FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(targetIndex).not()){
            // GlobalScope is used because viewModelScope is already cancelled at this point, so a
            // launch there would not run.
            GlobalScope.launch { devicesRepository.openOrCloseRemoteControl(device,false) }
        }
    }

    /**
     * Set while the state of a ready device is being read, so a repeated ready state starts no
     * second read.
     */
    var readInProgress = false

    /**
     * Once the device is ready: opens remote control, then reads its motor level and battery.
     */
    suspend fun getAllAndSyncStatus() {
        // readMotorLevel and readBatteryLevel only launch coroutines and are not awaited, so this
        // returns before either read finishes.
        openRemoteControl()
        readMotorLevel(device)
        readBatteryLevel()
    }

    /**
     * Returns early when the device is not ready or a previous call already went ahead.
     */
    suspend fun openRemoteControl() {
        if (isDeviceConnectedAndReady().not() || writeRemoteControlSuccess)
            return
        // The flag is set before the write suspends, so a second call made during the write does
        // not issue another open.
        writeRemoteControlSuccess = true
        // Skips the write when device was never set, to avoid the lateinit exception.
        if (this::device.isInitialized) {
            devicesRepository.openOrCloseRemoteControl(device,true)
        }
    }

    /**
     * Returns the repository's BLE object for the device; readMotorLevel uses it to send commands.
     */
    fun getBleDevice(device: Device) = commonDeviceRepository.getBleDevice(device)

    var clickTitleKey: String? = null


    companion object {
        /**
         * Shared by every instance of this ViewModel and replaced by each parse that yields a
         * treatment list, so the last parsed page wins.
         */
        var commonTreatments: MutableList<Treatment>? = null
    }
}
