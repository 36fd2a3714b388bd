/*
 * Wraps a RecyclerView that does not scroll by itself and puts a new PlanProModeAdapter on it at
 * each render. The fields of the subscription are copied into a ProModePlan, which the adapter
 * reads. release is called on the old adapter before anything is replaced, and again when the view
 * leaves the window, so the players of a replaced or detached list are freed.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.showProMode
import com.dorrefen.common.model.subscription.toPlanType
import com.dorrefen.foreoapp.faqcare.domain.model.ProModePlan
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionPageType
import com.dorrefen.foreoapp.faqcare.presentation.plan.adapter.PlanProModeAdapter

/**
 * The pro mode features of a subscription, each with its picture or video, on a subscription's
 * detail or a plan's introduction. Hidden when the subscription has no pro mode.
 */
class SubscriptionProModeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context).apply {
        // With nested scrolling off and vertical scrolling refused by the layout manager, the list
        // never scrolls itself and leaves scrolling to what contains it.
        isNestedScrollingEnabled = false
        // No item animator, so item changes show without animation.
        itemAnimator = null
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun render(subscription: SubscriptionInfo, pageType: SubscriptionPageType, themeResId: Int? = null) {
        // Releasing first frees the old adapter's players even when this subscription ends up
        // hiding the layout.
        release()
        if (!subscription.showProMode) {
            visibility = View.GONE
            // Dropping the adapter clears the shown items; its players were already released
            // above.
            recyclerView.adapter = null
            return
        }
        visibility = View.VISIBLE
        recyclerView.adapter = PlanProModeAdapter(
            themeResId,
            ProModePlan(
                isProMode = subscription.isProMode,
                proModeList = subscription.proMode?.data,
                tips = subscription.tips,
                planType = subscription.toPlanType,
                showName = subscription.showName,
                productTypeKey = subscription.productTypeKey
            )
        )
    }

    /**
     * Frees the video players of the shown features.
     */
    fun release() {
        (recyclerView.adapter as? PlanProModeAdapter)?.release()
    }

    /**
     * The adapter stays set after release; only render replaces or removes it.
     */
    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
