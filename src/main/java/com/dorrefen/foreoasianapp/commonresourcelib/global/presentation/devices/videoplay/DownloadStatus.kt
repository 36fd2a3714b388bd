package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

/**
 * The state of a video download.
 */
enum class DownloadStatus {
    START,
    DOWNLOADING,
    COMPLETED,
    ERROR,
    CANCEL
}
