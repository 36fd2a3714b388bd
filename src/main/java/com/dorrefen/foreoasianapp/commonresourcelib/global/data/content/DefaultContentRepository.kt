/*
 * Serves media files, UFO mask treatments and usage logs through one repository. A media request
 * checks the in-memory state map first, then the file on disk. Otherwise it registers an
 * Unavailable state flow, which a PRDownloader download moves to Loading and then to Available or
 * Error. A finished download saves the file's updated time and URL in preferences, so later calls
 * can skip unchanged files and find the URL again. Treatments are stored per language and marked
 * used, with a sort position, for device types; usage logs are mapped to and from database
 * entities, and each read is also posted to a LiveData.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.request.DownloadRequest
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.Result
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.ufo.UfoSheetMaskBean
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.utils.getDirName
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.UsageLogEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import com.dorrefen.network.ApiManager
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.downloadFile as startFileDownload

/**
 * Media files are kept on the phone through the file provider and downloaded with PRDownloader;
 * the state of each download is kept by file name while the app runs. The UFO mask treatments
 * and the usage logs are kept in the global database.
 */
class DefaultContentRepository @Inject constructor(
    private val context: Context,
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    @Named("Global") dorrefenDatabaseDorrefen: DorrefenCommonDatabase,
    @Named("Global") private val fileProvider: FileProvider,
    @Named("CommonApiAdmin") private val apiManager: ApiManager,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : ContentRepository {

    companion object {
        /**
         * Keys in this preference file are a prefix plus the file name, so a file named intro.mp4
         * has "updated.intro.mp4" and "url.intro.mp4".
         */
        private const val CONTENT_PREF_FILE_NAME = "com.dorrefen.foreoasianapp.global.content"
        private const val UPDATED_KEY_PREFIX = "updated."
        private const val URL_KEY_PREFIX = "url."
    }

    /**
     * Holds only the request most recently built by downloadFile; cancelDownload reaches that one.
     */
    var downloadRequest: DownloadRequest? = null

    private val treatmentDao = dorrefenDatabaseDorrefen.treatmentDao()
    private val usageLogDao = dorrefenDatabaseDorrefen.usageLogDao()

    /**
     * When and where from each media file was last downloaded, by file name.
     */
    private val contentPreferences: SharedPreferences =
        context.getSharedPreferences(CONTENT_PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The download state of each media file handled since the app started, by file name.
     */
    private val contentStates: MutableMap<String, MutableStateFlow<Content>> = ConcurrentHashMap()

    /**
     * The monitors of each file, by file name: every one added since the last clear is told.
     */
    private val monitorMap: MutableMap<String, MutableList<(Long) -> Unit>> = ConcurrentHashMap()

    /**
     * Filled only by getLogList, so observers get no value until the logs have been read once.
     */
    private val analysisResultData = MutableLiveData<List<LogList>>()

    /**
     * The media downloads running, by file name.
     */
    private val runningDownloads: MutableMap<String, DownloadRequest> = ConcurrentHashMap()

    // -------------------------------- Media files --------------------------------

    override suspend fun getPurchaseSources(): Result<ArrayList<String>> {
        // A fixed list: the call makes no request and always returns Success.
        return Result.Success(arrayListOf("Store", "Duty Free", "Online", "From Friend", "Gift", "Other"))
    }

    override fun getDestinationFile(fileName: String, ignoreLanguageDir: Boolean): File {
        // Passes ignoreLanguageDir on to the file provider, which builds the path.
        return fileProvider.getFile(fileName, ignoreLanguageDir)
    }

    override suspend fun getDestinationFileUrl(fileName: String, ignoreLanguageDir: Boolean): String? {
        // ignoreLanguageDir plays no part, because the URL is looked up by file name alone.
        return getMediaUrlByFilename(fileName)
    }

    override suspend fun getMediaUrlByFilename(fileName: String): String? {
        // A state from this run wins; otherwise the URL saved when the file's last download
        // finished is used, or null if there is none.
        return contentStates[fileName]?.value?.url ?: contentPreferences.getString(URL_KEY_PREFIX + fileName, null)
    }

    override suspend fun getMediaContent(
        mediaContent: MediaContent,
        startDownload: Boolean,
        ignoreLanguageDir: Boolean
    ): Flow<Content> = withContext(dispatchers.io) {
        // A missing file name is handled as an empty name instead of failing.
        val fileName = mediaContent.file_name ?: ""
        val destinationFile = getDestinationFile(fileName, ignoreLanguageDir)
        // A known state is returned as the same flow, so collectors of an earlier call keep seeing
        // updates from downloads started later.
        contentStates[fileName]?.let { state ->
            // A file held as Available whose file is gone (deleted after a video error) is one never downloaded.
            if (state.value.state == ContentState.Available && !state.value.isOnThePhone()) {
                state.value = Content(null, fileName, mediaContent.url, ContentState.Unavailable)
            }
            // A file asked for earlier without a download is downloaded once it is asked for with one.
            if (startDownload && state.value.state != ContentState.Available && fileName !in runningDownloads) {
                // The runningDownloads check keeps a second request for the same file from
                // starting a parallel download into the same destination.
                download(mediaContent, destinationFile, state)
            }
            return@withContext state
        }
        // A file already on disk but unseen in this run is served as a one-shot Available flow and
        // is not put in contentStates, so later calls check the disk again.
        if (destinationFile.isFileExists()) {
            return@withContext flowOf(Content(destinationFile.path, fileName, mediaContent.url, ContentState.Available))
        }
        val state = MutableStateFlow(Content(null, fileName, mediaContent.url, ContentState.Unavailable))
        // Stored before the download starts, so a second call finds this state and shares the
        // flow.
        contentStates[fileName] = state
        // With startDownload false, the caller gets an Unavailable flow. It changes only when a
        // later call with startDownload true, or forceUpdateOrSaveMediaContent, downloads the
        // file.
        if (startDownload) {
            download(mediaContent, destinationFile, state)
        }
        state
    }

    override suspend fun getMediaContentByFileName(fileName: String, ignoreLanguageDir: Boolean): Content? {
        // A known state answers even when it is Unavailable or Error, without looking at the disk.
        contentStates[fileName]?.let { return it.value }
        val destinationFile = getDestinationFile(fileName, ignoreLanguageDir)
        // A file on disk that is unseen in this run is reported Available, with the URL saved at
        // its last download, which may be null.
        return if (destinationFile.isFileExists()) {
            Content(
                destinationFile.path,
                fileName,
                contentPreferences.getString(URL_KEY_PREFIX + fileName, null),
                ContentState.Available
            )
        } else {
            null
        }
    }

    /**
     * Downloads the file when it is not on the phone, or when it changed (its updated time differs
     * from the one of the copy on the phone).
     */
    override suspend fun forceUpdateOrSaveMediaContent(mediaContent: MediaContent) = withContext(dispatchers.io) {
        // Without a file name there is no key for the state or the preferences, so the call does
        // nothing.
        val fileName = mediaContent.file_name ?: return@withContext
        // The language folder is skipped when CommonConfig.handle reports the URL as a common
        // file.
        val destinationFile = getDestinationFile(fileName, CommonConfig.handle.isCommonFile(mediaContent.url))
        val storedUpdated = contentPreferences.getString(UPDATED_KEY_PREFIX + fileName, null)
        // Example: the stored updated value is "A" and the incoming one is "B", so the file is
        // downloaded again although it exists. With "A" on both sides and the file present, the
        // call returns at once.
        if (destinationFile.isFileExists() && storedUpdated == mediaContent.updated) {
            return@withContext
        }
        // getOrPut reuses a state already handed out by getMediaContent, so its collectors see
        // this download.
        val state = contentStates.getOrPut(fileName) {
            MutableStateFlow(Content(null, fileName, mediaContent.url, ContentState.Unavailable))
        }
        // Checked after the state exists, so a file being downloaded always has a state, but no
        // second download starts.
        if (fileName in runningDownloads) {
            return@withContext
        }
        download(mediaContent, destinationFile, state)
    }

    /**
     * Shared by getMediaContent and forceUpdateOrSaveMediaContent; both check runningDownloads
     * before calling, because this method starts a download unconditionally.
     */
    private fun download(mediaContent: MediaContent, destinationFile: File, state: MutableStateFlow<Content>) {
        val fileName = mediaContent.file_name ?: ""
        // Without a URL nothing is downloaded, and the state stays as it was.
        val url = mediaContent.url ?: return
        // getDirName and name split the destination into the folder and the file name that
        // PRDownloader takes separately.
        val request = PRDownloader.download(url, destinationFile.getDirName(), destinationFile.name)
        // JSON files are requested without transfer compression
        if (destinationFile.name.endsWith(".json")) {
            request.setHeader("Accept-Encoding", "identity")
        }
        val downloadRequest = request.build()
        // Registered before start, so cancelAllDownload can reach the request and the callers'
        // checks see the file as running.
        runningDownloads[fileName] = downloadRequest
        downloadRequest
            .setOnStartOrResumeListener {
                state.value = state.value.copy(state = ContentState.Loading)
            }.setOnPauseListener {
                // A pause also reports Loading, so collectors cannot tell a paused download from a
                // running one.
                state.value = state.value.copy(state = ContentState.Loading)
            }.setOnCancelListener {
                // A cancelled download frees its name so a later request can start it again, and
                // it reports Unavailable rather than Error.
                runningDownloads.remove(fileName)
                state.value = state.value.copy(state = ContentState.Unavailable)
            }.setOnProgressListener { progress ->
                if (progress.totalBytes <= 0) return@setOnProgressListener
                // Whole percents: 2,500,000 of 10,000,000 bytes gives 2,500,000*100/10,000,000 =
                // 25. Multiplying before dividing keeps integer division from turning every
                // partial value into 0. The check above skips reports without a positive total,
                // which would divide by zero.
                monitorMap[fileName]?.forEach { it.invoke(progress.currentBytes * 100 / progress.totalBytes) }
            }.start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Removed before the state changes, so a collector reacting to Available or
                    // Error can request a new download.
                    runningDownloads.remove(fileName)
                    // The saved updated time is what forceUpdateOrSaveMediaContent compares next
                    // time, and the saved URL serves getMediaUrlByFilename after a restart.
                    contentPreferences.edit()
                        .putString(UPDATED_KEY_PREFIX + fileName, mediaContent.updated)
                        .putString(URL_KEY_PREFIX + fileName, url)
                        .apply()
                    // The filepath set here is what isOnThePhone checks later.
                    state.value = state.value.copy(filepath = destinationFile.path, state = ContentState.Available)
                    // a monitor added after the last progress report learns of the end here
                    monitorMap[fileName]?.forEach { it.invoke(100) }
                }

                override fun onError(error: Error?) {
                    runningDownloads.remove(fileName)
                    // error can be null, and then the message shows null.
                    logDebug("name=$fileName download failed: ${error?.serverErrorMessage}")
                    // The entry stays in contentStates as Error, and getMediaContent with
                    // startDownload true retries it because the state is not Available.
                    state.value = state.value.copy(state = ContentState.Error)
                }
            }).let { downloadId ->
                state.value = state.value.copy(downloadReference = downloadId.toLong())
            }
    }

    override suspend fun downloadFile(
        downloadUrl: String,
        destinationFile: File,
        downloadListener: DownloadListener?
    ): Int? = withContext(dispatchers.io) {
        // Calls the package-level downloadFile, imported under another name so that this call does
        // not resolve to this method itself.
        startFileDownload(downloadUrl, destinationFile, downloadListener)
    }

    override fun cancelDownload() {
        // Reaches only the downloadRequest field; media downloads held in runningDownloads are not
        // affected.
        downloadRequest?.cancel()
    }

    override fun cancelAllDownload() {
        // A ConcurrentHashMap lets entries be removed, for example by the cancel listener, while
        // its values are being iterated.
        runningDownloads.values.forEach { it.cancel() }
    }

    /**
     * A monitor is kept only while the file is not on the phone; otherwise it is called once with
     * 100 and not stored.
     */
    override suspend fun addDownLoadMonitors(filename: String, monitor: (Long) -> Unit) {
        // A known state decides alone. The disk is checked, in both the language folder and the
        // common one, only for a file not seen in this run.
        if (contentStates[filename]?.value?.isOnThePhone() == true ||
            (filename !in contentStates &&
                (getDestinationFile(filename, false).isFileExists() || getDestinationFile(filename, true).isFileExists()))
        ) {
            monitor.invoke(100)
        } else {
            // A CopyOnWriteArrayList lets progress callbacks iterate over the monitors while
            // another monitor is added.
            monitorMap.getOrPut(filename) { CopyOnWriteArrayList() }.add(monitor)
        }
    }

    /** Downloaded, and its file still on the phone. */
    private fun Content.isOnThePhone(): Boolean =
        state == ContentState.Available && filepath?.let { File(it).isFileExists() } == true

    override fun clearDownLoadMonitors() {
        // Drops the monitors of every file; downloads keep running, and their state flows still
        // update.
        monitorMap.clear()
    }

    // -------------------------------- UFO mask treatments --------------------------------

    private fun currentLangCode(): String = CommonLibConfig.langCode.value ?: Locale.getDefault().language

    override suspend fun allTreatments(): List<UfoTreatmentsItem>? = withContext(dispatchers.io) {
        // Only rows in the current language are read.
        treatmentDao.getAllTreatments(currentLangCode()).map { it.toUfoTreatmentsItem() }
    }

    override suspend fun getTreatmentByKey(key: String): UfoTreatmentsItem? = withContext(dispatchers.io) {
        // Looked up by key and language, so a treatment stored only in another language gives
        // null.
        treatmentDao.getTreatmentByKey(key, currentLangCode())?.toUfoTreatmentsItem()
    }

    /**
     * Stores the treatment in the language given, or the current one; whether the user has it and
     * its place are kept from the stored row.
     */
    override suspend fun insertOrUpdateTreatment(ufoTreatmentsItem: UfoTreatmentsItem, langCode: String?) =
        withContext(dispatchers.io) {
            val lang = langCode ?: currentLangCode()
            val stored = treatmentDao.getTreatmentByKey(ufoTreatmentsItem.key, lang)
            val item = if (stored != null) {
                // Example: the stored row has isUsed 1 and sort 3, and the incoming item has
                // isUsed 0. The row is written with 1 and 3, so new content does not drop the
                // treatment from the user's list.
                ufoTreatmentsItem.copy(isUsed = stored.isUsed, sort = stored.sort)
            } else {
                ufoTreatmentsItem
            }
            treatmentDao.insertAll(Treatment.fromUfoTreatmentsItem(item, lang))
        }

    /**
     * The treatments the user has put on a device of this type, in their order on the device;
     * sheet masks are not among them.
     */
    override suspend fun getUserAllTreatmentByDevice(device: Device): List<UfoTreatmentsItem> =
        withContext(dispatchers.io) {
            // All rows of the language are read and then filtered in memory, before sorting by
            // their sort value.
            treatmentDao.getAllTreatments(currentLangCode())
                .filter { it.isUsed == 1 && it.isCompatibleWith(device.deviceType) }
                .sortedBy { it.sort }
                .map { it.toUfoTreatmentsItem() }
                .filter(filterMaskTreatment)
        }

    override suspend fun insertOrUpdateUserTreatment(
        deviceType: DeviceType,
        ufoTreatmentsItem: UfoTreatmentsItem,
        sortNum: Int?
    ) = withContext(dispatchers.io) {
        val lang = currentLangCode()
        // Without a sort number, the treatment gets the count of treatments already used on this
        // device type, for example 3 when three are in use.
        val sort = sortNum ?: treatmentDao.getAllTreatments(lang).count { it.isUsed == 1 && it.isCompatibleWith(deviceType) }
        // The row is written with isUsed 1, and always in the current language.
        treatmentDao.insertAll(Treatment.fromUfoTreatmentsItem(ufoTreatmentsItem.copy(isUsed = 1, sort = sort), lang))
    }

    override suspend fun isTreatmentsExistUserTable(deviceType: DeviceType, key: String): Boolean =
        withContext(dispatchers.io) {
            // A stored row counts only when the user has it (isUsed 1) and it fits the device
            // type.
            treatmentDao.getTreatmentByKey(key, currentLangCode())
                ?.let { it.isUsed == 1 && it.isCompatibleWith(deviceType) } ?: false
        }

    override suspend fun deleteUserTreatment(deviceType: DeviceType, key: String) {
        withContext(dispatchers.io) {
            val stored = treatmentDao.getTreatmentByKey(key, currentLangCode())
            if (stored != null && stored.isCompatibleWith(deviceType)) {
                // The row is kept with isUsed 0, so its content and sort value stay; rows in other
                // languages are not changed.
                treatmentDao.updateTreatment(stored.copy(isUsed = 0))
            }
        }
    }

    /**
     * A treatment without a device list fits every device; the list names the devices as the mask texts do
     * ("ufo_2", UfoSheetMaskBean.convertCompatibleDeviceNameByDeviceType).
     */
    private fun Treatment.isCompatibleWith(deviceType: DeviceType): Boolean {
        val devices = compatible_devices
        val name = UfoSheetMaskBean.convertCompatibleDeviceNameByDeviceType(deviceType)
        // Names are compared without case, so "UFO_2" matches "ufo_2".
        return devices.isNullOrEmpty() || devices.any { it.equals(name, ignoreCase = true) }
    }

    // -------------------------------- Usage logs --------------------------------

    override suspend fun getLogList(): List<LogList> = withContext(dispatchers.io) {
        // Each read is posted, so observers of getAnalysisResultData get the fresh list.
        usageLogDao.getAllUsageLog().map { it.toLogList() }.also { analysisResultData.postValue(it) }
    }

    /**
     * The stored usage logs, updated each time they are read.
     */
    override fun getAnalysisResultData(): LiveData<List<LogList>> = analysisResultData

    override suspend fun insertUsageLog(logList: LogList, callback: (Long) -> Unit) {
        val id = withContext(dispatchers.io) { usageLogDao.insertUsageLog(logList.toUsageLogEntity()) }
        // The callback runs in the caller's context after the database work, not on the IO
        // dispatcher.
        callback(id)
    }

    override suspend fun insertAllUsageLog(usageLogList: List<LogList>, callback: (List<Long>) -> Unit) {
        // The callback gets the new row ids in the order of the input list.
        val ids = withContext(dispatchers.io) { usageLogDao.insertAllUsageLog(usageLogList.map { it.toUsageLogEntity() }) }
        callback(ids)
    }

    override suspend fun deleteUsageLog(rowId: String, callback: (Boolean) -> Unit) {
        val deleted = withContext(dispatchers.io) {
            // Room deletes an entity by its primary key, so only the id is filled in; toInt throws
            // for a rowId that is not a number.
            usageLogDao.deleteUsageLog(
                UsageLogEntity(rowId.toInt(), null, null, null, null, null, null, null, null, null, null, null, null)
            )
        }
        callback(deleted > 0)
    }

    override suspend fun deleteUsageLogList(readTime: String, callback: (Boolean) -> Unit) {
        val deleted = withContext(dispatchers.io) {
            // The matching logs are read and deleted in one IO block; when none match, nothing is
            // deleted and the callback gets false.
            usageLogDao.deleteUsageLog(*usageLogDao.getUsageLogByReadTime(readTime).toTypedArray())
        }
        callback(deleted > 0)
    }

    override suspend fun deleteAllUsageLog() = withContext(dispatchers.io) {
        // Nothing is posted to analysisResultData, so observers keep the old list until the next
        // getLogList.
        usageLogDao.deleteAllUsageLog()
    }

    /**
     * productName is not carried over into LogList.
     */
    private fun UsageLogEntity.toLogList(): LogList = LogList(
        usageLogId = id.toLong(),
        serialNumber = serialNumber,
        userId = userId,
        productId = productId,
        systemVersion = softwareRevision,
        bleId = macAddress,
        conText = userRecord,
        commandIndex = position,
        dateTime = readTime,
        battery = batteryPercent,
        voltage = batteryVoltage,
        settingMetaData = settingMetadata
    )

    /**
     * A log without an id gets the next one from the database.
     */
    private fun LogList.toUsageLogEntity(): UsageLogEntity = UsageLogEntity(
        id = usageLogId?.toInt() ?: 0,
        productName = null,
        serialNumber = serialNumber,
        userId = userId ?: commonEventDisposeUtils.commonUserInterface?.userid,
        productId = productId,
        softwareRevision = systemVersion,
        macAddress = bleId,
        userRecord = conText,
        position = commandIndex,
        readTime = dateTime,
        batteryPercent = battery,
        batteryVoltage = voltage,
        settingMetadata = settingMetaData
    )

    private fun logDebug(message: String) {
        // The tag is the full name of the class.
        Log.d(DefaultContentRepository::class.qualifiedName, message)
    }
}
