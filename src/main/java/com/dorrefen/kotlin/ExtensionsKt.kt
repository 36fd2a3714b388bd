/*
 * Small standalone extension helpers for toasts, dp/px conversion, duration and byte-size text, a
 * font asset and visibility, with no shared state.
 */
@file:JvmName("ExtensionsKt")

package com.dorrefen.kotlin

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.app.DorrefenApp

/**
 * activity is null when the fragment is detached.
 */
fun Fragment.showToast(content: String): Toast =
    Toast.makeText(activity?.applicationContext, content, Toast.LENGTH_SHORT).apply { show() }

/**
 * The receiver is not used; the toast uses the context from DorrefenApp.get().
 */
fun Context.showToast(content: String): Toast =
    Toast.makeText(DorrefenApp.get(), content, Toast.LENGTH_SHORT).apply { show() }

fun View.dip2px(dipValue: Float): Int {
    val scale = this.resources.displayMetrics.density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5, which becomes 28.
    return (dipValue * scale + 0.5f).toInt();
}

fun View.px2dip(pxValue: Float): Int {
    val scale = this.resources.displayMetrics.density;
    return (pxValue / scale + 0.5f).toInt();
}

/**
 * Treats duration as seconds: 125 gives "02' 05''". A null argument throws at the !! below.
 */
fun durationFormat(duration: Long?): String {
    //防止出现一位的情况，故多加了0
    val min = duration!! / 60
    val sec = duration % 60
    var timeFormat = if (min <= 9) {
        if (sec <= 9) "0$min' 0$sec''" else "0$min' $sec''"
    } else {
        if (sec <= 9) "$min' 0$sec''" else "$min' $sec''"
    }
    return timeFormat
}

/**
 * Treats total as bytes. 1000 bytes gives "0 KB". 600 × 1024 bytes reaches 512 KB, so it is shown
 * as 600 / 1024 MB rounded to two places, "0.59 MB".
 */
fun Context.dataFormat(total: Long): String {
    val textSpeed: String
    val speed: Int = (total / 1024).toInt()
    if (speed < 512) {
        textSpeed = "$speed KB"
    } else {
        val mSpeed: Double = speed / 1024.0
        textSpeed = "${Math.round(mSpeed * 100).toDouble() / 100} MB"
    }
    return textSpeed


}

/**
 * 获取手写字体
 */
fun TextView.setSignPainterFonts(): Typeface {
    // Builds a new Typeface on each call; the receiver only supplies the context.
    return Typeface.createFromAsset(this.context.assets, "font/sign_painter.ttc")
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) {
        View.VISIBLE
    } else {
        // GONE, so a hidden view also gives up its layout space.
        View.GONE
    }
}
