/*
 * Holds color helpers: one formats a color int as a lowercase "#rrggbb" string and drops the
 * alpha, and the other resolves the module's lightCyan color resource for a context.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * desc   : Convert an int color to a string
 **/
fun Int.doRGBtoHexEncoding(): String {
    val buffer = StringBuffer()
    var r = Integer.toHexString(Color.red(this))
    var g = Integer.toHexString(Color.green(this))
    var b = Integer.toHexString(Color.blue(this))
    // Pads single-digit channels. For 0xFF0A80FF, red 10 becomes "a" and then "0a", giving
    // "#0a80ff".
    if (r.length == 1) r = "0$r"
    if (g.length == 1) g = "0$g"
    if (b.length == 1) b = "0$b"
    buffer.append("#")
    buffer.append(r)
    buffer.append(g)
    buffer.append(b)
    return buffer.toString()
}

fun getAppColor(context: Context): Int {
    // Resolves the color through the given context, so the result follows that context's
    // resources.
    return ContextCompat.getColor(context, R.color.lightCyan)
}
