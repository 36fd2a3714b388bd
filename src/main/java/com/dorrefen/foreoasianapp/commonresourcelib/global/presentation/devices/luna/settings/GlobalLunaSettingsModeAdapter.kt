package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages of the Luna family settings screen (cleansing mode, then massage mode when the device has
 * one). The prebuilt fragments are returned as they are, so their arguments stay set.
 */
class GlobalLunaSettingsModeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The pager keeps its page beside the shown one, so both pages have their view from the start:
     * the screen's Back, Cancel and Save ask each page (stopRemoteConfig, checkIfSaved), shown or not.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.parent as? ViewPager2)?.offscreenPageLimit = 1
    }
}
