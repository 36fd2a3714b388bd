package com.dorrefen.common.model

import java.io.Serializable

/**
 * An image reference: key "url" with the URL as value, or "front"/"back" for the product's own
 * images.
 */
data class ImageUrlObject(
    val key: String? = null,
    val value: String? = null
) : Serializable
