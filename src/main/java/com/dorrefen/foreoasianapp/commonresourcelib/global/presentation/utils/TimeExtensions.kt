/*
 * Turns epoch milliseconds, Dates, SRT timestamps and second counts into display strings, and
 * parses SRT time back into milliseconds. The Long date converters use java.time on API 26 and
 * above, handing off to displayableFormat or displayableFormatTime at the bottom of the file.
 * Below API 26 they use SimpleDateFormat instead. Both paths use the device's default time zone,
 * so they give the same text. Each call builds its own SimpleDateFormat rather than sharing one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 不同版本转换日期时间
 */
fun Long.toLocalDateDisplayString(): String {
    // Example: 0L in a UTC+8 zone gives "01/01/1970" on either branch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
            .displayableFormat(outputForm = "dd/MM/yyyy")
    } else {
        val mSdf = SimpleDateFormat("dd/MM/yyyy")
        mSdf.timeZone = TimeZone.getDefault()
        return mSdf.format(this)
    }
}

fun Date.toLocalDateDisplayMonthString(language: String = "en"): String {
    // The Locale comes from the language code, so the default "en" gives full English month names
    // such as "January".
    val mSdf = SimpleDateFormat("MMMM", Locale(language))
    mSdf.timeZone = TimeZone.getDefault()
    return mSdf.format(this)
}

fun Date.toLocalDateDisplayWeekString(
    pattern: String = "EEEE",
    language: String = "en"
): String {
    val mSdf = SimpleDateFormat(pattern, Locale(language))
    mSdf.timeZone = TimeZone.getDefault()
    return mSdf.format(this)
}

fun Long.toLocalDateTime(
): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
            .displayableFormatTime(outputForm = "yyyy-MM-dd'T'HH:mm:ss")
    } else {
        val mSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        mSdf.timeZone = TimeZone.getDefault()
        return mSdf.format(this)
    }
}

fun Long.toMinutesAndSeconds(): String {
    // Minutes are taken modulo 60, so whole hours drop out, and %2d pads with a space. 75000 gives
    // " 1:15", and 3675000 also gives " 1:15".
    return String.format(
        "%2d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1)
    )
}

fun Long.secondsLeft(): Long {
    // Only the seconds within the current minute count, plus one: 75000 gives 15 + 1 = 16, and
    // 60000 gives 0 + 1 = 1.
    return TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1) + 1
}

//00:01:18,637-->00:01:29,872

/***
 *解析srt中的时间为 毫秒的 Long
 *@return Long -- 毫秒
 */
fun String?.srtTime2Millis(): Long {
    var millis: Long = 0
    // Null, empty or colon-free input returns 0, as does any split into other than three parts.
    // Non-numeric parts make Integer.parseInt throw NumberFormatException.
    if (this != null && this.isNotEmpty() && this.contains(":")) {
        val split = this.trim().split(":")
        if (split.size == 3) {
            val hour = Integer.parseInt(split[0])
            val minute = Integer.parseInt(split[1])
            val secondParts = split[2].split(",")
            val second = Integer.parseInt(secondParts[0])
            val milli = if (secondParts.size > 1) Integer.parseInt(secondParts[1]) else 0
            // For "00:01:18,637" this gives 0 + 60000 + 18000 + 637 = 78637. The 1000L factors
            // keep the arithmetic in Long.
            millis =
                hour * 60 * 60 * 1000L + minute * 60 * 1000L + second * 1000L + milli
        }
    }
    return millis
}


/***
 * 秒数转为分钟字符串，最多保留一位小数
 *@return String
 */
fun Int?.second2MinString(): String {
    if (this != null) {
        val second = this
        var timeStr: String
        if (second % 60 == 0) {
            timeStr = (second / 60).toString()
        } else {
            // Cuts the Float text one digit after the point, so the value is truncated, not
            // rounded. 90 gives "1.5", while 61 gives "1.0", which the next step turns into "1".
            timeStr = (second / 60f).toString().substring(0, (second / 60f).toString().indexOf(".") + 2)
            val split = timeStr.split(".")
            timeStr = if (split[1] == "0") {
                split[0]
            } else {
                timeStr
            }
        }
        return timeStr
    } else {
        return ""
    }
}

/**
 * The date written in the pattern outputForm, e.g. "dd/MM/yyyy".
 */
@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.displayableFormat(outputForm: String): String =
    format(DateTimeFormatter.ofPattern(outputForm))

/**
 * The date and time written in the pattern outputForm, e.g. "yyyy-MM-dd'T'HH:mm:ss".
 */
@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.displayableFormatTime(outputForm: String): String =
    format(DateTimeFormatter.ofPattern(outputForm))
