package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskselectList

import com.dorrefen.common.model.ufo.UfoTreatmentsItem

/**
 * Loading state of the masks a user can pick from; Content carries them, possibly none.
 */
sealed class MaskSelectViewState {
    object Loading : MaskSelectViewState()
    data class Content(val ufoTreatmentsItem: List<UfoTreatmentsItem>) : MaskSelectViewState()
    object Error : MaskSelectViewState()
}
