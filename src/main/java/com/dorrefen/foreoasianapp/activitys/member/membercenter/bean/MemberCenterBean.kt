/*
 * Carries the member center data: paid and free grade lists, the user's optional grades, and one
 * text per card tier.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Serializable, so Java serialization fails unless each nested DTO type is Serializable too.
 */
data class MemberCenterBean(
    val memberFeeGradeList: List<IntegralMemberFeeGradeDto>,
    val memberFreeGradeList: List<IntegralMemberFreeGradeDto>,
    val memberOpenCardDeducePrice: String,
    val memberSkuDto: MemberSkuDto?,
    val userFeeGradeDto: IntegralUserFeeGradeDto?,
    val userFreeGradeDto: IntegralUserFreeGradeDto?,
    val pinkTxt:String,
    val goldTxt:String,
    val drillTxt:String,
    val blackTxt:String,
    val currentDate: Long
) : Serializable
