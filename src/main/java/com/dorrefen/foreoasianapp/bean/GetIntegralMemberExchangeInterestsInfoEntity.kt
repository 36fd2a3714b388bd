/*
 * Subclass of V2ResultData whose non-null data field holds
 * GetIntegralMemberExchangeInterestsInfoEntityData.
 */
package com.dorrefen.foreoasianapp.bean

data class GetIntegralMemberExchangeInterestsInfoEntity(
    val data: GetIntegralMemberExchangeInterestsInfoEntityData
) : V2ResultData()
