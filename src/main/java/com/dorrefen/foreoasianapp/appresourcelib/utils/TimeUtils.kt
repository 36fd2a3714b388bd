/*
 * Formats epoch milliseconds as a date or as a date with time, using a locale built from the saved
 * language flag. A null input gives "".
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import com.dorrefen.network.PreferencesUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * The language is read from preferences only on first use; "en" is used when it is missing or
     * empty. Later changes to the flag do not reach the formatter.
     */
    private val dayFormat by lazy {
        SimpleDateFormat(
            "MMM dd, yyyy",
            Locale(
                PreferencesUtil.getString(
                    "select_language_flag",
                    "en"
                ).ifEmpty {
                "en"
                }, ""
            )
        )
    }

    private val timeFormat by lazy {
        SimpleDateFormat(
            "MMM dd,yyyy HH:mm",
            Locale(
                PreferencesUtil.getString(
                    "select_language_flag",
                    "en"
                ).ifEmpty {
                "en"
                }, ""
            )
        )
    }

    fun formatDayTime(timeInMillis: Long?) = timeInMillis?.let { dayFormat.format(Date(it)) } ?: ""

    fun formatTime(timeInMillis: Long?) = timeInMillis?.let { timeFormat.format(Date(it)) } ?: ""
}
