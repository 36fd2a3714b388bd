/*
 * Exposes the views of the treatment item layout as typed properties on Activity and Fragment. For
 * each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * receiver, an id from the commonresourcelib R class and the expected class. The public Activity
 * and Fragment getters cast their receiver to AndroidExtensionsBase and return that getter's
 * result. An Activity or Fragment that reads these properties must therefore implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.treatment_multiitem_only_one

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so code outside this file reaches it only through the Activity and Fragment forms
 * below. Inline, so each public getter carries the cached lookup itself. The receiver goes in as
 * the first argument, followed by the id and the class that the result is returned as.
 */
private inline val AndroidExtensionsBase.const_step: ConstraintLayout
  get() = findViewByIdCached(this, R.id.const_step, ConstraintLayout::class.java)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase compiles, but fails with ClassCastException on the first read of this
 * property.
 */
public val Activity.const_step: ConstraintLayout
  get() = (this as AndroidExtensionsBase).const_step

/**
 * Casts the Fragment object itself, not its host Activity or its root view. The Fragment class
 * must implement AndroidExtensionsBase, on the same terms as the Activity form.
 */
public val Fragment.const_step: ConstraintLayout
  get() = (this as AndroidExtensionsBase).const_step

/**
 * Declared as plain View, so callers get only View members unless they cast further. The class
 * argument is View to match.
 */
private inline val AndroidExtensionsBase.view_dash_line_top: View
  get() = findViewByIdCached(this, R.id.view_dash_line_top, View::class.java)

public val Activity.view_dash_line_top: View
  get() = (this as AndroidExtensionsBase).view_dash_line_top

public val Fragment.view_dash_line_top: View
  get() = (this as AndroidExtensionsBase).view_dash_line_top

private inline val AndroidExtensionsBase.iv_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

public val Activity.iv_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_icon

public val Fragment.iv_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_icon

private inline val AndroidExtensionsBase.tv_phase: TextView
  get() = findViewByIdCached(this, R.id.tv_phase, TextView::class.java)

public val Activity.tv_phase: TextView
  get() = (this as AndroidExtensionsBase).tv_phase

public val Fragment.tv_phase: TextView
  get() = (this as AndroidExtensionsBase).tv_phase

private inline val AndroidExtensionsBase.tv_step_name: TextView
  get() = findViewByIdCached(this, R.id.tv_step_name, TextView::class.java)

public val Activity.tv_step_name: TextView
  get() = (this as AndroidExtensionsBase).tv_step_name

public val Fragment.tv_step_name: TextView
  get() = (this as AndroidExtensionsBase).tv_step_name

private inline val AndroidExtensionsBase.tv_step_time: TextView
  get() = findViewByIdCached(this, R.id.tv_step_time, TextView::class.java)

public val Activity.tv_step_time: TextView
  get() = (this as AndroidExtensionsBase).tv_step_time

public val Fragment.tv_step_time: TextView
  get() = (this as AndroidExtensionsBase).tv_step_time

/**
 * This is a different id from view_dash_line_top, and it has its own private, Activity and
 * Fragment getters. Reading one never returns the other.
 */
private inline val AndroidExtensionsBase.view_dash_line: View
  get() = findViewByIdCached(this, R.id.view_dash_line, View::class.java)

public val Activity.view_dash_line: View
  get() = (this as AndroidExtensionsBase).view_dash_line

public val Fragment.view_dash_line: View
  get() = (this as AndroidExtensionsBase).view_dash_line

private inline val AndroidExtensionsBase.tv_current_phase: TextView
  get() = findViewByIdCached(this, R.id.tv_current_phase, TextView::class.java)

public val Activity.tv_current_phase: TextView
  get() = (this as AndroidExtensionsBase).tv_current_phase

public val Fragment.tv_current_phase: TextView
  get() = (this as AndroidExtensionsBase).tv_current_phase

/**
 * The same three-getter pattern repeats for every id below. Only the id, the declared type and the
 * matching class argument change.
 */
private inline val AndroidExtensionsBase.layout_controller: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_controller, ConstraintLayout::class.java)

public val Activity.layout_controller: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_controller

public val Fragment.layout_controller: ConstraintLayout
  get() = (this as AndroidExtensionsBase).layout_controller

/**
 * The ShadowLayout type comes from the shadowlayoutlib library. The class literal passed to the
 * lookup matches the declared return type.
 */
private inline val AndroidExtensionsBase.layout_shadow: ShadowLayout
  get() = findViewByIdCached(this, R.id.layout_shadow, ShadowLayout::class.java)

public val Activity.layout_shadow: ShadowLayout
  get() = (this as AndroidExtensionsBase).layout_shadow

public val Fragment.layout_shadow: ShadowLayout
  get() = (this as AndroidExtensionsBase).layout_shadow

private inline val AndroidExtensionsBase.const_content: ConstraintLayout
  get() = findViewByIdCached(this, R.id.const_content, ConstraintLayout::class.java)

public val Activity.const_content: ConstraintLayout
  get() = (this as AndroidExtensionsBase).const_content

public val Fragment.const_content: ConstraintLayout
  get() = (this as AndroidExtensionsBase).const_content

private inline val AndroidExtensionsBase.view_bg_1: View
  get() = findViewByIdCached(this, R.id.view_bg_1, View::class.java)

public val Activity.view_bg_1: View
  get() = (this as AndroidExtensionsBase).view_bg_1

public val Fragment.view_bg_1: View
  get() = (this as AndroidExtensionsBase).view_bg_1

private inline val AndroidExtensionsBase.ivManualArrowIcon: ImageView
  get() = findViewByIdCached(this, R.id.ivManualArrowIcon, ImageView::class.java)

public val Activity.ivManualArrowIcon: ImageView
  get() = (this as AndroidExtensionsBase).ivManualArrowIcon

public val Fragment.ivManualArrowIcon: ImageView
  get() = (this as AndroidExtensionsBase).ivManualArrowIcon

/**
 * Read as ConstraintLayout, while view_bg_1 is read as View. The declared type and the class
 * argument must change together, because the getter hands back the lookup result under the
 * declared type.
 */
private inline val AndroidExtensionsBase.view_bg_2: ConstraintLayout
  get() = findViewByIdCached(this, R.id.view_bg_2, ConstraintLayout::class.java)

public val Activity.view_bg_2: ConstraintLayout
  get() = (this as AndroidExtensionsBase).view_bg_2

public val Fragment.view_bg_2: ConstraintLayout
  get() = (this as AndroidExtensionsBase).view_bg_2

private inline val AndroidExtensionsBase.tv_tsonic_title: TextView
  get() = findViewByIdCached(this, R.id.tv_tsonic_title, TextView::class.java)

public val Activity.tv_tsonic_title: TextView
  get() = (this as AndroidExtensionsBase).tv_tsonic_title

public val Fragment.tv_tsonic_title: TextView
  get() = (this as AndroidExtensionsBase).tv_tsonic_title

private inline val AndroidExtensionsBase.tv_intensity: TextView
  get() = findViewByIdCached(this, R.id.tv_intensity, TextView::class.java)

public val Activity.tv_intensity: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity

public val Fragment.tv_intensity: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity

private inline val AndroidExtensionsBase.tv_intensity_value: TextView
  get() = findViewByIdCached(this, R.id.tv_intensity_value, TextView::class.java)

public val Activity.tv_intensity_value: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity_value

public val Fragment.tv_intensity_value: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity_value

/**
 * Guideline is a ConstraintLayout helper view. It is still looked up and cast like the other
 * views, so it is reachable in the same way from Activity and Fragment.
 */
private inline val AndroidExtensionsBase.guideline: Guideline
  get() = findViewByIdCached(this, R.id.guideline, Guideline::class.java)

public val Activity.guideline: Guideline
  get() = (this as AndroidExtensionsBase).guideline

public val Fragment.guideline: Guideline
  get() = (this as AndroidExtensionsBase).guideline

private inline val AndroidExtensionsBase.tv_pattern: TextView
  get() = findViewByIdCached(this, R.id.tv_pattern, TextView::class.java)

public val Activity.tv_pattern: TextView
  get() = (this as AndroidExtensionsBase).tv_pattern

public val Fragment.tv_pattern: TextView
  get() = (this as AndroidExtensionsBase).tv_pattern

/**
 * Declared as ImageView, while tv_intensity_value is a TextView. Code that fills in pattern values
 * sets an image here, not text.
 */
private inline val AndroidExtensionsBase.iv_pattern_value: ImageView
  get() = findViewByIdCached(this, R.id.iv_pattern_value, ImageView::class.java)

public val Activity.iv_pattern_value: ImageView
  get() = (this as AndroidExtensionsBase).iv_pattern_value

/**
 * As with every Fragment getter in this file, the read goes through the same private cached lookup
 * that the Activity form uses. Both forms depend on the receiver implementing
 * AndroidExtensionsBase.
 */
public val Fragment.iv_pattern_value: ImageView
  get() = (this as AndroidExtensionsBase).iv_pattern_value
