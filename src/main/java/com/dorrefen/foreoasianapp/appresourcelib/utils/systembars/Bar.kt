package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import androidx.annotation.ColorInt

/**
 * One system bar of a window. Each setter returns the bar for chaining.
 */
interface Bar {
    fun color(@ColorInt color: Int): Bar

    /**
     * True lets the window's content draw under the bar.
     */
    fun overlay(value: Boolean): Bar

    /**
     * True gives the bar dark icons for a light background.
     */
    fun light(value: Boolean): Bar

    /**
     * True lets the system keep the bar readable over the content.
     */
    fun contrast(value: Boolean): Bar
}
