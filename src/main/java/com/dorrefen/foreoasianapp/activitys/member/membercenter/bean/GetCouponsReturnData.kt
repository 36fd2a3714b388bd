/*
 * Coupon-claim result whose only payload is a Boolean data flag.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

data class GetCouponsReturnData(
    val data:Boolean
): CommonGetCouponsReturnData()
