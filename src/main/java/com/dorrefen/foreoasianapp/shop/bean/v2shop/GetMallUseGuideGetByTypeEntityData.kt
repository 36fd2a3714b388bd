/*
 * Pairs a total count with a replaceable list of use-guide entries.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

data class GetMallUseGuideGetByTypeEntityData(
    var data: ArrayList<GetMallUseGuideGetByTypeEntityDataX>,
    val total: Int
): Serializable
