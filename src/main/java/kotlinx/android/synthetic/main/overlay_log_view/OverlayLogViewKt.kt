/*
 * Gives an Activity or Fragment typed access to seven views of the overlay log layout: a header,
 * four image views, a scroll view and a log text view. Every view uses the same pattern. A private
 * inline getter on AndroidExtensionsBase calls findViewByIdCached with the receiver, the id and
 * the expected class. Two public getters, one for Activity and one for Fragment, cast their
 * receiver to AndroidExtensionsBase and delegate to that private getter. A receiver that does not
 * implement AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.overlay_log_view

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.header: RelativeLayout
  get() = findViewByIdCached(this, R.id.header, RelativeLayout::class.java)

/**
 * This getter is kept non-inline because a public inline getter may not reference the private
 * getter it delegates to.
 */
public val Activity.header: RelativeLayout
  get() = (this as AndroidExtensionsBase).header

public val Fragment.header: RelativeLayout
  get() = (this as AndroidExtensionsBase).header

private inline val AndroidExtensionsBase.close: ImageView
  get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

public val Activity.close: ImageView
  get() = (this as AndroidExtensionsBase).close

public val Fragment.close: ImageView
  get() = (this as AndroidExtensionsBase).close

private inline val AndroidExtensionsBase.clear: ImageView
  get() = findViewByIdCached(this, R.id.clear, ImageView::class.java)

public val Activity.clear: ImageView
  get() = (this as AndroidExtensionsBase).clear

public val Fragment.clear: ImageView
  get() = (this as AndroidExtensionsBase).clear

private inline val AndroidExtensionsBase.to_bottom: ImageView
  get() = findViewByIdCached(this, R.id.to_bottom, ImageView::class.java)

public val Activity.to_bottom: ImageView
  get() = (this as AndroidExtensionsBase).to_bottom

public val Fragment.to_bottom: ImageView
  get() = (this as AndroidExtensionsBase).to_bottom

private inline val AndroidExtensionsBase.touch_btn: ImageView
  get() = findViewByIdCached(this, R.id.touch_btn, ImageView::class.java)

public val Activity.touch_btn: ImageView
  get() = (this as AndroidExtensionsBase).touch_btn

public val Fragment.touch_btn: ImageView
  get() = (this as AndroidExtensionsBase).touch_btn

private inline val AndroidExtensionsBase.scroView: ScrollView
  get() = findViewByIdCached(this, R.id.scroView, ScrollView::class.java)

public val Activity.scroView: ScrollView
  get() = (this as AndroidExtensionsBase).scroView

public val Fragment.scroView: ScrollView
  get() = (this as AndroidExtensionsBase).scroView

private inline val AndroidExtensionsBase.tv_log: TextView
  get() = findViewByIdCached(this, R.id.tv_log, TextView::class.java)

/**
 * As with every getter here, the compiler does not check the cast. A receiver lacking
 * AndroidExtensionsBase fails only at runtime, when tv_log is read.
 */
public val Activity.tv_log: TextView
  get() = (this as AndroidExtensionsBase).tv_log

public val Fragment.tv_log: TextView
  get() = (this as AndroidExtensionsBase).tv_log
