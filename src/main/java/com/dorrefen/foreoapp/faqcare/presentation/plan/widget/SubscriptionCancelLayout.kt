/*
 * Shows a subscribed plan's icon, name and device line above a cancel button. Assigning data
 * redraws those views, and the button forwards taps to onCancelClick. The button label is set
 * once, during construction.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionCancelLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.StatusSummaryPlan
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SubscriptionCancelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SubscriptionCancelLayoutBinding
    var data: StatusSummaryPlan? = null
        set(value) {
            field = value
            renderSubscription()
        }
    var onCancelClick: (() -> Unit)? = null

    init {
        binding = SubscriptionCancelLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.planButton.setText(resources.getString(R.string.popup_cancel))
        // The callback is looked up at tap time, so a null onCancelClick makes taps do nothing.
        binding.planButton.setSafeOnClickListener {
            onCancelClick?.invoke()
        }
    }

    private fun renderSubscription() {
        // Null data returns without clearing, so the views keep the previous plan's content.
        val data = data ?: return
        binding.planIcon.setPlanIcon(data.tips?.careImage, data.planType)
        binding.planName.setText(data.showName)
        // The faq_care_for string is used as a format pattern, and productTypeKey is its only
        // argument.
        binding.deviceName.setText(
            String.format(
                resources.getString(R.string.faq_care_for),
                data.productTypeKey
            )
        )
    }

}
