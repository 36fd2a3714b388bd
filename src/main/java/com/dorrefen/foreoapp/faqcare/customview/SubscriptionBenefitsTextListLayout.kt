/*
 * Rebuilds its rows from scratch on each render, one TextView per benefit. All rows share one
 * colour, chosen from the subscription's status and the given theme. Views from the previous call
 * are removed first, so rendering again with a shorter list leaves no stale rows behind.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * The benefits of a subscription as a list of lines, each starting with a check mark. Hidden when
 * the subscription has no benefits.
 */
class SubscriptionBenefitsTextListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun render(subscription: SubscriptionInfo, themeResId: Int? = null) {
        removeAllViews()
        val benefits = subscription.benefits
        // A null list and an empty list both hide the layout; the colour is still resolved, but no
        // rows are added.
        visibility = if (benefits.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An expired subscription lists its benefits in the expired colour.
        val color = if (subscription.toSubscriptionStatus == SubscriptionStatus.Expired) {
            // Only the Expired status switches colour; any other status uses the normal title
            // colour.
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1, themeResId)
        } else {
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor, themeResId)
        }
        benefits?.forEach { benefit ->
            addView(TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(color)
                // Each line is a check mark and two spaces followed by the looked-up title, with
                // benefit.title given as the default text.
                text = "\u2713  ${FaqCareConfig.getTextByKey(benefit.titleKey, defalut = benefit.title)}"
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // Every row, the first included, gets 8dp above it.
                topMargin = context.dip2px(8)
            })
        }
    }
}
