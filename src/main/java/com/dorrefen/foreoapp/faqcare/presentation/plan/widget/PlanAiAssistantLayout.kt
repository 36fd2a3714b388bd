/*
 * Shows the AI assistant card for a plan: an icon from the plan's care image and type, a title, a
 * description with the plan name filled in, and an image loaded with a themed placeholder.
 * Assigning data re-renders the card. The view is shown only when data is non-null and isShow is
 * true. Set themeStyle before data, because themeResId is read only while rendering.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.databinding.PlanAiAssistantLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.AiAssistantPlan
import com.dorrefen.foreoapp.faqcare.domain.model.showAiAssistant
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrDrawable

class PlanAiAssistantLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlanAiAssistantLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var themeStyle: ThemeStyle? = null

    private val themeResId: Int
        get() = AppThemeUtils.getThemeResId(themeStyle)

    var data: AiAssistantPlan? = null
        set(value) {
            field = value
            renderPlan()
        }

    /**
     * Derived from data on every read. It is false-safe to call while data is null, because
     * showAiAssistant is read on the nullable value.
     */
    val isShow: Boolean
        get() = data.showAiAssistant

    private fun renderPlan() {
        // Hidden first, so any failing check leaves the card gone.
        visibility = GONE

        data?.let {
            if (isShow) {
                visibility = VISIBLE

                binding.planIcon.setPlanIcon(it.tips?.careImage, it.planType)
                binding.planTitle.text =
                    FaqCareConfig.getTextByKey(it.aiAssistant?.subTitle)
                // Replaces _PlanName_ ignoring case. With showName "Basic", "Meet your _planname_
                // helper" becomes "Meet your Basic helper", and a null showName removes the token.
                binding.planDesc.text =
                    FaqCareConfig.getTextByKey(it.aiAssistant?.content).replace(
                        "_PlanName_", it.showName ?: "", true
                    )
                // Glide ties the request to this context's lifecycle and shows the theme's
                // appResourcePlaceholder until the image loads.
                Glide.with(context).load(it.aiAssistant?.image).placeholder(
                    context.getThemeAttrDrawable(R.attr.appResourcePlaceholder, themeResId)
                ).into(binding.aiAssistantImage)
            }
        }
    }

}
