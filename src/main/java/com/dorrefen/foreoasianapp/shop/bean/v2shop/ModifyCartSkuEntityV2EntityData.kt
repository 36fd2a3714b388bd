/*
 * Payload in the data field of ModifyCartSkuEntityV2Entity: a fee-grade flag, a greetings object
 * and a list of V2ShoppingCart.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto
import java.io.Serializable

data class ModifyCartSkuEntityV2EntityData(
    val isFeeGrade: Boolean,
    val mallV2IntegralMemberGreetingsDto: GreetingsDto,
    val v2ShoppingCartList: List<V2ShoppingCart>
) : Serializable
