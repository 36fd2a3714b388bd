/*
 * Reports whether coupon code generation succeeded, together with a nullable list of error items.
 */
package com.dorrefen.common.model.subscription

data class GenerateSubscriptionCouponCodeResponseDto(
    val success: Boolean,
    val errors: List<SubscriptionErrorItem>?
)
