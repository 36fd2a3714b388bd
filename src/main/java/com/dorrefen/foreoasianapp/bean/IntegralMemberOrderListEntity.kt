/*
 * Subclass of V2ResultData that wraps a non-null IntegralMemberOrderListEntityData as its data.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralMemberOrderListEntity(
    val data: IntegralMemberOrderListEntityData
) : V2ResultData()
