/*
 * A ConstraintLayout that shows a plan's treatment-settings panel, built from a step-settings view
 * that FaqCareConfig supplies. Assigning data rebuilds the panel, and device and themeStyle are
 * read only at that moment, so set them before data. The layout stays gone and isShow stays false
 * unless the plan qualifies and the supplied view's render returns non-null. A host scroll view
 * passes its scroll events to onScrollChange, which tells the inner view whether it is on screen.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.base.BasePlanTreatmentStepSettingsLayout
import com.dorrefen.foreoapp.faqcare.databinding.PlanTreatmentSettingsLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.TreatmentSettingsPlan
import com.dorrefen.foreoapp.faqcare.domain.model.getShowTreatmentSettings
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class PlanTreatmentSettingsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlanTreatmentSettingsLayoutBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Every assignment, including null or the same plan, reruns renderPlan.
     */
    var data: TreatmentSettingsPlan? = null
        set(value) {
            field = value
            renderPlan()
        }
    var device: Device? = null
    var themeStyle: ThemeStyle? = null
    /**
     * True only while the inner view is attached and this layout is visible.
     */
    var isShow = false
        private set

    private var treatmentStepSettingsLayout: BasePlanTreatmentStepSettingsLayout? = null

    /**
     * Resets to a hidden, empty state first, so a plan that no longer qualifies leaves nothing
     * from the previous one on screen.
     */
    private fun renderPlan() {
        visibility = View.GONE
        isShow = false
        binding.settingsLayout.removeAllViews()
        treatmentStepSettingsLayout = null
        if (data.getShowTreatmentSettings()) {
            binding.planIcon.setPlanIcon(data?.tips?.careImage, data?.planType)
            binding.planDesc.text =
                context.getString(R.string.treatment_setting_unCustomize_title, data?.showName)
            // Falls back to the config-wide theme when themeStyle is unset.
            val imp = FaqCareConfig.handle.getPlanTreatmentStepSettingsLayout(
                context,
                themeStyle ?: FaqCareConfig.getThemeStyle()
            )
            if (imp != null) {
                treatmentStepSettingsLayout = imp
                // If render returns null, the view stays stored but is not added, and this layout
                // stays gone.
                imp.render(device, data?.productTypeKey, data?.productTypeName)?.let {
                    isShow = true
                    visibility = View.VISIBLE
                    // Fills the width at a fixed height of 448dp.
                    binding.settingsLayout.addView(
                        treatmentStepSettingsLayout,
                        MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dip2px(448))
                    )
                }
            }
        }
    }

    /**
     * Marks the inner view visible without any scroll check; does nothing before a view is stored.
     */
    fun startPlay() = treatmentStepSettingsLayout?.onViewVisible(true)

    fun onScrollChange(scrollview: NestedScrollView?, scrollY: Int, oldScrollY: Int) {
        val scrollBounds = Rect()
        scrollview?.getHitRect(scrollBounds)
        if (isShow && treatmentStepSettingsLayout != null) {
            // getLocalVisibleRect overwrites scrollBounds with the visible part of the inner view,
            // so the height check reads that part and not the scroll view's hit rect.
            if (treatmentStepSettingsLayout?.getLocalVisibleRect(scrollBounds) == true) {
                // Counts as visible once three quarters of the settings view are on screen
                val height: Int = treatmentStepSettingsLayout?.height?.times(3)?.div(4) ?: 0
                // For example, a 400px view counts once 300px of it are visible, whichever edge
                // is cut off; a less visible view gets no call.
                if (scrollBounds.height() >= height) {
                    treatmentStepSettingsLayout?.onViewVisible(true)
                }
            } else {
                // Sent on every scroll event while the inner view is fully off screen.
                treatmentStepSettingsLayout?.onViewVisible(false)
            }
        }
    }

}
