/*
 * Describes one use-guide entry: its image, name, type, integer sort order, link target, deleted
 * flag, and start and end times as Long values.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

data class GetMallUseGuideGetByTypeEntityDataX(
    val endTime: Long,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val startTime: Long,
    val useGuideImg: String,
    val useGuideName: String,
    val useGuideSort: Int,
    val useGuideType: String
): Serializable
