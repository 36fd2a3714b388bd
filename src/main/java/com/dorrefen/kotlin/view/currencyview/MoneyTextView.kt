/*
 * Builds the shown text as spans from separately kept parts: the amount, the prefix, the suffix
 * and the currency symbol, each styled by sizes and a color read from XML attributes. Every setter
 * stores its part and calls render, which rebuilds the whole text and hands it to the base
 * TextView setter, so the stored amount is never replaced by the formatted string. Text set while
 * the base class is being built goes straight through; after that it becomes the amount.
 */
package com.dorrefen.kotlin.view.currencyview

import android.content.Context
import android.graphics.Paint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorrefen.foreoasianapp.R

/**
 * A price: an optional prefix, the currency symbol, the amount (its decimal part in its own size)
 * and an optional suffix. The attributes give the symbol, the sizes and color, whether a missing
 * amount shows as 0 and whether the price is struck through.
 */
class MoneyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ICurrencyFeature {

    private var value: CharSequence? = null
    private var symbol: CharSequence? = null
    private var prefixText: CharSequence? = null
    private var suffixText: CharSequence? = null
    private var symbolSize = 0
    private var symbolColor = 0
    private var decimalSize = 0
    private var prefixSuffixSize = 0
    private var nullToZero = false
    private var rightTopIconClickable = false
    /**
     * False while the base constructor runs, so any setText it makes bypasses the amount handling
     * below.
     */
    private var initialized = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MoneyTextView).apply {
            try {
                symbol = getString(R.styleable.MoneyTextView_currencySymbol)
                symbolSize = getDimensionPixelSize(R.styleable.MoneyTextView_currencySymbolSize, 0)
                symbolColor = getColor(R.styleable.MoneyTextView_currencySymbolTextColor, 0)
                decimalSize = getDimensionPixelSize(R.styleable.MoneyTextView_decimalTextSize, 0)
                prefixSuffixSize = getDimensionPixelSize(R.styleable.MoneyTextView_prefixSuffixTextSize, 0)
                nullToZero = getBoolean(R.styleable.MoneyTextView_nullToZero, false)
                rightTopIconClickable = getBoolean(R.styleable.MoneyTextView_rightTopDrawable, false)
                if (rightTopIconClickable) isClickable = true
                prefixText = getString(R.styleable.MoneyTextView_prefixText)
                suffixText = getString(R.styleable.MoneyTextView_suffixText)
                // Only the string true, in any case, turns the strike on; a missing attribute
                // gives false.
                setStrikeThrough(getString(R.styleable.MoneyTextView_strikeThrough).toBoolean())
            } finally {
                recycle()
            }
        }
        // Text from android:text becomes the amount; an empty one counts as none, so nullToZero
        // can apply.
        value = text?.takeIf { it.isNotEmpty() }
        initialized = true
        render()
    }

    /**
     * The amount is kept and shown between the prefix and the suffix.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!initialized) {
            super.setText(text, type)
            return
        }
        value = text
        render()
    }

    /**
     * A null amount shows as 0 only with nullToZero; an empty amount stays empty either way.
     */
    override fun getValueString(): String = value?.toString() ?: if (nullToZero) "0" else ""

    override fun setText(text: CharSequence?, prefixText: CharSequence?) {
        this.prefixText = prefixText
        // Goes through the one-argument setText, which reaches the override above and renders
        // once.
        setText(text)
    }

    override fun setText(text: CharSequence?, prefixText: CharSequence?, suffixText: CharSequence?) {
        this.prefixText = prefixText
        this.suffixText = suffixText
        setText(text)
    }

    override fun setSymbol(symbolString: CharSequence?) {
        symbol = symbolString
        render()
    }

    override fun clearPrefixText() = setPrefixText(null)

    override fun clearSuffixText() = setSuffixText(null)

    override fun setPrefixText(prefixText: CharSequence?) {
        this.prefixText = prefixText
        render()
    }

    override fun setSuffixText(suffixText: CharSequence?) {
        this.suffixText = suffixText
        render()
    }

    override fun setStrikeThrough(strikeThrough: Boolean) {
        // Only the strike-through bit changes; other paint flags such as anti-aliasing are kept.
        paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /**
     * Whether the price reacts to taps (its top-right icon opens details).
     */
    fun setRightTopIconClick(clickable: Boolean) {
        rightTopIconClickable = clickable
        isClickable = clickable
    }

    private fun render() {
        val amount = getValueString()
        val spanny = Spanny()
        prefixText?.let { spanny.append(it, sizeSpan(prefixSuffixSize)) }
        // With no amount, the symbol is left out and only the prefix and suffix show.
        if (amount.isNotEmpty()) {
            symbol?.let { spanny.append(it, sizeSpan(symbolSize), colorSpan(symbolColor)) }
            // Example: 12.50 with symbol $ gives $ in the symbol size and color, 12 in the text
            // size and .50 in the decimal size; only the first dot splits.
            val point = amount.indexOf('.')
            if (point >= 0) {
                spanny.append(amount.substring(0, point))
                spanny.append(amount.substring(point), sizeSpan(decimalSize))
            } else {
                spanny.append(amount)
            }
        }
        suffixText?.let { spanny.append(it, sizeSpan(prefixSuffixSize)) }
        // Calls the base setter directly so the override does not store the formatted text as the
        // amount.
        super.setText(spanny, BufferType.SPANNABLE)
    }

    /**
     * A size of 0, the default for a missing attribute, adds no span, so that part keeps the
     * view's text size.
     */
    private fun sizeSpan(size: Int): Any? = if (size > 0) AbsoluteSizeSpan(size) else null

    private fun colorSpan(color: Int): Any? = if (color != 0) ForegroundColorSpan(color) else null
}
