/*
 * Replaces any current video view state with the error state, so unavailable content is shown the
 * same way as a failed load.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState

object VideoUnavailableMutation : (VideoViewState) -> VideoViewState {
    override fun invoke(current: VideoViewState): VideoViewState = VideoViewState.Error
}
