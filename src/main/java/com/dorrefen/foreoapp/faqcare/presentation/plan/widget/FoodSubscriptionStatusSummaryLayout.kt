/*
 * Fills the status summary block of a food supplement subscription: an icon loaded from a URL, the
 * name, the description and a status label. Assigning foodSubscriptionStatusSummary triggers
 * renderSummary. Assigning null changes nothing, so the previous content stays on screen. The
 * label's text, text colour and compound drawable tint are set together from the status, with some
 * colours shared by related states. Any status outside the five handled ones hides the label but
 * keeps its space.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.FoodSubscriptionStatusSummaryLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.FoodSubscriptionStatusSummary
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage

/**
 * Food Supplement Subscription -> Subscription Status
 * 区域
 */
class FoodSubscriptionStatusSummaryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FoodSubscriptionStatusSummaryLayoutBinding =
        FoodSubscriptionStatusSummaryLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var foodSubscriptionStatusSummary: FoodSubscriptionStatusSummary? = null
        set(value) {
            field = value
            renderSummary()
        }

    private fun renderSummary() {
        foodSubscriptionStatusSummary?.let {
            binding.subscriptionIconView.loadImage(url = it.imageUrl)
            binding.subscriptionNameView.text = it.name
            binding.subscriptionDescView.text = it.description
            // Reset to visible on every render, so a label hidden by an earlier unhandled status
            // shows again when a handled one arrives.
            binding.subscriptionStatusView.isVisible = true

            // Colours by state: Active and Future use color_0fc54d, Cancelled and Expired use
            // color_636363, and Paused uses color_ec0505. Each branch gives the same colour to the
            // drawable tint and to the text, so the icon and the words always match.
            when (it.status) {
                SubscriptionStatus.Active -> {
                    // TextViewCompat applies the tint to the compound drawables set on the label,
                    // including on platform versions that lack the framework call.
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.subscriptionStatusView,
                        ColorStateList.valueOf(context.getColor(R.color.color_0fc54d))
                    )
                    binding.subscriptionStatusView.text =
                        context.getString(R.string.food_supplements_subscription_active)
                    binding.subscriptionStatusView.setTextColor(
                        context.getColor(R.color.color_0fc54d)
                    )
                }
                // Uses the same colour as Active; only the string differs.
                SubscriptionStatus.Future -> {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.subscriptionStatusView,
                        ColorStateList.valueOf(context.getColor(R.color.color_0fc54d))
                    )
                    binding.subscriptionStatusView.text =
                        context.getString(R.string.food_supplements_subscription_future)
                    binding.subscriptionStatusView.setTextColor(
                        context.getColor(R.color.color_0fc54d)
                    )
                }
                // Cancelled and Expired share color_636363 and differ only in their strings.
                SubscriptionStatus.Cancelled -> {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.subscriptionStatusView,
                        ColorStateList.valueOf(context.getColor(R.color.color_636363))
                    )
                    binding.subscriptionStatusView.text =
                        context.getString(R.string.food_supplements_subscription_canceled)
                    binding.subscriptionStatusView.setTextColor(
                        context.getColor(R.color.color_636363)
                    )
                }
                SubscriptionStatus.Expired -> {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.subscriptionStatusView,
                        ColorStateList.valueOf(context.getColor(R.color.color_636363))
                    )
                    binding.subscriptionStatusView.text =
                        context.getString(R.string.food_supplements_subscription_expired)
                    binding.subscriptionStatusView.setTextColor(
                        context.getColor(R.color.color_636363)
                    )
                }
                // Paused is the only state that uses color_ec0505.
                SubscriptionStatus.Paused -> {
                    TextViewCompat.setCompoundDrawableTintList(
                        binding.subscriptionStatusView,
                        ColorStateList.valueOf(context.getColor(R.color.color_ec0505))
                    )
                    binding.subscriptionStatusView.text =
                        context.getString(R.string.food_supplements_subscription_paused)
                    binding.subscriptionStatusView.setTextColor(
                        context.getColor(R.color.color_ec0505)
                    )
                }
                else -> {
                    // isInvisible keeps the label's layout space, so the surrounding views do not
                    // shift; its earlier text and tint stay set but are not drawn.
                    binding.subscriptionStatusView.isInvisible = true
                }
            }
        }
    }

}
