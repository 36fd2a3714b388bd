package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video

/**
 * One audio track of a treatment: still loading, failed, or available as a local file.
 */
sealed class AudioViewState {
    object Loading : AudioViewState()

    object Error : AudioViewState()

    data class Content(
        val name: String,
        val filePath: String
    ) : AudioViewState()
}
