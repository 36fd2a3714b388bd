package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3

import com.dorrefen.common.model.luna3.MediaContent

/**
 * Loading state of the media of a Luna 3 treatment list. Content carries the video of each
 * treatment, in the order of the list.
 */
sealed class Luna3AdvancedViewState {
    object Loading : Luna3AdvancedViewState()
    data class Content(val mediaContent: List<MediaContent>) : Luna3AdvancedViewState()
    object Error : Luna3AdvancedViewState()
}
