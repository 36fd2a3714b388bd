/*
 * Payload of the points-for-membership order response, holding just its orderId.
 */
package com.dorrefen.foreoasianapp.bean

data class V2CreateIntegralMemberOrderEntityData(
    val orderId: String
)
