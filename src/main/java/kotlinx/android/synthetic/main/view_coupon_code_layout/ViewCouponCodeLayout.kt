/*
 * Gives Activities and Fragments direct property access to the widgets of a coupon code card, such
 * as its texts, images and buttons. Each widget has three getters: a private one on
 * AndroidExtensionsBase and public ones on Activity and Fragment. All three end in the same
 * findViewByIdCached call with the widget's R.id and its expected class. The public getters first
 * cast their receiver to AndroidExtensionsBase, so they only work on hosts that implement that
 * type. Nothing is stored in this file, so any reuse of views already found is up to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_coupon_code_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * With an AndroidExtensionsBase receiver the lookup is called directly, and the receiver is both
 * the call target and the first argument; because the class argument matches the declared property
 * type, the result needs no further cast.
 */
private val AndroidExtensionsBase.heading: TextView
  get() = findViewByIdCached(this, R.id.heading, TextView::class.java)

/**
 * Kotlin's as is a checked cast, so an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on access instead of yielding null; after the cast, the same object is
 * both the target of findViewByIdCached and its first argument.
 */
val Activity.heading: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.heading, TextView::class.java)

/**
 * Same path as the Activity getter, but with a Fragment receiver: the Fragment itself, not its
 * root view, is cast and passed, so the Fragment class must implement AndroidExtensionsBase.
 */
val Fragment.heading: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.heading, TextView::class.java)

private val AndroidExtensionsBase.subheading: TextView
  get() = findViewByIdCached(this, R.id.subheading, TextView::class.java)

val Activity.subheading: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subheading, TextView::class.java)

val Fragment.subheading: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subheading, TextView::class.java)

/**
 * ImageView is requested here and for bgImage, while dashDivider asks for AppCompatImageView; in
 * each case the class argument follows the property's declared type.
 */
private val AndroidExtensionsBase.deviceIcon: ImageView
  get() = findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

val Activity.deviceIcon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

val Fragment.deviceIcon: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.deviceIcon, ImageView::class.java)

/**
 * The widget behind R.id.couponCodeLayout has to be an androidx ConstraintLayout for this typed
 * lookup to match the declared non-null type.
 */
private val AndroidExtensionsBase.couponCodeLayout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.couponCodeLayout, ConstraintLayout::class.java)

val Activity.couponCodeLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCodeLayout, ConstraintLayout::class.java)

val Fragment.couponCodeLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCodeLayout, ConstraintLayout::class.java)

private val AndroidExtensionsBase.bgImage: ImageView
  get() = findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

val Activity.bgImage: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

val Fragment.bgImage: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bgImage, ImageView::class.java)

private val AndroidExtensionsBase.couponCodeName: TextView
  get() = findViewByIdCached(this, R.id.couponCodeName, TextView::class.java)

val Activity.couponCodeName: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCodeName, TextView::class.java)

val Fragment.couponCodeName: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCodeName, TextView::class.java)

private val AndroidExtensionsBase.couponCode: TextView
  get() = findViewByIdCached(this, R.id.couponCode, TextView::class.java)

val Activity.couponCode: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCode, TextView::class.java)

val Fragment.couponCode: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.couponCode, TextView::class.java)

private val AndroidExtensionsBase.copyCouponCode: TextView
  get() = findViewByIdCached(this, R.id.copyCouponCode, TextView::class.java)

val Activity.copyCouponCode: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.copyCouponCode, TextView::class.java)

val Fragment.copyCouponCode: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.copyCouponCode, TextView::class.java)

private val AndroidExtensionsBase.redeemed: TextView
  get() = findViewByIdCached(this, R.id.redeemed, TextView::class.java)

val Activity.redeemed: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redeemed, TextView::class.java)

val Fragment.redeemed: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redeemed, TextView::class.java)

/**
 * AppCompatImageView extends ImageView, so this value can be used anywhere an ImageView is
 * expected.
 */
private val AndroidExtensionsBase.dashDivider: AppCompatImageView
  get() = findViewByIdCached(this, R.id.dashDivider, AppCompatImageView::class.java)

val Activity.dashDivider: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dashDivider, AppCompatImageView::class.java)

val Fragment.dashDivider: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dashDivider, AppCompatImageView::class.java)

private val AndroidExtensionsBase.termsConditions: TextView
  get() = findViewByIdCached(this, R.id.termsConditions, TextView::class.java)

val Activity.termsConditions: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.termsConditions, TextView::class.java)

val Fragment.termsConditions: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.termsConditions, TextView::class.java)

/**
 * The name description is generic: inside an Activity or Fragment that declares its own member
 * called description, Kotlin resolves to that member rather than to this extension.
 */
private val AndroidExtensionsBase.description: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)

val Activity.description: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

val Fragment.description: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, TextView::class.java)

/**
 * Like copyCouponCode, this is typed as TextView; these getters only return the view and set no
 * listener or state on it.
 */
private val AndroidExtensionsBase.viewButton: TextView
  get() = findViewByIdCached(this, R.id.viewButton, TextView::class.java)

val Activity.viewButton: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewButton, TextView::class.java)

val Fragment.viewButton: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewButton, TextView::class.java)
