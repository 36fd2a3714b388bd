package com.dorrefen.common.model

/**
 * Reply of the recommended-products request.
 */
data class ProductRecommendedListWithAllFunctionResult(
    val success: Boolean? = null,
    val data: ProductRecommendedListWithAllFunctionResultData? = null
)

/**
 * The recommended products, kept as the server sends them.
 */
class ProductRecommendedListWithAllFunctionResultData : ArrayList<Any>()

fun ProductRecommendedListWithAllFunctionResultData?.isNullOrEmpty(): Boolean = this == null || isEmpty()
