/*
 * Pager adapter that supplies a list of fragments, with optional titles, to FragmentPagerAdapter.
 * The titled constructor goes through setFragments, which removes the fragments already held from
 * the FragmentManager before it installs the new list and notifies the pager.
 */
package com.hazz.kotlinmvp.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter : FragmentPagerAdapter {

    /**
     * Both constructors assign a non-null list, which the !! in getItem and getCount relies on.
     */
    private var fragmentList: List<Fragment>? = ArrayList()
    private var mTitles: List<String>? = null

    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList
    }

    constructor(fm: FragmentManager, fragmentList: List<Fragment>, mTitles: List<String>) : super(fm) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)
    }

    private fun setFragments(fm: FragmentManager, fragments: List<Fragment>, mTitles: List<String>) {
        this.mTitles = mTitles
        if (this.fragmentList != null) {
            val ft = fm.beginTransaction()
            fragmentList?.let {
                for (f in it)
                    ft.remove(f)
            }
            ft.commitAllowingStateLoss()
            // Runs the removal at once, so it has finished before the new list is installed and
            // notifyDataSetChanged is called.
            fm.executePendingTransactions()
        }
        this.fragmentList = fragments
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // With no titles every page gets an empty title, but a position past the end of the titles
        // list throws.
        return mTitles?.get(position) ?: ""
    }

    override fun getItem(position: Int): Fragment = fragmentList!![position]

    override fun getCount(): Int = fragmentList!!.size
}
