package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

/**
 * Download state of the media of a treatment; progress is in percent.
 */
sealed class CommomTreatmentDownloadState(open val progress: Int) {

    object DOWNLOAD_COMPLETED : CommomTreatmentDownloadState(100)

    data class DOWNLOADING(override val progress: Int) : CommomTreatmentDownloadState(progress)

    /**
     * Not started, or not finished; progress counts the files already on the phone.
     */
    data class NOT_DOWNLOADED(override val progress: Int) : CommomTreatmentDownloadState(progress)

    fun isDownloading(): Boolean = this is DOWNLOADING

    val isDownloadCompleted: Boolean get() = this is DOWNLOAD_COMPLETED
}
