package com.dorrefen.kotlin.bean.response

//用户会员
data class UserFeeGradeDto(
    val createDate: Long,
    val effectDate: Long,
    val expiredDate: Long,
    val id: String,
    val lastRefData: String,
    val memberFeeGradeId: String,
    val updateDate: Long,
    val userId: String
)
