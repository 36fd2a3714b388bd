package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

//会员权益关系对象
data class IntegralUserRightsInterestsDto(
    val canUseTimes : String, // 可用次数
    val createDate : String, // 创建时间
    val gradeId : String, // 等级ID
    val gradeType : String, // 等级类型
    val id : String,  // ID
    val isDeleted : Int,   // 是否删除
    val rightsInterestsCode : String, // 权益编号
    val userId : String, // 用户ID
) : Serializable
