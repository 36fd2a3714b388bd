package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

/**
 * 节省金额
 */
data class BlackCardSaveMoneyItem(
    val title: String,
    val money: String,
    val desc: String? = "",
)
