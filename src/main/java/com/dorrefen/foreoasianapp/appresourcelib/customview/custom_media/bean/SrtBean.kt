package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.bean

/**
 * One cue of an SRT subtitle file: its number, when it shows and hides (milliseconds from the
 * start of the video) and its text, lines joined with "\n".
 */
data class SrtBean(
    var index: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var content: String? = null
)
