package com.dorrefen.foreoasianapp.bean

/**
 *    desc   : 积分兑换记录分页列表实体类
 */
data class PointExchangeLogPageList(
    val data: MutableList<IntegralExchangeLogDto>?,
    val total: Int
)
