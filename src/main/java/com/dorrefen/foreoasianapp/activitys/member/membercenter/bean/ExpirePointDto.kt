/*
 * Holds one expiring-points record for a user, with every field nullable.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

data class ExpirePointDto(
    val userId: String?,
    val point: String?,
    val date: String?,
    val note: String?,

)
//账户下对应的积分过期数据
