/*
 * Feeds a ViewPager from a replaceable fragment list, and only the visible fragment is resumed.
 * Setting data notifies the pager. getItemPosition and getItemId identify fragments by the
 * fragment itself rather than by position, so a list change drops removed fragments and keeps the
 * ones still present.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * TabLayout ViewPager Adapter
 */
class TabListViewPagerAdapter(supportFragmentManager: FragmentManager) :
    FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var data: List<Fragment>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    /**
     * A fragment missing from the new list reports POSITION_NONE, so the pager removes it.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = data?.indexOf(`object`) ?: -1
        return if (index >= 0) index else POSITION_NONE
    }

    /**
     * Position Fragment
     * @param position
     */
    override fun getItem(position: Int): Fragment {
        return data?.get(position) ?: Fragment()
    }

    override fun getItemId(position: Int): Long {
        // Item ids come from the fragment's hash code, so the pager's fragment tags follow the
        // fragment itself, not its slot.
        return data?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }
}
