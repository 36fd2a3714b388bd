package com.dorrefen.common.model

import java.io.Serializable

/**
 * One resource of a product function's target page: a key and its (JSON) value.
 */
data class TargetPageResource(
    val key: String? = null,
    var value: String = ""
) : Serializable
