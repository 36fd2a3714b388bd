package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import com.dorrefen.common.model.ufo.UfoTreatmentsItem

/**
 * Loading state of the treatment shown on the video treatment screen.
 */
sealed class VideoTreatmentViewState {
    object Loading : VideoTreatmentViewState()
    data class Content(val treatment: UfoTreatmentsItem) : VideoTreatmentViewState()
    object Error : VideoTreatmentViewState()
}
