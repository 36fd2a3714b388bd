/*
 * Pairs a currency and symbol with original and discounted price entries.
 */
package com.dorrefen.common.resources

data class HomePagePrice(
    val currency: String?,
    val discounted: HomePagePriceEntity?,
    val original: HomePagePriceEntity?,
    val symbol: String?
)
