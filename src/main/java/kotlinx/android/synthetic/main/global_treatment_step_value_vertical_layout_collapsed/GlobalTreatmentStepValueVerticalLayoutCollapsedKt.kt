/*
 * Lets an Activity or Fragment reach four views of the collapsed vertical step layout by id. Each
 * id has one private inline lookup on AndroidExtensionsBase, which calls findViewByIdCached with
 * the receiver and the expected class. It also has two public properties that cast the Activity or
 * Fragment to AndroidExtensionsBase and reuse that lookup. So both host kinds go through the same
 * call for each id.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_vertical_layout_collapsed

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, its body is copied into the public getters below. The receiver
 * is passed twice: once as the call target and once as the first argument.
 */
private inline val AndroidExtensionsBase.fl_tsonic_title: FrameLayout
  get() = this.findViewByIdCached(this, R.id.fl_tsonic_title, FrameLayout::class.java)

/**
 * The cast throws ClassCastException on access if the Activity does not implement
 * AndroidExtensionsBase, so these properties only work on hosts that do.
 */
public val Activity.fl_tsonic_title: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_tsonic_title

public val Fragment.fl_tsonic_title: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_tsonic_title

private inline val AndroidExtensionsBase.tv_tsonic_title: DrawableTextView
  get() = this.findViewByIdCached(this, R.id.tv_tsonic_title, DrawableTextView::class.java)

public val Activity.tv_tsonic_title: DrawableTextView
  get() = (this as AndroidExtensionsBase).tv_tsonic_title

public val Fragment.tv_tsonic_title: DrawableTextView
  get() = (this as AndroidExtensionsBase).tv_tsonic_title

private inline val AndroidExtensionsBase.tv_intensity: TextView
  get() = this.findViewByIdCached(this, R.id.tv_intensity, TextView::class.java)

public val Activity.tv_intensity: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity

public val Fragment.tv_intensity: TextView
  get() = (this as AndroidExtensionsBase).tv_intensity

private inline val AndroidExtensionsBase.tv_intensity_value: AppCompatTextView
  get() = this.findViewByIdCached(this, R.id.tv_intensity_value, AppCompatTextView::class.java)

public val Activity.tv_intensity_value: AppCompatTextView
  get() = (this as AndroidExtensionsBase).tv_intensity_value

public val Fragment.tv_intensity_value: AppCompatTextView
  get() = (this as AndroidExtensionsBase).tv_intensity_value
