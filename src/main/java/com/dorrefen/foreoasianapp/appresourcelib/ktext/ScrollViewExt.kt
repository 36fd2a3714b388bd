/*
 * Restyles a NestedScrollView's vertical scrollbar. It builds two rounded rectangle
 * GradientDrawables, one for the thumb and one for the track, from the given colors and dp sizes.
 * It installs them by calling View's scrollbar-drawable setters through reflection, then refreshes
 * the drawable state. Any failure is printed and ignored.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import java.lang.reflect.Method

fun NestedScrollView.setScrollBarStyleColor(
    /** 滚动块 颜色 */
    @ColorInt thumbColor: Int,
    /** 滚动轨道 颜色 */
    @ColorInt trackColor: Int,
    /** 滚动块 宽度 单位：dp */
    thumbWidth: Int = 4,
    /** 滚动轨道 宽度 单位：dp */
    trackWidth: Int = 4,
    /** 圆角大小 单位：dp */
    cornerRadius: Int = 2
) {
    try {
        // Only the thickness is fixed, converted from dp to pixels by dip2px; the height is left
        // at 0.
        val dThumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = context.dip2px(cornerRadius).toFloat()
            setColor(thumbColor)
            setSize(context.dip2px(thumbWidth), 0)
        }

        val dTrackDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = context.dip2px(cornerRadius).toFloat()
            setColor(trackColor)
            setSize(context.dip2px(trackWidth), 0)
        }
        // The setters are found on View by name; if the platform lacks them, the
        // NoSuchMethodException reaches the catch and the scrollbar keeps its current look.
        var m: Method = View::class.java.getDeclaredMethod("setVerticalScrollbarThumbDrawable", Drawable::class.java)
        m.isAccessible = true
        m.invoke(this, dThumbDrawable)
        // If only this lookup fails, the thumb stays changed while the track does not.
        m = View::class.java.getDeclaredMethod("setVerticalScrollbarTrackDrawable", Drawable::class.java)
        m.isAccessible = true
        m.invoke(this, dTrackDrawable)
        refreshDrawableState()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
