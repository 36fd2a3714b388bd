/*
 * Coupon-claim result carrying a nullable UserDrawRspDto as its data payload.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

data class GetJoinGiftOrOpenCardCouponsReturnData(
    val data:UserDrawRspDto?
): CommonGetCouponsReturnData()
