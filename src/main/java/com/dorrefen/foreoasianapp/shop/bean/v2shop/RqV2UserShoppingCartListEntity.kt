/*
 * Shopping cart list response holding the payload, an error list and a success flag; unlike
 * ModifyCartSkuEntityV2Entity it has no popup field.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean
import java.io.Serializable

data class RqV2UserShoppingCartListEntity(
    val data: RqV1UserShoppingCartListEntityData,
    val errors: List<ErrorsBean>,
    val success: Boolean
) : Serializable
