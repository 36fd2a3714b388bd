/*
 * Holds one coupon exchange outcome: a success flag plus two non-null coupon objects.
 */
package com.dorrefen.foreoasianapp.bean

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto

data class IntegralPointExchangeRspDto(
    //优惠劵的兑换结果 true 兑换成功 false 兑换失败
    val currentExchange: Boolean,
    val lannExchange: LannExchangeCouponDto,
    val userCouponDto: MallUserCouponDto
)
