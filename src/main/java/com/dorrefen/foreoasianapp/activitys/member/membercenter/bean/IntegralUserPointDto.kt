package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

//会员积分对象
data class IntegralUserPointDto(
    val createDate : Long, //当前日期
    val id : String,
    val integralPoint : String, //剩余积分
    val userId : String //用户ID
)
