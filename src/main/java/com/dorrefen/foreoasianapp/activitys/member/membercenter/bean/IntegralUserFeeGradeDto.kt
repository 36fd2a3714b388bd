/*
 * Links a user id to a fee grade id; effect, expiry and update dates stay Strings, so comparing
 * them needs parsing.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

data class IntegralUserFeeGradeDto(
    val createDate: String,
    val effectDate: String,
    val expiredDate: String,
    val id: String,
    val lastRefData: String,
    val memberFeeGradeId: String,
    val updateDate: String,
    val userId: String
): Serializable
