package com.dorrefen.foreoasianapp.appresourcelib.presentation.foryou

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.HomeRecommendedType

/**
 * What the home page's "for you" banner shows: the kind of recommendation, the device it is for,
 * the recommended items (at most takeSize of them are shown) and the products they open. A
 * placeholder stands in while the data loads.
 */
data class HomeRecommend(
    val recommendType: HomeRecommendedType? = null,
    val device: Device? = null,
    val list: List<Recommend>? = null,
    val productList: List<Any>? = null,
    val takeSize: Int = 0,
    val isPlaceholder: Boolean = false,
    val fetchRatingComplete: Boolean = false
)
