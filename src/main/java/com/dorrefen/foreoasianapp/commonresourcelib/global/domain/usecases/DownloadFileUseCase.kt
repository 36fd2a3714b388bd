/*
 * Wraps the content repository so that a suspend use case starts a file download and a separate
 * call cancels it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File
import javax.inject.Inject

class DownloadFileUseCase @Inject constructor(
    private val repository: ContentRepository
) : SuspendUseCase<DownloadFileUseCase.Params, Unit>() {

    /**
     * Suspends until the repository call returns; the listener is passed through as is and may be
     * null.
     */
    override suspend fun doWork(params: Params) {
        repository.downloadFile(params.downloadUrl, params.destinationFile, params.downloadListener)
    }

    /**
     * Not suspending; hands cancellation straight to the repository.
     */
    fun cancelDownloadRequest() {
        repository.cancelDownload()
    }

    data class Params(
        val downloadUrl: String,
        val destinationFile: File,
        val downloadListener: DownloadListener?,
    )
}
