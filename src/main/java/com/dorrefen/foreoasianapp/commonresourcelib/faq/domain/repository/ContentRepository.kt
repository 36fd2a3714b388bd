package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Content of the FAQ screens kept on the phone: the media files and their downloads, and the fixed
 * choice lists of the registration forms.
 */
interface ContentRepository {

    suspend fun getGenders(): Result<List<String>>

    suspend fun getCountries(): Result<List<String>>

    suspend fun getLanguages(): Result<List<String>>

    suspend fun getPurchaseSources(): Result<ArrayList<String>>

    fun getDestinationFile(fileName: String, ignoreLanguageDir: Boolean): File

    /**
     * Emits the download state of the file as it changes, starting the download when asked to and
     * the file is not on disk.
     */
    suspend fun getMediaContent(
        mediaContent: MediaContent,
        startDownload: Boolean = true,
        ignoreLanguageDir: Boolean = false
    ): Flow<Content>

    /**
     * The URL the file was downloaded from, or null when it is unknown.
     */
    suspend fun getMediaUrlByFilename(filename: String): String?

    /**
     * Starts the download and gives its download id.
     */
    suspend fun downloadFile(
        downloadUrl: String,
        destinationFile: File,
        downloadListener: DownloadListener?
    ): Int?

    fun cancelDownload()

    /**
     * The monitor gets the download progress of the named file in percent.
     */
    suspend fun addDownLoadMonitors(filename: String, monitor: (Long) -> Unit)

    fun clearDownLoadMonitors()

    /**
     * Whether the download of that id is running.
     */
    fun isDownloading(integer: Int?): Boolean
}
