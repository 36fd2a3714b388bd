package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Text led by a picture, such as a colored dot in front of a title or a list line.
 */
object TextAndPictureUtil {

    /**
     * The picture at its own size, a space, then the text.
     */
    @JvmStatic
    fun getText(text: String, drawable: Drawable): CharSequence {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return SpannableString("  $text").apply {
            setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The text alone when the picture cannot be loaded.
     */
    @JvmStatic
    fun getText(context: Context, text: String, @DrawableRes drawableRes: Int): CharSequence {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return text
        return getText(text, drawable)
    }
}
