/*
 * Pairs a boolean draw result with two lists of the same gift element type.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

data class UserDrawRspDto(
    val drawResult: Boolean,
    val joinGiftInfo: List<IntegralMemberOpenCardOrJoinGiftDto>,
    val openCardInfo: List<IntegralMemberOpenCardOrJoinGiftDto>
)
