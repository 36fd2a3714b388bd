/*
 * Carries a required product id with an optional source, untyped product objects and an Android
 * Bundle.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import android.os.Bundle

data class JumpToProductDetailEntity(
    val id: String,
    val source: String? = "",
    val product: Any? = null,
    val products: List<Any>? = null,
    val bundle: Bundle? =null
)
