package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File
import javax.inject.Inject

/**
 * Downloads a file of the FAQ screens (firmware, video, image) into the given file.
 */
class DownloadFileUseCase @Inject constructor(
    private val repository: ContentRepository
) : SuspendUseCase<DownloadFileUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.downloadFile(params.downloads, params.destFile, params.onProgress)
    }

    /**
     * Cancels the download this use case started last.
     */
    fun cancelDownloadRequest() {
        repository.cancelDownload()
    }

    data class Params(
        val downloads: String,
        val destFile: File,
        val onProgress: DownloadListener?
    )
}
