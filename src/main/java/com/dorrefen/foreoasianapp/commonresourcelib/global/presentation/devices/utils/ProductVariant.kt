package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

/**
 * A colour variant of a product: its name, its title, its product id and its colour.
 */
data class ProductVariant(
    val productVariantName: String?,
    val productVariantTitle: String?,
    val productVariantProdId: String?,
    val productVariantColor: Int?
)
