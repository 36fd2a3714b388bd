package com.dorrefen.foreoasianapp.bean

/**
 * LANN兑换项目券和现金券
 */
data class LannExchangeCouponDto(
    val cashCoupon: String,
    val createTime: String,
    val id: String,
    val projectCoupon: String,
    val updateTime: String,
    val userId: String
)
