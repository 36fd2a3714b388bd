/*
 * Provides typed extension properties for the views of the treatment reminder plan screen, one per
 * resource id. As in the reminder edit package, each id has a private AndroidExtensionsBase getter
 * plus public inline Activity and Fragment getters. All of them route to findViewByIdCached with
 * the same id and class token. The Activity and Fragment receivers are cast to
 * AndroidExtensionsBase before the lookup, so they must implement it.
 */
package kotlinx.android.synthetic.main.fragment_treatment_reminder_plan

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This accessor is typed only as View, while cl_root further down returns ConstraintLayout.
 * Callers that need layout-specific members would have to change both the type and the token here.
 */
private val AndroidExtensionsBase.cl_reminder_plan_clock: View
  get() = findViewByIdCached(this, R.id.cl_reminder_plan_clock, View::class.java)

public val Activity.cl_reminder_plan_clock: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_reminder_plan_clock, View::class.java)
  }

public val Fragment.cl_reminder_plan_clock: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_reminder_plan_clock, View::class.java)
  }

/**
 * cl_reminder_plan_insist follows the same View-typed path, so any setup on it goes through base
 * View members.
 */
private val AndroidExtensionsBase.cl_reminder_plan_insist: View
  get() = findViewByIdCached(this, R.id.cl_reminder_plan_insist, View::class.java)

public val Activity.cl_reminder_plan_insist: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_reminder_plan_insist, View::class.java)
  }

public val Fragment.cl_reminder_plan_insist: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_reminder_plan_insist, View::class.java)
  }

/**
 * R.id.cl_root is the same id the reminder edit package uses. Because the lookup is by id on the
 * receiver, either package's cl_root returns the same view for a given receiver, and a file
 * importing both names has to pick one.
 */
private val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The cast comes first and the lookup second: an Activity that is not an AndroidExtensionsBase
 * fails here with ClassCastException before any view search.
 */
public val Activity.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

public val Fragment.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

/**
 * iv_close is an ImageView, and a click listener attaches through the View API it inherits.
 */
private val AndroidExtensionsBase.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

public val Fragment.iv_close: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

/**
 * iv_reminder_plan_clock and tv_reminder_plan_clock are separate ids of different types, ImageView
 * and TextView, so each has its own trio of getters.
 */
private val AndroidExtensionsBase.iv_reminder_plan_clock: ImageView
  get() = findViewByIdCached(this, R.id.iv_reminder_plan_clock, ImageView::class.java)

public val Activity.iv_reminder_plan_clock: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_plan_clock, ImageView::class.java)
  }

public val Fragment.iv_reminder_plan_clock: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_plan_clock, ImageView::class.java)
  }

/**
 * iv_reminder_plan_insist pairs by name with tv_reminder_plan_insist below, but it is a distinct
 * ImageView id with its own lookup.
 */
private val AndroidExtensionsBase.iv_reminder_plan_insist: ImageView
  get() = findViewByIdCached(this, R.id.iv_reminder_plan_insist, ImageView::class.java)

public val Activity.iv_reminder_plan_insist: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_plan_insist, ImageView::class.java)
  }

public val Fragment.iv_reminder_plan_insist: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_plan_insist, ImageView::class.java)
  }

/**
 * tv_desc is a generic id name. The lookup is scoped only by the receiver passed to
 * findViewByIdCached, not by this package.
 */
private val AndroidExtensionsBase.tv_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }

public val Fragment.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }

/**
 * Each read of tv_reminder_plan_clock repeats the lookup call, since these properties keep no
 * field of their own.
 */
private val AndroidExtensionsBase.tv_reminder_plan_clock: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_plan_clock, TextView::class.java)

public val Activity.tv_reminder_plan_clock: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_plan_clock, TextView::class.java)
  }

public val Fragment.tv_reminder_plan_clock: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_plan_clock, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_reminder_plan_insist: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_plan_insist, TextView::class.java)

public val Activity.tv_reminder_plan_insist: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_plan_insist, TextView::class.java)
  }

public val Fragment.tv_reminder_plan_insist: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_plan_insist, TextView::class.java)
  }

/**
 * Reading this TextView from a Fragment passes the Fragment, not its host Activity, to
 * findViewByIdCached.
 */
private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }

public val Fragment.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }

/**
 * This is the final accessor here. tv_turn_on_notification is a TextView reached by the same
 * cast-then-lookup path as the others.
 */
private val AndroidExtensionsBase.tv_turn_on_notification: TextView
  get() = findViewByIdCached(this, R.id.tv_turn_on_notification, TextView::class.java)

public val Activity.tv_turn_on_notification: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_turn_on_notification, TextView::class.java)
  }

public val Fragment.tv_turn_on_notification: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_turn_on_notification, TextView::class.java)
  }
