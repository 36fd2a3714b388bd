/*
 * Lets an Activity or Fragment reach the member-birthday layout's views: a top bar, a
 * RelativeLayout and two TextViews for each of year, month and day, a reminder text and a bottom
 * text. Every id repeats one shape. A private findViewByIdCached lookup on AndroidExtensionsBase
 * is paired with public Activity and Fragment getters that cast their receiver to that type and
 * delegate to it. None of the properties stores a view, so each read goes back through the lookup.
 */
package kotlinx.android.synthetic.main.activity_member_birthday_infor

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private keeps this getter file-local, so outside code goes through the wrappers below.
 * this@topBar is the extension receiver, passed as the host together with R.id.topBar.
 */
private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached<View>(this@topBar, R.id.topBar)

/**
 * The cast is a precondition on the host: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here on first access, not at compile time.
 */
public val Activity.topBar: View
  get() = (this@topBar as AndroidExtensionsBase).topBar

/**
 * The cast is applied to the Fragment itself, so the Fragment, not its Activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.topBar: View
  get() = (this@topBar as AndroidExtensionsBase).topBar

/**
 * The year, month and day groups repeat one shape: a RelativeLayout lookup followed by two
 * TextView lookups, each with a private getter and two public wrappers.
 */
private val AndroidExtensionsBase.rl_year: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this@rl_year, R.id.rl_year)

public val Activity.rl_year: RelativeLayout
  get() = (this@rl_year as AndroidExtensionsBase).rl_year

public val Fragment.rl_year: RelativeLayout
  get() = (this@rl_year as AndroidExtensionsBase).rl_year

private val AndroidExtensionsBase.tv_year: TextView
  get() = findViewByIdCached<TextView>(this@tv_year, R.id.tv_year)

public val Activity.tv_year: TextView
  get() = (this@tv_year as AndroidExtensionsBase).tv_year

public val Fragment.tv_year: TextView
  get() = (this@tv_year as AndroidExtensionsBase).tv_year

private val AndroidExtensionsBase.tv_year_unit: TextView
  get() = findViewByIdCached<TextView>(this@tv_year_unit, R.id.tv_year_unit)

public val Activity.tv_year_unit: TextView
  get() = (this@tv_year_unit as AndroidExtensionsBase).tv_year_unit

public val Fragment.tv_year_unit: TextView
  get() = (this@tv_year_unit as AndroidExtensionsBase).tv_year_unit

private val AndroidExtensionsBase.rl_month: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this@rl_month, R.id.rl_month)

public val Activity.rl_month: RelativeLayout
  get() = (this@rl_month as AndroidExtensionsBase).rl_month

public val Fragment.rl_month: RelativeLayout
  get() = (this@rl_month as AndroidExtensionsBase).rl_month

private val AndroidExtensionsBase.tv_month: TextView
  get() = findViewByIdCached<TextView>(this@tv_month, R.id.tv_month)

public val Activity.tv_month: TextView
  get() = (this@tv_month as AndroidExtensionsBase).tv_month

public val Fragment.tv_month: TextView
  get() = (this@tv_month as AndroidExtensionsBase).tv_month

private val AndroidExtensionsBase.tv_month_unit: TextView
  get() = findViewByIdCached<TextView>(this@tv_month_unit, R.id.tv_month_unit)

public val Activity.tv_month_unit: TextView
  get() = (this@tv_month_unit as AndroidExtensionsBase).tv_month_unit

public val Fragment.tv_month_unit: TextView
  get() = (this@tv_month_unit as AndroidExtensionsBase).tv_month_unit

private val AndroidExtensionsBase.rl_day: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this@rl_day, R.id.rl_day)

public val Activity.rl_day: RelativeLayout
  get() = (this@rl_day as AndroidExtensionsBase).rl_day

public val Fragment.rl_day: RelativeLayout
  get() = (this@rl_day as AndroidExtensionsBase).rl_day

private val AndroidExtensionsBase.tv_day: TextView
  get() = findViewByIdCached<TextView>(this@tv_day, R.id.tv_day)

public val Activity.tv_day: TextView
  get() = (this@tv_day as AndroidExtensionsBase).tv_day

public val Fragment.tv_day: TextView
  get() = (this@tv_day as AndroidExtensionsBase).tv_day

private val AndroidExtensionsBase.tv_day_unit: TextView
  get() = findViewByIdCached<TextView>(this@tv_day_unit, R.id.tv_day_unit)

public val Activity.tv_day_unit: TextView
  get() = (this@tv_day_unit as AndroidExtensionsBase).tv_day_unit

public val Fragment.tv_day_unit: TextView
  get() = (this@tv_day_unit as AndroidExtensionsBase).tv_day_unit

private val AndroidExtensionsBase.tv_member_birthday_reminder: TextView
  get() = findViewByIdCached<TextView>(this@tv_member_birthday_reminder, R.id.tv_member_birthday_reminder)

/**
 * Every property here is a read-only val, so callers change the reminder through the returned
 * TextView, not by assigning the property.
 */
public val Activity.tv_member_birthday_reminder: TextView
  get() = (this@tv_member_birthday_reminder as AndroidExtensionsBase).tv_member_birthday_reminder

public val Fragment.tv_member_birthday_reminder: TextView
  get() = (this@tv_member_birthday_reminder as AndroidExtensionsBase).tv_member_birthday_reminder

private val AndroidExtensionsBase.tv_bottom_content_btn: TextView
  get() = findViewByIdCached<TextView>(this@tv_bottom_content_btn, R.id.tv_bottom_content_btn)

public val Activity.tv_bottom_content_btn: TextView
  get() = (this@tv_bottom_content_btn as AndroidExtensionsBase).tv_bottom_content_btn

/**
 * Both public getters reach the same private lookup, so a change of id or widget type belongs in
 * the private getter only.
 */
public val Fragment.tv_bottom_content_btn: TextView
  get() = (this@tv_bottom_content_btn as AndroidExtensionsBase).tv_bottom_content_btn
