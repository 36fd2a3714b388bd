/*
 * Exposes six views of one layout as typed properties on Activity and Fragment: titleView,
 * subtitleView, pattentLayout, descriptionView, intensityDivider and intensity. All ids come from
 * the commonresourcelib R class, not the app module's R, so the looked-up views must carry that
 * library's ids. Every public getter casts its receiver to AndroidExtensionsBase and passes that
 * same object to findViewByIdCached. A host that does not implement that base throws
 * ClassCastException the first time any of these properties is read. For each id there is one
 * file-private variant on the base itself, plus one Activity variant and one Fragment variant.
 */
package kotlinx.android.synthetic.main.faq400_advance_microcurrent_layout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already AndroidExtensionsBase, so no cast is needed; every id below repeats this
 * private, Activity and Fragment trio.
 */
private inline val AndroidExtensionsBase.titleView: TitleTryView
  get() = findViewByIdCached(this, R.id.titleView, TitleTryView::class.java)

/**
 * Both the cast receiver and the first argument are this same Activity. The third argument fixes
 * the returned type as TitleTryView.
 */
public inline val Activity.titleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleView,
      TitleTryView::class.java)

public inline val Fragment.titleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.titleView,
      TitleTryView::class.java)

private inline val AndroidExtensionsBase.subtitleView: TextView
  get() = findViewByIdCached(this, R.id.subtitleView, TextView::class.java)

public inline val Activity.subtitleView: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subtitleView,
      TextView::class.java)

public inline val Fragment.subtitleView: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subtitleView,
      TextView::class.java)

private inline val AndroidExtensionsBase.pattentLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.pattentLayout, LinearLayout::class.java)

public inline val Activity.pattentLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pattentLayout,
      LinearLayout::class.java)

public inline val Fragment.pattentLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pattentLayout,
      LinearLayout::class.java)

private inline val AndroidExtensionsBase.descriptionView: TextView
  get() = findViewByIdCached(this, R.id.descriptionView, TextView::class.java)

public inline val Activity.descriptionView: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.descriptionView,
      TextView::class.java)

public inline val Fragment.descriptionView: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.descriptionView,
      TextView::class.java)

/**
 * Requests only the View class, so callers get plain View members and no narrower widget type.
 */
private inline val AndroidExtensionsBase.intensityDivider: View
  get() = findViewByIdCached(this, R.id.intensityDivider, View::class.java)

public inline val Activity.intensityDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.intensityDivider,
      View::class.java)

public inline val Fragment.intensityDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.intensityDivider,
      View::class.java)

/**
 * The return type is the library's custom LowHighButtonView, and the id is again from
 * commonresourcelib.
 */
private inline val AndroidExtensionsBase.intensity: LowHighButtonView
  get() = findViewByIdCached(this, R.id.intensity, LowHighButtonView::class.java)

public inline val Activity.intensity: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.intensity,
      LowHighButtonView::class.java)

public inline val Fragment.intensity: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.intensity,
      LowHighButtonView::class.java)
