package com.dorrefen.foreoapp.faqcare.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * Styles parts of a text: each setter styles the first occurrence of its target in the text, or
 * nothing when the target is not in it.
 */
object SpannableUtils {

    fun builder(text: CharSequence): Builder = Builder(text)

    class Builder(text: CharSequence) {

        private val spannable = SpannableString(text)

        /**
         * Sets the target in the normal (not bold or italic) style.
         */
        fun setFontNormal(target: String): Builder = span(target, StyleSpan(Typeface.NORMAL))

        /**
         * Sets the target's text size, in dp when dip is true, else in pixels.
         */
        fun setSize(size: Int, dip: Boolean, target: String): Builder = span(target, AbsoluteSizeSpan(size, dip))

        fun build(): SpannableString = spannable

        private fun span(target: String, what: Any): Builder {
            val start = if (target.isEmpty()) -1 else spannable.indexOf(target)
            if (start >= 0) {
                spannable.setSpan(what, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }
    }
}
