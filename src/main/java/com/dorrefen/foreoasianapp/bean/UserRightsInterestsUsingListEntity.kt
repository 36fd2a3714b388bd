package com.dorrefen.foreoasianapp.bean

/**
 * 获取用户权益使用情况列表
 */
data class UserRightsInterestsUsingListEntity(
    val data: UserRightsInterestsUsingListEntityData
) : V2ResultData()
