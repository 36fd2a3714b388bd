/*
 * Shows the saved payment card of a food supplement subscription: the card brand name, the masked
 * last four digits, a light or dark card icon and the expiry date. The init block re-centres the
 * inflated content vertically inside this layout. Assigning foodBilling renders the card, or hides
 * the view when the value is null. Set themeStyle before foodBilling, because the icon is picked
 * from isDark only while rendering.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.BillingPaymentInfo
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.FoodSubscriptionBillingInformationLayoutBinding
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils

/**
 * Food Supplement订阅信息模块
 */
class FoodSubscriptionBillingInformationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = FoodSubscriptionBillingInformationLayoutBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * This runs after binding is created, since property initializers and init blocks execute in
     * source order. It clones this layout's constraints, centres binding.root vertically on the
     * parent and applies the result back.
     */
    init {
        ConstraintSet().apply {
            clone(this@FoodSubscriptionBillingInformationLayout)
            centerVertically(binding.root.id, ConstraintSet.PARENT_ID)
        }.applyTo(this)
    }

    var themeStyle: ThemeStyle? = null

    private val isDark: Boolean
        get() = AppThemeUtils.isDarkTheme(themeStyle)

    var navigateToUpdate: (() -> Unit)? = null

    var foodBilling: BillingPaymentInfo? = null
        set(value) {
            field = value
            renderFoodBilling(value)
        }

    @SuppressLint("SetTextI18n")
    private fun renderFoodBilling(foodBilling: BillingPaymentInfo?) {
        // Hidden first, so a null value returns with the view gone.
        this.isVisible = false
        if (foodBilling == null) return

        this.isVisible = true
        binding.cardName.text = foodBilling.payment_method_variant_name?.uppercase()
        // For example, "1234" shows as "(**** 1234)".
        binding.cardText.text = String.format("(**** %s)", foodBilling.card_last_four)
        if (isDark) {
            binding.cardIcon.setImageResource(R.drawable.ic_dark_default_payment_card)
        } else {
            binding.cardIcon.setImageResource(R.drawable.ic_default_payment_card)
        }

        // Pads one-digit months, so "3" becomes "03" and "11" stays "11"; text that is not a
        // number is shown as it is.
        val formatExpiryMonth = foodBilling.expiry_month?.toIntOrNull()?.let {
            if (it < 10) "0$it" else "$it"
        } ?: foodBilling.expiry_month.toString()
        binding.expireDate.text =
            resources.getString(
                R.string.recurly_card_expire_date,
                formatExpiryMonth, foodBilling.expiry_year.toString()
            )
    }

}
