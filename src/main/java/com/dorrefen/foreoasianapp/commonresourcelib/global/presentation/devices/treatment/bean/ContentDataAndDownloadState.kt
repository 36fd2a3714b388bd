package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean

/**
 * A treatment of the list with the download state of its media. The state is changed in place
 * while the media download.
 */
data class ContentDataAndDownloadState(
    val actionDataItem: Any?,
    val state: TreatmentDownloadState = TreatmentDownloadState()
) {
    /**
     * available: the media are on the phone; downloadProgress in percent.
     */
    data class TreatmentDownloadState(
        var available: Boolean = false,
        var downloading: Boolean = false,
        var downloadProgress: Int = 0
    )
}
