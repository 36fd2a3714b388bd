/*
 * Shows one subscription status as a single tinted text label. The string, text color and
 * compound-drawable tint are chosen from the status and the current themeStyle. Two status
 * properties feed the same text view through separate render paths, one for the main subscription
 * and one for the food-supplement subscription, so whichever was assigned last decides what is
 * shown. themeStyle is read only when a status is rendered and setting it later does not repaint,
 * so it has to be assigned before the status.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.LayoutSubscriptionStatusBinding

class SubscriptionStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the status text view becomes a child of this layout as
     * soon as the instance is constructed.
     */
    private val binding = LayoutSubscriptionStatusBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only read inside the render methods: ThemeStyle.FAQ selects the first color of each pair,
     * and any other value, including null, selects the second.
     */
    var themeStyle: ThemeStyle? = null
    /**
     * The Unknown initializer writes the backing field directly without running the setter, so
     * nothing is rendered until the first assignment and the text view keeps its inflated
     * visibility.
     */
    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.Unknown
        set(value) {
            field = value
            // Re-renders on every assignment, even when the same value is assigned again.
            renderSubscriptionStatus(value)
        }

    var foodSubscriptionStatus: SubscriptionStatus = SubscriptionStatus.Unknown
        set(value) {
            field = value
            renderFoodSubscriptionStatus(value)
        }

    /**
     * Maps Renewing and Cancelled to the active text, Pending to the pending text and Expired to
     * the expired text, and hides the label for every other status. For example, with themeStyle
     * FAQ and Pending, the tint and text color both come from color_05ec87, while with a null
     * themeStyle they come from color_47bc8d.
     */
    private fun renderSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        // Reset to visible first so that a label hidden by an earlier unmatched status reappears
        // when a matched one arrives.
        binding.subscriptionStatusTextView.visibility = View.VISIBLE
        if (subscriptionStatus == SubscriptionStatus.Renewing || subscriptionStatus == SubscriptionStatus.Cancelled) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.subscription_active)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ)R.color.color_05ec87 else R.color.color_47bc8d))
        } else if (subscriptionStatus == SubscriptionStatus.Pending) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.subscription_pending)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
        } else if (subscriptionStatus == SubscriptionStatus.Expired) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.subscription_expired)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
        } else {
            // INVISIBLE rather than GONE, so the label still occupies its space in the constraint
            // layout.
            binding.subscriptionStatusTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses its own food-supplement strings. Active and Future take the color_05ec87/color_47bc8d
     * pair, Cancelled and Expired take color_606060/color_bdbdbd, and Paused takes color_ec0505.
     * Any other status hides the label.
     */
    private fun renderFoodSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        binding.subscriptionStatusTextView.visibility = View.VISIBLE
        if (subscriptionStatus == SubscriptionStatus.Active) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.food_supplements_subscription_active)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ)R.color.color_05ec87 else R.color.color_47bc8d))
        } else if (subscriptionStatus == SubscriptionStatus.Future) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.food_supplements_subscription_future)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_05ec87 else R.color.color_47bc8d))
        } else if (subscriptionStatus == SubscriptionStatus.Cancelled) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.food_supplements_subscription_canceled)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
        } else if (subscriptionStatus == SubscriptionStatus.Expired) {
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.food_supplements_subscription_expired)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_606060 else R.color.color_bdbdbd))
        } else if (subscriptionStatus == SubscriptionStatus.Paused) {
            // Both branches of the theme check name color_ec0505, so a Paused label is tinted the
            // same under every themeStyle.
            TextViewCompat.setCompoundDrawableTintList(
                binding.subscriptionStatusTextView,
                ColorStateList.valueOf(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_ec0505 else R.color.color_ec0505))
            )
            binding.subscriptionStatusTextView.text = context.getString(R.string.food_supplements_subscription_paused)
            binding.subscriptionStatusTextView.setTextColor(context.getColor(if (themeStyle == ThemeStyle.FAQ) R.color.color_ec0505 else R.color.color_ec0505))
        } else {
            binding.subscriptionStatusTextView.visibility = View.INVISIBLE
        }
    }
}
