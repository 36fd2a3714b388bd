/*
 * Fills a push notification preview from a PushPlan's title and message and from a Device. The
 * device's product image comes from the configured product properties, and its type picks a dark
 * or light background.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isFaqType
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.PlanPushLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.PushPlan
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage

class PlanPushLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlanPushLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var data: PushPlan? = null
        set(value) {
            field = value
            // A null plan clears both texts.
            binding.title.text = value?.title
            binding.description.text = value?.message
        }

    var device: Device? = null
        set(value) {
            field = value
            // Null when no product properties are returned for the device's product id.
            val iconUrl = FaqCareConfig.handle.getProductProperties(context, value?.osProductId)?.productImage
            binding.icon.loadImage(url = iconUrl)
            // Faq type devices get the dark background; every other device, including null as
            // judged by isFaqType(), gets the light one.
            if (value.isFaqType()) {
                binding.pushBg.background = ContextCompat.getDrawable(context, R.drawable.ic_dark_plan_push_bg)
            } else {
                binding.pushBg.background = ContextCompat.getDrawable(context, R.drawable.ic_light_plan_push_bg)
            }
        }
}
