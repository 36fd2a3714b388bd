package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import com.dorrefen.common.model.Treatment

/**
 * A treatment of the list with the download state of its media: not downloaded until the files
 * on the phone or a download tell more (the page's monitor reports only files it finds, so a
 * treatment never downloaded still shows its Download button).
 */
data class GlobalContentDataAndDownloadState(
    val treatment: Treatment?,
    var state: CommomTreatmentDownloadState? = CommomTreatmentDownloadState.NOT_DOWNLOADED(0)
)
