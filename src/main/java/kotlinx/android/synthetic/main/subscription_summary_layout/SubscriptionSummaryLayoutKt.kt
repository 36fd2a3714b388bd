/*
 * Exposes the views of a subscription summary as typed properties on Activity and Fragment. Most
 * are TextViews whose names pair a label and a value for the create date, next billing date,
 * price, device serial and subscription id. Two are ConstraintLayout views, nextBillingDateLayout
 * and deviceSnLayout, and one more TextView is subscriptionIdCopy. Each id has a private
 * AndroidExtensionsBase getter plus two public getters that cast their receiver to
 * AndroidExtensionsBase and call findViewByIdCached with that base and the id. No getter keeps
 * state of its own, so the result depends only on the receiver's views at the moment of the read.
 */
package kotlinx.android.synthetic.main.subscription_summary_layout

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver already typed as AndroidExtensionsBase: the implicit this both
 * supplies findViewByIdCached and is passed as its owner argument.
 */
private val AndroidExtensionsBase.createDateName: TextView
  get() = findViewByIdCached<TextView>(this, R.id.createDateName)

/**
 * Casting this to AndroidExtensionsBase fails with ClassCastException for an Activity that does
 * not implement it, and every Activity getter below does the same cast.
 */
public val Activity.createDateName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.createDateName)
  }

/**
 * The Fragment itself, not its host Activity, is cast and passed as the base, so the Fragment
 * class must implement AndroidExtensionsBase.
 */
public val Fragment.createDateName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.createDateName)
  }

private val AndroidExtensionsBase.createDate: TextView
  get() = findViewByIdCached<TextView>(this, R.id.createDate)

public val Activity.createDate: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.createDate)
  }

public val Fragment.createDate: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.createDate)
  }

/**
 * The property is typed as ConstraintLayout, so callers can use ConstraintLayout members on it
 * without a cast of their own.
 */
private val AndroidExtensionsBase.nextBillingDateLayout: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.nextBillingDateLayout)

public val Activity.nextBillingDateLayout: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.nextBillingDateLayout)
  }

public val Fragment.nextBillingDateLayout: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.nextBillingDateLayout)
  }

private val AndroidExtensionsBase.nextBillingDateName: TextView
  get() = findViewByIdCached<TextView>(this, R.id.nextBillingDateName)

public val Activity.nextBillingDateName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.nextBillingDateName)
  }

public val Fragment.nextBillingDateName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.nextBillingDateName)
  }

private val AndroidExtensionsBase.nextBillingDate: TextView
  get() = findViewByIdCached<TextView>(this, R.id.nextBillingDate)

public val Activity.nextBillingDate: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.nextBillingDate)
  }

public val Fragment.nextBillingDate: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.nextBillingDate)
  }

/**
 * price and priceName follow the same three-getter pattern as the dates: one private base getter,
 * then an Activity getter and a Fragment getter that look up the same id.
 */
private val AndroidExtensionsBase.priceName: TextView
  get() = findViewByIdCached<TextView>(this, R.id.priceName)

public val Activity.priceName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.priceName)
  }

public val Fragment.priceName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.priceName)
  }

private val AndroidExtensionsBase.price: TextView
  get() = findViewByIdCached<TextView>(this, R.id.price)

public val Activity.price: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.price)
  }

public val Fragment.price: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.price)
  }

/**
 * Second ConstraintLayout property, looked up in the same way as nextBillingDateLayout.
 */
private val AndroidExtensionsBase.deviceSnLayout: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.deviceSnLayout)

public val Activity.deviceSnLayout: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.deviceSnLayout)
  }

public val Fragment.deviceSnLayout: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.deviceSnLayout)
  }

private val AndroidExtensionsBase.deviceSnName: TextView
  get() = findViewByIdCached<TextView>(this, R.id.deviceSnName)

public val Activity.deviceSnName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.deviceSnName)
  }

public val Fragment.deviceSnName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.deviceSnName)
  }

private val AndroidExtensionsBase.deviceSn: TextView
  get() = findViewByIdCached<TextView>(this, R.id.deviceSn)

public val Activity.deviceSn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.deviceSn)
  }

public val Fragment.deviceSn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.deviceSn)
  }

/**
 * The subscription id pair works like the other label and value pairs; each read performs a fresh
 * call into findViewByIdCached with the same id.
 */
private val AndroidExtensionsBase.subscriptionIdName: TextView
  get() = findViewByIdCached<TextView>(this, R.id.subscriptionIdName)

public val Activity.subscriptionIdName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionIdName)
  }

public val Fragment.subscriptionIdName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionIdName)
  }

private val AndroidExtensionsBase.subscriptionId: TextView
  get() = findViewByIdCached<TextView>(this, R.id.subscriptionId)

public val Activity.subscriptionId: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionId)
  }

public val Fragment.subscriptionId: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionId)
  }

/**
 * subscriptionIdCopy is looked up like any other TextView here; these getters only find the view
 * and attach no listener or behaviour to it.
 */
private val AndroidExtensionsBase.subscriptionIdCopy: TextView
  get() = findViewByIdCached<TextView>(this, R.id.subscriptionIdCopy)

public val Activity.subscriptionIdCopy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionIdCopy)
  }

/**
 * Last Fragment getter; like every Fragment getter in this file, it relies on the Fragment
 * implementing AndroidExtensionsBase and on its views already holding the id.
 */
public val Fragment.subscriptionIdCopy: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.subscriptionIdCopy)
  }
