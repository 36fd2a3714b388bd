/*
 * A single shared transform that replaces whatever video view state is current with the error
 * state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState

object VideoErrorMutation : (VideoViewState) -> VideoViewState {
    override fun invoke(current: VideoViewState): VideoViewState = VideoViewState.Error
}
