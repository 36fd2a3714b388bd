/*
 * Payload in the data field of RqV2UserShoppingCartListEntity; its three fields match
 * ModifyCartSkuEntityV2EntityData in name and type.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto
import java.io.Serializable

data class RqV1UserShoppingCartListEntityData(
    val isFeeGrade: Boolean,
    val mallV2IntegralMemberGreetingsDto: GreetingsDto,
    val v2ShoppingCartList: List<V2ShoppingCart>
) : Serializable
