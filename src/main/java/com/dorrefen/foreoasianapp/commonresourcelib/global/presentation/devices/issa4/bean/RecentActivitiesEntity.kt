package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the recent activities list: type 1 is a title row, type 0 an activity.
 */
data class RecentActivitiesEntity(
    val type: Int = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
