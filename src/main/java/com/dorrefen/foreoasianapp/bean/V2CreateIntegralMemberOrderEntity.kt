package com.dorrefen.foreoasianapp.bean

/**
 * 积分兑换会员
 */
data class V2CreateIntegralMemberOrderEntity(
    val data: V2CreateIntegralMemberOrderEntityData
) : V2ResultData()
