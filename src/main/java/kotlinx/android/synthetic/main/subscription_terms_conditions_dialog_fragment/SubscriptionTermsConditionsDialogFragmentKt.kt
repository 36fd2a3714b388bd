/*
 * Exposes the views of the subscription terms and conditions dialog as nullable extension
 * properties on Activity and Fragment, with private twins on AndroidExtensionsBase. Every public
 * getter casts its receiver to AndroidExtensionsBase. It then calls findViewByIdCached with that
 * object as both receiver and first argument, plus an R.id constant and the expected class. The
 * host Activity or Fragment must therefore implement AndroidExtensionsBase. Every property is
 * nullable, so callers have to handle a null result.
 */
package kotlinx.android.synthetic.main.subscription_terms_conditions_dialog_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanUsageConditionsListLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kotlin Android Extensions Extension Properties
 */

private val AndroidExtensionsBase.dialogRoot: ConstraintLayout?
  get() = findViewByIdCached(this, R.id.dialogRoot, ConstraintLayout::class.java)

/**
 * This is the same lookup as the private AndroidExtensionsBase property above, but reachable from
 * an Activity. The body repeats the call inline rather than delegating to that property.
 */
internal val Activity.dialogRoot: ConstraintLayout?
  get() {
    // The as cast throws ClassCastException if this Activity does not implement
    // AndroidExtensionsBase; it does not turn into a null result.
    val base = this as AndroidExtensionsBase
    // base is passed both as the receiver and as the first argument, so the lookup is scoped to
    // this same object.
    return base.findViewByIdCached(base, R.id.dialogRoot, ConstraintLayout::class.java)
  }

/**
 * The Fragment variant is identical to the Activity one except for the receiver type, so a
 * Fragment host must also implement AndroidExtensionsBase.
 */
internal val Fragment.dialogRoot: ConstraintLayout?
  get() {
    // As with Activity, a Fragment that does not implement AndroidExtensionsBase fails here with
    // ClassCastException.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.dialogRoot, ConstraintLayout::class.java)
  }

/**
 * Each id gets the same triple: a private AndroidExtensionsBase getter and public Activity and
 * Fragment getters, all passing the same id and class.
 */
private val AndroidExtensionsBase.closeButton: AppCompatImageView?
  get() = findViewByIdCached(this, R.id.closeButton, AppCompatImageView::class.java)

internal val Activity.closeButton: AppCompatImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.closeButton, AppCompatImageView::class.java)
  }

internal val Fragment.closeButton: AppCompatImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.closeButton, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.titleText: TextView?
  get() = findViewByIdCached(this, R.id.titleText, TextView::class.java)

internal val Activity.titleText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.titleText, TextView::class.java)
  }

internal val Fragment.titleText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.titleText, TextView::class.java)
  }

private val AndroidExtensionsBase.subtitleText: TextView?
  get() = findViewByIdCached(this, R.id.subtitleText, TextView::class.java)

internal val Activity.subtitleText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.subtitleText, TextView::class.java)
  }

internal val Fragment.subtitleText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.subtitleText, TextView::class.java)
  }

/**
 * viewLine1 is requested as a plain View, so callers get no TextView or image methods on it
 * without a cast of their own.
 */
private val AndroidExtensionsBase.viewLine1: View?
  get() = findViewByIdCached(this, R.id.viewLine1, View::class.java)

internal val Activity.viewLine1: View?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.viewLine1, View::class.java)
  }

internal val Fragment.viewLine1: View?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.viewLine1, View::class.java)
  }

/**
 * bgConditions is a container and comes back as ConstraintLayout, like dialogRoot.
 */
private val AndroidExtensionsBase.bgConditions: ConstraintLayout?
  get() = findViewByIdCached(this, R.id.bgConditions, ConstraintLayout::class.java)

internal val Activity.bgConditions: ConstraintLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bgConditions, ConstraintLayout::class.java)
  }

internal val Fragment.bgConditions: ConstraintLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bgConditions, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.couponCodeText: TextView?
  get() = findViewByIdCached(this, R.id.couponCodeText, TextView::class.java)

internal val Activity.couponCodeText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponCodeText, TextView::class.java)
  }

internal val Fragment.couponCodeText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponCodeText, TextView::class.java)
  }

private val AndroidExtensionsBase.couponCode: TextView?
  get() = findViewByIdCached(this, R.id.couponCode, TextView::class.java)

internal val Activity.couponCode: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponCode, TextView::class.java)
  }

internal val Fragment.couponCode: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponCode, TextView::class.java)
  }

private val AndroidExtensionsBase.copyCouponCode: TextView?
  get() = findViewByIdCached(this, R.id.copyCouponCode, TextView::class.java)

internal val Activity.copyCouponCode: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.copyCouponCode, TextView::class.java)
  }

internal val Fragment.copyCouponCode: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.copyCouponCode, TextView::class.java)
  }

/**
 * viewLine2 is requested as AppCompatImageView, unlike viewLine1, which is a plain View. The class
 * argument here must agree with that declared type.
 */
private val AndroidExtensionsBase.viewLine2: AppCompatImageView?
  get() = findViewByIdCached(this, R.id.viewLine2, AppCompatImageView::class.java)

internal val Activity.viewLine2: AppCompatImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.viewLine2, AppCompatImageView::class.java)
  }

internal val Fragment.viewLine2: AppCompatImageView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.viewLine2, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.termsConditionsText: TextView?
  get() = findViewByIdCached(this, R.id.termsConditionsText, TextView::class.java)

internal val Activity.termsConditionsText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditionsText, TextView::class.java)
  }

internal val Fragment.termsConditionsText: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditionsText, TextView::class.java)
  }

/**
 * termsConditions uses the app's PlanUsageConditionsListLayout as both class argument and return
 * type, rather than a platform widget.
 */
private val AndroidExtensionsBase.termsConditions: PlanUsageConditionsListLayout?
  get() = findViewByIdCached(this, R.id.termsConditions, PlanUsageConditionsListLayout::class.java)

internal val Activity.termsConditions: PlanUsageConditionsListLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditions, PlanUsageConditionsListLayout::class.java)
  }

internal val Fragment.termsConditions: PlanUsageConditionsListLayout?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.termsConditions, PlanUsageConditionsListLayout::class.java)
  }

/**
 * gotItButton is requested as a TextView rather than a Button type, so callers attach click
 * handling through the View API.
 */
private val AndroidExtensionsBase.gotItButton: TextView?
  get() = findViewByIdCached(this, R.id.gotItButton, TextView::class.java)

internal val Activity.gotItButton: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.gotItButton, TextView::class.java)
  }

/**
 * This is the last Fragment getter. Adding a new id means writing all three variants with a
 * matching id and class.
 */
internal val Fragment.gotItButton: TextView?
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.gotItButton, TextView::class.java)
  }
