/*
 * Immutable record tying a user to a free grade, with its amount stored as text.
 */
package com.dorrefen.kotlin.bean.response

data class UserFreeGradeDto(
    val createDate: Long,
    val effectDate: Long,
    val expiredDate: Long,
    val gradeAmount: String,
    val id: String,
    val memberFreeGradeId: String,
    val userId: String
)
