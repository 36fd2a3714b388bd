/*
 * Extensions that show text on a TextView with an icon before or after it, drawn as an image span.
 * textAppendImage chooses the icon source: a URL is loaded by Glide through textAppendUrlImage,
 * and a resource id is resolved to a Drawable. Both paths end in textAppendDrawable, which sizes
 * the icon and builds the spannable text. A null TextView makes every entry point do nothing.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrefen.foreoasianapp.appresourcelib.utils.VerticalImageSpan
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * 设置图片URL
 * @param text 文本
 * @param drawableResId 新Icon的 android 资源id
 * @param iconUrl 新Icon的url
 * @param drawableWidth 添加图片的宽度，单位dp
 * @param drawableHeight 添加图片的高度，单位dp
 * @param start 新Icon是否作为整个文本的前缀
 */
@SuppressLint("SetTextI18n")
fun TextView?.textAppendImage(
    text: String? = null,
    drawableResId: Int? = null,
    iconUrl: String? = null,
    drawableWidth: Int? = null,
    drawableHeight: Int? = null,
    start: Boolean = false
) {
    if (this == null) return
    // Cancels any Glide load still pending on this view, so an earlier, slower URL request cannot
    // overwrite the text set by this call.
    Glide.with(context).clear(this)
    when {
        !iconUrl.isNullOrBlank() -> {
            textAppendUrlImage(text, iconUrl, drawableWidth, drawableHeight, start)
        }

        // A null id or -1 means no icon, so only the text is shown.
        drawableResId == -1 || drawableResId == null -> {
            textAppendDrawable(text, null, drawableWidth, drawableHeight, start)
        }

        else -> {
            val drawable: Drawable? = ContextCompat.getDrawable(context, drawableResId)
            textAppendDrawable(text, drawable, drawableWidth, drawableHeight, start)
        }
    }
}

/**
 * 设置图片Drawable
 * @param text
 * @param drawable iconDrawable
 * @param drawableWidth 添加图片的宽度，单位dp
 * @param drawableHeight 添加图片的高度，单位dp
 * @param start 新Icon是否作为整个文本的前缀
 */
@SuppressLint("SetTextI18n")
fun TextView?.textAppendDrawable(
    text: String? = null,
    drawable: Drawable? = null,
    drawableWidth: Int? = null,
    drawableHeight: Int? = null,
    start: Boolean = false
) {
    if (this == null) return
    // With blank text or no drawable, the text is set as is with no icon, so blank text drops even
    // a loaded image.
    val spannableStringBuilder = if (text.isNullOrBlank() || drawable == null) {
        SpannableStringBuilder(text ?: "")
    } else {
        // Given sizes are in dp and are converted with dip2px; a missing size falls back to the
        // drawable's intrinsic size.
        val width: Int = drawableWidth?.let { context.dip2px(it) } ?: drawable.intrinsicWidth
        val height: Int = drawableHeight?.let { context.dip2px(it) } ?: drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)

        if (start) {
            SpannableStringBuilder().apply {
                // The single space at index 0 is drawn as the icon, and the two spaces after it
                // separate the icon from the text.
                append(" ")
                setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("  ")
                append(text)
            }
        } else {
            SpannableStringBuilder(text).apply {
                // For a trailing icon, the last of the two appended spaces becomes the icon: text
                // "ab" gives "ab  " of length 4, the span covers index 3, and one space is left as
                // the gap.
                append("  ")
                setSpan(
                    VerticalImageSpan(drawable),
                    length - 1,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
}

/**
 * 设置图片URL
 * @param text 文本
 * @param iconUrl 新Icon的url
 * @param drawableWidth 添加图片的宽度，单位dp
 * @param drawableHeight 添加图片的高度，单位dp
 * @param start 新Icon是否作为整个文本的前缀
 */
private fun TextView?.textAppendUrlImage(
    text: String? = null,
    iconUrl: String? = null,
    drawableWidth: Int? = null,
    drawableHeight: Int? = null,
    start: Boolean = false,
) {
    if (this == null) return
    if (text.isNullOrBlank() || iconUrl.isNullOrBlank()) {
        setText(text)
        return
    }
    // The target is bound to this TextView. A loaded image goes to textAppendDrawable, and a
    // failed load falls back to the text without an icon.
    Glide.with(context).load(iconUrl).into(object : CustomViewTarget<TextView, Drawable>(this) {
        override fun onResourceCleared(placeholder: Drawable?) {
            // No need handle
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            textAppendDrawable(text, null, drawableWidth, drawableHeight, start)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            textAppendDrawable(text, resource, drawableWidth, drawableHeight, start)
        }
    })
}
