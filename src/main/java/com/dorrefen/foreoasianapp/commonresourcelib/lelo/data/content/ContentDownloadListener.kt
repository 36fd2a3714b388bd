/*
 * Forwards PRDownloader completion events to the optional DownloadListener. Completion reports the
 * destination path, and an error reports the server message or "".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data.content

import com.downloader.OnDownloadListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import java.io.File

class ContentDownloadListener(
    private val downloadListener: DownloadListener?,
    private val destinationFile: File
) : OnDownloadListener {
    override fun onDownloadComplete() {
        downloadListener?.onDownloadCompleted(destinationFile.path)
    }

    override fun onError(error: com.downloader.Error?) {
        downloadListener?.onDownloadError(error?.serverErrorMessage ?: "")
    }
}
