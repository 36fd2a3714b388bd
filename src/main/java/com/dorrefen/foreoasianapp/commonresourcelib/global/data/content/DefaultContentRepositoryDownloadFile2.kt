/*
 * Builds and starts a PRDownloader request that saves downloadUrl into destinationFile's directory
 * under that file's name, and forwards progress, cancel, completion and error events to the
 * optional listener. The request is stored in the repository's downloadRequest property before it
 * starts, and the value returned by start is returned.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dorrefen.common.utils.getDirName
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File

internal suspend fun DefaultContentRepository.downloadFile(
    downloadUrl: String,
    destinationFile: File,
    downloadListener: DownloadListener?
): Int? {
    return PRDownloader.download(
        downloadUrl,
        destinationFile.getDirName(),
        destinationFile.name
    ).apply {
        if (destinationFile.name.endsWith(".json")) {
            // For .json targets, asks the server to send the content uncompressed.
            this.setHeader("Accept-Encoding", "identity")
        }
        downloadRequest = build()
        downloadRequest?.setOnProgressListener {
            // Skips reports while the total size is unknown or zero, which avoids dividing by
            // zero; for example, 250 of 1000 bytes reports 25.
            if (it.totalBytes <= 0) return@setOnProgressListener
            downloadListener?.onDownloadProgress(((it.currentBytes * 100.toFloat()) / it.totalBytes).toInt())
        }
        downloadRequest?.setOnCancelListener {
            downloadListener?.onDownloadCanceled()
        }
    }.run {
        downloadRequest?.start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                downloadListener?.onDownloadCompleted(destinationFile.path)
            }

            override fun onError(error: com.downloader.Error?) {
                // An error with no server message is reported as an empty string.
                downloadListener?.onDownloadError(error?.serverErrorMessage ?: "")
            }
        })
    }
}
