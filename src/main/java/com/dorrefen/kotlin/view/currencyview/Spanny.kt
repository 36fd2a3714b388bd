/*
 * A SpannableStringBuilder whose append overloads attach spans to exactly the text just appended
 * and return the builder for chaining. Every span set through the three-argument setSpan uses the
 * current flag, which setFlag changes for later calls only, and null spans are skipped.
 * findAndSpan marks each non-overlapping occurrence of a substring, while the companion builds
 * one-off SpannableStrings.
 */
package com.dorrefen.kotlin.view.currencyview

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

class Spanny : SpannableStringBuilder {
    private var flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

    constructor() : super("")
    constructor(text: CharSequence?) : super(text)

    constructor(text: CharSequence?, vararg spans: Any?) : super(text) {
        for (span in spans) {
            setSpan(span, 0, length)
        }
    }

    constructor(text: CharSequence, span: Any?) : super(text) {
        setSpan(span, 0, text.length)
    }

    fun append(text: CharSequence?, vararg spans: Any?): Spanny {
        if (text == null) {
            return this
        }
        append(text)
        for (span in spans) {
            // The appended run spans from the old length to the new one: after "ab" plus "cd",
            // length is 4 and each span covers 2 to 4.
            setSpan(span, length - text.length, length)
        }
        return this
    }

    fun append(text: CharSequence?, span: Any?): Spanny {
        if (text == null) {
            return this
        }
        append(text)
        setSpan(span, length - text.length, length)
        return this
    }

    fun append(text: CharSequence, imageSpan: ImageSpan?): Spanny {
        // the leading "." is the placeholder character covered by the image span
        val dotText = ".$text"
        append(dotText)
        // Only the single placeholder is covered: appending "x" to "ab" gives "ab.x", and the
        // image span covers 2 to 3, leaving the text after it plain.
        setSpan(imageSpan, length - dotText.length,
            length - dotText.length + 1)
        return this
    }

    override fun append(text: CharSequence): Spanny {
        super.append(text)
        return this
    }

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    fun setSpan(span: Any?, start: Int, end: Int) {
        if (span == null) {
            return
        }
        setSpan(span, start, end, flag)
    }

    fun setColorSpan(span: Any?, color: Int, start: Int, end: Int) {
        if (span == null) {
            return
        }
        setSpan(span, start, end, flag)
    }

    /**
     * Each match asks getSpan for a fresh object, since one span instance can be attached only
     * once per spannable; the search resumes after each match, so "aa" in "aaa" is marked only
     * from 0 to 2.
     */
    fun findAndSpan(textToSpan: CharSequence, getSpan: GetSpan): Spanny {
        var index = 0
        while (index != -1) {
            index = toString().indexOf(textToSpan.toString(), index)
            if (index != -1) {
                setSpan(getSpan.getSpan(), index, index + textToSpan.length)
                index += textToSpan.length
            }
        }
        return this
    }

    interface GetSpan {
        fun getSpan(): Any?
    }

    companion object {
        fun spanText(text: CharSequence, span: Any?): SpannableString {
            val spannableString = SpannableString(text)
            // Uses a fixed exclusive flag, since these helpers have no instance flag to read.
            spannableString.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun spanText(text: CharSequence, vararg spans: Any?): SpannableString {
            val spannableString = SpannableString(text)
            for (span in spans) {
                spannableString.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }
}
