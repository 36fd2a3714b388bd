/*
 * Holds one sale activity's data as an immutable, Serializable value, combining begin and end
 * times, gift and relation lists, and display text and images.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the ActivityGiftX and ActivityRelationX
 * elements in its lists are serializable too.
 */
data class SkuV1Activity(
    val activityBeginTime: Long,
    val activityEndTime: Long,
    val activityGifts: List<ActivityGiftX>,
    val activityName: String,
    val activityRelation: List<ActivityRelationX>,
    val activityRelationId: String,
    val activityType: String,
    val bgImg: String,
    val buySkuList: String,
    val createDate: Long,
    val id: String,
    val isDeleted: Int,
    val labelTxt: String,
    val longDesc: String,
    val qty: String,
    val relationType: String,
    val relationValue: String,
    val shortDesc: String,
    val smallLabelImg: String,
    val smallLabelPosition: String
):Serializable
