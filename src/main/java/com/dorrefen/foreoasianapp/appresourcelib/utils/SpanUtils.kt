package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text for a TextView piece by piece. Each setter styles the piece appended last;
 * create() puts the text into the view.
 */
class SpanUtils private constructor(private val textView: TextView) {

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }

    private val builder = SpannableStringBuilder()
    private var pieceStart = 0
    private var pieceEnd = 0
    private var hasClickSpan = false

    fun append(text: CharSequence): SpanUtils {
        pieceStart = builder.length
        builder.append(text)
        pieceEnd = builder.length
        return this
    }

    /**
     * Appends the text and a line break after it; the styles cover the text only.
     */
    fun appendLine(text: CharSequence): SpanUtils {
        append(text)
        builder.append("\n")
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils =
        setSpan(ForegroundColorSpan(color))

    fun setUnderline(): SpanUtils = setSpan(UnderlineSpan())

    /**
     * Size in sp when isSp is true, otherwise in px.
     */
    fun setFontSize(size: Int, isSp: Boolean): SpanUtils = setSpan(AbsoluteSizeSpan(size, isSp))

    fun setTypeface(typeface: Typeface): SpanUtils = setSpan(object : MetricAffectingSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    })

    /**
     * Makes the last piece tappable, in the colour given and underlined or not.
     */
    fun setClickSpan(@ColorInt color: Int, underline: Boolean, onClick: (View) -> Unit): SpanUtils {
        hasClickSpan = true
        return setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    /**
     * Sets the built text on the view and returns it. Tappable pieces get the link movement method
     * and no highlight colour.
     */
    fun create(): SpannableStringBuilder {
        if (hasClickSpan) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
        textView.text = builder
        return builder
    }

    private fun setSpan(span: Any): SpanUtils {
        builder.setSpan(span, pieceStart, pieceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
