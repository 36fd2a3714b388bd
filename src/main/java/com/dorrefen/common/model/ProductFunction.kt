package com.dorrefen.common.model

import java.io.Serializable

/**
 * A function listed by a product type, by its id in the function list, with the name its
 * analytics event takes.
 */
data class ProductFunction(
    val productFunctionId: String? = null,
    val eventName: String = "",
    val sort: Int? = null
) : Serializable
