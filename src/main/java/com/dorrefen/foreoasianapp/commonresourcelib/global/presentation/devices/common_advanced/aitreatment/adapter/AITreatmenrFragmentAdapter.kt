package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.CameraPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.VideoPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.base.BaseAITreatmentPreViewFragment

/**
 * The two previews of an AI treatment: the guide video at filePath (page 0) and the front camera
 * (page 1).
 */
class AITreatmenrFragmentAdapter(
    fragment: Fragment,
    filePath: String
) : FragmentStateAdapter(fragment) {

    private val fragments: List<BaseAITreatmentPreViewFragment> =
        listOf(VideoPreViewFragment(filePath), CameraPreViewFragment())

    fun getFragments(): List<BaseAITreatmentPreViewFragment> = fragments

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
