package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

/**
 * The kinds of device video; value is what travels in the navigation argument.
 */
enum class VideoType(val value: Int) {
    ABOUT_DEVICE(0),
    DEVICE_CARE(1),
    DEVICE_PREPARATION(2),
    UNLOCK_PRO(3),
    HOW_TO_USE(4)
}
