package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

//购物车
data class V2ShoppingCart(
    val activityAndRelationDto: ActivityAndRelationDto,
    val mallV1ShoppingCartList: List<MallV1ShoppingCart>
):Serializable
