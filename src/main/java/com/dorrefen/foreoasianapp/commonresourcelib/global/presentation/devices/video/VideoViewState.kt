package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video

/**
 * The treatment video of a screen: still loading, failed, or available as a local file with an
 * optional subtitle file.
 */
sealed class VideoViewState {
    object Loading : VideoViewState()

    object Error : VideoViewState()

    data class Content(
        val filePath: String,
        val subtitleFilePath: String? = null
    ) : VideoViewState()
}
