/*
 * One member order row: only the user grade log may be null, and the amount, status and type are
 * kept as strings.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralMemberOrderListEntityDataX(
    val userGradeLogDto: UserGradeLogDto?,
    val feeGradeDto: FeeGradeDto,
    val orderId: String,
    val orderPayAmount: String,
    val orderStatus: String,
    val orderType: String
)
