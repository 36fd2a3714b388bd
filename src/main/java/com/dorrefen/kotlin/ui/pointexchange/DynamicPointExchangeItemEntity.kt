/*
 * List entry for a multi-type adapter. itemType comes from itemTypes.type, and the three optional
 * lists hold that row's exchange items.
 */
package com.dorrefen.kotlin.ui.pointexchange

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto

class DynamicPointExchangeItemEntity(
    var itemTypes:PointExchangeItemType,
    var type1ItemList:List<IntegralPointExchangeDto>?=null,
    var type2ItemList:List<IntegralPointExchangeDto>?=null,
    var type3ItemList:List<IntegralPointExchangeDto>?=null,
) : MultiItemEntity {
    override val itemType: Int get() {
        return itemTypes.type
    }


}
