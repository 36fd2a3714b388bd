/*
 * Null-tolerant Context helpers that resolve color state lists, colors and drawables through
 * ContextCompat, giving null or a fallback when the receiver is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context?.getColorStateListOrNull(id: Int): ColorStateList? =
    this?.let { ContextCompat.getColorStateList(this, id) }

/**
 * With a null context the caller's defaultColor, 0 unless given, is returned instead of a resolved
 * color.
 */
fun Context?.getSingleColor(id: Int, defaultColor: Int = 0): Int =
    this?.let { ContextCompat.getColor(this, id) } ?: defaultColor

fun Context?.getDrawableOrNull(id: Int): Drawable? =
    this?.let { ContextCompat.getDrawable(this, id) }
