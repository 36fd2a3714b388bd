package com.dorrefen.common.model

/**
 * Download state of a media file.
 */
sealed class ContentState {

    /** Downloaded and on disk. */
    object Available : ContentState()

    /** Being downloaded (or paused). */
    object Loading : ContentState()

    /** The download failed. */
    object Error : ContentState()

    /** Not downloaded, or the download was cancelled. */
    object Unavailable : ContentState()
}
