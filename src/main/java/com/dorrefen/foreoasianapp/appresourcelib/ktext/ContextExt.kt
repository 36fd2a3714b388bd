/*
 * Context helpers that accept a null receiver and then return null, a default or do nothing
 * instead of throwing.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context?.getColorStateListOrNull(id: Int): ColorStateList? =
    this?.let { ContextCompat.getColorStateList(it, id) }

/**
 * A null context returns defaultColor, which is 0 unless given.
 */
fun Context?.getColorOrDefault(id: Int, defaultColor: Int = 0) =
    this?.let { ContextCompat.getColor(it, id) } ?: defaultColor

fun Context?.getDrawableOrNull(id: Int): Drawable? =
    this?.let { ContextCompat.getDrawable(it, id) }

fun Context?.copyTextToClipboard(text: String, toastText: String? = null) {
    this ?: return
    // Without a clipboard service, neither the copy nor the toast happens.
    val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java) ?: return
    clipboardManager.setPrimaryClip(ClipData.newPlainText("DorrefenCopyText", text))
    // The toast is shown only when toastText is passed, and only after the clip is set.
    toastText ?: return
    showCenterToast(toastText)
}
