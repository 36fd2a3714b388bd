/*
 * Extension helpers that turn millisecond, second and timestamp-string values into display text or
 * milliseconds.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import java.util.concurrent.TimeUnit

fun Long.toMinutesAndSeconds(): String {
    // Minutes wrap at 60 and "%2d" pads with a space, e.g. 125000 ms gives " 2:05".
    return String.format(
        "%2d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1)
    )
}

fun Long.secondsLeft(): Long {
    // Seconds within the current minute plus one, e.g. 59999 ms gives 60 and 0 ms gives 1.
    return TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1) + 1
}

/**
 * 将 时:分:秒 转换 毫秒
 */
fun String?.srtTime2Millis(): Long {
    if (this == null || this.isEmpty() || !this.contains(":")) {
        return 0
    }
    val split = this.trim().split(":")
    // Only "H:M:S" with an optional ",millis" part is accepted; anything else returns 0.
    if (split.size != 3) {
        return 0
    }
    // Non-numeric parts make toInt throw. Millis are taken as written, e.g. "00:01:02,500" gives
    // 62500.
    val hour = split[0].toInt()
    val min = split[1].toInt()
    val secondParts = split[2].split(",")
    val second = secondParts[0].toInt()
    val milli = if (secondParts.size > 1) secondParts[1].toInt() else 0

    val secondMillis = second * 1000L
    val minMillis = min * 60 * 1000L
    val hourMillis = hour * 3600 * 1000L
    return hourMillis + minMillis + secondMillis + milli
}


/**
 * Converts seconds to minutes, keeping one decimal cut off rather than rounded: 120 gives "2", 90
 * gives "1.5", 61 gives "1".
 */
fun Int?.second2MinString(): String {
    if (this == null) {
        return ""
    }
    return if (this % 60 == 0) {
        (this / 60).toString()
    } else {
        val rawValue: String = (this / 60f).toString()
        val splitStrings = rawValue.substring(0, rawValue.indexOf(".") + 2).split(".")
        // A ".0" remainder is dropped so whole-looking results show no decimal.
        if (splitStrings[1] == "0") {
            splitStrings[0]
        } else {
            rawValue.substring(0, rawValue.indexOf(".") + 2)
        }
    }
}
