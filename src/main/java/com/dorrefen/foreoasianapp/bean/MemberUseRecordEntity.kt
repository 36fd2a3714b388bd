package com.dorrefen.foreoasianapp.bean

/**
 * 会员使用记录
 */
data class MemberUseRecordEntity(
    val title:String,
    val time:String,
    val desc:String
)
