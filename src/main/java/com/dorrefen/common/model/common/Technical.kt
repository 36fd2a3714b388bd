/*
 * Serializable holder of technical text keys, content sections and per-product images; every field
 * is nullable.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

data class Technical(
    val content: List<TechnicalContent>?,
    val image: List<TechnicalImage>?,
    val technical_title_key: String?,
    val what_flash_mode_key: String?,
    val technical_desc_key: String?
) : Serializable
