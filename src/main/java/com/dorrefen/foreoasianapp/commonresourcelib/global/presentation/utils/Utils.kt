package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.core.text.HtmlCompat

object Utils {

    /**
     * Reads the hex text as one unsigned number, e.g. "012C" gives 300; text that is not hex
     * gives 0, and so does null.
     */
    fun hex2Decimal(hex: String?): Int = hex?.trim()?.toIntOrNull(16) ?: 0

    /**
     * Two uppercase hex digits per byte, e.g. {0x0A, -1} gives "0AFF"; null gives "".
     */
    fun byte2String(bytes: ByteArray?): String = bytes?.byte2String() ?: ""

    /**
     * Turns the escaped characters of a server text (HTML entities such as "&amp;") back into
     * the characters themselves.
     */
    fun escapeCharacter(text: String): String =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /**
     * Whether the activity of the class is the top one of this app's task.
     */
    @Suppress("DEPRECATION")
    fun isTopActivity(context: Context, clazz: Class<out Activity>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val top = activityManager.getRunningTasks(1)?.firstOrNull()?.topActivity ?: return false
        return top.className == clazz.name
    }
}
