/*
 * Exposes the views of one layout as typed extension properties on Activity and Fragment, so
 * calling code can read a view such as saveButton by name instead of looking it up by id. Each
 * view gets the same trio: a private inline getter on AndroidExtensionsBase that passes the
 * receiver, the view's R.id constant from commonresourcelib and a class literal to
 * findViewByIdCached, plus public Activity and Fragment getters that cast their receiver to
 * AndroidExtensionsBase and delegate to it. The file keeps no state of its own. Any caching lives
 * behind AndroidExtensionsBase on the receiver that is passed in.
 */
package kotlinx.android.synthetic.main.faq400_device_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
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
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cached lookup of the owning Activity/Fragment,
// which must implement AndroidExtensionsBase.

private inline val AndroidExtensionsBase.toolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The cast is not checked by the compiler. An Activity that does not implement
 * AndroidExtensionsBase compiles fine but throws ClassCastException the first time this property
 * is read.
 */
public val Activity.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Activity and Fragment are unrelated receiver types, so this getter, the Activity one and the
 * private one can share the name toolbar without ambiguity. The receiver type alone picks which
 * one runs.
 */
public val Fragment.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Group is the ConstraintLayout helper that groups other views by reference. This lookup returns
 * the helper object itself, not any of the views it references.
 */
private inline val AndroidExtensionsBase.mainGroup
    get() = findViewByIdCached(this, R.id.mainGroup, Group::class.java)

public val Activity.mainGroup
    get() = (this as AndroidExtensionsBase).mainGroup

public val Fragment.mainGroup
    get() = (this as AndroidExtensionsBase).mainGroup

/**
 * Because this getter is private and inline, its body is copied into the two public getters below.
 * Code outside this file can reach only the Activity and Fragment versions.
 */
private inline val AndroidExtensionsBase.microcurrentBar
    get() = findViewByIdCached(this, R.id.microcurrentBar, LinearLayout::class.java)

public val Activity.microcurrentBar
    get() = (this as AndroidExtensionsBase).microcurrentBar

public val Fragment.microcurrentBar
    get() = (this as AndroidExtensionsBase).microcurrentBar

/**
 * The class literal sets the type that callers of these getters work with. If the view's type
 * changes in the layout, the literal here must change with it.
 */
private inline val AndroidExtensionsBase.regularBar
    get() = findViewByIdCached(this, R.id.regularBar, FrameLayout::class.java)

public val Activity.regularBar
    get() = (this as AndroidExtensionsBase).regularBar

public val Fragment.regularBar
    get() = (this as AndroidExtensionsBase).regularBar

/**
 * regularText and advanceText are both typed TextView, just as regularBar and advanceBar are both
 * FrameLayout, so each pair exposes the same API to callers.
 */
private inline val AndroidExtensionsBase.regularText
    get() = findViewByIdCached(this, R.id.regularText, TextView::class.java)

public val Activity.regularText
    get() = (this as AndroidExtensionsBase).regularText

public val Fragment.regularText
    get() = (this as AndroidExtensionsBase).regularText

private inline val AndroidExtensionsBase.advanceBar
    get() = findViewByIdCached(this, R.id.advanceBar, FrameLayout::class.java)

public val Activity.advanceBar
    get() = (this as AndroidExtensionsBase).advanceBar

public val Fragment.advanceBar
    get() = (this as AndroidExtensionsBase).advanceBar

private inline val AndroidExtensionsBase.advanceText
    get() = findViewByIdCached(this, R.id.advanceText, TextView::class.java)

public val Activity.advanceText
    get() = (this as AndroidExtensionsBase).advanceText

public val Fragment.advanceText
    get() = (this as AndroidExtensionsBase).advanceText

/**
 * Typed as NestedScrollView, so callers get its scrolling methods without a further cast.
 */
private inline val AndroidExtensionsBase.mainScrollView
    get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Activity.mainScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

public val Fragment.mainScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

/**
 * Typed as AppCompatTextView rather than plain TextView, unlike regularText, advanceText and
 * saveButton. Callers therefore get the AppCompat subclass API directly.
 */
private inline val AndroidExtensionsBase.description
    get() = findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Activity.description
    get() = (this as AndroidExtensionsBase).description

public val Fragment.description
    get() = (this as AndroidExtensionsBase).description

private inline val AndroidExtensionsBase.settingLayout
    get() = findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Activity.settingLayout
    get() = (this as AndroidExtensionsBase).settingLayout

public val Fragment.settingLayout
    get() = (this as AndroidExtensionsBase).settingLayout

private inline val AndroidExtensionsBase.motorLayout
    get() = findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Activity.motorLayout
    get() = (this as AndroidExtensionsBase).motorLayout

public val Fragment.motorLayout
    get() = (this as AndroidExtensionsBase).motorLayout

/**
 * motorTitleView, motorPattern and motorMinusPlus use custom view classes from commonresourcelib.
 * Their class literals must name those exact classes for the returned type to expose their
 * methods.
 */
private inline val AndroidExtensionsBase.motorTitleView
    get() = findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Activity.motorTitleView
    get() = (this as AndroidExtensionsBase).motorTitleView

public val Fragment.motorTitleView
    get() = (this as AndroidExtensionsBase).motorTitleView

private inline val AndroidExtensionsBase.motorPattern
    get() = findViewByIdCached(this, R.id.motorPattern, PatternSelectListLayout::class.java)

public val Activity.motorPattern
    get() = (this as AndroidExtensionsBase).motorPattern

public val Fragment.motorPattern
    get() = (this as AndroidExtensionsBase).motorPattern

private inline val AndroidExtensionsBase.motorMinusPlus
    get() = findViewByIdCached(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

public val Activity.motorMinusPlus
    get() = (this as AndroidExtensionsBase).motorMinusPlus

public val Fragment.motorMinusPlus
    get() = (this as AndroidExtensionsBase).motorMinusPlus

/**
 * microcurrentLayout and buttonLayout are both typed ConstraintLayout, the container kind that a
 * Group such as mainGroup works within.
 */
private inline val AndroidExtensionsBase.microcurrentLayout
    get() = findViewByIdCached(this, R.id.microcurrentLayout, ConstraintLayout::class.java)

public val Activity.microcurrentLayout
    get() = (this as AndroidExtensionsBase).microcurrentLayout

public val Fragment.microcurrentLayout
    get() = (this as AndroidExtensionsBase).microcurrentLayout

/**
 * Unlike the generic custom views above, this one and advanceMicrocurrentLayout come from the
 * faq400advance widget package.
 */
private inline val AndroidExtensionsBase.regularMicrocurrentLayout
    get() = findViewByIdCached(this, R.id.regularMicrocurrentLayout, Faq400RegularMicrocurrentLayout::class.java)

public val Activity.regularMicrocurrentLayout
    get() = (this as AndroidExtensionsBase).regularMicrocurrentLayout

public val Fragment.regularMicrocurrentLayout
    get() = (this as AndroidExtensionsBase).regularMicrocurrentLayout

private inline val AndroidExtensionsBase.advanceMicrocurrentLayout
    get() = findViewByIdCached(this, R.id.advanceMicrocurrentLayout, Faq400AdvanceMicrocurrentLayout::class.java)

public val Activity.advanceMicrocurrentLayout
    get() = (this as AndroidExtensionsBase).advanceMicrocurrentLayout

public val Fragment.advanceMicrocurrentLayout
    get() = (this as AndroidExtensionsBase).advanceMicrocurrentLayout

/**
 * durationSeekbar is typed NumberSeekbarLayout, a custom class from the global customview package,
 * not a platform SeekBar.
 */
private inline val AndroidExtensionsBase.durationSeekbar
    get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val Activity.durationSeekbar
    get() = (this as AndroidExtensionsBase).durationSeekbar

public val Fragment.durationSeekbar
    get() = (this as AndroidExtensionsBase).durationSeekbar

private inline val AndroidExtensionsBase.ledLayout
    get() = findViewByIdCached(this, R.id.ledLayout, LinearLayout::class.java)

public val Activity.ledLayout
    get() = (this as AndroidExtensionsBase).ledLayout

public val Fragment.ledLayout
    get() = (this as AndroidExtensionsBase).ledLayout

/**
 * ledColorButtonGroup is typed LedColorButtonGroupLayout, a class from the faq customview package.
 */
private inline val AndroidExtensionsBase.ledColorButtonGroup
    get() = findViewByIdCached(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

public val Activity.ledColorButtonGroup
    get() = (this as AndroidExtensionsBase).ledColorButtonGroup

public val Fragment.ledColorButtonGroup
    get() = (this as AndroidExtensionsBase).ledColorButtonGroup

/**
 * Typed as the base View, so callers get only the View API here, such as visibility, without a
 * cast.
 */
private inline val AndroidExtensionsBase.ledSegmentDivider
    get() = findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

public val Activity.ledSegmentDivider
    get() = (this as AndroidExtensionsBase).ledSegmentDivider

public val Fragment.ledSegmentDivider
    get() = (this as AndroidExtensionsBase).ledSegmentDivider

/**
 * DynamicSegmentGroup comes from the segmentgroup subpackage, unlike the other global custom views
 * imported here.
 */
private inline val AndroidExtensionsBase.ledSegment
    get() = findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

public val Activity.ledSegment
    get() = (this as AndroidExtensionsBase).ledSegment

public val Fragment.ledSegment
    get() = (this as AndroidExtensionsBase).ledSegment

private inline val AndroidExtensionsBase.buttonLayout
    get() = findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Activity.buttonLayout
    get() = (this as AndroidExtensionsBase).buttonLayout

public val Fragment.buttonLayout
    get() = (this as AndroidExtensionsBase).buttonLayout

/**
 * Typed TextView, not Button, so any click handling is set through the ordinary View listener API.
 */
private inline val AndroidExtensionsBase.saveButton
    get() = findViewByIdCached(this, R.id.saveButton, TextView::class.java)

public val Activity.saveButton
    get() = (this as AndroidExtensionsBase).saveButton

/**
 * The Fragment itself is the receiver handed to findViewByIdCached, so this lookup goes through
 * the fragment's own AndroidExtensionsBase, not through its host Activity.
 */
public val Fragment.saveButton
    get() = (this as AndroidExtensionsBase).saveButton
