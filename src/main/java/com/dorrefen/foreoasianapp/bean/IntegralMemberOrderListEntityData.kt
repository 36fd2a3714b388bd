/*
 * Pairs a list of member order rows with an integer total.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralMemberOrderListEntityData(
    val data: List<IntegralMemberOrderListEntityDataX>,
    val total: Int
)
