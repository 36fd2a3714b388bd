/*
 * Starts a PRDownloader download into the destination file's directory under its name. The request
 * is kept in the repository's downloadRequest field, then progress and cancel listeners are
 * attached to it. start receives a ContentDownloadListener for completion and errors, and the
 * download id is returned.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.content

import com.downloader.PRDownloader
import com.dorrefen.common.utils.getDirName
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.content.DefaultContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File

internal suspend fun DefaultContentRepository.startDownload(
    downloadUrl: String,
    destinationFile: File,
    downloadListener: DownloadListener?
): Int? {
    downloadRequest = PRDownloader.download(
        downloadUrl,
        destinationFile.getDirName(),
        destinationFile.name
    ).apply {
        if (destinationFile.name.endsWith(".json")) {
            this.setHeader("Accept-Encoding", "identity") // Avoids gzip compression for json files
        }
    }.build()

    downloadRequest?.setOnProgressListener {
        // An unknown or zero total size is skipped, which avoids dividing by zero.
        if (it.totalBytes <= 0) return@setOnProgressListener
        // For example, 512 of 2048 bytes gives 25.
        val progressPercent = (100f * it.currentBytes.toFloat() / it.totalBytes.toFloat()).toInt()
        downloadListener?.onDownloadProgress(progressPercent)
    }

    downloadRequest?.setOnCancelListener {
        downloadListener?.onDownloadCanceled()
    }
    return downloadRequest?.start(ContentDownloadListener(downloadListener, destinationFile))
}
