/*
 * Request body that carries the list of SKU ids to fetch.
 */
package com.dorrefen.kotlin.bean

data class GetSkuListByIdsBody(
    val skuIds: List<String>,

    )
