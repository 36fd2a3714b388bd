/*
 * A single shared transform that replaces whatever video view state is current with the loading
 * state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState

object VideoLoadingMutation : (VideoViewState) -> VideoViewState {
    override fun invoke(current: VideoViewState): VideoViewState = VideoViewState.Loading
}
