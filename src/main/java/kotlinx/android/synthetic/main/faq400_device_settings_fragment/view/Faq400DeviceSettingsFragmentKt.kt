/*
 * Exposes typed properties for the views of the device settings fragment layout, each defined on a
 * View receiver. Every getter passes the receiver, an id from the shared resource R class whose
 * name matches the property, and the expected class to KaceViewUtils.findViewById. The types cover
 * standard widgets, ConstraintLayout helpers and the app's own custom views such as GlobalToolbar,
 * PatternSelectListLayout, MinusPlusValueView, NumberSeekbarLayout, LedColorButtonGroupLayout and
 * DynamicSegmentGroup. No property holds state, and each lookup starts from whatever View the
 * caller uses as the receiver.
 */
package kotlinx.android.synthetic.main.faq400_device_settings_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget.Faq400AdvanceMicrocurrentLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget.Faq400RegularMicrocurrentLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Group is a ConstraintLayout helper, not a container: it changes the visibility of the views it
 * references, so hiding mainGroup affects views that are not its children.
 */
public val View.mainGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.mainGroup, Group::class.java)

public val View.microcurrentBar: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.microcurrentBar, LinearLayout::class.java)

/**
 * regularBar and advanceBar are both FrameLayouts, each followed by its own TextView property,
 * regularText and advanceText.
 */
public val View.regularBar: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.regularBar, FrameLayout::class.java)

public val View.regularText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.regularText, TextView::class.java)

public val View.advanceBar: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.advanceBar, FrameLayout::class.java)

public val View.advanceText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.advanceText, TextView::class.java)

public val View.mainScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)

/**
 * Requested as AppCompatTextView rather than TextView, so callers get the AppCompat subclass type
 * without a cast of their own.
 */
public val View.description: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)

public val View.settingLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.settingLayout, LinearLayout::class.java)

public val View.motorLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.motorLayout, LinearLayout::class.java)

/**
 * The motor section pairs a TitleTryView, a PatternSelectListLayout and a MinusPlusValueView, each
 * under its own id inside the settings layout.
 */
public val View.motorTitleView: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.motorTitleView, TitleTryView::class.java)

public val View.motorPattern: PatternSelectListLayout
    get() = KaceViewUtils.findViewById(this, R.id.motorPattern, PatternSelectListLayout::class.java)

public val View.motorMinusPlus: MinusPlusValueView
    get() = KaceViewUtils.findViewById(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

public val View.microcurrentLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.microcurrentLayout, ConstraintLayout::class.java)

/**
 * The regular and advance microcurrent views are distinct custom classes from the faq400advance
 * widget package, each requested under its own id.
 */
public val View.regularMicrocurrentLayout: Faq400RegularMicrocurrentLayout
    get() = KaceViewUtils.findViewById(this, R.id.regularMicrocurrentLayout,
            Faq400RegularMicrocurrentLayout::class.java)

public val View.advanceMicrocurrentLayout: Faq400AdvanceMicrocurrentLayout
    get() = KaceViewUtils.findViewById(this, R.id.advanceMicrocurrentLayout,
            Faq400AdvanceMicrocurrentLayout::class.java)

/**
 * NumberSeekbarLayout is the app's own seekbar view, so its value handling comes from that class
 * and not from a platform SeekBar.
 */
public val View.durationSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val View.ledLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLayout, LinearLayout::class.java)

public val View.ledColorButtonGroup: LedColorButtonGroupLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

/**
 * Requested as plain View, so this property offers callers only View members.
 */
public val View.ledSegmentDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.ledSegmentDivider, View::class.java)

public val View.ledSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

public val View.buttonLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, ConstraintLayout::class.java)

/**
 * saveButton is requested as a TextView, so click and text handling go through TextView members.
 */
public val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
