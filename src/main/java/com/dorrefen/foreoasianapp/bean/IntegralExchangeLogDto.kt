/*
 * Describes one exchange log record, with its count and point values kept as non-null strings.
 */
package com.dorrefen.foreoasianapp.bean

/**
 * lannExchange and giftCardExchange share the LannExchangeCouponDto type, and both may be null, as
 * may declare and image.
 */
data class IntegralExchangeLogDto(
    val createDate: String,
    val exchangeCount: String,
    val exchangeName: String,
    val exchangePoint: String,
    val exchangePort: String,
    val id: String,
    val lannExchange: LannExchangeCouponDto?,
    val giftCardExchange: LannExchangeCouponDto?,
    val refType: String,
    val refVal: String,
    val userId: String,
    val declare: String?,
    val image: Boolean?
)
