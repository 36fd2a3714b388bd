/*
 * Immutable, Serializable record linking an activity to a list of SKU strings.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Data-class equality compares buySkuList element by element, in order.
 */
data class ActivityRelation(
    val activityId: String,
    val activityType: String,
    val buySkuList: List<String>,
    val id: String,
    val qty: String,
    val relationType: String,
    val relationValue: String
): Serializable
