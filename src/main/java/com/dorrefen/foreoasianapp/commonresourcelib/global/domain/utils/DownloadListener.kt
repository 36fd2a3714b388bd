package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils

/**
 * Hears how a file download goes. Each step does nothing unless overridden, so a listener takes
 * only the steps it cares about.
 */
abstract class DownloadListener {

    open fun onDownloadStart() {}

    /**
     * @param progress the share downloaded so far, in percent
     */
    open fun onDownloadProgress(progress: Int) {}

    open fun onDownloadCompleted(filePath: String) {}

    open fun onDownloadError(msg: String) {}

    open fun onDownloadCanceled() {}
}
