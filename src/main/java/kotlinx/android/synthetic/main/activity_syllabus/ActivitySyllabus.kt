/*
 * Exposes the views of the calendar syllabus screen as properties on Activity and Fragment. For
 * each id, a private getter on AndroidExtensionsBase calls findViewByIdCached with the receiver,
 * the id and the expected class. Two public getters, one for Activity and one for Fragment, cast
 * their receiver to AndroidExtensionsBase and delegate to it, so both receiver kinds share one
 * lookup path per id. A receiver that does not implement the interface fails the cast with a
 * ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.activity_syllabus

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.ldf.calendar.view.MonthPager

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase.
private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The cast is required: the static receiver type then becomes AndroidExtensionsBase, so the call
 * resolves to the private getter. Without the cast, topBar here would resolve to this same
 * Activity getter and recurse.
 */
val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * The Fragment variant works the same way, passing the Fragment itself as the owner argument of
 * findViewByIdCached.
 */
val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * Like every private getter in this file, this one passes its receiver both as the extension
 * receiver and as the first argument of findViewByIdCached.
 */
private val AndroidExtensionsBase.choose_date_view: LinearLayout
  get() = findViewByIdCached(this, R.id.choose_date_view, LinearLayout::class.java)

val Activity.choose_date_view: LinearLayout
  get() = (this as AndroidExtensionsBase).choose_date_view

val Fragment.choose_date_view: LinearLayout
  get() = (this as AndroidExtensionsBase).choose_date_view

private val AndroidExtensionsBase.show_month_view: TextView
  get() = findViewByIdCached(this, R.id.show_month_view, TextView::class.java)

val Activity.show_month_view: TextView
  get() = (this as AndroidExtensionsBase).show_month_view

val Fragment.show_month_view: TextView
  get() = (this as AndroidExtensionsBase).show_month_view

private val AndroidExtensionsBase.show_year_view: TextView
  get() = findViewByIdCached(this, R.id.show_year_view, TextView::class.java)

val Activity.show_year_view: TextView
  get() = (this as AndroidExtensionsBase).show_year_view

val Fragment.show_year_view: TextView
  get() = (this as AndroidExtensionsBase).show_year_view

private val AndroidExtensionsBase.back_today_button: TextView
  get() = findViewByIdCached(this, R.id.back_today_button, TextView::class.java)

val Activity.back_today_button: TextView
  get() = (this as AndroidExtensionsBase).back_today_button

val Fragment.back_today_button: TextView
  get() = (this as AndroidExtensionsBase).back_today_button

private val AndroidExtensionsBase.scroll_switch: TextView
  get() = findViewByIdCached(this, R.id.scroll_switch, TextView::class.java)

val Activity.scroll_switch: TextView
  get() = (this as AndroidExtensionsBase).scroll_switch

val Fragment.scroll_switch: TextView
  get() = (this as AndroidExtensionsBase).scroll_switch

private val AndroidExtensionsBase.theme_switch: TextView
  get() = findViewByIdCached(this, R.id.theme_switch, TextView::class.java)

val Activity.theme_switch: TextView
  get() = (this as AndroidExtensionsBase).theme_switch

val Fragment.theme_switch: TextView
  get() = (this as AndroidExtensionsBase).theme_switch

private val AndroidExtensionsBase.next_month: TextView
  get() = findViewByIdCached(this, R.id.next_month, TextView::class.java)

val Activity.next_month: TextView
  get() = (this as AndroidExtensionsBase).next_month

val Fragment.next_month: TextView
  get() = (this as AndroidExtensionsBase).next_month

private val AndroidExtensionsBase.last_month: TextView
  get() = findViewByIdCached(this, R.id.last_month, TextView::class.java)

val Activity.last_month: TextView
  get() = (this as AndroidExtensionsBase).last_month

val Fragment.last_month: TextView
  get() = (this as AndroidExtensionsBase).last_month

/**
 * This property is named content and is typed CoordinatorLayout; it returns the layout's view with
 * id content.
 */
private val AndroidExtensionsBase.content: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.content, CoordinatorLayout::class.java)

val Activity.content: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).content

val Fragment.content: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).content

/**
 * Returned as MonthPager from the imported calendar library, so callers can use its paging API
 * directly.
 */
private val AndroidExtensionsBase.calendar_view: MonthPager
  get() = findViewByIdCached(this, R.id.calendar_view, MonthPager::class.java)

val Activity.calendar_view: MonthPager
  get() = (this as AndroidExtensionsBase).calendar_view

val Fragment.calendar_view: MonthPager
  get() = (this as AndroidExtensionsBase).calendar_view

/**
 * The RecyclerView under id list, read through the same cached lookup as the other views.
 */
private val AndroidExtensionsBase.list: RecyclerView
  get() = findViewByIdCached(this, R.id.list, RecyclerView::class.java)

val Activity.list: RecyclerView
  get() = (this as AndroidExtensionsBase).list

/**
 * This is the last accessor; new ids follow the same three-getter pattern of one private cached
 * getter and two casting wrappers.
 */
val Fragment.list: RecyclerView
  get() = (this as AndroidExtensionsBase).list
