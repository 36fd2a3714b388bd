/*
 * Serializable pairing of an image URL with a product id, both nullable.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

data class TechnicalImage(val image_url: String?, val product_id: String?) : Serializable
