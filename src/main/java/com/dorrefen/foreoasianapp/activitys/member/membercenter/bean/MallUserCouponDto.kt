package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * 我的优惠券列
 * */
data class MallUserCouponDto(val couponCategory: String,val couponDesc: String,val couponEffectCount: String, val couponEffectDetail: String
, val couponEffectScope: String, val couponExpiredDate: Long, val couponImg: String, val couponName: String,
                             val couponShowName: String, val couponType: String, val couponTypeEffect: String,
                             val couponTypeId: String, val id: String, val isDeleted: Int, val userId: String
):Serializable
