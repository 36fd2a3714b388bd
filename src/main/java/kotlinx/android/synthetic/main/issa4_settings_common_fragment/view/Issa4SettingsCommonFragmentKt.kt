/*
 * Exposes child views of the settings common layout as extension properties on any View, each
 * typed to the widget class that id is expected to hold. Every getter passes its receiver, one
 * R.id constant and the expected class to KaceViewUtils.findViewById and returns that result.
 * Callers can then read properties such as durationSeekbar directly on the inflated root or on an
 * ancestor of these ids. The getters store nothing themselves, so each read repeats the call.
 */
package kotlinx.android.synthetic.main.issa4_settings_common_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CircularSettingLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4LightingZoomView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must contain the scrollView id somewhere in its hierarchy; this getter does no null
 * check or fallback of its own.
 */
public val View.scrollView: NestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public val View.content: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.content, ConstraintLayout::class.java)

public val View.top: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.top, ConstraintLayout::class.java)

public val View.bg: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.bg, ImageView::class.java)

public val View.icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.desc: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.desc, AppCompatTextView::class.java)

/**
 * The zoom-in and zoom-out properties share the Issa4LightingZoomView type and differ only in the
 * id passed, so swapping the two R.id constants would silently swap which view callers get.
 */
public val View.lightingZoomInView: Issa4LightingZoomView
  get() = KaceViewUtils.findViewById(this, R.id.lightingZoomInView, Issa4LightingZoomView::class.java)

public val View.lightingZoomOutView: Issa4LightingZoomView
  get() = KaceViewUtils.findViewById(this, R.id.lightingZoomOutView, Issa4LightingZoomView::class.java)

public val View.lightingZoomButton: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.lightingZoomButton, ImageView::class.java)

/**
 * Typed to Issa4CircularSettingLayout, so callers get that layout's API without casting.
 */
public val View.circularLayout: Issa4CircularSettingLayout
  get() = KaceViewUtils.findViewById(this, R.id.circularLayout, Issa4CircularSettingLayout::class.java)

public val View.linearLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.linearLayout, LinearLayout::class.java)

public val View.tsonicLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.tsonicLayout, LinearLayout::class.java)

public val View.tsonicTitleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.tsonicTitleView, TitleTryView::class.java)

public val View.tsonicSegment: DynamicSegmentGroup
  get() = KaceViewUtils.findViewById(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)

/**
 * Typed as plain View, so callers get no widget-specific methods without a cast of their own.
 */
public val View.divider1: View
  get() = KaceViewUtils.findViewById(this, R.id.divider1, View::class.java)

/**
 * Last accessor in the file; a new layout id needs its own property in this same getter form.
 */
public val View.durationSeekbar: NumberSeekbarLayout
  get() = KaceViewUtils.findViewById(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
