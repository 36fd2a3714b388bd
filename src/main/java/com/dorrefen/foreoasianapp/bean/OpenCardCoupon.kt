package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 *    desc   : 入会有礼优惠券实体类
 */
data class OpenCardCoupon(
    val couponCategory: String,
    val couponDesc: String,
    val couponEffectCount: String,
    val couponEffectDetail: String,
    val couponEffectScope: String,
    val couponExpiredDate: String,
    val couponImg: String,
    val couponName: String,
    val couponShowName: String,
    val couponType: String,
    val couponTypeEffect: String,
    val couponTypeId: String,
    val id: String,
    val isDeleted: Int,
    val userId: String
) : Serializable
