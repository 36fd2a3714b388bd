/*
 * Supplies the wake-up guide's content view to the guide-view Component interface. The layout is
 * inflated once when the object is made and sized to the screen width minus 48 dp. Its got-it
 * button dismisses the fragment's wakeUpGuide, and the remaining overrides return fixed placement
 * values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrefen.foreoasianapp.appresourcelib.customview.guideview.Component
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UfoWakeUpGuideLayoutBinding

class UfoPanelWakeUpFragmentWakeUpGuideComponent(
    private val context: Context,
    private val fragment: UfoPanelWakeUpFragment,
) : Component {


    /**
     * Inflated at construction with no parent, so every getView call returns this same root and
     * ignores the inflater it is passed.
     */
    private val binding = UfoWakeUpGuideLayoutBinding.inflate(LayoutInflater.from(context))

    override fun getView(inflater: LayoutInflater): View {

        binding.guideView.let {
            // The params come from the inflated layout; they are changed and reassigned so the new
            // width is applied.
            val lp: ViewGroup.LayoutParams = it.layoutParams
            // For example, a 1080 px wide screen with 48 dp as 144 px gives a 936 px guide.
            lp.width = context.getScreenWidth()-fragment.dip2px(48)
            it.layoutParams = lp
        }

        binding.gotItView.setSafeOnClickListener {
            // wakeUpGuide is nullable, so a click after it is cleared does nothing.
            fragment.wakeUpGuide?.dismiss()
        }
        return binding.root
    }

    override fun getAnchor() = 4

    override fun getFitPosition() = 48

    override fun getXOffset() = 0

    override fun getYOffset() = 5
}
