/*
 * Shows a subscription notice whose wording depends on whether the plan is cancelled, being
 * downgraded or being upgraded. Assigning data re-renders the text and visibility, and the tip
 * type is worked out again from that data on every read. A click on the inflated layout, whether
 * direct or forwarded through performTipClick, passes the current tip type to onTipClick. The host
 * should set onTipClick before a click is expected, since a null callback drops it.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionTipLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionTip
import com.dorrefen.foreoasianapp.appresourcelib.ktext.isTouchOnScreenInView
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SubscriptionTipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TYPE_NORMAL = -1
        const val TYPE_CANCELED = 0
        const val TYPE_DOWNGRADE = 1
        const val TYPE_UPGRADE = 2
    }

    /**
     * The binding is inflated with attachToRoot true, so binding.root is the child that init
     * centres and listens on.
     */
    private val binding: SubscriptionTipLayoutBinding =
        SubscriptionTipLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A Cancelled status wins over any grade change. For example, hasGradeChange 1 with changeType
     * 1 gives TYPE_UPGRADE, while changeType 2 or a null changeDto gives TYPE_NORMAL, as does null
     * data.
     */
    private val tipType: Int
        get() {
            val isPlanCanceled = data?.status == SubscriptionStatus.Cancelled
            if (isPlanCanceled) return TYPE_CANCELED

            // changeType 0 is a downgrade, 1 an upgrade
            return if (data?.hasGradeChange == 1) {
                when (data?.changeDto?.changeType) {
                    0 -> TYPE_DOWNGRADE
                    1 -> TYPE_UPGRADE
                    else -> TYPE_NORMAL
                }
            } else {
                TYPE_NORMAL
            }
        }

    /**
     * Receives one of the TYPE_ constants, computed when the click happens.
     */
    var onTipClick: ((tipType: Int) -> Unit)? = null

    /**
     * Every assignment re-renders, and assigning null hides the view.
     */
    var data: SubscriptionTip? = null
        set(value) {
            field = value
            renderTip()
        }

    init {
        // Clones the current constraints so that only the vertical centring of the inflated root
        // changes when the set is applied back.
        val cs = ConstraintSet()
        cs.clone(this@SubscriptionTipLayout)
        cs.centerVertically(binding.root.id, ConstraintSet.PARENT_ID)
        cs.applyTo(this@SubscriptionTipLayout)

        binding.root.setSafeOnClickListener {
            onTipClick?.invoke(tipType)
        }
    }

    /**
     * Returns whether the coordinates fell inside the inflated root, as judged by
     * isTouchOnScreenInView. Only then does it fire that view's click, so callers can use the
     * result to decide whether the event was handled.
     */
    fun performTipClick(x: Float, y: Float): Boolean {
        val isTouch = binding.root.isTouchOnScreenInView(x, y)
        if (isTouch) {
            binding.root.performClick()
        }
        return isTouch
    }

    private fun renderTip() {
        // The view starts hidden, so null data and TYPE_NORMAL leave it GONE.
        visibility = GONE
        val data = data ?: return
        when (tipType) {
            TYPE_CANCELED -> {
                visibility = VISIBLE
                // Each colour, typeface and underline call is chained after the append it styles.
                // The expiry segment is red and set in avenir_black, and the last segment is
                // underlined. Either typeface step is skipped if the font does not load.
                SpanUtils.with(binding.tipDesc).append(
                    resources.getString(R.string.faq_care_resume_warning1)
                ).append(" ").append(
                    resources.getString(
                        R.string.faq_care_resume_warning2,
                        TimeUtils.formatDayTime(data.expiresAt)
                    )
                ).setForegroundColor(context.getColor(R.color.color_ff0000)).also { span ->
                    ResourcesCompat.getFont(
                        context, com.dorrefen.foreoasianapp.appresourcelib.R.font.avenir_black
                    )?.let { span.setTypeface(it) }
                }.append(" ").append(
                    resources.getString(R.string.faq_care_resume_warning3)
                ).setUnderline().also { span ->
                    ResourcesCompat.getFont(
                        context, com.dorrefen.foreoasianapp.appresourcelib.R.font.avenir_black
                    )?.let { span.setTypeface(it) }
                }.create()
            }

            TYPE_DOWNGRADE -> {
                visibility = VISIBLE
                // Fills the _PlanName_ and _PlanExpireDate_ placeholders. A missing target plan
                // becomes an empty string, and the date comes from nextBillingAt rather than
                // expiresAt.
                val planChangeLabel = resources.getString(
                    R.string.faq_care_downgrade_warning
                ).replace(
                    "_PlanName_", data.changeDto?.planTypeTo ?: ""
                ).replace(
                    "_PlanExpireDate_", TimeUtils.formatDayTime(data.nextBillingAt)
                )
                // Appends the underlined popup_cancel label after the notice text.
                SpanUtils.with(binding.tipDesc).append(
                    planChangeLabel
                ).append(" ").append(
                    resources.getString(R.string.popup_cancel)
                ).setUnderline().also { span ->
                    ResourcesCompat.getFont(
                        context, com.dorrefen.foreoasianapp.appresourcelib.R.font.avenir_black
                    )?.let { span.setTypeface(it) }
                }.create()
            }

            TYPE_UPGRADE -> {
                visibility = VISIBLE
                // Uses the same placeholders as the downgrade case but with the upgrade string.
                val planChangeLabel = resources.getString(
                    R.string.faq_care_upgrade_warning
                ).replace(
                    "_PlanName_", data.changeDto?.planTypeTo ?: ""
                ).replace(
                    "_PlanExpireDate_", TimeUtils.formatDayTime(data.nextBillingAt)
                )
                SpanUtils.with(binding.tipDesc).append(
                    planChangeLabel
                ).append(" ").append(
                    resources.getString(R.string.popup_cancel)
                ).setUnderline().also { span ->
                    ResourcesCompat.getFont(
                        context, com.dorrefen.foreoasianapp.appresourcelib.R.font.avenir_black
                    )?.let { span.setTypeface(it) }
                }.create()
            }

            else -> {}
        }
    }
}
