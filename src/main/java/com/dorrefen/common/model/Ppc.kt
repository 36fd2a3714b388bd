package com.dorrefen.common.model

import java.io.Serializable

/**
 * The properties of a product (by product id): its type and its images and animations.
 */
data class Ppc(
    val productId: String? = null,
    val productTypeId: String? = null,
    val productImage: String? = null,
    val productBackgroundImage: String? = null,
    val productUsingImage: String? = null,
    val productSucceedRegistrationImage: String? = null,
    val connectingAnimation: String? = null,
    /**
     * The product's colour, e.g. "#CDD2D5".
     */
    val deviceColor: String? = null,
    /**
     * "1" when the product shows its warranty claim row.
     */
    val warrantyclaimShow: String? = null,
    /**
     * "1" when the product supports warranty claims.
     */
    val warrantyclaimAvailable: String? = null,
    val createTime: Long? = null,
    /**
     * The EAN barcode printed on the product's box.
     */
    val ean: String? = null
) : Serializable
