package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import androidx.lifecycle.LiveData
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Content of the device screens kept on the phone: media files and their downloads, the UFO mask
 * treatments and the usage logs waiting to be posted.
 */
interface ContentRepository {

    // -------------------------------- Media files --------------------------------

    suspend fun getPurchaseSources(): com.dorrefen.common.Result<ArrayList<String>>

    fun getDestinationFile(fileName: String, ignoreLanguageDir: Boolean): File

    /**
     * The URL the file was downloaded from, or null when it is unknown.
     */
    suspend fun getDestinationFileUrl(fileName: String, ignoreLanguageDir: Boolean): String?

    /**
     * The URL the media file of this name was downloaded from, or null when it is unknown.
     */
    suspend fun getMediaUrlByFilename(fileName: String): String?

    /**
     * Emits the download state of the file as it changes, starting the download when asked to and
     * the file is not on disk.
     */
    suspend fun getMediaContent(
        mediaContent: MediaContent,
        startDownload: Boolean = true,
        ignoreLanguageDir: Boolean = false
    ): Flow<Content>

    suspend fun getMediaContentByFileName(fileName: String, ignoreLanguageDir: Boolean): Content?

    suspend fun forceUpdateOrSaveMediaContent(mediaContent: MediaContent)

    suspend fun downloadFile(
        downloadUrl: String,
        destinationFile: File,
        downloadListener: DownloadListener?
    ): Int?

    fun cancelDownload()

    fun cancelAllDownload()

    /**
     * The monitor gets the download progress of the named file in percent.
     */
    suspend fun addDownLoadMonitors(filename: String, monitor: (Long) -> Unit)

    fun clearDownLoadMonitors()

    // -------------------------------- UFO mask treatments --------------------------------

    suspend fun allTreatments(): List<UfoTreatmentsItem>?

    suspend fun getTreatmentByKey(key: String): UfoTreatmentsItem?

    suspend fun insertOrUpdateTreatment(ufoTreatmentsItem: UfoTreatmentsItem, langCode: String? = null)

    suspend fun getUserAllTreatmentByDevice(device: Device): List<UfoTreatmentsItem>

    suspend fun insertOrUpdateUserTreatment(
        deviceType: DeviceType,
        ufoTreatmentsItem: UfoTreatmentsItem,
        sortNum: Int?
    )

    suspend fun isTreatmentsExistUserTable(deviceType: DeviceType, key: String): Boolean

    /**
     * Takes the treatment with this key off the user's treatments of a device of this type.
     */
    suspend fun deleteUserTreatment(deviceType: DeviceType, key: String)

    // -------------------------------- Usage logs --------------------------------

    suspend fun getLogList(): List<LogList>

    fun getAnalysisResultData(): LiveData<List<LogList>>

    suspend fun insertUsageLog(logList: LogList, callback: (Long) -> Unit)

    suspend fun insertAllUsageLog(usageLogList: List<LogList>, callback: (List<Long>) -> Unit)

    suspend fun deleteUsageLog(rowId: String, callback: (Boolean) -> Unit)

    suspend fun deleteUsageLogList(readTime: String, callback: (Boolean) -> Unit)

    suspend fun deleteAllUsageLog()
}
