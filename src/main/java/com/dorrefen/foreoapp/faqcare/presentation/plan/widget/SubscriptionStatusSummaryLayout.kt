/*
 * Shows one subscription plan as a summary card with a name, a status line, a description and one
 * action button whose look and click target depend on the plan's state. Assigning data triggers a
 * full re-render. getSubscriptionState reduces the plan and the device lookup to one state code,
 * and both rendering and the button's click handler branch on that code. The click handler reads
 * the state when the click happens, so it always acts on the most recent data. A parent can
 * forward touches through performPlanButtonClick.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.hasPlanList
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionStatusSummaryLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.StatusSummaryPlan
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.ktext.isTouchOnScreenInView
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SubscriptionStatusSummaryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * State codes used only inside this class. CANCELLED and GRADE_CHANGE can be returned by
     * getSubscriptionState, but no branch handles them, so they behave like UNKNOWN.
     */
    companion object {
        private const val CANCELLED = 1
        private const val EXPIRED = 0
        private const val EDIT = 3
        private const val GRADE_CHANGE = 2
        private const val TRIAL = 4
        private const val CANCEL = 5
        private const val UNKNOWN = -1
    }

    private lateinit var binding: SubscriptionStatusSummaryLayoutBinding

    /**
     * The binding inflates with attachToParent set to true, so the layout's views become children
     * of this ConstraintLayout. The click listener is registered once here.
     */
    init {
        binding = SubscriptionStatusSummaryLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.planButton.setSafeOnClickListener {
            // CANCELLED, GRADE_CHANGE and UNKNOWN have no branch, so a click in those states does
            // nothing.
            when (getSubscriptionState()) {
                EXPIRED -> navigateToAddPlan?.invoke(device)
                EDIT -> navigateToEditPlan?.invoke(device)
                TRIAL -> navigateToUpgradePlan?.invoke(device)
                CANCEL -> onCancelSubscriptionButtonClick?.invoke()
            }
        }
    }

    /**
     * Every assignment re-renders. Assigning null leaves the views showing the previous plan,
     * because renderSubscription skips a null value.
     */
    var data: StatusSummaryPlan? = null
        set(value) {
            field = value
            renderSubscription()
        }

    /**
     * Optional callbacks invoked by the plan button. Each one is ignored while it is null.
     */
    var navigateToEditPlan: ((device: Device?) -> Unit)? = null
    var navigateToAddPlan: ((device: Device?) -> Unit)? = null
    var navigateToUpgradePlan: ((device: Device?) -> Unit)? = null
    var onCancelSubscriptionButtonClick: (() -> Unit)? = null


    /**
     * Looked up again on every read from the current data's skuSn, so it follows changes to data
     * without any caching.
     */
    private val device: Device?
        get() = FaqCareConfig.getDevice(data?.skuSn)


    /**
     * The order of the checks decides the state. Expired and Cancelled win over the trial and
     * grade-change flags. A missing device wins over Renewing. For example, isTrial 0,
     * hasGradeChange 0 and status Renewing give EDIT when the device is found, but CANCEL when the
     * device is null.
     */
    private fun getSubscriptionState(): Int {
        return when {
            data?.subscriptionStatus is SubscriptionStatus.Expired -> EXPIRED
            data?.subscriptionStatus is SubscriptionStatus.Cancelled -> CANCELLED
            data?.isTrial == 1 -> TRIAL
            data?.hasGradeChange == 1 -> GRADE_CHANGE
            device == null -> CANCEL
            data?.subscriptionStatus is SubscriptionStatus.Renewing -> EDIT
            else -> UNKNOWN
        }
    }


    /**
     * Clicks the plan button programmatically when isTouchOnScreenInView reports the point inside
     * it. The return value lets the caller know whether the touch was used.
     */
    fun performPlanButtonClick(touchX: Float, touchY: Float): Boolean {
        val actionSigned = binding.planButton.isTouchOnScreenInView(touchX, touchY)
        if (actionSigned) {
            binding.planButton.performClick()
        }
        return actionSigned
    }


    /**
     * Each branch below sets the same group of properties: status text, color and tint;
     * description text and color; and button visibility, text, size, color and background.
     * Switching between states therefore overwrites everything the previous state set.
     */
    private fun renderSubscription() {
        data?.let { statusSummaryPlan ->
            binding.planIcon.setPlanIcon(statusSummaryPlan.tips?.careImage, statusSummaryPlan.planType)
            binding.planName.text = statusSummaryPlan.showName
            binding.deviceName.text = String.format(
                resources.getString(R.string.faq_care_for), statusSummaryPlan.productTypeKey
            )
            // CANCELLED, GRADE_CHANGE and UNKNOWN fall into else, which shows the active style
            // with the button hidden.
            when (getSubscriptionState()) {
                EXPIRED -> {
                    renderExpired()
                }

                TRIAL -> {
                    renderTrial()
                }

                EDIT -> {
                    renderState(
                        true, resources.getString(R.string.edit_plan)
                    )
                }

                CANCEL -> {
                    renderState(
                        true, resources.getString(R.string.popup_cancel)
                    )
                }


                else -> {
                    renderState()
                }
            }
        }
    }

    private fun renderExpired() {
        binding.status.text = resources.getString(R.string.subscription_expired)
        binding.status.setTextColor(context.getColor(R.color.color_636363))
        TextViewCompat.setCompoundDrawableTintList(
            binding.status,
            ColorStateList.valueOf(context.getColor(R.color.color_636363))
        )

        // The description embeds endAt as formatted by TimeUtils.formatDayTime.
        binding.description.text = resources.getString(
            R.string.faq_care_expired_subtitle,
            TimeUtils.formatDayTime(data?.endAt)
        )
        binding.description.setTextColor(
            resources.getColor(
                R.color.color_636363, context.theme
            )
        )

        // The renew button shows only when the hasPlanList extension is true for the looked-up
        // device, which may be null.
        binding.planButton.isVisible = device.hasPlanList
        binding.planButton.text = resources.getString(R.string.subscription_detail_renew)
        binding.planButton.textSize = 12f
        binding.planButton.setTextColor(
            resources.getColor(
                R.color.color_f7f0d6, context.theme
            )
        )
        binding.planButton.background =
            ContextCompat.getDrawable(context, R.drawable.ic_shape_faqcare_add_plan_solid_button_bg)

    }


    private fun renderTrial() {
        binding.status.text = resources.getString(R.string.subscription_active)
        binding.status.setTextColor(context.getColor(R.color.color_0fc54d))
        TextViewCompat.setCompoundDrawableTintList(
            binding.status,
            ColorStateList.valueOf(context.getColor(R.color.color_0ec44c))
        )

        // Unlike the expired case, the trial description uses trialEndTime.
        binding.description.text = resources.getString(
            R.string.faq_care_trial_subtitle, TimeUtils.formatDayTime(data?.trialEndTime)
        )
        binding.description.setTextColor(
            resources.getColor(
                R.color.color_dfdfdf, context.theme
            )
        )

        // The button is shown whenever the device lookup succeeds.
        binding.planButton.isVisible = device != null
        binding.planButton.text = resources.getString(R.string.faq_care_billing_update)
        binding.planButton.textSize = 12f
        binding.planButton.setTextColor(
            resources.getColor(
                R.color.color_f7f0d6, context.theme
            )
        )
        binding.planButton.background =
            ContextCompat.getDrawable(context, R.drawable.ic_shape_faqcare_add_plan_solid_button_bg)

    }


    /**
     * The defaults give a hidden button with null text, which the else branch of
     * renderSubscription uses. EDIT and CANCEL pass true and a label instead.
     */
    private fun renderState(
        planButtonVisible: Boolean = false, planButtonText: String? = null
    ) {
        binding.status.text = resources.getString(R.string.subscription_active)
        binding.status.setTextColor(context.getColor(R.color.color_0fc54d))
        TextViewCompat.setCompoundDrawableTintList(
            binding.status,
            ColorStateList.valueOf(context.getColor(R.color.color_0ec44c))
        )

        // The string resource is parsed as HTML through htmlFromSafe, so markup in it is rendered
        // rather than shown as text.
        binding.description.text = (resources.getString(
                R.string.faq_care_evolved_month
            )).htmlFromSafe()
        binding.description.setTextColor(
            resources.getColor(
                R.color.color_dfdfdf, context.theme
            )
        )

        binding.planButton.isVisible = planButtonVisible
        binding.planButton.text = planButtonText
        // This button uses a smaller text size and a stroke background, unlike the 12f
        // solid-background button of the expired and trial states.
        binding.planButton.textSize = 10f
        binding.planButton.setTextColor(
            resources.getColor(
                R.color.color_959595, context.theme
            )
        )
        binding.planButton.background = ContextCompat.getDrawable(
            context, R.drawable.ic_shape_faqcare_edit_plan_stroke_button_bg
        )
    }
}
