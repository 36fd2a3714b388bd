/*
 * Shows one payment card's last four digits, brand icon and expiry date in an inflated row that
 * can be tapped to go to an update screen. Two inputs feed it: billing, from Recurly account info,
 * and foodBilling, a payment info. Each setter stores its value and redraws the same card views,
 * so whichever was assigned last is what appears. Setting status enables or disables the row, and
 * a debounced click on the row calls navigateToUpdate.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.isApplePay
import com.dorrefen.common.model.subscription.BillingPaymentInfo
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionBillingInformationLayoutBinding
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.recurly.androidsdk.utils.RecurlyUtils

class SubscriptionBillingInformationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this redraws the row at once. A null value, or one with no payment method, hides
     * the row.
     */
    var billing: GetRecurlyAccountInfoBilling? = null
        set(value) {
            field = value
            renderBilling(value)
        }

    var foodBilling: BillingPaymentInfo? = null
        set(value) {
            field = value
            renderFoodBilling(value)
        }

    /**
     * Only Expired disables the root view; every other status, including the default Unknown,
     * leaves it enabled.
     */
    var status: SubscriptionStatus = SubscriptionStatus.Unknown
        set(value) {
            field = value
            renderSubscriptionStatus()
        }

    var themeResId: Int? = null

    /**
     * Read when the click happens, so it can be assigned any time after construction.
     */
    var navigateToUpdate: (() -> Unit)? = null

    private lateinit var binding: SubscriptionBillingInformationLayoutBinding

    init {
        // Passing true attaches the inflated root as this layout's child; binding.root below
        // refers to that child.
        binding = SubscriptionBillingInformationLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Cloning copies the current constraints, including those of the child just added, so
        // centering the child vertically keeps its other constraints when applyTo writes them
        // back.
        val constraintSet = ConstraintSet().apply {
            clone(this@SubscriptionBillingInformationLayout)
            centerVertically(binding.root.id, ConstraintSet.PARENT_ID)
        }
        constraintSet.applyTo(this)
        binding.root.onClickDebounced {
            navigateToUpdate?.invoke()
        }
    }

    private fun renderSubscriptionStatus() {
        if (status == SubscriptionStatus.Expired) {
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }
    }

    private fun renderBilling(billing: GetRecurlyAccountInfoBilling?) {
        // Hiding first means a missing payment method leaves the row gone rather than showing the
        // previous card.
        visibility = View.GONE
        billing?.paymentMethod?.let { paymentMethod ->
            visibility = View.VISIBLE
            binding.cardText.setText(paymentMethod.lastFour)
            if (paymentMethod.isApplePay()) {
                binding.cardIcon.setImageResource(R.drawable.ic_apple_pay)
            } else {
                // When firstSix is null, the icon is cleared by passing a null drawable.
                binding.cardIcon.setImageDrawable(
                    paymentMethod.firstSix?.let { RecurlyUtils.getCardIcon(context, it) }
                )
            }
            binding.expireDate.setText(
                resources.getString(
                    R.string.recurly_card_expire_date,
                    paymentMethod.expMonth.toString(),
                    paymentMethod.expYear.toString()
                )
            )
        }
    }

    private fun renderFoodBilling(billing: BillingPaymentInfo?) {
        // This works like renderBilling, but it returns early when the value is null, which leaves
        // the row hidden.
        visibility = View.GONE
        billing ?: return
        visibility = View.VISIBLE
        // This class never makes the update button visible again, so it stays hidden even if
        // billing is set later.
        binding.updateButton.visibility = View.GONE

        binding.cardText.setText(billing.card_last_four)
        val icon =
            RecurlyUtils.changeCardIcon(context, billing.payment_method_variant)
        // When changeCardIcon finds no icon for the variant, the SDK's generic card icon is used.
        if (icon == null) {
            binding.cardIcon.setImageResource(com.recurly.androidsdk.R.drawable.icon_card_number)
        } else {
            binding.cardIcon.setImageDrawable(icon)
        }

        binding.expireDate.setText(
            resources.getString(
                R.string.recurly_card_expire_date,
                billing.expiry_month.toString(),
                billing.expiry_year.toString()
            )
        )
    }

}
