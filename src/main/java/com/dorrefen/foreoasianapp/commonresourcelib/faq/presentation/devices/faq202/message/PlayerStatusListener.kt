/*
 * Receives integer player status updates and deletes the video file at the given path when the
 * status equals 8.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil

class PlayerStatusListener(
    private val videoFilePath: String
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 8) FileUtil.delete(videoFilePath)
    }
}
