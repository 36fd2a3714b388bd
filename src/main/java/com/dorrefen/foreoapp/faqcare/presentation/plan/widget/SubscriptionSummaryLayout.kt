/*
 * Renders one subscription record into a fixed set of labeled rows: creation date, price, device
 * serial number, an end or next billing date, and a subscription ID with a copy action. Callers
 * assign either subscriptionSummary or foodSubscriptionSummary. Each setter stores the value and
 * immediately re-renders through its own routine. Both routines write into the same inflated
 * binding, so whichever property was assigned last decides what is shown, and assigning null to
 * either one hides the whole view.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionSummaryLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.SummaryInfoPlan
import com.dorrefen.foreoapp.faqcare.domain.model.getDisplayPrice
import com.dorrefen.foreoapp.faqcare.utils.copyText
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.ktext.showCenterToast
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils

/**
 * 顯示訂閱摘要（Create Date / Price / Device SN / Next Billing Date / Subscription ID）。
 */
class SubscriptionSummaryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the child layout and attaches it to this ConstraintLayout during construction, so
     * the binding views exist before any setter can run.
     */
    private val binding = SubscriptionSummaryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 複製 Subscription ID 成功後的回呼。
     */
    var onCopyClick: (() -> Unit)? = null

    /**
     * 傳入訂閱摘要資料，自動填入 UI。
     */
    internal var subscriptionSummary: SummaryInfoPlan? = null
        set(value) {
            // The field must be stored before rendering because renderSummary reads the property
            // rather than taking the value as a parameter.
            field = value
            renderSummary()
        }

    /**
     * 傳入鮮食訂閱摘要。
     */
    internal var foodSubscriptionSummary: SummaryInfoPlan? = null
        set(value) {
            field = value
            renderFoodSummary(value)
        }

    private fun renderFoodSummary(summary: SummaryInfoPlan?) {
        if (summary == null) {
            // A null summary hides the entire widget instead of clearing the individual rows.
            visibility = GONE
            return
        }
        visibility = VISIBLE

        binding.createDateName.text = String.format("%s:", resources.getString(R.string.subscription_create_date))
        // A non-blank preformatted createDate is used first; otherwise the raw createdAt is
        // formatted through TimeUtils.
        val createDateText = summary.createDate?.takeIf { it.isNotBlank() }
            ?: TimeUtils.formatDayTime(summary.createdAt)
        binding.createDate.text = createDateText

        binding.priceName.text = String.format("%s:", resources.getString(R.string.subscription_price))
        // A non-blank price string is shown as is. Otherwise getDisplayPrice is used with a
        // per-month suffix, so a display price of "99" becomes "99/" followed by the month string.
        // A blank display price leaves the text empty.
        binding.price.text = summary.price?.takeIf { it.isNotBlank() }
            ?: if (summary.getDisplayPrice().isBlank()) {
                ""
            } else {
                "${summary.getDisplayPrice()}/${resources.getString(R.string.month)}"
            }

        // 鮮食訂閱不顯示 Device SN
        binding.deviceSnLayout.visibility = GONE
        // This row is reset to visible on every render because the Paused branch or a missing end
        // date below may have hidden it on an earlier call.
        binding.nextBillingDateLayout.visibility = VISIBLE
        
        when (summary.status) {
            SubscriptionStatus.Expired, SubscriptionStatus.Cancelled -> {
                val endDate = summary.expired_date?.takeIf { it.isNotBlank() }
                    ?: TimeUtils.formatDayTime(summary.expiresAt)
                // The row is hidden when neither the preformatted expired_date nor the formatted
                // expiresAt produces any text.
                if (endDate.isNullOrBlank()) {
                    binding.nextBillingDateLayout.visibility = GONE
                } else {
                    binding.nextBillingDateName.text = String.format(
                        "%s:",
                        resources.getString(R.string.subscription_expiry_date)
                    )
                    binding.nextBillingDate.text = endDate
                }
            }
            // Paused subscriptions show neither an end date nor a next billing date.
            SubscriptionStatus.Paused -> {
                binding.nextBillingDateLayout.visibility = GONE
            }
            else -> {
                binding.nextBillingDateName.text = String.format(
                    "%s:",
                    resources.getString(R.string.subscription_next_billing_date)
                )
                binding.nextBillingDate.text = summary.nextBillingDate?.takeIf { it.isNotBlank() }
                    ?: TimeUtils.formatDayTime(summary.nextBillingAt)
            }
        }

        binding.subscriptionIdName.text = String.format("%s:", resources.getString(R.string.subscription_subscription_id))
        binding.subscriptionId.text = summary.subscriptionId
        // The copy button appears only when there is a non-blank ID to copy.
        binding.subscriptionIdCopy.visibility = if (summary.subscriptionId.isNullOrBlank()) GONE else VISIBLE
        // The click lambda captures the summary from this render, so it copies the ID that was
        // current when the handler was installed, then shows a toast and notifies onCopyClick.
        binding.subscriptionIdCopy.onClickDebounced {
            context.copyText(summary.subscriptionId)
            context.showCenterToast(context.getString(R.string.subscription_id_copy_success))
            onCopyClick?.invoke()
        }
    }

    private fun renderSummary() {
        // Reads the stored property, which is why the setter assigns the field first.
        val summary = subscriptionSummary ?: run {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        binding.createDateName.text = String.format("%s:", resources.getString(R.string.subscription_create_date))
        val createDateText = summary.createDate?.takeIf { it.isNotBlank() }
            ?: TimeUtils.formatDayTime(summary.createdAt)
        binding.createDate.text = createDateText

        binding.priceName.text = String.format("%s:", resources.getString(R.string.subscription_price))
        binding.price.text = summary.price?.takeIf { it.isNotBlank() }
            ?: if (summary.getDisplayPrice().isBlank()) {
                ""
            } else {
                "${summary.getDisplayPrice()}/${resources.getString(R.string.month)}"
            }

        // Device SN 僅在存在時顯示
        val skuSn = summary.skuSn?.takeIf { it.isNotBlank() }
        // Only the row's visibility depends on skuSn. The text is still written on the next lines
        // even when the row is hidden.
        binding.deviceSnLayout.visibility = if (skuSn != null) VISIBLE else GONE
        binding.deviceSnName.text = String.format("%s:", resources.getString(R.string.subscription_device_sn))
        binding.deviceSn.text = summary.skuSn

        // Expired 或 Cancelled 狀態下，顯示過期時間而非下次帳單日
        if (summary.status == SubscriptionStatus.Expired || summary.status == SubscriptionStatus.Cancelled) {
            binding.nextBillingDateName.text = String.format(
                "%s:",
                resources.getString(R.string.subscription_expiry_date)
            )
            binding.nextBillingDate.text = TimeUtils.formatDayTime(summary.expiresAt)
        } else {
            binding.nextBillingDateName.text = String.format(
                "%s:",
                resources.getString(R.string.subscription_next_billing_date)
            )
            // Uses the same fallback as the creation date: a non-blank preformatted string first,
            // otherwise the formatted nextBillingAt.
            binding.nextBillingDate.text = summary.nextBillingDate?.takeIf { it.isNotBlank() }
                ?: TimeUtils.formatDayTime(summary.nextBillingAt)
        }

        binding.subscriptionIdName.text = String.format("%s:", resources.getString(R.string.subscription_subscription_id))
        binding.subscriptionId.text = summary.subscriptionId
        binding.subscriptionIdCopy.visibility = if (summary.subscriptionId.isNullOrBlank()) GONE else VISIBLE
        // As in the food path, the listener is re-registered on each render with this summary
        // captured.
        binding.subscriptionIdCopy.onClickDebounced {
            context.copyText(summary.subscriptionId)
            context.showCenterToast(context.getString(R.string.subscription_id_copy_success))
            onCopyClick?.invoke()
        }
    }
}
