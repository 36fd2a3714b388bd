/*
 * Pages one CommonDeviceListFragment per category id and passes deviceType along. Assigning
 * cateGoryIdList notifies the pager. Because getItemPosition returns POSITION_NONE, the pager
 * rebuilds every page on each change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.CommonDeviceListFragment

class DeviceListViewPagerAdapter(
    val deviceType: Int,
    supportFragmentManager: FragmentManager
) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return cateGoryIdList?.size ?: 0
    }

    var cateGoryIdList: List<String>? = null
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }


    override fun getItem(position: Int): Fragment {
        return cateGoryIdList?.get(position)?.let {
            CommonDeviceListFragment.newInstance(deviceType, it)
        } ?: Fragment()
    }

    override fun getItemId(position: Int): Long {
        // Fragments are keyed by the id's hash, so a page follows its id rather than its position.
        // A null list or an out-of-range position falls back to the position itself.
        return cateGoryIdList?.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
