package com.dorrefen.common.model

import java.io.Serializable

/**
 * One variation (SKU) of a shop product recommended for a device: its title, images, price and
 * whether it can be put into the cart. A bundle variation carries the product type of the bundle.
 */
data class Variation(
    val id: Long = 0,
    val attributeId: Long? = null,
    val attributeTitle: String? = null,
    val subtitle: String? = null,
    val images: List<Image>? = null,
    val price: Price? = null,
    val type: String? = null,
    val productType: String? = null,
    val addCart: AddCart? = null
) : Serializable {

    val isBundleType: Boolean get() = type.equals(TYPE_BUNDLE, ignoreCase = true)

    data class Image(
        val url: String? = null
    ) : Serializable

    /**
     * Whether the variation can be added to the cart and the text of the buy button.
     */
    data class AddCart(
        val isSupport: Boolean? = null,
        val showText: String? = null
    ) : Serializable

    companion object {
        const val TYPE_BUNDLE = "bundle"
        const val PRODUCT_TYPE_MASK = "mask"
    }
}

/**
 * True for a bundle of masks.
 */
fun isBundleMask(variation: Variation): Boolean =
    variation.isBundleType && variation.productType.equals(Variation.PRODUCT_TYPE_MASK, ignoreCase = true)
