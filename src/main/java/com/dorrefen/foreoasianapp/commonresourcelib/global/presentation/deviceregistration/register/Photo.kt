package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import java.io.File

/**
 * The purchase evidence photo: its file, once there is one, and whether it is ready to be shown
 * and uploaded (the camera or picker has finished writing it).
 */
class Photo(
    val file: File? = null,
    isReady: Boolean = false
) {
    private val ready = isReady

    fun isReady(): Boolean = ready
}
