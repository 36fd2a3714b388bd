package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.model.ufo.UfoTreatmentsItem

/**
 * Loading state of the mask treatments of a UFO; Content carries them, possibly none.
 */
sealed class UFOAdvancedViewState {
    object Loading : UFOAdvancedViewState()
    data class Content(val ufoTreatmentsItem: List<UfoTreatmentsItem>) : UFOAdvancedViewState()
    object Error : UFOAdvancedViewState()
}
