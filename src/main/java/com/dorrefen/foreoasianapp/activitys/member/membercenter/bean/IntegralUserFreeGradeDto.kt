package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

//免费等级对象
data class IntegralUserFreeGradeDto(
    //创建时间
    val createDate : String,
    //获得免费等级日期
    val effectDate : String,
    //过期日期
    val expiredDate : String,
    //所需积分值
    val gradeAmount : String,
    //ID
    val id : String,
    //会员等级ID
    val memberFreeGradeId : String,
    //修改时间
    val updateDate : String,
    //用户ID
    val userId : String,
) : Serializable
