/*
 * Returns the URL of the first image whose product id matches, ignoring case; otherwise null.
 */
@file:JvmName("TechnicalKt")

package com.dorrefen.common.model.common

fun Technical?.fingImageUrl(productId: String?): String? {
    return this?.image?.firstOrNull { it.product_id.equals(productId, true) }?.image_url
}
