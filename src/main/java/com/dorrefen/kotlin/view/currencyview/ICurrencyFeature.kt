package com.dorrefen.kotlin.view.currencyview

/**
 * For TextView
 */
interface ICurrencyFeature {
    fun getValueString(): String
    /**
     * Show text on TextView after the prefix text
     *
     * @param text       text shown after the prefix
     * @param prefixText prefix text
     */
    fun setText(text: CharSequence?, prefixText: CharSequence?)

    /**
     * Show text on TextView between the prefix text and the suffix text
     *
     * @param text       text shown after the prefix
     * @param prefixText prefix text
     * @param suffixText suffix text
     */
    fun setText(text: CharSequence?, prefixText: CharSequence?, suffixText: CharSequence?)

    /**
     * Set currency symbol
     */
    fun setSymbol(symbolString: CharSequence?)

    fun clearPrefixText()
    fun clearSuffixText()

    /**
     * The two sides are set and cleared separately, so the prefix can change without touching the
     * suffix.
     */
    fun setPrefixText(prefixText: CharSequence?)
    fun setSuffixText(suffixText: CharSequence?)

    /**
     * Set text with strikethrough style
     */
    fun setStrikeThrough(strikeThrough: Boolean)
}
