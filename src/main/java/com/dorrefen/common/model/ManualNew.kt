package com.dorrefen.common.model

import java.io.Serializable

/**
 * The manual of a product: a PDF (key is the PDF) or an H5 page (key names the page's URL text).
 */
data class ManualNew(
    val key: String? = null,
    val type: String? = null
) : Serializable

val ManualNew?.hasValue: Boolean get() = !this?.key.isNullOrBlank()

fun ManualNew?.isPdf(): Boolean = this?.type.equals("pdf", ignoreCase = true)

fun ManualNew?.isH5(): Boolean = this?.type.equals("h5", ignoreCase = true)
