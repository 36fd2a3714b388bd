/*
 * Exposes views of one layout as typed, read-only extension properties on Activity and Fragment,
 * one pair per resource id in R. For each id, a private inline getter on AndroidExtensionsBase
 * calls findViewByIdCached with the receiver, the id and the expected view class. The public
 * Activity and Fragment getters cast their receiver to AndroidExtensionsBase and read that private
 * getter. No value is stored here: each property access makes a fresh call to findViewByIdCached,
 * so any caching is done by that function. The properties work only on an Activity or Fragment
 * that also implements AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.subscription_fragment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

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
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter's body is copied into both public getters below, so the
 * lookup logic lives in one place but runs at each call site; the class literal names the same
 * type as the property.
 */
private inline val AndroidExtensionsBase.toolbar: AppResourceToolbar
  get() = findViewByIdCached(this, R.id.toolbar, AppResourceToolbar::class.java)

/**
 * The unchecked cast with as throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase; there is no null fallback because the property type is non-null.
 */
public val Activity.toolbar: AppResourceToolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * Same path for a Fragment: fragment.toolbar casts to AndroidExtensionsBase, then runs
 * findViewByIdCached(this, R.id.toolbar, AppResourceToolbar::class.java) and returns its result.
 */
public val Fragment.toolbar: AppResourceToolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * Every entry from here on repeats the three-getter pattern above; only the property name, the
 * R.id field and the view class change.
 */
private inline val AndroidExtensionsBase.coordinator: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.coordinator, CoordinatorLayout::class.java)

public val Activity.coordinator: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).coordinator

public val Fragment.coordinator: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).coordinator

/**
 * Both subscriptionLayout and planScrollContent below are ConstraintLayouts, but they read
 * different ids, so each refers to its own view.
 */
private inline val AndroidExtensionsBase.subscriptionLayout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.subscriptionLayout, ConstraintLayout::class.java)

public val Activity.subscriptionLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).subscriptionLayout

public val Fragment.subscriptionLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).subscriptionLayout

/**
 * The custom layout class here is passed as the class argument, so callers get
 * SubscriptionTipLayout members without casting.
 */
private inline val AndroidExtensionsBase.tip: SubscriptionTipLayout
  get() = findViewByIdCached(this, R.id.tip, SubscriptionTipLayout::class.java)

public val Activity.tip: SubscriptionTipLayout
  get() = (this as AndroidExtensionsBase).tip

public val Fragment.tip: SubscriptionTipLayout
  get() = (this as AndroidExtensionsBase).tip

private inline val AndroidExtensionsBase.statusSummary: SubscriptionStatusSummaryLayout
  get() = findViewByIdCached(this, R.id.statusSummary, SubscriptionStatusSummaryLayout::class.java)

public val Activity.statusSummary: SubscriptionStatusSummaryLayout
  get() = (this as AndroidExtensionsBase).statusSummary

public val Fragment.statusSummary: SubscriptionStatusSummaryLayout
  get() = (this as AndroidExtensionsBase).statusSummary

/**
 * Two NestedScrollView properties exist, this one and planBottomSheet; they resolve
 * R.id.subscriptionScrollView and R.id.planBottomSheet respectively and are not interchangeable.
 */
private inline val AndroidExtensionsBase.subscriptionScrollView: NestedScrollView
  get() = findViewByIdCached(this, R.id.subscriptionScrollView, NestedScrollView::class.java)

public val Activity.subscriptionScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).subscriptionScrollView

public val Fragment.subscriptionScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).subscriptionScrollView

/**
 * Typed as ShadowLinearLayout rather than a plain LinearLayout, so its custom members are
 * reachable directly from the property.
 */
private inline val AndroidExtensionsBase.subscriptionScrollLayout: ShadowLinearLayout
  get() = findViewByIdCached(this, R.id.subscriptionScrollLayout, ShadowLinearLayout::class.java)

public val Activity.subscriptionScrollLayout: ShadowLinearLayout
  get() = (this as AndroidExtensionsBase).subscriptionScrollLayout

public val Fragment.subscriptionScrollLayout: ShadowLinearLayout
  get() = (this as AndroidExtensionsBase).subscriptionScrollLayout

/**
 * PlanExclusivePrivilegeLayout appears twice, under R.id.subscriptionExclusive here and
 * R.id.exclusive further down; each property looks up its own id.
 */
private inline val AndroidExtensionsBase.subscriptionExclusive: PlanExclusivePrivilegeLayout
  get() = findViewByIdCached(this, R.id.subscriptionExclusive, PlanExclusivePrivilegeLayout::class.java)

public val Activity.subscriptionExclusive: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).subscriptionExclusive

public val Fragment.subscriptionExclusive: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).subscriptionExclusive

private inline val AndroidExtensionsBase.summary: SubscriptionSummaryLayout
  get() = findViewByIdCached(this, R.id.summary, SubscriptionSummaryLayout::class.java)

public val Activity.summary: SubscriptionSummaryLayout
  get() = (this as AndroidExtensionsBase).summary

public val Fragment.summary: SubscriptionSummaryLayout
  get() = (this as AndroidExtensionsBase).summary

/**
 * billingTitle and historyTitle are both plain TextViews; each pairs by id with a custom section
 * layout read just after it.
 */
private inline val AndroidExtensionsBase.billingTitle: TextView
  get() = findViewByIdCached(this, R.id.billingTitle, TextView::class.java)

public val Activity.billingTitle: TextView
  get() = (this as AndroidExtensionsBase).billingTitle

public val Fragment.billingTitle: TextView
  get() = (this as AndroidExtensionsBase).billingTitle

/**
 * Returns the SubscriptionBillingInformationLayout for R.id.billingLayout, typed to that class so
 * its own members need no cast.
 */
private inline val AndroidExtensionsBase.billingLayout: SubscriptionBillingInformationLayout
  get() = findViewByIdCached(this, R.id.billingLayout, SubscriptionBillingInformationLayout::class.java)

public val Activity.billingLayout: SubscriptionBillingInformationLayout
  get() = (this as AndroidExtensionsBase).billingLayout

public val Fragment.billingLayout: SubscriptionBillingInformationLayout
  get() = (this as AndroidExtensionsBase).billingLayout

private inline val AndroidExtensionsBase.historyTitle: TextView
  get() = findViewByIdCached(this, R.id.historyTitle, TextView::class.java)

public val Activity.historyTitle: TextView
  get() = (this as AndroidExtensionsBase).historyTitle

public val Fragment.historyTitle: TextView
  get() = (this as AndroidExtensionsBase).historyTitle

/**
 * Like the other section layouts, history is resolved anew on every access, so keeping it in a
 * local variable avoids repeated lookups within one method.
 */
private inline val AndroidExtensionsBase.history: SubscriptionHistoryLayout
  get() = findViewByIdCached(this, R.id.history, SubscriptionHistoryLayout::class.java)

public val Activity.history: SubscriptionHistoryLayout
  get() = (this as AndroidExtensionsBase).history

public val Fragment.history: SubscriptionHistoryLayout
  get() = (this as AndroidExtensionsBase).history

/**
 * bottomSpace and planBottomSpace are separate Space views with separate ids.
 */
private inline val AndroidExtensionsBase.bottomSpace: Space
  get() = findViewByIdCached(this, R.id.bottomSpace, Space::class.java)

public val Activity.bottomSpace: Space
  get() = (this as AndroidExtensionsBase).bottomSpace

public val Fragment.bottomSpace: Space
  get() = (this as AndroidExtensionsBase).bottomSpace

/**
 * planBottomSheet has the same NestedScrollView type as subscriptionScrollView, so a mix-up
 * between the two compiles without error.
 */
private inline val AndroidExtensionsBase.planBottomSheet: NestedScrollView
  get() = findViewByIdCached(this, R.id.planBottomSheet, NestedScrollView::class.java)

public val Activity.planBottomSheet: NestedScrollView
  get() = (this as AndroidExtensionsBase).planBottomSheet

public val Fragment.planBottomSheet: NestedScrollView
  get() = (this as AndroidExtensionsBase).planBottomSheet

/**
 * touchOutside is typed as a plain View, so only View members are available through it without a
 * further cast.
 */
private inline val AndroidExtensionsBase.touchOutside: View
  get() = findViewByIdCached(this, R.id.touchOutside, View::class.java)

public val Activity.touchOutside: View
  get() = (this as AndroidExtensionsBase).touchOutside

public val Fragment.touchOutside: View
  get() = (this as AndroidExtensionsBase).touchOutside

/**
 * planBar is exposed as an ImageView; the class literal and the property type both name ImageView.
 */
private inline val AndroidExtensionsBase.planBar: ImageView
  get() = findViewByIdCached(this, R.id.planBar, ImageView::class.java)

public val Activity.planBar: ImageView
  get() = (this as AndroidExtensionsBase).planBar

public val Fragment.planBar: ImageView
  get() = (this as AndroidExtensionsBase).planBar

/**
 * RotateArrowView is a custom class; the lookup passes its class object so the property returns
 * that type.
 */
private inline val AndroidExtensionsBase.rotateArrowView: RotateArrowView
  get() = findViewByIdCached(this, R.id.rotateArrowView, RotateArrowView::class.java)

public val Activity.rotateArrowView: RotateArrowView
  get() = (this as AndroidExtensionsBase).rotateArrowView

public val Fragment.rotateArrowView: RotateArrowView
  get() = (this as AndroidExtensionsBase).rotateArrowView

/**
 * Second ConstraintLayout property, reading R.id.planScrollContent rather than
 * R.id.subscriptionLayout.
 */
private inline val AndroidExtensionsBase.planScrollContent: ConstraintLayout
  get() = findViewByIdCached(this, R.id.planScrollContent, ConstraintLayout::class.java)

public val Activity.planScrollContent: ConstraintLayout
  get() = (this as AndroidExtensionsBase).planScrollContent

public val Fragment.planScrollContent: ConstraintLayout
  get() = (this as AndroidExtensionsBase).planScrollContent

/**
 * Reads R.id.exclusive, a different id from R.id.subscriptionExclusive, even though both
 * properties share one view class.
 */
private inline val AndroidExtensionsBase.exclusive: PlanExclusivePrivilegeLayout
  get() = findViewByIdCached(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)

public val Activity.exclusive: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).exclusive

public val Fragment.exclusive: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).exclusive

/**
 * planTitle is a TextView read through the same cast-then-lookup path as every other property.
 */
private inline val AndroidExtensionsBase.planTitle: TextView
  get() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

public val Activity.planTitle: TextView
  get() = (this as AndroidExtensionsBase).planTitle

public val Fragment.planTitle: TextView
  get() = (this as AndroidExtensionsBase).planTitle

/**
 * planContainer is typed as FrameLayout, so child views can be added to it through that type
 * directly.
 */
private inline val AndroidExtensionsBase.planContainer: FrameLayout
  get() = findViewByIdCached(this, R.id.planContainer, FrameLayout::class.java)

public val Activity.planContainer: FrameLayout
  get() = (this as AndroidExtensionsBase).planContainer

public val Fragment.planContainer: FrameLayout
  get() = (this as AndroidExtensionsBase).planContainer

/**
 * The last Space property; both Activity and Fragment getters below delegate to this private
 * getter.
 */
private inline val AndroidExtensionsBase.planBottomSpace: Space
  get() = findViewByIdCached(this, R.id.planBottomSpace, Space::class.java)

public val Activity.planBottomSpace: Space
  get() = (this as AndroidExtensionsBase).planBottomSpace

public val Fragment.planBottomSpace: Space
  get() = (this as AndroidExtensionsBase).planBottomSpace
