package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * Payload of the request-recommend-list event: the product and product type whose recommended
 * products are asked for; the host app answers it.
 */
data class GetRecommendListRequestEntity(
    val productId: String,
    val productTypeId: String
)
