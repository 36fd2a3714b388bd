/*
 * Holds one click callback and rebuilds one padded row per sample on every render; each row has an
 * icon, the plan name and a trailing arrow. The callback field is read when a row is tapped, not
 * when the row is built, so setOnSampleClickListener may be called before or after render. The
 * text colour is resolved without a theme id, unlike the summary and benefits layouts.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * The plans recommended to a user without subscriptions: one row per sample plan with its icon
 * and name. Hidden when there are none.
 */
class SubscriptionSampleListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until it is set, so taps before then do nothing.
     */
    private var onSampleClickListener: ((SubscriptionInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnSampleClickListener(listener: (SubscriptionInfo) -> Unit) {
        onSampleClickListener = listener
    }

    fun render(sampleList: List<SubscriptionInfo>?) {
        // Clearing first keeps repeated renders from stacking duplicate rows.
        removeAllViews()
        // A null list and an empty list both hide the layout and add no rows.
        visibility = if (sampleList.isNullOrEmpty()) View.GONE else View.VISIBLE
        val textColor = getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)
        sampleList?.forEach { sample ->
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                val padding = context.dip2px(16)
                setPadding(padding, padding, padding, padding)
                addView(ImageView(context).apply {
                    setPlanIcon(sample.tips?.careImage, sample.planForm)
                }, LayoutParams(context.dip2px(32), context.dip2px(32)))
                addView(TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(textColor)
                    text = sample.showName
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = context.dip2px(12) })
                addView(ImageView(context).apply { setImageResource(R.drawable.icon_arrow_right) })
                // Each row captures its own sample, so a tap reports the sample of the row that
                // was tapped.
                onClickDebounced { onSampleClickListener?.invoke(sample) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
