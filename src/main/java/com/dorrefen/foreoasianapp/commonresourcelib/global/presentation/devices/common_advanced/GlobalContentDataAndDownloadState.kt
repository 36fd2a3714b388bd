package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import com.dorrefen.common.model.Treatment

/**
 * A treatment of the list with the download state of its media, null until checked.
 */
data class GlobalContentDataAndDownloadState(
    val treatment: Treatment?,
    var state: CommomTreatmentDownloadState? = null
)
