package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.CameraPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.VideoPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.base.BaseAITreatmentPreViewFragment

/**
 * The two previews of an AI treatment: the guide video at filePath (page 0) and the front camera
 * (page 1). getFragments hands out, in page order, the pages ViewPager2 has made so far.
 */
class AITreatmenrFragmentAdapter(
    fragment: Fragment,
    private val filePath: String
) : FragmentStateAdapter(fragment) {

    private val pages = arrayOfNulls<BaseAITreatmentPreViewFragment>(2)

    fun getFragments(): List<BaseAITreatmentPreViewFragment> = pages.filterNotNull()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        (if (position == 0) VideoPreViewFragment(filePath) else CameraPreViewFragment()).also { pages[position] = it }
}
