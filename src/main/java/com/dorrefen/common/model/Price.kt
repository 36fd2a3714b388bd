package com.dorrefen.common.model

import java.io.Serializable

/**
 * The price of a shop product in a currency: the original amount and the discounted one.
 */
data class Price(
    val currency: String? = null,
    val discounted: PriceValue? = null,
    val original: PriceValue? = null
) : Serializable

/**
 * True when both amounts are known and the discounted one is lower than the original. Each
 * amount is read from numeric_float first, then numeric.
 */
fun Price?.getHasDiscounted(): Boolean {
    val discounted = this?.discounted?.let { it.numeric_float?.toDoubleOrNull() ?: it.numeric } ?: return false
    val original = this.original?.let { it.numeric_float?.toDoubleOrNull() ?: it.numeric } ?: return false
    return discounted < original
}
