package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

//会员引用信息对象
data class IntegralUserRefInfoDto(
    val birthFill : String, //生日填写信息
    val createDate : String,      //创建时间
    val id : String,
    val userId : String, //用户编号
) : Serializable
