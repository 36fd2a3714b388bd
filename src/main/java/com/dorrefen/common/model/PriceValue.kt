package com.dorrefen.common.model

import java.io.Serializable

/**
 * One amount of a price: the text to display, the number (also as text) and the currency symbol
 * with its position (0 before the number).
 */
data class PriceValue(
    val display: String? = null,
    val numeric: Double? = null,
    val numeric_float: String? = null,
    val symbol: String? = null,
    val position: Int? = null
) : Serializable
