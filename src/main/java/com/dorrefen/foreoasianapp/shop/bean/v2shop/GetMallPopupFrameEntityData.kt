/*
 * Holds one mall popup frame: image, name, description, link, display condition and string sort
 * key, with creation, start and end times as Long values.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

data class GetMallPopupFrameEntityData(
    val createDate: Long,
    val endDate: Long,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val popupFrameCondition: String,
    val popupFrameDesc: String,
    val popupFrameImg: String,
    val popupFrameName: String,
    val sort: String,
    val startDate: Long
):Serializable
