/*
 * Gathers optional ids and credentials for a coupon code request; every field defaults to null, so
 * callers pass only the values they have.
 */
package com.dorrefen.common.model.subscription

data class GenerateSubscriptionCouponCodeParametersDto(
    val benefitMappingId: String? = null,
    val productId: String? = null,
    val promotionId: String? = null,
    val sn: String? = null,
    val userId: String? = null,
    val subscriptionId: String? = null,
    val authorization: String? = null,
    val dorrefenSource: String? = null,
)
