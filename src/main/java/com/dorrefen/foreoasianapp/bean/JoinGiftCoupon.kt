/*
 * Holds one coupon record as plain string fields plus an integer deletion flag, and is
 * Serializable so it can be passed whole through Java serialization.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class JoinGiftCoupon(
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
):Serializable
