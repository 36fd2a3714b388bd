/*
 * Exposes the views of the food subscription fragment layout as read-only extension properties on
 * any View, so code holding the inflated root can reach the toolbar, the scrolling content and the
 * billing widgets by name. Each property is an inline getter with no backing field. Its body is
 * copied into the call site and calls KaceViewUtils.findViewById with a resource id and the
 * expected class. Every read therefore repeats the lookup, and nothing is kept between reads. The
 * receiver must be a view whose subtree holds these ids, and the calls need no particular order.
 */
package kotlinx.android.synthetic.main.food_subscription_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionBillingInformationLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionStatusSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionTipLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.KaceViewUtils

/**
 * The id comes from the R class imported above, so these properties resolve only against that
 * module's resources.
 */
public inline val View.toolbar: AppResourceToolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, AppResourceToolbar::class.java)

public inline val View.subscriptionLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionLayout, ConstraintLayout::class.java)

public inline val View.tip: SubscriptionTipLayout
  get() = KaceViewUtils.findViewById(this, R.id.tip, SubscriptionTipLayout::class.java)

/**
 * Same lookup as the others; the call is only wrapped for length.
 */
public inline val View.statusSummary: FoodSubscriptionStatusSummaryLayout
  get() = KaceViewUtils.findViewById(this, R.id.statusSummary,
      FoodSubscriptionStatusSummaryLayout::class.java)

public inline val View.subscriptionScrollView: NestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionScrollView, NestedScrollView::class.java)

public inline val View.subscriptionScrollLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionScrollLayout, LinearLayout::class.java)

public inline val View.summary: SubscriptionSummaryLayout
  get() = KaceViewUtils.findViewById(this, R.id.summary, SubscriptionSummaryLayout::class.java)

public inline val View.billingTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.billingTitle, TextView::class.java)

/**
 * billingTitle and billingLayout are separate ids, so reading both does two independent lookups.
 */
public inline val View.billingLayout: FoodSubscriptionBillingInformationLayout
  get() = KaceViewUtils.findViewById(this, R.id.billingLayout,
      FoodSubscriptionBillingInformationLayout::class.java)

public inline val View.bottomSpace: Space
  get() = KaceViewUtils.findViewById(this, R.id.bottomSpace, Space::class.java)
