package com.dorrefen.common.model

import java.io.Serializable

/**
 * A function listed by a product type, by its id in the function list.
 */
data class ProductFunction(
    val productFunctionId: String? = null,
    val sort: Int? = null
) : Serializable
