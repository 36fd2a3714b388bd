package com.dorrefen.common.model.productcoupon

/**
 * Body of the coupon-info request.
 */
data class GetCouponInfoRequest(
    val id: String?
)
