/*
 * Holds one user's points-membership response: gift and card drawn/used flags, open and renewal
 * status, points, paid and free grade records, greetings and expiring points. The derived grade
 * returns the paid grade when present, else the free one, and is null only when both are null.
 */
package com.dorrefen.kotlin.bean.response

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.ExpirePointDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFreeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralUserPointDto
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto

/**
 * Equality, hashCode, toString and copy cover only these constructor properties, so the derived
 * grade below is never compared or copied. Its cast throws ClassCastException if the chosen grade
 * record is not an IntegralMemberGradeDto.
 */
data class UserMemberInfoData(
    val canRenew: Boolean?,
    val hasJoinGiftDrawed: Boolean,
    val hasJoinGiftUsed: Boolean,
    val hasOpenCardDrawed: Boolean,
    val hasOpenCardUsed: Boolean,
    val hasOpenedIntegralMember: Boolean,
    val hasRenew: Boolean?,
    val integralUserPoint: IntegralUserPointDto?,
    val memberFeeGradeDto: IntegralMemberFeeGradeDto?,
    val memberFreeGradeDto: IntegralMemberFreeGradeDto?,
    val userFeeGradeDto: UserFeeGradeDto?,
    val retGreetings: GreetingsDto?,
    val indexPageGreetings: GreetingsDto?,

    val userFreeGradeDto: UserFreeGradeDto?,
    val expirePoint: ExpirePointDto?
){
    // Reads prefer the paid grade and fall back to the free grade; the stored value is not read back.
    var memberGradeDto: IntegralMemberGradeDto? = null
        get() = (memberFeeGradeDto ?:memberFreeGradeDto) as IntegralMemberGradeDto?
    set(value) { field = value }
}
