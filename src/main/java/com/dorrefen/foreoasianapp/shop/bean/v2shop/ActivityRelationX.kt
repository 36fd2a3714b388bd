/*
 * Immutable, serializable record of one activity relation; every field is a string except the SKU
 * list.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Java serialization also needs the list passed as buySkuList to be serializable, or writing
 * fails.
 */
data class ActivityRelationX(
        val activityId: String,
        val activityType: String,
        val buySkuList: List<String>,
        val id: String,
        val qty: String,
        val relationType: String,
        val relationValue: String
) : Serializable
