package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * 申请开通会员、加入会员权益弹窗
 */
data class IntegralMemberOpenCardOrJoinGiftDto
    (
    val bigImg: String, //bigImg
    val configType: String, //会员等级配置类型
    val configValue: List<String>,
    val createDate: String, //创建时间
    val exchangeMonth: String?,
    val exchangeSort: String?,
    val gradeId: String, //gradeId
    val gradeType: String, //gradeType
    val id: String,
    val linkType: String, //linkType
    val linkUrl: String,
    val showBigImg: String,
    val showDesc: String,
    val showName: String,
    val smallImg: String,
    val drawMsg: String,
    val showDoc: String,
    val showGiftImg: String,
    val showSmallImg: String
): Serializable
