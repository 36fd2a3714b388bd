/*
 * Exposes the views of the subscription screen's layout as extension properties on View, so code
 * holding a root or parent view can reach each child by name. Every getter passes the receiver, an
 * R.id value and the expected class to KaceViewUtils.findViewById and returns the result as that
 * class. No state is kept in this file, and the properties can be read in any order.
 */
package kotlinx.android.synthetic.main.subscription_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.RotateArrowView
import com.dorrefen.foreoapp.faqcare.customview.ShadowLinearLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionBillingInformationLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionHistoryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionStatusSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionTipLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.KaceViewUtils

/**
 * The suppression applies only to the toolbar property it annotates, not to the declarations that
 * follow.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
inline val View.toolbar: AppResourceToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, AppResourceToolbar::class.java)

inline val View.coordinator: CoordinatorLayout
    get() = KaceViewUtils.findViewById(this, R.id.coordinator, CoordinatorLayout::class.java)

inline val View.subscriptionLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionLayout, ConstraintLayout::class.java)

inline val View.tip: SubscriptionTipLayout
    get() = KaceViewUtils.findViewById(this, R.id.tip, SubscriptionTipLayout::class.java)

inline val View.statusSummary: SubscriptionStatusSummaryLayout
    get() = KaceViewUtils.findViewById(this, R.id.statusSummary, SubscriptionStatusSummaryLayout::class.java)

/**
 * subscriptionScrollView and planBottomSheet are both NestedScrollView, so the ID, not the type,
 * decides which view comes back.
 */
inline val View.subscriptionScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionScrollView, NestedScrollView::class.java)

inline val View.subscriptionScrollLayout: ShadowLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionScrollLayout, ShadowLinearLayout::class.java)

/**
 * subscriptionExclusive and exclusive further down share the type PlanExclusivePrivilegeLayout but
 * use different IDs, so each resolves to its own view.
 */
inline val View.subscriptionExclusive: PlanExclusivePrivilegeLayout
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionExclusive, PlanExclusivePrivilegeLayout::class.java)

inline val View.summary: SubscriptionSummaryLayout
    get() = KaceViewUtils.findViewById(this, R.id.summary, SubscriptionSummaryLayout::class.java)

inline val View.billingTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.billingTitle, TextView::class.java)

inline val View.billingLayout: SubscriptionBillingInformationLayout
    get() = KaceViewUtils.findViewById(this, R.id.billingLayout, SubscriptionBillingInformationLayout::class.java)

inline val View.historyTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.historyTitle, TextView::class.java)

inline val View.history: SubscriptionHistoryLayout
    get() = KaceViewUtils.findViewById(this, R.id.history, SubscriptionHistoryLayout::class.java)

/**
 * bottomSpace and planBottomSpace are separate Space views, each found by its own ID.
 */
inline val View.bottomSpace: Space
    get() = KaceViewUtils.findViewById(this, R.id.bottomSpace, Space::class.java)

inline val View.planBottomSheet: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.planBottomSheet, NestedScrollView::class.java)

/**
 * Typed as plain View, so callers get only the base View API from touchOutside unless they cast
 * it.
 */
inline val View.touchOutside: View
    get() = KaceViewUtils.findViewById(this, R.id.touchOutside, View::class.java)

inline val View.planBar: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planBar, ImageView::class.java)

/**
 * The custom RotateArrowView type is kept in the return type, so callers reach its own members
 * without casting.
 */
inline val View.rotateArrowView: RotateArrowView
    get() = KaceViewUtils.findViewById(this, R.id.rotateArrowView, RotateArrowView::class.java)

inline val View.planScrollContent: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.planScrollContent, ConstraintLayout::class.java)

inline val View.exclusive: PlanExclusivePrivilegeLayout
    get() = KaceViewUtils.findViewById(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)

inline val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

inline val View.planContainer: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.planContainer, FrameLayout::class.java)

inline val View.planBottomSpace: Space
    get() = KaceViewUtils.findViewById(this, R.id.planBottomSpace, Space::class.java)
