package com.dorrefen.common.model

import java.io.Serializable

/**
 * A shop product (attribute) as the shop knows it; productObject is handed back to the shop when
 * adding to the cart.
 */
data class Attributes(
    val id: Long? = null,
    val productObject: Any? = null
) : Serializable
