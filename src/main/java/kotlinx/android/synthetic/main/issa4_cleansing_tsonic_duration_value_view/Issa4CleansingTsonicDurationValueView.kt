/*
 * Getters for the children of the cleansing duration value view that are called on an Activity or
 * a Fragment instead of on a View. Each public function casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the id and expected class. The same
 * object is both the callee and the first argument. The Activity and Fragment versions of each
 * child differ only in their receiver type, so a change to an id or class has to be made in both.
 */
package kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getPhaseLayout(): ConstraintLayout = findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.
public fun Activity.getPhaseLayout(): ConstraintLayout {
  // The cast is unchecked at compile time. If the activity does not implement
  // AndroidExtensionsBase, it throws ClassCastException here, before any lookup happens.
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.phaseLayout, ConstraintLayout::class.java)
}

public fun Fragment.getPhaseLayout(): ConstraintLayout {
  // The same cast rule applies to fragments: a Fragment that does not implement
  // AndroidExtensionsBase fails on this line with ClassCastException.
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.phaseLayout, ConstraintLayout::class.java)
}

private fun AndroidExtensionsBase.getVerticalGuideline(): Guideline = findViewByIdCached(this, R.id.verticalGuideline, Guideline::class.java)

/**
 * Guidelines are looked up by id like any other child. The Guideline class passed here fixes the
 * return type without a cast at the call site.
 */
public fun Activity.getVerticalGuideline(): Guideline {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.verticalGuideline, Guideline::class.java)
}

public fun Fragment.getVerticalGuideline(): Guideline {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.verticalGuideline, Guideline::class.java)
}

private fun AndroidExtensionsBase.getHorizontalGuideline(): Guideline = findViewByIdCached(this, R.id.horizontalGuideline, Guideline::class.java)

public fun Activity.getHorizontalGuideline(): Guideline {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.horizontalGuideline, Guideline::class.java)
}

public fun Fragment.getHorizontalGuideline(): Guideline {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.horizontalGuideline, Guideline::class.java)
}

private fun AndroidExtensionsBase.getTsonicIcon(): ImageView = findViewByIdCached(this, R.id.tsonicIcon, ImageView::class.java)

/**
 * Returns an ImageView, so callers can change the tsonic icon's drawable or visibility directly
 * from the activity.
 */
public fun Activity.getTsonicIcon(): ImageView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.tsonicIcon, ImageView::class.java)
}

public fun Fragment.getTsonicIcon(): ImageView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.tsonicIcon, ImageView::class.java)
}

private fun AndroidExtensionsBase.getTsonicValue(): TextView = findViewByIdCached(this, R.id.tsonicValue, TextView::class.java)

/**
 * The TextView type lets callers write the tsonic value text without casting. The class argument
 * and the declared return type must stay the same.
 */
public fun Activity.getTsonicValue(): TextView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.tsonicValue, TextView::class.java)
}

public fun Fragment.getTsonicValue(): TextView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.tsonicValue, TextView::class.java)
}

private fun AndroidExtensionsBase.getDivider(): View = findViewByIdCached(this, R.id.divider, View::class.java)

/**
 * The divider is typed as a plain View, so only View members such as visibility or background are
 * available without a further cast.
 */
public fun Activity.getDivider(): View {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.divider, View::class.java)
}

public fun Fragment.getDivider(): View {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.divider, View::class.java)
}

private fun AndroidExtensionsBase.getDurationIcon(): ImageView = findViewByIdCached(this, R.id.durationIcon, ImageView::class.java)

public fun Activity.getDurationIcon(): ImageView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.durationIcon, ImageView::class.java)
}

public fun Fragment.getDurationIcon(): ImageView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.durationIcon, ImageView::class.java)
}

private fun AndroidExtensionsBase.getDurationValue(): TextView = findViewByIdCached(this, R.id.durationValue, TextView::class.java)

/**
 * The duration value is a TextView. Its Activity and Fragment getters share the id
 * R.id.durationValue with the View-based property of the same name.
 */
public fun Activity.getDurationValue(): TextView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.durationValue, TextView::class.java)
}

/**
 * As with every Fragment getter here, the lookup goes through the fragment cast to
 * AndroidExtensionsBase.
 */
public fun Fragment.getDurationValue(): TextView {
  val base = this as AndroidExtensionsBase
  return base.findViewByIdCached(base, R.id.durationValue, TextView::class.java)
}
