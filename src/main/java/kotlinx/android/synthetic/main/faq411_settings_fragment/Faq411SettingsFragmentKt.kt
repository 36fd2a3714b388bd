/*
 * Exposes each view of one settings layout as a typed Kotlin property on Activity and Fragment.
 * Each of the 23 view ids gets three getters with no backing field. One is a private getter on
 * AndroidExtensionsBase. The other two are public getters on Activity and Fragment that cast their
 * receiver to AndroidExtensionsBase. Each getter passes the receiver, the R.id constant and the
 * expected class to findViewByIdCached. Nothing is stored here, so every property read makes a
 * fresh call, and a receiver that does not implement AndroidExtensionsBase fails with
 * ClassCastException on any read.
 */
package kotlinx.android.synthetic.main.faq411_settings_fragment

import android.app.Activity
import android.view.View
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already has the base type, so this getter calls findViewByIdCached directly with
 * itself as the owner argument and needs no cast.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The unchecked `as` cast throws ClassCastException instead of returning null when the Activity
 * does not implement AndroidExtensionsBase. The Activity itself, not a root view, is passed as the
 * owner of the lookup.
 */
public val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Extension getters are resolved by the static receiver type. A reference typed as Fragment
 * reaches this getter, which passes the Fragment as owner, while one typed as Activity reaches the
 * getter above.
 */
public val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The class token in the third argument must match the declared property type. If the layout
 * changes this view to another widget class, update both the type and the token together.
 */
private val AndroidExtensionsBase.mainGroup: Group
  get() = findViewByIdCached(this, R.id.mainGroup, Group::class.java)

public val Activity.mainGroup: Group
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainGroup, Group::class.java)

public val Fragment.mainGroup: Group
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainGroup, Group::class.java)

/**
 * The scroll container is returned as NestedScrollView, so callers get its scrolling API without
 * casting at the call site.
 */
private val AndroidExtensionsBase.mainScrollView: NestedScrollView
  get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Activity.mainScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Fragment.mainScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

/**
 * The class token is AppCompatTextView, not the plain TextView used for saveButton. Keep each
 * token equal to its property type rather than copying it from a neighbour.
 */
private val AndroidExtensionsBase.description: AppCompatTextView
  get() = findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Activity.description: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Fragment.description: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

/**
 * Each layout container below is read through its own id. Reading it twice calls
 * findViewByIdCached twice, because the getter has no field to hold the result.
 */
private val AndroidExtensionsBase.settingLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Activity.settingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Fragment.settingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

private val AndroidExtensionsBase.motorLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Activity.motorLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Fragment.motorLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

/**
 * The motorTitleView and microcurrentTitleView getters share the TitleTryView type and differ only
 * in id. Swapping the ids still compiles but binds each property to the other view.
 */
private val AndroidExtensionsBase.motorTitleView: TitleTryView
  get() = findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Activity.motorTitleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Fragment.motorTitleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

/**
 * The same risk applies to motorPattern and microcurrentPattern: both are PatternSelectListLayout,
 * so only the R.id constant tells them apart.
 */
private val AndroidExtensionsBase.motorPattern: PatternSelectListLayout
  get() = findViewByIdCached(this, R.id.motorPattern, PatternSelectListLayout::class.java)

public val Activity.motorPattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorPattern, PatternSelectListLayout::class.java)

public val Fragment.motorPattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorPattern, PatternSelectListLayout::class.java)

/**
 * The property type is MinusPlusValueView, and the same class is handed to findViewByIdCached as
 * the expected type.
 */
private val AndroidExtensionsBase.motorMinusPlus: MinusPlusValueView
  get() = findViewByIdCached(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

public val Activity.motorMinusPlus: MinusPlusValueView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

public val Fragment.motorMinusPlus: MinusPlusValueView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

private val AndroidExtensionsBase.microcurrentLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

public val Activity.microcurrentLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

public val Fragment.microcurrentLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

private val AndroidExtensionsBase.microcurrentTitleView: TitleTryView
  get() = findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

public val Activity.microcurrentTitleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

public val Fragment.microcurrentTitleView: TitleTryView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

/**
 * Both microcurrentEfficacy and microcurrentSegment are LowHighButtonView. A wrong id between them
 * would go unnoticed by the compiler.
 */
private val AndroidExtensionsBase.microcurrentEfficacy: LowHighButtonView
  get() = findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public val Activity.microcurrentEfficacy: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public val Fragment.microcurrentEfficacy: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

/**
 * Dividers are typed as plain View, so callers get only the base View API, such as visibility,
 * without a cast.
 */
private val AndroidExtensionsBase.microcurrentEfficacyDivider: View
  get() = findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

public val Activity.microcurrentEfficacyDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

public val Fragment.microcurrentEfficacyDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

private val AndroidExtensionsBase.microcurrentPattern: PatternSelectListLayout
  get() = findViewByIdCached(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

public val Activity.microcurrentPattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

public val Fragment.microcurrentPattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

private val AndroidExtensionsBase.microcurrentSegmentDivider: View
  get() = findViewByIdCached(this, R.id.microcurrentSegmentDivider, View::class.java)

public val Activity.microcurrentSegmentDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentSegmentDivider, View::class.java)

public val Fragment.microcurrentSegmentDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentSegmentDivider, View::class.java)

/**
 * Despite the similar name, this is a LowHighButtonView, while ledSegment below is a
 * DynamicSegmentGroup. Code shared between the two must not assume one type.
 */
private val AndroidExtensionsBase.microcurrentSegment: LowHighButtonView
  get() = findViewByIdCached(this, R.id.microcurrentSegment, LowHighButtonView::class.java)

public val Activity.microcurrentSegment: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentSegment, LowHighButtonView::class.java)

public val Fragment.microcurrentSegment: LowHighButtonView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentSegment, LowHighButtonView::class.java)

/**
 * The duration control is returned as NumberSeekbarLayout. Any value range lives in that class,
 * not in this getter.
 */
private val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout
  get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val Activity.durationSeekbar: NumberSeekbarLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val Fragment.durationSeekbar: NumberSeekbarLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

private val AndroidExtensionsBase.ledLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.ledLayout, LinearLayout::class.java)

public val Activity.ledLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledLayout, LinearLayout::class.java)

public val Fragment.ledLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledLayout, LinearLayout::class.java)

/**
 * LedColorButtonGroupLayout comes from the faq customview package, unlike the global customview
 * types used by most other properties.
 */
private val AndroidExtensionsBase.ledColorButtonGroup: LedColorButtonGroupLayout
  get() = findViewByIdCached(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

public val Activity.ledColorButtonGroup: LedColorButtonGroupLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

public val Fragment.ledColorButtonGroup: LedColorButtonGroupLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

private val AndroidExtensionsBase.ledSegmentDivider: View
  get() = findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

public val Activity.ledSegmentDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

public val Fragment.ledSegmentDivider: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

/**
 * DynamicSegmentGroup is imported from the segmentgroup subpackage. Moving that class means
 * updating the import and all three getters for this id.
 */
private val AndroidExtensionsBase.ledSegment: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

public val Activity.ledSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

public val Fragment.ledSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

/**
 * The button container is a ConstraintLayout, unlike the LinearLayout section containers above, so
 * callers cast nothing to reach its constraint APIs.
 */
private val AndroidExtensionsBase.buttonLayout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Activity.buttonLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Fragment.buttonLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

/**
 * The save control is exposed as a plain TextView, so click handling is set through the standard
 * View API on whatever this getter returns.
 */
private val AndroidExtensionsBase.saveButton: TextView
  get() = findViewByIdCached(this, R.id.saveButton, TextView::class.java)

/**
 * As with every Activity getter here, the cast and lookup run on each access. Code that reads
 * saveButton often can hold the returned view in a local value.
 */
public val Activity.saveButton: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.saveButton, TextView::class.java)

/**
 * This is the last Fragment getter. A new view id needs all three getters in this same shape, with
 * matching id, type and class token, to stay reachable from both Activity and Fragment.
 */
public val Fragment.saveButton: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.saveButton, TextView::class.java)
