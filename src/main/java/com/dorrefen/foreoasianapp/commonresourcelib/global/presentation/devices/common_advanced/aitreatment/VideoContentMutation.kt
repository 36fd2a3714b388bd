/*
 * Replaces any current video view state with a content state that holds the video file path and an
 * optional subtitle path; the previous state is dropped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState

class VideoContentMutation(private val filepath: String, private val subtitleFilePath: String?) : (VideoViewState) -> VideoViewState {
    override fun invoke(current: VideoViewState): VideoViewState =
        VideoViewState.Content(filepath, subtitleFilePath)
}
