package com.dorrefen.foreoasianapp.bean

/**
 *    desc   : 积分商品分页列表实体类
 */
data class PointExchangeDtoPageList(
    val data: List<IntegralPointExchangeDto>,
    val total: Int
)
