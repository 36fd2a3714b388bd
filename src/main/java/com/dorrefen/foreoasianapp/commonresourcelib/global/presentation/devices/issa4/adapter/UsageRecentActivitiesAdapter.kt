/*
 * List adapter with two row kinds for recent activities. Entities of type 1 inflate the title
 * layout and entities of type 0 inflate the activity layout. convert sends each holder to the
 * matching render method based on its view type.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.RecentActivitiesEntity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.WrapBaseViewHolder

class UsageRecentActivitiesAdapter : BaseMultiItemQuickAdapter<RecentActivitiesEntity, WrapBaseViewHolder>() {
    init {
        addItemType(1, R.layout.adapter_usage_recent_activities_title)
        addItemType(0, R.layout.adapter_usage_recent_activities)
    }
    override fun convert(holder: WrapBaseViewHolder, item: RecentActivitiesEntity) {
        // Any view type other than 1 is rendered as a normal activity row.
        if (holder.itemViewType == 1)
            renderTitle(holder, item)
        else
            render(holder, item)

    }

    private fun render(helper: WrapBaseViewHolder, item: RecentActivitiesEntity) {

    }

    private fun renderTitle(helper: WrapBaseViewHolder, item: RecentActivitiesEntity) {

    }
}
