/*
 * Supplies one MemberRightsListFragment per grade in data, with page titles taken from showName,
 * and rebuilds every page whenever data is replaced. Assigning data bumps generation and notifies
 * the pager. Because getItemPosition returns POSITION_NONE, the pager drops all current pages.
 * Because getItemId mixes in the generation, FragmentPagerAdapter, which looks fragments up by
 * item id, creates new ones instead of reusing fragments built from the old data.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberRightsListFragment
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto

class MemberBenefitsVpFragmentAdapter(
    val supportFragmentManager: FragmentManager
) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var generation = 0L

    var data: List<IntegralMemberGradeDto>? = null
        set(value) {
            field = value
            generation++
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The generation goes in the high 32 bits and the position in the low 32 bits; for
        // example, generation 1 and position 2 give 4294967298.
        return (generation shl 32) + position
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return MemberRightsListFragment.newInstance(data?.get(position))
    }

    fun getMemberShipGrade(position: Int): String {
        return data?.get(position)?.locName ?: ""
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data?.get(position)?.showName ?: ""
    }

}
