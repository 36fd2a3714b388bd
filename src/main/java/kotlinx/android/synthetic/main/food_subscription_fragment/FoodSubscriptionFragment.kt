/*
 * Maps the food subscription screen's widgets, from the toolbar down to the bottom space, to
 * properties on Activity and Fragment, each backed by a cached lookup in AndroidExtensionsBase.
 * Each private inline getter asks findViewByIdCached for one faqcare id and class. The public
 * Activity and Fragment getters only cast the receiver and forward, so the AndroidExtensionsBase
 * implementation holds all the caching. Several values are custom layout types from the plan
 * widget package, so the class passed must match the type inflated for that id.
 */
package kotlinx.android.synthetic.main.food_subscription_fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionBillingInformationLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionStatusSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionSummaryLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionTipLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private inline val AndroidExtensionsBase.toolbar: AppResourceToolbar
    get() = findViewByIdCached(this, R.id.toolbar, AppResourceToolbar::class.java)

/**
 * The toolbar type is AppResourceToolbar from the shared app resource module, even though its id
 * comes from faqcare R; changing the tag in the layout means changing the class here too.
 */
public val Activity.toolbar: AppResourceToolbar
    get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: AppResourceToolbar
    get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.subscriptionLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.subscriptionLayout, ConstraintLayout::class.java)

public val Activity.subscriptionLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).subscriptionLayout

public val Fragment.subscriptionLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).subscriptionLayout

/**
 * tip, statusSummary and summary are custom layouts, and these properties return only the
 * container view; anything inside it is reached through that layout's own API.
 */
private inline val AndroidExtensionsBase.tip: SubscriptionTipLayout
    get() = findViewByIdCached(this, R.id.tip, SubscriptionTipLayout::class.java)

public val Activity.tip: SubscriptionTipLayout
    get() = (this as AndroidExtensionsBase).tip

public val Fragment.tip: SubscriptionTipLayout
    get() = (this as AndroidExtensionsBase).tip

private inline val AndroidExtensionsBase.statusSummary: FoodSubscriptionStatusSummaryLayout
    get() = findViewByIdCached(this, R.id.statusSummary, FoodSubscriptionStatusSummaryLayout::class.java)

public val Activity.statusSummary: FoodSubscriptionStatusSummaryLayout
    get() = (this as AndroidExtensionsBase).statusSummary

public val Fragment.statusSummary: FoodSubscriptionStatusSummaryLayout
    get() = (this as AndroidExtensionsBase).statusSummary

/**
 * The scroll view and the LinearLayout are two separate lookups: subscriptionScrollView for
 * scrolling and subscriptionScrollLayout for its linear content.
 */
private inline val AndroidExtensionsBase.subscriptionScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.subscriptionScrollView, NestedScrollView::class.java)

public val Activity.subscriptionScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).subscriptionScrollView

public val Fragment.subscriptionScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).subscriptionScrollView

private inline val AndroidExtensionsBase.subscriptionScrollLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.subscriptionScrollLayout, LinearLayout::class.java)

public val Activity.subscriptionScrollLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).subscriptionScrollLayout

public val Fragment.subscriptionScrollLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).subscriptionScrollLayout

private inline val AndroidExtensionsBase.summary: SubscriptionSummaryLayout
    get() = findViewByIdCached(this, R.id.summary, SubscriptionSummaryLayout::class.java)

public val Activity.summary: SubscriptionSummaryLayout
    get() = (this as AndroidExtensionsBase).summary

public val Fragment.summary: SubscriptionSummaryLayout
    get() = (this as AndroidExtensionsBase).summary

private inline val AndroidExtensionsBase.billingTitle: TextView
    get() = findViewByIdCached(this, R.id.billingTitle, TextView::class.java)

public val Activity.billingTitle: TextView
    get() = (this as AndroidExtensionsBase).billingTitle

public val Fragment.billingTitle: TextView
    get() = (this as AndroidExtensionsBase).billingTitle

/**
 * billingLayout returns the FoodSubscriptionBillingInformationLayout widget, and its children such
 * as cardName and expireDate are reached by calling the View properties of the billing information
 * view package on this object.
 */
private inline val AndroidExtensionsBase.billingLayout: FoodSubscriptionBillingInformationLayout
    get() = findViewByIdCached(this, R.id.billingLayout, FoodSubscriptionBillingInformationLayout::class.java)

public val Activity.billingLayout: FoodSubscriptionBillingInformationLayout
    get() = (this as AndroidExtensionsBase).billingLayout

public val Fragment.billingLayout: FoodSubscriptionBillingInformationLayout
    get() = (this as AndroidExtensionsBase).billingLayout

/**
 * Adding a widget to this layout takes one more trio like this one: a private cached getter plus
 * the Activity and Fragment forwards.
 */
private inline val AndroidExtensionsBase.bottomSpace: Space
    get() = findViewByIdCached(this, R.id.bottomSpace, Space::class.java)

public val Activity.bottomSpace: Space
    get() = (this as AndroidExtensionsBase).bottomSpace

/**
 * As with every Fragment getter here, a fragment that does not implement AndroidExtensionsBase
 * throws ClassCastException on first access.
 */
public val Fragment.bottomSpace: Space
    get() = (this as AndroidExtensionsBase).bottomSpace
