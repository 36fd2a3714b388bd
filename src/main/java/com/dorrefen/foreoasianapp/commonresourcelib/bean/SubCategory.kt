/*
 * Holds one subcategory record with its texts, images, link fields, product groups and devices. As
 * a data class, it takes equals, hashCode and copy from all seventeen constructor fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import com.dorrefen.common.model.Device

/**
 * Only arrangeType and devices are var, so only these two can be changed after construction.
 */
data class SubCategory(
    var arrangeType: Int,
    val bgImage: String,
    val categoryId: String,
    val createTime: Long,
    val desc: String,
    val deviceIcon: String,
    val icon: String,
    val id: String,
    val include: String?,
    val link: String,
    val linkType: String,
    val productGroupList: List<ProductGroup>?,
    val rank: Int,
    val step: String?,
    val subTitle: String?,
    val title: String?,
    var devices:List<Device>?
)
