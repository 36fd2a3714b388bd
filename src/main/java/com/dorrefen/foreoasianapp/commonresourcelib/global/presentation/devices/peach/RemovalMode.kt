package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach

/**
 * The hair removal modes of a PEACH device.
 */
sealed class RemovalMode {
    object Basic : RemovalMode()

    object Pro : RemovalMode()

    object Face : RemovalMode()
}
