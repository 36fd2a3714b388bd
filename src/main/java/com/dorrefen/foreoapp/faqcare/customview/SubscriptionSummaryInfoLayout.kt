/*
 * Renders one subscription's summary card: plan icon and name, status label, creation date,
 * next-billing or expiry date, monthly price and a copyable subscription ID. The constructor
 * inflates the layout into this view and caches each child through findViewById. render then fills
 * the values, chooses the date row from the status, recolors the text through setThemeStyle and
 * attaches the copy action. Row titles are rebuilt from string resources with a trailing colon on
 * each render.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.displayPrice
import com.dorrefen.common.model.subscription.isExpiredStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.copyText
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast

class SubscriptionSummaryInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable because findViewById returns null when an id is absent from the inflated layout;
     * every use goes through ?. so a missing child is skipped instead of failing.
     */
    private var planIconView: ImageView? = null
    private var planNameView: TextView? = null
    private var copyView: TextView? = null
    private var subscriptionIdView: TextView? = null
    private var subscriptionIdValueView: TextView? = null
    private var createDateView: TextView? = null
    private var createDateValueView: TextView? = null
    private var nextBillingDateView: TextView? = null
    private var nextBillingDateValueView: TextView? = null
    private var priceView: TextView? = null
    private var priceValueView: TextView? = null
    private var statusView: TextView? = null
    /**
     * Child status label that picks its colors only at render time, so its themeStyle must be set
     * before its subscriptionStatus.
     */
    private var statusLayout: SubscriptionStatusLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_subscription_summary_info, this, true)
        planIconView = findViewById(R.id.plan_Icon_View)
        planNameView = findViewById(R.id.plan_Name_View)
        copyView = findViewById(R.id.plan_Agreement_Copy_View)
        subscriptionIdView = findViewById(R.id.plan_Agreement_Title_View)
        subscriptionIdValueView = findViewById(R.id.plan_Agreement_Text_View)
        createDateView = findViewById(R.id.plan_Create_Date_Title_View)
        createDateValueView = findViewById(R.id.plan_Create_Date_Text_View)
        nextBillingDateView = findViewById(R.id.plan_Next_Billing_Date_Title_View)
        nextBillingDateValueView = findViewById(R.id.plan_Next_Billing_Date_Text_View)
        priceView = findViewById(R.id.plan_Price_Title_View)
        priceValueView = findViewById(R.id.plan_Price_Text_View)
        statusView = findViewById(R.id.plan_Status_Title_View)
        statusLayout = findViewById(R.id.plan_Status_Layout)
    }

    /**
     * Each call overwrites every value, the date row and the copy handler from the given
     * subscription, so it can be called again for a different one.
     */
    fun render(subscription: SubscriptionInfo, themeResId: Int? = null, themeStyle: ThemeStyle? = null) {
        val subscriptionStatus = subscription.toSubscriptionStatus
        // planType is preferred for the icon, and drupalType is used only when planType is null.
        this.planIconView?.setPlanIcon(subscription.tips?.careImage, subscription.planType ?: subscription.drupalType)
        this.planNameView?.text = subscription.showName
        // Assigned before the status on the next line because the status setter renders
        // immediately with the current themeStyle.
        this.statusLayout?.themeStyle = themeStyle
        this.statusLayout?.subscriptionStatus = subscriptionStatus
        this.createDateValueView?.text = TimeUtils.formatDayTime(subscription.createdAt)
        // A blank price leaves the field empty; otherwise the month suffix is appended, so a
        // displayPrice of 9.99 shows as 9.99/ followed by the month string.
        this.priceValueView?.text = if (subscription.displayPrice.isBlank()) "" else "${subscription.displayPrice}/${context.getString(R.string.month)}"
        this.subscriptionIdValueView?.text = subscription.subscriptionId
        setThemeStyle(subscriptionStatus, themeResId)
        // Expired and Cancelled show the expiry title with expiresAt; every other status,
        // including Unknown, shows the next billing title with nextBillingAt.
        if (subscriptionStatus == SubscriptionStatus.Expired || subscriptionStatus == SubscriptionStatus.Cancelled) {
            this.nextBillingDateView?.text = "${context.getString(R.string.subscription_expiry_date)}:"
            this.nextBillingDateValueView?.text = TimeUtils.formatDayTime(subscription.expiresAt)
        } else {
            this.nextBillingDateView?.text = "${context.getString(R.string.subscription_next_billing_date)}:"
            this.nextBillingDateValueView?.text = TimeUtils.formatDayTime(subscription.nextBillingAt)
        }
        // The copy action is shown only when isExpiredStatus is false and the subscription ID is
        // neither null nor empty.
        this.copyView?.isVisible = !subscription.isExpiredStatus() && !subscription.subscriptionId.isNullOrEmpty()
        // The handler captures this call's subscription: it copies that ID, shows a confirmation
        // toast and logs myPlan_copy_click with the plan name.
        this.copyView?.onClickDebounced {
            this.context.copyText(subscription.subscriptionId)
            this@SubscriptionSummaryInfoLayout.toast(context.getString(R.string.subscription_id_copy_success))
            FbAnalyzeUtils.logEvent("myPlan_copy_click", bundleOf(
                "plan_name" to subscription.planName
            ))
        }
        //texts
        this.statusView?.text = "${context.getString(R.string.subscription_status)}:"
        this.createDateView?.text = "${context.getString(R.string.subscription_create_date)}:"
        this.priceView?.text = "${context.getString(R.string.subscription_price)}:"
        this.subscriptionIdView?.text = "${context.getString(R.string.subscription_subscription_id)}:"
    }

    /**
     * Only Expired switches to the expired text color attribute, and every other status uses the
     * normal title color. The copy action and status label are not recolored here.
     */
    private fun setThemeStyle(status: SubscriptionStatus, themeResId: Int? = null){
        val color = if (status == SubscriptionStatus.Expired)
            this.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1, themeResId)
        else
            this.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor, themeResId)
        this.planNameView?.setTextColor(color)
        this.statusView?.setTextColor(color)
        this.createDateView?.setTextColor(color)
        this.createDateValueView?.setTextColor(color)
        this.nextBillingDateView?.setTextColor(color)
        this.nextBillingDateValueView?.setTextColor(color)
        this.priceView?.setTextColor(color)
        this.priceValueView?.setTextColor(color)
        this.subscriptionIdView?.setTextColor(color)
        this.subscriptionIdValueView?.setTextColor(color)
    }

}
