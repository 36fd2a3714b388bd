/*
 * Serves fixed lists of genders, countries, languages and purchase sources, and downloads media
 * files with PRDownloader while keeping each file's state in a database table keyed by file name.
 * getMediaContent holds a mutex while getMediaContentFlow makes sure a row exists, marks files
 * already on disk as Available or starts download, and returns a flow of that row. Download
 * callbacks write state changes through fire-and-forget coroutines, send percentages to monitors
 * registered per file name in monitorMap, and schedule a retry after an error. downloadFile is a
 * separate path that keeps its request in a shared field so that cancelDownload can stop it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.content

import android.util.Log
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Status
import com.downloader.request.DownloadRequest
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.Result
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Gender
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.utils.getDirName
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.DorrefenDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DownloadContentMonitor
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DownloadContentProvider
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DownloadProgressMonitor
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.delay

internal class DefaultContentRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    @Named("Faq") dorrefenDatabase: DorrefenDatabase,
    @Named("Global") private val downloadContentProvider: DownloadContentProvider,
    @Named("Global") private val fileProvider: FileProvider
) : ContentRepository,
    DownloadContentMonitor,
    DownloadProgressMonitor {

    /**
     * Holds the request last built by downloadFile. A new downloadFile call replaces it, so
     * cancelDownload only reaches the most recent one.
     */
    var downloadRequest: DownloadRequest? = null

    /**
     * Held for the whole of getMediaContent, so concurrent calls cannot both find no row and
     * insert it, or both start a download for the same file.
     */
    private val myMutex = Mutex()

    private val contentStateDao = dorrefenDatabase.contentStateDao()
    /**
     * One progress monitor per file name; a second put for the same name replaces the first. A
     * ConcurrentHashMap lets download callbacks read it while monitors are added or cleared.
     */
    private val monitorMap: MutableMap<String, (Long) -> Unit> = ConcurrentHashMap()

    /**
     * Registers this object with the provider for completion and progress callbacks as soon as it
     * is constructed.
     */
    init {
        downloadContentProvider.registerMonitor(this)
        downloadContentProvider.registerProgressMonitor(this)
    }

    private fun getMockedGenders(): List<String> {
        return listOf(Gender.MAN.toString(), Gender.WOMAN.toString(), Gender.OTHER.toString())
    }

    override suspend fun getGenders(): Result<List<String>> {
        return Result.Success(getMockedGenders())
    }

    private fun getMockedCountries(): List<String> {
        return listOf("Denmark", "Dominica", "Cyprus", "Egypt")
    }

    override suspend fun getCountries(): Result<List<String>> {
        return Result.Success(getMockedCountries())
    }

    private fun getMockedLanguages(): List<String> {
        return listOf(
            "English",
            "Arabic",
            "French",
            "German",
            "Italian",
            "Japanese",
            "Korean",
            "Polish",
            "Portuguese",
            "Russian",
            "Spanish",
            "Turkish"
        )
    }

    override suspend fun getLanguages(): Result<List<String>> {
        return Result.Success(getMockedLanguages())
    }

    private fun getMockedPurchaseSources(): ArrayList<String> {
        return arrayListOf("Store", "Duty Free", "Online", "From Friend", "Gift", "Other")
    }

    override suspend fun getPurchaseSources(): Result<java.util.ArrayList<String>> {
        return Result.Success(getMockedPurchaseSources())
    }

    override fun getDestinationFile(fileName: String, ignoreLanguageDir: Boolean): File {
        return fileProvider.getFile(fileName, ignoreLanguageDir)
    }

    override suspend fun getMediaContent(
        mediaContent: MediaContent,
        startDownload: Boolean,
        ignoreLanguageDir: Boolean
    ): Flow<Content> {
        // The return inside withLock releases the lock once the flow is built. Collecting the flow
        // happens after the lock is released.
        myMutex.withLock {
            return withContext(dispatchers.io) {
                getMediaContentFlow(
                    mediaContent,
                    this@DefaultContentRepository,
                    ignoreLanguageDir,
                    startDownload
                )
            }
        }
    }

    suspend fun download(
        content: com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content,
        destinationFile: File,
        mediaContent: MediaContent? = null,
        ignoreLanguageDir: Boolean
    ) {
        // The target directory and file name are both taken from destinationFile, so the
        // downloader writes exactly to that path.
        val downloadRequest =
            PRDownloader
                .download(content.url, destinationFile.getDirName(), destinationFile.name)
        // JSON files are requested without transfer compression
        if (destinationFile.name.endsWith(".json")) {
            downloadRequest.setHeader("Accept-Encoding", "identity")
        }
        val request = downloadRequest.build()
        // The start, pause and cancel listeners all report through updateContentState. Pause maps
        // to Loading rather than to its own state, and cancel maps to Unavailable.
        request
            .setOnStartOrResumeListener {
                logDebug("name=${content.name} setOnStartOrResumeListener")
                updateContentState(content.name, ContentState.Loading)
            }.setOnPauseListener {
                logDebug("name=${content.name} setOnPauseListener")
                updateContentState(content.name, ContentState.Loading)
            }.setOnCancelListener {
                logDebug("name=${content.name} setOnCancelListener")
                updateContentState(content.name, ContentState.Unavailable)
            }.setOnProgressListener { progress ->
                if (progress.totalBytes <= 0) return@setOnProgressListener
                monitorMap.forEach {
                    if (it.key == content.name) {
                        // Long integer division: 512 of 2048 bytes gives 25, and 1 of 3 bytes
                        // gives 33.
                        it.value.invoke(progress.currentBytes * 100 / progress.totalBytes)
                    }
                }
            }
        // A download already queued or running for this content is left alone
        val downloadReference = content.downloadReference
        // The request above is built but never started on this path, and the stored id of the
        // earlier download stays in the row.
        if (downloadReference != null) {
            val previousId = downloadReference.toInt()
            if (Status.QUEUED == PRDownloader.getStatus(previousId) ||
                Status.RUNNING == PRDownloader.getStatus(previousId)
            ) {
                return
            }
        }

        // start returns the downloader's id for this request. The id is stored below so that a
        // later call can find the running download through the guard above.
        val downloadId = request.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                logDebug("name=${content.name} ${::onDownloadComplete.name}")
                updateContentState(content.name, ContentState.Available)
            }

            override fun onError(error: Error?) {
                logDebug("name=${content.name} ${::onError.name}")
                updateContentState(content.name, ContentState.Error)
                // A retry only happens when a MediaContent was passed in, because retryDownload
                // needs its file name and URL details.
                mediaContent?.let {
                    GlobalScope.launch {
                        retryDownload(this@DefaultContentRepository, it, ignoreLanguageDir)
                    }
                }
            }
        })

        logDebug("name=${content.name} updateContentDownloadReference  downloadId=$downloadId")
        // The DAO call runs right after start, so a very fast download can finish before its
        // reference is stored.
        contentStateDao.updateContentDownloadReference(
            content.name,
            downloadId
        )
    }

    /**
     * Not awaited. The caller returns before the row changes, which lets the non-suspending
     * downloader callbacks use it.
     */
    fun updateContentState(name: String, state: ContentState) {
        GlobalScope.launch {
            contentStateDao.updateContentState(name, state)
        }
    }

    fun updateContentFilepath(name: String, filepath: String) {
        GlobalScope.launch {
            contentStateDao.updateContentFilepath(name, filepath)
        }
    }

    override suspend fun getMediaUrlByFilename(filename: String): String? = withContext(
        dispatchers.io
    ) {
        contentStateDao.getContentByName(filename)?.url
    }

    /**
     * Returns a callback that takes a download reference. It reads that download's state from the
     * provider and writes it to the row with the matching reference; an unknown reference is only
     * logged.
     */
    override fun getDownloadComplete(): (Long) -> Unit {
        return {
            logDebug("Download complete: $it")
            GlobalScope.launch(dispatchers.io) {
                val status = downloadContentProvider.getDownloadState(it)
                logDebug("Content download state: $status")
                val content = contentStateDao.getContentByDownloadReference(it)
                if (content != null) {
                    contentStateDao.updateContentState(content.name, status)
                } else {
                    logDebug("Broadcast intent for content downloaded received, but no content in db for that reference: $it")
                }
            }
        }
    }

    private fun logDebug(message: String) {
        Log.d(DefaultContentRepository::class.qualifiedName, message)
    }

    /**
     * Returns a callback that looks up the row and progress for a reference on the io dispatcher.
     * downloadColumnBytesState does the work.
     */
    override fun getDownloadColumnBytes(): (Long) -> Unit {
        return {
            GlobalScope.launch(dispatchers.io) {
                downloadColumnBytesState(it)
            }
        }
    }

    /**
     * Returns the id from start. Progress, cancel, completion and error go only to
     * downloadListener, and no row in the database is touched.
     */
    override suspend fun downloadFile(
        downloadUrl: String,
        destinationFile: File,
        downloadListener: DownloadListener?
    ): Int? = withContext(dispatchers.io) {
        val request = PRDownloader.download(
            downloadUrl,
            destinationFile.getDirName(),
            destinationFile.name
        )
        if (destinationFile.name.endsWith(".json")) {
            request.setHeader("Accept-Encoding", "identity")
        }
        downloadRequest = request.build()
        downloadRequest?.setOnProgressListener { progress ->
            if (progress.totalBytes <= 0) return@setOnProgressListener
            // Float division before truncation: 1 of 3 bytes gives 33.33, which becomes 33.
            downloadListener?.onDownloadProgress((progress.currentBytes * 100.0f / progress.totalBytes).toInt())
        }
        downloadRequest?.setOnCancelListener {
            downloadListener?.onDownloadCanceled()
        }
        downloadRequest?.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                downloadListener?.onDownloadCompleted(destinationFile.path)
            }

            override fun onError(error: Error?) {
                downloadListener?.onDownloadError(error?.serverErrorMessage ?: "")
            }
        })
    }

    override fun cancelDownload() {
        downloadRequest?.cancel()
    }

    /**
     * With no row, or a row that is not Available, the monitor is kept for later progress. An
     * Available row whose file exists calls the monitor once with 100 and does not store it. If
     * the file is missing, the monitor is still kept.
     */
    override suspend fun addDownLoadMonitors(filename: String, monitor: (Long) -> Unit) {
        val content = contentStateDao.getContentByName(filename)
        if (content == null || content.state != ContentState.Available) {
            monitorMap.put(filename, monitor)
        } else {
            // The URL decides whether the file is looked up outside the language directory, in the
            // same way getDestinationFile's flag does.
            val file = fileProvider.getFile(
                filename,
                CommonConfig.handle.isCommonFile(content.url)
            )
            if (file.isFileExists()) {
                monitor.invoke(100)
            } else {
                monitorMap.put(filename, monitor)
            }
        }
    }

    override fun clearDownLoadMonitors() {
        monitorMap.clear()
    }

    /**
     * Only a RUNNING status counts. A null id, or a download that is queued or paused, gives
     * false.
     */
    override fun isDownloading(integer: Int?) =
        integer != null && PRDownloader.getStatus(integer) == Status.RUNNING

    /**
     * The stored state of the media file as a flow, after making sure the file has a row. A file
     * already on disk is marked Available; otherwise its download starts when startDownload is
     * set.
     */
    private suspend fun getMediaContentFlow(
        mediaContent: MediaContent,
        repository: DefaultContentRepository,
        ignoreLanguageDir: Boolean,
        startDownload: Boolean
    ): Flow<Content> {
        val name = mediaContent.file_name ?: ""
        val destinationFile = repository.getDestinationFile(name, ignoreLanguageDir)
        // A missing row is created from the file name and URL and inserted before it is used, so
        // later state and filepath updates have a row to change.
        val content = contentStateDao.getContentByName(name)
            ?: com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content(
                name = name,
                url = mediaContent.url
            ).also { contentStateDao.insert(it) }
        if (destinationFile.isFileExists()) {
            // The check avoids rewriting a row that is already Available. An existing file is
            // never downloaded again here.
            if (content.state != ContentState.Available) {
                contentStateDao.updateContentFilepath(name, destinationFile.path)
                contentStateDao.updateContentState(name, ContentState.Available)
            }
        } else if (startDownload) {
            // The path is recorded before the download starts. With startDownload false and no
            // file, the row is left unchanged.
            contentStateDao.updateContentFilepath(name, destinationFile.path)
            repository.download(content, destinationFile, mediaContent, ignoreLanguageDir)
        }
        // Rows that read back as null are skipped, so the flow only emits existing rows, converted
        // to Content.
        return contentStateDao.observeContentByName(name).filterNotNull().map { it.toContent() }
    }

    /**
     * Downloads the media file again after a failed download, a little later.
     */
    private suspend fun retryDownload(
        repository: DefaultContentRepository,
        mediaContent: MediaContent,
        ignoreLanguageDir: Boolean
    ) {
        // Waits RETRY_DOWNLOAD_DELAY_MILLIS, 5000 ms, before trying again.
        delay(RETRY_DOWNLOAD_DELAY_MILLIS)
        val name = mediaContent.file_name ?: return
        // The row is read again so that download sees the reference stored by the failed attempt.
        // Another error schedules another retry in the same way.
        val content = contentStateDao.getContentByName(name) ?: return
        repository.download(
            content,
            repository.getDestinationFile(name, ignoreLanguageDir),
            mediaContent,
            ignoreLanguageDir
        )
    }

    /**
     * Hands the progress of a download of the download manager to the monitor of its file.
     */
    private suspend fun downloadColumnBytesState(downloadReference: Long) {
        val content = contentStateDao.getContentByDownloadReference(downloadReference) ?: return
        // The second entry of getBytesAndStatus is passed to the monitor unchanged, with no
        // percentage conversion.
        val progress = downloadContentProvider.getBytesAndStatus(downloadReference)[1].toLong()
        monitorMap[content.name]?.invoke(progress)
    }

    private companion object {
        const val RETRY_DOWNLOAD_DELAY_MILLIS = 5_000L
    }
}
