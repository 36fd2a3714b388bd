/*
 * Exposes the views of the activity_integraluser_point layout as Kotlin extension properties on
 * Activity and Fragment, so callers read a view by its id name instead of doing the lookup
 * themselves. Every view follows one three-part pattern: a private inline property on
 * AndroidExtensionsBase passes the receiver, the R.id constant and the expected view class to
 * findViewByIdCached, and two public properties cast an Activity or a Fragment to
 * AndroidExtensionsBase and read that private property. This file keeps no state of its own, and
 * every read goes through findViewByIdCached. Callers must read these properties only from an
 * Activity or Fragment that implements AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_integraluser_point

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below.
 * Each public read therefore calls findViewByIdCached directly with the appbar_layout id and the
 * AppBarLayout class. The class argument and the declared property type must name the same view
 * type.
 */
private inline val AndroidExtensionsBase.appbar_layout: AppBarLayout
  get() = findViewByIdCached(this, R.id.appbar_layout, AppBarLayout::class.java)

/**
 * The as cast is unchecked at compile time. An Activity that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException at run time; it does not return
 * null.
 */
public val Activity.appbar_layout: AppBarLayout
  get() = (this as AndroidExtensionsBase).appbar_layout

/**
 * This is the same cast as the Activity form, so a Fragment must also implement
 * AndroidExtensionsBase or the read throws ClassCastException.
 */
public val Fragment.appbar_layout: AppBarLayout
  get() = (this as AndroidExtensionsBase).appbar_layout

private inline val AndroidExtensionsBase.tv_integral_detail: TextView
  get() = findViewByIdCached(this, R.id.tv_integral_detail, TextView::class.java)

public val Activity.tv_integral_detail: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_detail

public val Fragment.tv_integral_detail: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_detail

/**
 * The declared type is plain View here and for view_split_2. Callers get only the base View API
 * from these two properties unless they cast.
 */
private inline val AndroidExtensionsBase.view_split_1: View
  get() = findViewByIdCached(this, R.id.view_split_1, View::class.java)

public val Activity.view_split_1: View
  get() = (this as AndroidExtensionsBase).view_split_1

public val Fragment.view_split_1: View
  get() = (this as AndroidExtensionsBase).view_split_1

private inline val AndroidExtensionsBase.tv_integral_exchange_record: TextView
  get() = findViewByIdCached(this, R.id.tv_integral_exchange_record, TextView::class.java)

public val Activity.tv_integral_exchange_record: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_exchange_record

public val Fragment.tv_integral_exchange_record: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_exchange_record

private inline val AndroidExtensionsBase.view_split_2: View
  get() = findViewByIdCached(this, R.id.view_split_2, View::class.java)

public val Activity.view_split_2: View
  get() = (this as AndroidExtensionsBase).view_split_2

public val Fragment.view_split_2: View
  get() = (this as AndroidExtensionsBase).view_split_2

/**
 * Every property name here equals its R.id name. Renaming an id in the layout means changing the
 * R.id reference and all three property names together.
 */
private inline val AndroidExtensionsBase.tv_integral_exchange_rules: TextView
  get() = findViewByIdCached(this, R.id.tv_integral_exchange_rules, TextView::class.java)

public val Activity.tv_integral_exchange_rules: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_exchange_rules

public val Fragment.tv_integral_exchange_rules: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_exchange_rules

private inline val AndroidExtensionsBase.tv_user_point: TextView
  get() = findViewByIdCached(this, R.id.tv_user_point, TextView::class.java)

public val Activity.tv_user_point: TextView
  get() = (this as AndroidExtensionsBase).tv_user_point

public val Fragment.tv_user_point: TextView
  get() = (this as AndroidExtensionsBase).tv_user_point

private inline val AndroidExtensionsBase.tv_integral_detail_title: TextView
  get() = findViewByIdCached(this, R.id.tv_integral_detail_title, TextView::class.java)

public val Activity.tv_integral_detail_title: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_detail_title

public val Fragment.tv_integral_detail_title: TextView
  get() = (this as AndroidExtensionsBase).tv_integral_detail_title

private inline val AndroidExtensionsBase.tv_user_point_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_user_point_tip, TextView::class.java)

public val Activity.tv_user_point_tip: TextView
  get() = (this as AndroidExtensionsBase).tv_user_point_tip

public val Fragment.tv_user_point_tip: TextView
  get() = (this as AndroidExtensionsBase).tv_user_point_tip

/**
 * pointsPartyEntry is a camelCase id among mostly snake_case ones. It keeps the same exact-name
 * pairing as the rest, so its spelling must track the layout id.
 */
private inline val AndroidExtensionsBase.pointsPartyEntry: TextView
  get() = findViewByIdCached(this, R.id.pointsPartyEntry, TextView::class.java)

public val Activity.pointsPartyEntry: TextView
  get() = (this as AndroidExtensionsBase).pointsPartyEntry

public val Fragment.pointsPartyEntry: TextView
  get() = (this as AndroidExtensionsBase).pointsPartyEntry

/**
 * The class passed here is the androidx.appcompat Toolbar, not android.widget.Toolbar. The
 * declared type and the class argument must stay the same class.
 */
private inline val AndroidExtensionsBase.toolbar: Toolbar
  get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

public val Activity.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: Toolbar
  get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.iv_back: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_back, AppCompatImageView::class.java)

public val Activity.iv_back: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_back

private inline val AndroidExtensionsBase.tvTopTextTitle: TextView
  get() = findViewByIdCached(this, R.id.tvTopTextTitle, TextView::class.java)

public val Activity.tvTopTextTitle: TextView
  get() = (this as AndroidExtensionsBase).tvTopTextTitle

public val Fragment.tvTopTextTitle: TextView
  get() = (this as AndroidExtensionsBase).tvTopTextTitle

private inline val AndroidExtensionsBase.cl_black_card_exclusive_title: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_black_card_exclusive_title, ConstraintLayout::class.java)

public val Activity.cl_black_card_exclusive_title: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_black_card_exclusive_title

public val Fragment.cl_black_card_exclusive_title: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_black_card_exclusive_title

/**
 * ResizableImageView comes from this app's widget package. If the layout swaps that view for
 * another class, the class argument and the three declared types must change together.
 */
private inline val AndroidExtensionsBase.iv_title: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_title, ResizableImageView::class.java)

public val Activity.iv_title: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_title

public val Fragment.iv_title: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_title

private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

/**
 * The lookup returns the RecyclerView itself. Attaching an adapter and a layout manager is left to
 * the code that reads this property.
 */
private inline val AndroidExtensionsBase.rv_exchange_list: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_exchange_list, RecyclerView::class.java)

public val Activity.rv_exchange_list: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_exchange_list

/**
 * The Fragment variant is the last property and follows the same cast rule as every other Fragment
 * getter above.
 */
public val Fragment.rv_exchange_list: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_exchange_list
