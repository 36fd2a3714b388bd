/*
 * Shows an underlined terms and conditions link and a contact us link, forwarding their clicks to
 * callbacks the host assigns.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.databinding.PlanTermsConditionsLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class PlanTermsConditionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PlanTermsConditionsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both are read at click time, so they may be set after construction; while one is null, its
     * click does nothing.
     */
    var navigateToContactUs: (() -> Unit)? = null
    var navigateToTermsConditions: (() -> Unit)? = null

    init {
        binding.termsConditions.apply {
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has
            // to be turned back on right after.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            setSafeOnClickListener { navigateToTermsConditions?.invoke() }
        }
        binding.contactUs.apply {
            setSafeOnClickListener {
                navigateToContactUs?.invoke()
            }
        }
    }
}
