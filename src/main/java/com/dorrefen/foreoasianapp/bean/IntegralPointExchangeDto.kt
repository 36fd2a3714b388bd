package com.dorrefen.foreoasianapp.bean

/**
 * Counts and points arrive as strings and must be parsed before comparing. Read showValue
 * according to showType. Only showDeclareNew and newShowImg may be null.
 */
data class IntegralPointExchangeDto(
    //不可兑换的用户id
    val blackExclusive: String,
    val configType: String,
    val configValue: String,
    val createDate: String,
    //当前兑换券的兑换上限
    val exchangeLimit: String,
    //兑换所需积分
    val exchangePoint: String,
    //预留排序字段
    val exchangeSort: String,
    val id: String,
    //是否删除 0:不删除 1：删除 默认0
    val isDeleted: Int,
    //原价
    val originPoint: String,
    //优惠劵金额/链接/折扣的说明
    val showDeclare: String,
    val showDeclareNew: String?,
    //兑换券描述
    val showDesc: String,
    //兑换券的图片
    val showImg: String,
    //优惠劵的title/链接地址的说明
    val showName: String,
    //1显示的是优惠券 2显示的是链接 3 大礼包
    val showType: String,
    //显示字段 show_type=1 显示为优惠券的code  shwo_type=2 显示为链接的url
    val showValue: String,
    //当前兑换券的用户兑换上限
    val userMaxExchange: String,
    val newShowImg: String?
)
