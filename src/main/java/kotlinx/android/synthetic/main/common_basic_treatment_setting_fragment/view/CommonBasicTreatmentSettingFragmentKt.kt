/*
 * Exposes the views of the basic treatment setting layout as extension properties on any View, so
 * code holding the layout can reach a child by name instead of by id. Every getter is inline and
 * passes the receiver, an id from the common resource library's R class and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored between reads, so each access repeats the call,
 * and the properties can be read in any order.
 */
package kotlinx.android.synthetic.main.common_basic_treatment_setting_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is handed to the lookup as the place to search, so read these on the inflated root
 * or a view that contains the named ids.
 */
public inline val View.scrollView: NestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public inline val View.description: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)

public inline val View.settingLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.settingLayout, LinearLayout::class.java)

public inline val View.motorLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.motorLayout, LinearLayout::class.java)

/**
 * Each treatment section repeats one shape: a LinearLayout container, a TitleTryView header and a
 * control. Hiding the container hides the whole section at once.
 */
public inline val View.motorTitleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.motorTitleView, TitleTryView::class.java)

public inline val View.motorStepper: MinusPlusValueView
  get() = KaceViewUtils.findViewById(this, R.id.motorStepper, MinusPlusValueView::class.java)

public inline val View.microcurrentLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.microcurrentLayout, LinearLayout::class.java)

public inline val View.microcurrentTitleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.microcurrentTitleView, TitleTryView::class.java)

/**
 * Microcurrent is the only section with a second control, this LowHighButtonView, plus a divider
 * typed as plain View.
 */
public inline val View.microcurrentEfficacy: LowHighButtonView
  get() = KaceViewUtils.findViewById(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public inline val View.microcurrentEfficacyDivider: View
  get() = KaceViewUtils.findViewById(this, R.id.microcurrentEfficacyDivider, View::class.java)

public inline val View.microcurrentStepper: MinusPlusValueView
  get() = KaceViewUtils.findViewById(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

public inline val View.pulsedLightLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.pulsedLightLayout, LinearLayout::class.java)

public inline val View.pulsedLightTitleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.pulsedLightTitleView, TitleTryView::class.java)

public inline val View.pulsedLightStepper: MinusPlusValueView
  get() = KaceViewUtils.findViewById(this, R.id.pulsedLightStepper, MinusPlusValueView::class.java)

public inline val View.redLEDLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.redLEDLayout, LinearLayout::class.java)

public inline val View.redLEDTitleView: TitleTryView
  get() = KaceViewUtils.findViewById(this, R.id.redLEDTitleView, TitleTryView::class.java)

/**
 * Red LED uses a DynamicSegmentGroup instead of a stepper, so the four section controls cannot all
 * be handled as MinusPlusValueView.
 */
public inline val View.redLEDSegmentGroup: DynamicSegmentGroup
  get() = KaceViewUtils.findViewById(this, R.id.redLEDSegmentGroup, DynamicSegmentGroup::class.java)

public inline val View.clDoNotShowAgainLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.clDoNotShowAgainLayout, ConstraintLayout::class.java)

/**
 * In every getter here, the class passed to the lookup matches the property type. If you change
 * one, change the other as well.
 */
public inline val View.checkboxDoNotShowAgain: AppCompatCheckBox
  get() = KaceViewUtils.findViewById(this, R.id.checkboxDoNotShowAgain, AppCompatCheckBox::class.java)

public inline val View.buttonLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, ConstraintLayout::class.java)

public inline val View.stopButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.stopButton, TextView::class.java)

public inline val View.startButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
