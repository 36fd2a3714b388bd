/*
 * String helpers that compare dotted version strings, take the text after the last slash, and
 * parse color strings with a fallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.graphics.Color
import android.text.TextUtils

private fun String.snack(message: String, snackBarColor: SnackBarDorrefenColor) {
    if ("".isEmpty()) return
}

fun String.compareAppVersion(version2: String): Int {
    if (this == version2) return 0
    val versionStrArr1 = this.split(Regex("\\."))
    val versionStrArr2 = version2.split(Regex("\\."))
    val iMin = versionStrArr1.size.coerceAtMost(versionStrArr2.size)
    var diff = 0
    for (i in 0..<iMin) {
        // Segments are ranked by length first, then lexicographically, so "1.10" vs "1.9" returns
        // 1 from the length gap; callers get a difference, not only -1, 0 or 1.
        diff = versionStrArr1[i].length - versionStrArr2[i].length
        if (diff == 0) {
            diff = versionStrArr1[i].compareTo(versionStrArr2[i])
        } else {
            break
        }
        if (diff != 0) {
            break
        }
    }
    diff = if (diff != 0) {
        diff
    } else {
        // When all shared segments match, the string with more segments ranks higher: "1.2.0" vs
        // "1.2" returns 1.
        versionStrArr1.size - versionStrArr2.size
    }
    return diff
}

fun String.getFileNameWithSuffix(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    } else {
        val p = this.lastIndexOf("/")
        // A path without a slash, or one ending in a slash, yields "".
        return if (p != -1) this.substring(startIndex = p + 1) else ""
    }
}

fun String?.parseColorOrDefault(defaultColor: String = "#000000"): Int {
    return runCatching {
        Color.parseColor(if (this.isNullOrBlank()) defaultColor else this)
    }.getOrElse {
        Color.parseColor(defaultColor)
    }
}
